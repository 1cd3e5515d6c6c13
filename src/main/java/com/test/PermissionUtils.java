/*
 * Checks runtime permissions and requests them, sending the result to a callback. Before API 23
 * there is no runtime prompt, so the results come straight from checkSelfPermission. From API 23
 * on, a RequestFragment with no view is added to the activity. It makes the request, forwards
 * onRequestPermissionsResult to the callback and then removes itself.
 */
package com.test;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;

/**
 * 运行时权限：检查，以及申请后把结果交给回调（由一个不显示界面的 Fragment 接收系统的结果）
 */
public class PermissionUtils {

    public interface PermissionCallback {
        void onResult(int requestCode, String[] permissions, int[] grantResults);
    }

    /**
     * Returns true only if every permission is granted; an empty array gives true.
     */
    public static boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode, PermissionCallback callback) {
        if (Build.VERSION.SDK_INT < 23) {
            int[] results = new int[permissions.length];
            for (int i = 0; i < permissions.length; i++) {
                results[i] = ContextCompat.checkSelfPermission(activity, permissions[i]);
            }
            // Called synchronously, before requestPermissions returns.
            callback.onResult(requestCode, permissions, results);
            return;
        }
        FragmentManager manager = activity.getFragmentManager();
        RequestFragment fragment = new RequestFragment();
        fragment.callback = callback;
        // commitNow attaches the fragment immediately, because Fragment.requestPermissions needs
        // it attached to the activity; the tag includes the request code.
        manager.beginTransaction().add(fragment, "PermissionUtils" + requestCode).commitNow();
        fragment.requestPermissions(permissions, requestCode);
    }

    /** 只用来接收 onRequestPermissionsResult */
    public static class RequestFragment extends Fragment {
        PermissionCallback callback;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (callback != null) {
                callback.onResult(requestCode, permissions, grantResults);
            }
            // commitAllowingStateLoss is used because the result can arrive after the activity has
            // saved its state.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
