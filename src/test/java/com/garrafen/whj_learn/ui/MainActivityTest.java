/*
 * Exercises MainActivity after a signed-in start. The tests cover tab switching between five
 * RadioButtons and the ViewPager, and the daily login points credit recorded in the rule's state.
 * They also cover the version check that offers a download, EventBus intents that hide or show the
 * tab group or finish the screen, and a double back press that goes home. Every test builds the
 * activity through open(), and the server rule holds the state that tests seed or inspect.
 */
package com.garrafen.whj_learn.ui;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.TestSupport;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.AppVersionHandlers;
import stubserver.ServerRule;

import static com.garrafen.whj_learn.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Signs in first, so a stored user exists when setup() runs the activity's lifecycle.
     */
    private MainActivity open() {
        TestSupport.signIn("zhangsan", "1001");
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void radioButtonsSwitchTheFiveTabs() {
        MainActivity activity = open();
        ViewPager pager = activity.findViewById(R.id.vp_Main);
        int[] tabs = {R.id.rb_todo, R.id.rb_model, R.id.rb_electrification, R.id.rb_consulting, R.id.rb_mine};
        // Walks the tabs from last to first, so the check of index 0 comes after the pager has
        // moved away from it. Tab i must map to pager item i.
        for (int i = tabs.length - 1; i >= 0; i--) {
            ((RadioButton) activity.findViewById(tabs[i])).setChecked(true);
            assertEquals(i, pager.getCurrentItem());
        }
        // switchTab(3, 0) must move the pager and also check the matching radio button,
        // rb_consulting at index 3.
        activity.switchTab(3, 0);
        assertEquals(3, pager.getCurrentItem());
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_consulting)).isChecked());
    }

    @Test
    public void startCreditsTheDailyLoginPoints() {
        // Takes the 每日登录 score from server state instead of fixing it in the test. For example, a
        // score of 5.0 becomes 5 after the int cast inside the expected toast text.
        double score = server.state().pointRules.stream().filter(r -> r.name.equals("每日登录")).findFirst().get().score;
        String credited = "登录成功，获得" + (int) score + "积分";
        open();
        idleUntil(() -> ShadowToast.showedToast(credited));
        // Exactly one points entry for this user and rule shows that the start credits the login
        // once.
        assertEquals(1, server.state().points.stream()
                .filter(e -> e.userName.equals("zhangsan") && e.rule.equals("每日登录")).count());
    }

    @Test
    public void aNewerServerVersionOffersTheDownload() {
        // Seeds a newer apk entry with isForce "0" before the activity is built, so the check made
        // during start sees it.
        AppVersionHandlers.AppVersion newer = new AppVersionHandlers.AppVersion();
        newer.type = "apk";
        newer.version = "1.1";
        newer.url = "http://download.example:8089/whj_learn-1.1.apk";
        newer.isForce = "0";
        server.state().appVersions.add(newer);

        MainActivity activity = open();
        // The wait also requires the dialog's right button, so an earlier dialog without that view
        // does not end the wait.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_message_dialog_right) != null);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(dialog).contains("新版本"));
        dialog.findViewById(R.id.tv_message_dialog_right).performClick();

        // The right button must start an ACTION_VIEW intent whose data is the seeded url.
        Intent download = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(newer.url, download.getDataString());
    }

    @Test
    public void busEventsReachTheMainScreen() {
        MainActivity activity = open();
        View tabs = activity.findViewById(R.id.rg);

        // Events go through the default EventBus, and each assertion runs right after its post
        // without idling.
        EventBus.getDefault().post(new Intent().putExtra("tig", "1"));
        assertEquals(View.GONE, tabs.getVisibility());
        EventBus.getDefault().post(new Intent().putExtra("tig", "2"));
        assertEquals(View.VISIBLE, tabs.getVisibility());

        EventBus.getDefault().post(new Intent().putExtra("exit", "01"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backTwiceWithinTwoSecondsGoesHome() {
        MainActivity activity = open();
        // Drains the intents started during setup, so the assertNull below sees only what the back
        // presses start.
        shadowOf(activity).getNextStartedActivity();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再点一次退出", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The second press follows at once, inside the two-second window, and must start an intent
        // in the home category.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }

    /**
     * Collects the text of every TextView in the tree, depth-first and one per line. This lets the
     * assertion search the dialog without knowing which view holds the message.
     */
    private static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        if (view instanceof TextView) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                sb.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }
}
