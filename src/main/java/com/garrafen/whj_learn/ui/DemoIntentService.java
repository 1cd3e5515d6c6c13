/*
 * Receives push-service callbacks and turns each pass-through message into a system notification.
 * onReceiveMessageData decodes the payload bytes and parses a JSON object for title, text, id and
 * type. When the first three are non-empty, it builds a notification whose tap opens an exam
 * notice, a news notice or an exam reminder screen. On Android 8.0 and later it first registers
 * the "gt" channel through createChannel, and the builder then posts to that channel. The other
 * callbacks only log or do nothing.
 */
package com.garrafen.whj_learn.ui;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.BindAliasCmdMessage;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.moudle.home.activity.ExamNoticeDetailActivity;
import com.garrafen.whj_learn.moudle.home.activity.NewsNoticeDetailActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 继承 GTIntentService 接收来自个推的消息<br>
 * onReceiveMessageData 处理透传消息<br>
 * onReceiveClientId 接收 cid <br>
 * onReceiveOnlineState cid 离线上线通知 <br>
 * onReceiveCommandResult 各种事件处理回执 <br>
 */
public class DemoIntentService extends GTIntentService {

    /**
     * Kept as a field, so a message with a null payload parses whatever the previous message left
     * here, or the empty string at first.
     */
    private String payloadStr = "";

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        byte[] payload = msg.getPayload();
        if (payload != null) {
            // new String(byte[]) decodes with the platform's default charset.
            payloadStr = new String(payload);
        }

        /**
         * 解析JSON，推送type 1考试通知 2新闻通知
         */
        String title = "";
        String text = "";
        String id = "";
        String type = "";
        try {
            // An empty or malformed payload throws here, so every field stays empty and no
            // notification is shown. getString also throws on a missing key, which leaves the keys
            // after it empty: for {"title":"A","text":"B","id":"7"}, type stays empty and the
            // message goes to the exam reminder branch.
            JSONObject jsonObject = new JSONObject(payloadStr);
            title = jsonObject.getString("title");
            text = jsonObject.getString("text");
            id = jsonObject.getString("id");
            type = jsonObject.getString("type");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // type is not checked, so any value other than "1" or "2", empty included, still produces
        // a notification.
        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(text) && !TextUtils.isEmpty(id)) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                //当sdk版本不低于26
                String channelId = "gt";
                String channelNamem = "个推";
                int importance = NotificationManager.IMPORTANCE_HIGH;
                // Registering the same channel id again on each message does not create a second
                // channel.
                createChannel(channelId, channelNamem, importance);
            }

            PendingIntent pendingIntent = null;
            if (TextUtils.equals(type, "1")) {
                //考试通知
                Intent intent = new Intent(this, ExamNoticeDetailActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("id", id);
                // The request code comes from the current time cut to an int, so successive
                // notifications get separate PendingIntents, each with its own id extra, instead
                // of reusing one; FLAG_ONE_SHOT lets each be fired once.
                pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_ONE_SHOT);
            } else if (TextUtils.equals(type, "2")) {
                //新闻通知
                Intent intent = new Intent(this, NewsNoticeDetailActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("id", id);
                pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_ONE_SHOT);
            } else {
                //考试提醒
                Intent intent = new Intent(this, ExamRemindDeatilActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("title", title);
                intent.putExtra("content", text);
                pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_ONE_SHOT);
            }
            Notification notification = new NotificationCompat.Builder(this, "gt")
                    .setAutoCancel(true)
                    .setContentTitle(title)
                    .setContentText(text)
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.drawable.push_small)
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.push))
                    .setContentIntent(pendingIntent)
                    .build();
            // The notification id also comes from the time, so a new message normally adds a
            // notification instead of replacing the last one.
            manager.notify((int) System.currentTimeMillis(), notification);
        }
        // Logged whether or not a notification was shown.
        Log.e("GTIntentService", "onReceiveMessageData -> " + "payloadStr = " + payloadStr);

    }

    /**
     * 8.0以上需要创建Channel
     */
    @TargetApi(Build.VERSION_CODES.O)
    private void createChannel(String channelId, String channelNamem, int importance) {
        NotificationChannel channel = new NotificationChannel(channelId, channelNamem, importance);
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        manager.createNotificationChannel(channel);
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Log.e("GTIntentService", "onReceiveClientId -> " + "clientid = " + clientid);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        int action = cmdMessage.getAction();

        // 绑定别名结果
        if (action == 10010) {
            // Only the bind-alias action is handled; the cast assumes the message for that action
            // is a BindAliasCmdMessage, and every other action is ignored.
            BindAliasCmdMessage alias = (BindAliasCmdMessage) cmdMessage;
            Log.d("GTIntentService", "bindAlias result sn = "
                    + ((BindAliasCmdMessage) cmdMessage).getSn() + ", code = "
                    + alias.getCode());
        }

    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage notifyMessage) {
        Log.d("GTIntentService", "onNotificationMessageArrived -> " + "appid = " + notifyMessage.getAppid()
                + "\ntaskid = " + notifyMessage.getTaskId()
                + "\nmessageid = " + notifyMessage.getMessageId()
                + "\npkg = " + notifyMessage.getPkgName()
                + "\ncid = " + notifyMessage.getClientId()
                + "\ntitle = " + notifyMessage.getTitle()
                + "\ncontent = " + notifyMessage.getContent());
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage notifyMessage) {
    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {
    }
}
