package com.test;

import android.app.Activity;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

/**
 * Lets a screen draw into the display cutout (notch) and reports the cutout rects once the
 * window is laid out.
 */
public class KeyboardMonitor {
    private static final KeyboardMonitor INSTANCE = new KeyboardMonitor();

    public static KeyboardMonitor getInstance() {
        return INSTANCE;
    }

    /** Lays the activity's window out into the cutout area. */
    public void attach(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return;
        }
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        activity.getWindow().setAttributes(lp);
    }

    /** Calls the listener after layout with the cutout rects (none when the display has no cutout). */
    public void requestHeightInfo(Activity activity, final KeyboardHeightMonitor.HeightListener listener) {
        final View decor = activity.getWindow().getDecorView();
        decor.post(new Runnable() {
            @Override
            public void run() {
                KeyboardHeightMonitor.HeightInfo info = new KeyboardHeightMonitor.HeightInfo();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    WindowInsets insets = decor.getRootWindowInsets();
                    DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
                    if (cutout != null) {
                        info.available = true;
                        info.rects.addAll(cutout.getBoundingRects());
                    }
                }
                listener.onHeightInfo(info);
            }
        });
    }
}
