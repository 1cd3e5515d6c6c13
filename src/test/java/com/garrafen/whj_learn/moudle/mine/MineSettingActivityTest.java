/*
 * Tests of the settings screen: the update check against the server's latest "apk" version, cache
 * clearing, and the password and logout rows. Each test signs in, builds MineSettingActivity and
 * drives rows with performClick. Results are read from toasts, dialogs, the cache directory,
 * preferences and the next started intent. The logout test collects the "exit" extra of Intents
 * posted on the default EventBus during the click.
 */
package com.garrafen.whj_learn.moudle.mine;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.TestSupport;
import com.garrafen.whj_learn.moudle.mine.activity.ChangePasswordActivity;
import com.garrafen.whj_learn.moudle.mine.activity.MineSettingActivity;
import com.garrafen.whj_learn.ui.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.peltevia.bean.PreferenceUtils;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import stubserver.ServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MineSettingActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Does no waiting after setup. Tests whose outcome comes from the network wait on their own
     * condition.
     */
    private MineSettingActivity open() {
        TestSupport.signIn("zhangsan", "1001");
        return Robolectric.buildActivity(MineSettingActivity.class).setup().get();
    }

    @Test
    public void updateCheckSaysUpToDateForTheSameVersion() {
        MineSettingActivity activity = open();
        // The shown version is "1.0". With the server's latest version left unchanged, the check
        // is expected to toast that the app is up to date.
        assertEquals("1.0", ((TextView) activity.findViewById(R.id.tv_version)).getText().toString());

        activity.findViewById(R.id.re_info).performClick();
        TestSupport.idleUntil(() -> "已是最新版本！".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void newerServerVersionOpensThePrompt() {
        // Set before the activity is built and the row is clicked, so the check sees "1.2.0" as
        // newer than the shown "1.0".
        server.state().latestVersion("apk").version = "1.2.0";
        MineSettingActivity activity = open();

        activity.findViewById(R.id.re_info).performClick();
        // Both conditions are needed: a dialog must exist, and it must be the prompt layout
        // holding the title view, before the test reads it.
        TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_prompt_dialog_title) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("新版本", ((TextView) dialog.findViewById(R.id.tv_prompt_dialog_title)).getText().toString());
    }

    @Test
    public void clearCacheEmptiesTheCacheDirectory() throws Exception {
        // Written before the activity opens so the size label includes it. 4096 bytes / 1024 =
        // 4.00, shown as "4.00KB".
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        MineSettingActivity activity = open();
        TextView size = activity.findViewById(R.id.tv_delete);
        assertEquals("4.00KB", size.getText().toString());

        // Asserted straight after the click with no idling, so clearing, the toast and the label
        // change must all happen during the click. The emptied label uses a different format,
        // "0K".
        activity.findViewById(R.id.re_clear).performClick();
        assertEquals("缓存已被清理！", ShadowToast.getTextOfLatestToast());
        assertEquals("0K", size.getText().toString());
        assertTrue(!cached.exists());
    }

    @Test
    public void passwordRowOpensChangePassword() {
        MineSettingActivity activity = open();
        activity.findViewById(R.id.re_password).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChangePasswordActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void logoutPostsExitClearsTheLoginAndOpensLogin() {
        MineSettingActivity activity = open();
        // Sets a non-empty status first so that the reset to "" after logout is visible.
        PreferenceUtils.getInstance(activity).setLogin_status("1");
        ExitListener listener = new ExitListener();
        EventBus.getDefault().register(listener);
        try {
            // The listener is registered only around the click, so the exit event must be posted
            // while the click runs.
            activity.findViewById(R.id.re_out).performClick();
        } finally {
            EventBus.getDefault().unregister(listener);
        }
        // One click must post "01", clear the login status, start LoginActivity and finish the
        // settings screen.
        assertEquals("01", listener.exits.get(0));
        assertEquals("", PreferenceUtils.getInstance(activity).getLogin_status());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /**
     * Records the "exit" extra of each Intent posted on the bus while registered.
     */
    public static class ExitListener {
        final List<String> exits = new ArrayList<>();

        @Subscribe
        public void onEvent(Intent intent) {
            exits.add(intent.getStringExtra("exit"));
        }
    }
}
