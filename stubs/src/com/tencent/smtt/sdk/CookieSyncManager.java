// Stand-in for the Tencent X5 (TBS) SDK: com.tencent.smtt.sdk.CookieSyncManager.
// Hands each call to the platform android.webkit.CookieSyncManager.
package com.tencent.smtt.sdk;

import android.content.Context;

public class CookieSyncManager {

    private static CookieSyncManager instance;

    private CookieSyncManager() {
    }

    public static synchronized CookieSyncManager createInstance(Context context) {
        android.webkit.CookieSyncManager.createInstance(context);
        if (instance == null) instance = new CookieSyncManager();
        return instance;
    }

    /** createInstance must have been called first. */
    public static synchronized CookieSyncManager getInstance() {
        if (instance == null) throw new IllegalStateException("CookieSyncManager.createInstance() was not called");
        return instance;
    }

    public void sync() {
        android.webkit.CookieSyncManager.getInstance().sync();
    }

    public void stopSync() {
        android.webkit.CookieSyncManager.getInstance().stopSync();
    }
}
