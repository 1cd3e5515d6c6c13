/*
 * Shows a long toast naming the short class name of the activity at the top of the running task,
 * about one second after the service starts. onStartCommand posts showTopActivityTask to the
 * handler once per instance and then stops the service at once. The posted task still runs from
 * the handler's queue after that.
 */
package com.garrafen.whj_learn.ui;

import android.app.ActivityManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.widget.Toast;

import java.util.List;

public class AlarmService extends Service {

    boolean started = false;
    Handler handler = new Handler();

    Runnable showTopActivityTask = new Runnable() {
        @Override
        public void run() {
            ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
            // Asks for at most one task; get(0) below needs the list to hold at least one entry.
            List<ActivityManager.RunningTaskInfo> taskInfo = manager.getRunningTasks(1);
            ComponentName cn = taskInfo.get(0).topActivity;
            String topName = cn.getShortClassName();

            Toast.makeText(AlarmService.this.getApplicationContext(), "当前运行的程序为" + topName, Toast.LENGTH_LONG).show();
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        if (!started) {
            started = true;

            handler.postDelayed(showTopActivityTask, 1000);
            stopSelf();//停止服务
        }

        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

}
