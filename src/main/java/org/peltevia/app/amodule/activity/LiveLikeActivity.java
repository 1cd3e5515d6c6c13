/*
 * Keeps adding favor drawables to a FavorLayout in a loop driven by a Handler. onCreate gives the
 * layout eleven gift drawables, the bound pair 100 and 400, and an anchor view, then posts the
 * first message 200 ms later. Each message with what 1 re-posts itself for 100 ms later and adds
 * one favor. onDestroy removes pending messages so the loop ends with the activity.
 */
package org.peltevia.app.amodule.activity;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;

import java.util.ArrayList;

import org.peltevia.app.R;
import org.peltevia.widgets.FavorLayout;

public class LiveLikeActivity extends AppCompatActivity {

    private FavorLayout favorLayout;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 1) {
                // Re-posting before addFavor keeps the pace at one favor about every 100 ms,
                // roughly ten a second. The loop has no end condition other than the removal in
                // onDestroy.
                handler.sendEmptyMessageDelayed(1, 100);
                favorLayout.addFavor();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_live_like);

        favorLayout = (FavorLayout) findViewById(R.id.flavorLayout);

        ArrayList<Drawable> favors = new ArrayList<Drawable>() {
            {
                add(getResources().getDrawable(R.mipmap.gift_10));
                add(getResources().getDrawable(R.mipmap.gift_1));
                add(getResources().getDrawable(R.mipmap.gift_2));
                add(getResources().getDrawable(R.mipmap.gift_3));
                add(getResources().getDrawable(R.mipmap.gift_4));
                add(getResources().getDrawable(R.mipmap.gift_5));
                add(getResources().getDrawable(R.mipmap.gift_6));
                add(getResources().getDrawable(R.mipmap.gift_7));
                add(getResources().getDrawable(R.mipmap.gift_8));
                add(getResources().getDrawable(R.mipmap.gift_9));
                add(getResources().getDrawable(R.mipmap.gift_11));
            }
        };
        favorLayout.setFavors(favors);
        favorLayout.setFavorBounds(100, 400);

        favorLayout.setAncher(findViewById(R.id.ancher));
        handler.sendEmptyMessageDelayed(1,200);
    }

    @Override
    protected void onDestroy() {
        // Without this, the self-repeating message would keep calling addFavor on the layout of a
        // destroyed activity.
        handler.removeMessages(1);
        super.onDestroy();
    }

}
