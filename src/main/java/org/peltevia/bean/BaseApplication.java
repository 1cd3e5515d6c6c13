/*
 * Application class that stores itself as a static instance, applies a VM policy, initialises the
 * push SDK, warms Glide on a background thread, registers listener and service classes, and then
 * tracks activity lifecycle events. Started and stopped activities adjust a counter that drives
 * the public static isForeground flag, and a toast is shown whenever that count drops to zero. It
 * also keeps app-wide in-memory state: new-friend flags, a bitmap cache and a user bean built
 * lazily from PreferenceUtils.
 */
package org.peltevia.bean;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import org.peltevia.app.App;
import android.util.Log;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.igexin.sdk.PushManager;
import com.test.ListenerRegistry;
import com.test.MainService;
import com.test.PageListener;
import com.test.ServiceRegistry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.peltevia.utils.DebuggerUtils;

public class BaseApplication extends App implements Application.ActivityLifecycleCallbacks {
    private static final String TAG = "whjApplication";

    /**
     * 新朋友未读数量
     */
    private int newFriendNotCount = 0;

    public int getNewFriendNotCount() {
        return newFriendNotCount;
    }

    public void setNewFriendNotCount(int newFriendNotCount) {
        this.newFriendNotCount = newFriendNotCount;
    }

    /**
     * 新朋友
     */
    private boolean newfriend = false;


    public boolean isNewfriend() {
        return newfriend;
    }

    public void setNewfriend(boolean newfriend) {
        this.newfriend = newfriend;
    }

    /**
     * This flag and the two fields above live only in memory, so each new process starts them at 0
     * and false.
     */
    private boolean hasnewZone = false;

    public boolean isHasnewZone() {
        return hasnewZone;
    }

    public void setHasnewZone(boolean hasnewZone) {
        this.hasnewZone = hasnewZone;
    }

    /**
     * The getters return the live list and map, so every caller shares and mutates the same
     * collections.
     */
    private List<String> bitmapKey = new ArrayList<>();

    public List<String> getBitmapKey() {
        return bitmapKey;
    }

    public void setBitmapKey(List<String> bitmapKey) {
        this.bitmapKey = bitmapKey;
    }

    private Map<String, Bitmap> bitmapMap = new HashMap<>();

    public Map<String, Bitmap> getBitmapMap() {
        return bitmapMap;
    }

    public void setBitmapMap(Map<String, Bitmap> bitmapMap) {
        this.bitmapMap = bitmapMap;
    }

    private UserBean user;

    /**
     * Builds the user from stored preferences once and then returns the cached bean, so later
     * preference writes are not seen until setUser replaces it; setUser(null) makes the next call
     * rebuild. The first call relies on onCreate having already set application.
     */
    public UserBean getUser_2() {
        if (null == user) {
            user = new UserBean();
            user.setUserId(PreferenceUtils.getInstance(application).getUserId());
            user.setUserName(PreferenceUtils.getInstance(application).getUserName());
            user.setLoginType(PreferenceUtils.getInstance(application).getLogintype());
            user.setOrgId(PreferenceUtils.getInstance(application).getOrgid());
            user.setLogId(PreferenceUtils.getInstance(application).getLogid());
            user.setUserStatus(PreferenceUtils.getInstance(application).getUserStatus());
            user.setUserWorkersType(PreferenceUtils.getInstance(application).getUserWorkersType());
        }

        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }


    private static BaseApplication application;

    public static BaseApplication getInstance() {
        return application;
    }

    @Override
    public void onCreate() {
        // Assigned before super.onCreate so that getInstance is non-null while the parent's
        // startup runs; before onCreate, getInstance returns null.
        application = this;
        super.onCreate();

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= 18) {
            builder.detectFileUriExposure();
        }
        initSdk();
        // Glide.get creates the library singleton on first use; calling it on a worker thread
        // keeps that work off the thread running onCreate.
        new Thread() {
            @Override
            public void run() {
                super.run();
                Glide.get(getApplicationContext());
            }
        }.start();

        ListenerRegistry.register(PageListener.class);
        ServiceRegistry.register(MainService.class);
        registerActivityLifecycleCallbacks(this);
        DebuggerUtils.checkDebuggableInNotDebugModel(this);

    }

    private void initSdk() {
        Log.d(TAG, "initializing sdk...");
        PushManager.getInstance().initialize(this);
    }

    private void deleteSQLite() {
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    /**
     * A start that follows a configuration-change stop only clears the flag, because that stop
     * left the count untouched. For example, a single activity that rotates stays at count 1
     * throughout, and no toast appears.
     */
    @Override
    public void onActivityStarted(Activity activity) {
        if (isChangingConfig) {
            isChangingConfig = false;
        } else {
            activityCount++;
        }
        isForeground();
        Log.e("170", "isForeground = " + isForeground);
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Pressing Home from a single activity takes the count from 1 to 0, sets isForeground to
        // false and shows the toast below.
        if (activity.isChangingConfigurations()) {
            isChangingConfig = true;
        } else {
            activityCount--;
        }
        isForeground();

        if (!isForeground){
            Toast.makeText(this,"应用已切换到后台，请确认是否是自己主动操作！",Toast.LENGTH_LONG).show();

        }
        Log.e("170", "isForeground = " + isForeground);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    /**
     * activityCount is started minus stopped activities, excluding configuration-change pairs;
     * isForeground is public and static, so other code reads it without the instance.
     */
    private int activityCount;
    private boolean isChangingConfig;
    public static boolean isForeground ;
    /**
     * Recomputes isForeground from the counter; a count of zero or less means background.
     */
    private void isForeground() {
        if (activityCount > 0) {
            isForeground = true;
        } else {
            isForeground = false;
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Log.e("op", "application onLowMemory");
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        Log.e("op", "application onTerminate");
    }

}
