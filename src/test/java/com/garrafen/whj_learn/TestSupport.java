package com.garrafen.whj_learn;

import android.content.Context;
import android.os.Looper;

import org.peltevia.bean.BaseApplication;
import org.peltevia.bean.PreferenceUtils;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Test helpers: a signed-in user as LoginActivity stores it, and waiting for server replies. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Stores the user the way a successful login does; night_theme "1" as LaunchActivity sets it. */
    public static Context signIn(String userName, String userId) {
        Context app = RuntimeEnvironment.getApplication();
        PreferenceUtils prefs = PreferenceUtils.getInstance(app);
        prefs.setNight_theme("1");
        prefs.setUserName(userName);
        prefs.setUserId(userId);
        BaseApplication.getInstance().setUser(null);
        return app;
    }

    /** Runs the main looper until the condition holds (replies arrive from OkHttp's threads). */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the screen");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
