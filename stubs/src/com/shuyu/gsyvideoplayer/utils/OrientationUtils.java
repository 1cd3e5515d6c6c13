// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): turns the activity between portrait and
// landscape for the full-screen player.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class OrientationUtils {
    private Activity activity;
    /** 0 portrait, 1 landscape. */
    private int screenType = 0;

    public OrientationUtils(Activity activity, GSYBaseVideoPlayer player) {
        this.activity = activity;
    }

    /** Switches portrait <-> landscape. */
    public void resolveByClick() {
        if (activity == null) {
            return;
        }
        if (screenType == 0) {
            screenType = 1;
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            screenType = 0;
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public int getScreenType() {
        return screenType;
    }

    /** 1 while landscape, else 0. */
    public int getIsLand() {
        return screenType;
    }

    public void releaseListener() {
        activity = null;
    }
}
