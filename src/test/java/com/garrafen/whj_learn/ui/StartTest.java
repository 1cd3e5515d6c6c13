/*
 * Covers the app's entry point. The manifest declares one launcher activity. After LaunchActivity
 * runs, the night theme preference reads "1" and LoginActivity is the next activity started.
 * LoginActivity checks its two fields, signs in against the rule's server and stores the user in
 * PreferenceUtils and BaseApplication. login() fills the EditTexts and clicks the button. Tests
 * then wait for the activity to finish, for the loading dialog to close, or for tv_login_error to
 * get text. Refusals cover an unknown name, a locked user, and five wrong passwords followed by a
 * lock.
 */
package com.garrafen.whj_learn.ui;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.garrafen.whj_learn.R;
import com.igexin.sdk.PushManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.peltevia.bean.BaseApplication;
import org.peltevia.bean.PreferenceUtils;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubserver.ServerRule;

import static com.garrafen.whj_learn.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The program's start: the manifest's launcher, then login. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule
    public ServerRule server = new ServerRule();

    private static PreferenceUtils prefs() {
        return PreferenceUtils.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void launcherOpensLoginOnTheGateway() {
        // setPackage limits the query to this app, so a single result proves the manifest has
        // exactly one launcher entry.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        assertEquals(1, launchers.size());
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApplication);

        // Passes the launcher intent itself, as a start from the home screen would.
        Robolectric.buildActivity(LaunchActivity.class, main).setup();

        assertEquals("1", prefs().getNight_theme());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    private LoginActivity login(String account, String password) {
        // Sets the night theme to "1", the value LaunchActivity leaves behind, so LoginActivity
        // starts in the same state it would after launch.
        prefs().setNight_theme("1");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.username_login)).setText(account);
        ((EditText) activity.findViewById(R.id.password_login)).setText(password);
        activity.findViewById(R.id.login_button).performClick();
        return activity;
    }

    private static String error(LoginActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_login_error)).getText().toString();
    }

    /**
     * True once a dialog has been shown and is no longer showing, which marks the end of the login
     * request.
     */
    private static boolean loadingDone() {
        return ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing();
    }

    @Test
    public void signInStoresTheUserAndOpensTheMainScreen() {
        LoginActivity activity = login("zhangsan", "123456");
        // A successful login finishes the activity, so waiting on isFinishing covers the whole
        // request.
        idleUntil(activity::isFinishing);

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The preferences keep the password exactly as typed, and the QR code value embeds user id
        // 1001.
        assertEquals("1001", prefs().getUserId());
        assertEquals("zhangsan", prefs().getUserName());
        assertEquals("123456", prefs().getPassWord());
        assertEquals("1", prefs().getLogin_status());
        assertEquals("http://portal.example:8089/#/dzzs?userId=1001", prefs().getQRCODE());
        assertEquals("1001", PushManager.getInstance().getAlias());
        // The token held by BaseApplication's user must equal the one the server keeps for this
        // account.
        assertEquals(server.state().userByName("zhangsan").token, BaseApplication.getInstance().getUser_2().getLogintoken());
    }

    @Test
    public void storedCredentialsFillTheFieldsAndClearIconsEmptyThem() {
        prefs().setUserName("lisi");
        prefs().setPassWord("654321");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText account = activity.findViewById(R.id.username_login);
        EditText password = activity.findViewById(R.id.password_login);
        assertEquals("lisi", account.getText().toString());
        assertEquals("654321", password.getText().toString());

        activity.findViewById(R.id.ig_cancle_user).performClick();
        activity.findViewById(R.id.ig_cancle_pw).performClick();
        assertEquals("", account.getText().toString());
        assertEquals("", password.getText().toString());
    }

    @Test
    public void emptyFieldsAreRefusedWithoutARequest() {
        // An empty password is refused before any request, which is why no dialog was ever
        // created.
        LoginActivity activity = login("zhangsan", "");
        assertEquals("账号或密码不能为空", error(activity));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void refusedLoginsShowTheServersReason() {
        LoginActivity unknown = login("nobody", "123456");
        // Only the first case waits on the dialog. After it, the latest dialog is already closed,
        // so the later cases wait for error text instead.
        idleUntil(StartTest::loadingDone);
        assertEquals("用户名不存在", error(unknown));

        LoginActivity locked = login("wangwu", "111111");
        idleUntil(() -> error(locked).length() > 0);
        assertEquals("用户已锁定", error(locked));

        // Five wrong passwords each report 账号或密码错误. The sixth attempt, even with the right
        // password, must report 用户已被锁定.
        for (int i = 0; i < 5; i++) {
            LoginActivity wrong = login("lisi", "bad" + i);
            idleUntil(() -> error(wrong).length() > 0);
            assertEquals("账号或密码错误", error(wrong));
        }
        LoginActivity blocked = login("lisi", "654321");
        idleUntil(() -> error(blocked).length() > 0);
        assertEquals("用户已被锁定", error(blocked));
    }
}
