/*
 * Sets up process-wide state when the application starts: it keeps the application context in a
 * static field and installs a shared OkHttp client with a header interceptor and a cookie jar
 * backed by context-based storage. Its activity callbacks raise a counter on start, lower it on
 * stop and do nothing otherwise.
 */
package org.peltevia.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.support.multidex.MultiDexApplication;
import android.util.Log;

import com.test.HttpClient;
import com.test.HeaderInterceptor;
import com.test.PersistentCookieJar;
import com.test.CookieStorage;

import okhttp3.OkHttpClient;

public class App extends MultiDexApplication implements Application.ActivityLifecycleCallbacks {

    /**
     * Assigned in onCreate, so it is null until the application object has been created.
     */
    public static Context appContext;
    private int startedCount;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        // The cookie storage needs a context, so appContext must already be set here.
        PersistentCookieJar cookieJar = new PersistentCookieJar(new CookieStorage(appContext));
        HttpClient.setClient(new OkHttpClient.Builder()
                .addInterceptor(new HeaderInterceptor())
                .cookieJar(cookieJar)
                .build());
    }


    @Override
    public void onActivityStarted(Activity activity) {
        Log.e("170", "11111111111111111111111");
        // Paired with the decrement in onActivityStopped, keeping the count of started activities.
        startedCount++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Log.e("170", "22222222222222222222222222");
        startedCount--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
