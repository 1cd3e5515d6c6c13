/*
 * Reports whether the app is built debuggable or a debugger is attached at the moment of the call,
 * logging a warning when either holds.
 */
package org.peltevia.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Debug;
import android.util.Log;

/**
 * 调试检测
 */
public class DebuggerUtils {
    private static final String TAG = "DebuggerUtils";

    /**
     * 应用被标记为可调试或连着调试器时记一条警告并返回 true；不结束进程。
     */
    public static boolean checkDebuggableInNotDebugModel(Context context) {
        // FLAG_DEBUGGABLE is one bit of the flags word, so it is tested with a mask.
        boolean debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        if (debuggable || Debug.isDebuggerConnected()) {
            Log.w(TAG, "app is debuggable or a debugger is attached");
            return true;
        }
        return false;
    }
}
