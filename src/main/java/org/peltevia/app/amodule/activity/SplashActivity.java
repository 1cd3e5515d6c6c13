/*
 * Shows a splash view and moves on to HomeActivity when a scale-and-fade animation on that view
 * ends or when a 2000 ms timer fires. All timing runs through message codes on one Handler, and
 * onDestroy clears that Handler's queue. The Observer callback and onActivityResult add no
 * behavior.
 */
package org.peltevia.app.amodule.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import java.util.Observable;
import java.util.Observer;

import org.peltevia.app.R;

public class SplashActivity extends AppCompatActivity implements Observer {

    private View splashView;
    /**
     * Current scale of the splash view; the alpha is derived from it as 2 - scale.
     */
    private float scale = 1.0f;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg == null) return;

            // 1000 starts the animation after 5 ms, 1001 is one step, and 1002 opens HomeActivity
            // and finishes.
            if (msg.what == 1000) {
                // 5ms后执行动画
                handler.sendEmptyMessageDelayed(1001, 5);
            } else if (msg.what == 1001) {
                // 执行动画
                scale += 0.001f;
                splashView.setScaleX(scale);
                splashView.setScaleY(scale);
                splashView.setAlpha(2 - scale);

                // Starting at 1.0 and adding 0.001 per step, scale passes 1.15 after about 150
                // steps. At 5 ms or more per step that takes at least about 0.75 s, and by then
                // alpha has dropped to about 0.85.
                if (scale > 1.15f) {
                    // 动画执行完毕后 进入主界面
                    handler.removeMessages(1001);
                    handler.sendEmptyMessage(1002);
                } else {
                    handler.sendEmptyMessageDelayed(1001, 5);
                }
            } else if (msg.what == 1002) {
                Intent intent;
                intent = new Intent(SplashActivity.this,HomeActivity.class);

                startActivity(intent);
                finish();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        splashView = findViewById(R.id.splash);

        // Opens HomeActivity after 2000 ms, whatever state the scale animation is in.
        handler.sendEmptyMessageDelayed(1002, 2000);
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending message, so neither an animation step nor the delayed
        // 1002 can run after the activity is gone. HomeActivity is therefore never started from a
        // destroyed splash.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void update(Observable observable, Object data) {
    }
}
