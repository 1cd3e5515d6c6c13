package com.test;

import android.util.Log;

/**
 * Debug log of screen events (refresh, list loads, received links).
 */
public final class EventLogger {
    private static final String TAG = "EventLogger";

    private EventLogger() {
    }

    public static void log(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(part);
        }
        Log.d(TAG, sb.toString());
    }
}
