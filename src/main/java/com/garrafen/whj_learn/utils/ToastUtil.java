/*
 * Compares the calling thread's looper with the main looper. On the main thread it shows the toast
 * directly; otherwise it posts the toast through a Handler bound to the main looper.
 */
package com.garrafen.whj_learn.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Toast，可在任意线程调用：不在主线程时交给主线程显示
 */
public class ToastUtil {

    public static void show(Context context, final String msg) {
        // The application context is captured, so the posted Runnable does not keep the caller's
        // Activity.
        final Context appContext = context.getApplicationContext();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
