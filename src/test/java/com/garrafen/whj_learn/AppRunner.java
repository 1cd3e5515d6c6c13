/*
 * Walks the app screen by screen. It resolves the launcher activity, then for each intent it
 * starts the activity, waits two seconds, prints the screen and takes whichever activity was
 * started next, for at most five screens. On the login screen, when an account is given, it fills
 * the form, clicks login and waits until the screen finishes or shows an error before moving on.
 */
package com.garrafen.whj_learn;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubserver.ServerRule;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: starts the server replacement and the app from its manifest's
 * launcher under Robolectric, and prints each screen it reaches (activity and visible texts).
 * With -Daccount=... -Dpassword=... it signs in on the login screen.
 * <pre>mvn -B test -Dtest=AppRunner -Daccount=zhangsan -Dpassword=123456</pre>
 * Not a test: its name keeps it out of the normal test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRunner {
    /**
     * As a JUnit rule it wraps the test method, so the server runs for the whole walk.
     */
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void run() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The first launcher match is used; when there is none, get(0) throws and the run fails.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
        Intent next = launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        String account = System.getProperty("account");
        String password = System.getProperty("password");
        // Stops when no new activity was started or after five screens, whichever comes first,
        // even if screens keep starting one another.
        for (int screens = 0; next != null && screens < 5; screens++) {
            Activity activity = start(next);
            print(activity);
            if (activity.getClass().getSimpleName().equals("LoginActivity") && account != null) {
                ((EditText) activity.findViewById(R.id.username_login)).setText(account);
                ((EditText) activity.findViewById(R.id.password_login)).setText(password == null ? "" : password);
                activity.findViewById(R.id.login_button).performClick();
                // Waits until login either finishes the activity or writes an error into
                // tv_login_error; a failed login screen is then printed again so the error shows.
                TestSupport.idleUntil(() -> activity.isFinishing()
                        || ((TextView) activity.findViewById(R.id.tv_login_error)).getText().length() > 0);
                if (!activity.isFinishing()) {
                    print(activity);
                }
            }
            // Takes the next intent the app started; null ends the loop.
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
    }

    private static Activity start(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // let the first replies of the screen arrive
            long end = System.currentTimeMillis() + 2000;
            TestSupport.idleUntil(() -> System.currentTimeMillis() > end);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("== " + activity.getClass().getName() + (activity.isFinishing() ? " (finished)" : ""));
        for (String text : texts) {
            System.out.println("   " + text);
        }
    }

    private static void collect(View view, List<String> texts) {
        // isShown is false when the view or any ancestor is hidden, so a hidden subtree is skipped
        // whole.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            // Text takes precedence over hint, and newlines become spaces so each entry prints on
            // one line; an empty field whose hint is Password prints as [Password].
            if (text.length() > 0) {
                texts.add(text.toString().replace('\n', ' '));
            } else if (hint != null && hint.length() > 0) {
                texts.add("[" + hint + "]");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
