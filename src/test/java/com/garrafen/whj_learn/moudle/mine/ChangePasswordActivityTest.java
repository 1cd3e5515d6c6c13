/*
 * Robolectric tests for the change-password screen and its effect on login. submit signs in, fills
 * the old, new and repeat fields and clicks submit, then returns the activity so a test can wait
 * on it finishing or on a toast. The success test checks that the stub server stores the new
 * password and drives LoginActivity twice: the old password must show an error, and the new one
 * must finish login and start MainActivity. The last test shows the form rules run before any
 * request, since each toast is read straight after its click with no idling.
 */
package com.garrafen.whj_learn.moudle.mine;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.TestSupport;
import com.garrafen.whj_learn.moudle.mine.activity.ChangePasswordActivity;
import com.garrafen.whj_learn.ui.LoginActivity;
import com.garrafen.whj_learn.ui.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.ServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The fixture user 1001 starts with the stored password 123456, which the failure tests expect to
 * remain.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityTest {
    /**
     * JUnit creates a new test-class instance, and so a new ServerRule, for every test method.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Each call builds a fresh activity, so input from an earlier submission never carries over
     * when one test calls it several times.
     */
    private ChangePasswordActivity submit(String oldPassword, String newPassword, String repeat) {
        TestSupport.signIn("zhangsan", "1001");
        ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.old_password)).setText(oldPassword);
        ((EditText) activity.findViewById(R.id.new_password)).setText(newPassword);
        ((EditText) activity.findViewById(R.id.repeat_password)).setText(repeat);
        activity.findViewById(R.id.submit_button).performClick();
        return activity;
    }

    @Test
    public void newPasswordIsStoredAndTheScreenCloses() {
        ChangePasswordActivity activity = submit("123456", "Abcdef1!", "Abcdef1!");
        // The screen finishing marks a successful change, and the toast and server state are
        // checked only after that.
        TestSupport.idleUntil(activity::isFinishing);

        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("Abcdef1!", server.state().userByName("zhangsan").password);

        // the old password no longer signs in; the new one does
        LoginActivity withOld = login("123456");
        // Error text on the login screen means the old password was rejected, and the activity
        // staying open confirms it.
        TestSupport.idleUntil(() -> ((TextView) withOld.findViewById(R.id.tv_login_error)).getText().length() > 0);
        assertFalse(withOld.isFinishing());
        LoginActivity withNew = login("Abcdef1!");
        TestSupport.idleUntil(withNew::isFinishing);
        // Login may start more than one activity, so the loop skips intents until it reaches
        // MainActivity. If none is found, next ends null and the assertion below throws.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (next != null && !MainActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * Builds a fresh login screen and submits through its form with no signIn call, so the
     * credentials the server now holds decide the outcome.
     */
    private static LoginActivity login(String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.username_login)).setText("zhangsan");
        ((EditText) activity.findViewById(R.id.password_login)).setText(password);
        activity.findViewById(R.id.login_button).performClick();
        return activity;
    }

    @Test
    public void wrongOldPasswordKeepsTheScreenAndThePassword() {
        ChangePasswordActivity activity = submit("654321", "Abcdef1!", "Abcdef1!");
        // These inputs pass every form rule, so the toast awaited here can only come from the
        // server's reply.
        TestSupport.idleUntil(() -> "旧密码错误".equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(activity.isFinishing());
        assertEquals("123456", server.state().userByName("zhangsan").password);
    }

    @Test
    public void formRulesAreCheckedBeforeAnyRequest() {
        // No idleUntil runs between submissions: each toast must appear directly from the click,
        // which shows these checks happen before any request.
        submit("123456", "", "");
        assertEquals("新密码和确认密码不能为空！", ShadowToast.getTextOfLatestToast());
        submit("", "Abcdef1!", "Abcdef1!");
        assertEquals("请输入旧密码！", ShadowToast.getTextOfLatestToast());
        submit("123456", "Abcdef1!", "Abcdef1?");
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        // Each rejected password breaks one rule that Abcdef1! meets: no symbol, no upper-case
        // letter, no lower-case letter, no digit, too short, or an underscore as its only symbol.
        for (String weak : new String[]{"Abcdefg1", "abcdef1!", "ABCDEF1!", "Abcdefg!", "Ab1!", "Abcdef1_"}) {
            submit("123456", weak, weak);
            assertEquals(weak, "新密码不符合密码规则！", ShadowToast.getTextOfLatestToast());
        }
        // After all these refused submits, the stored password is still the original one.
        assertEquals("123456", server.state().userByName("zhangsan").password);
    }
}
