/*
 * Robolectric tests for the Mine tab of MainActivity. mineTab signs in, stores a status, a workers
 * type and a QR code in PreferenceUtils, builds MainActivity, checks the mine radio button and
 * finds MineFragment among the support fragments. It then waits until the name header is filled
 * and returns the fragment's view. Tests check which certificate rows each user sees, which
 * activity each row starts, the QR dialog, and that an EventBus intent with a "head" extra reloads
 * the header from changed server data.
 */
package com.garrafen.whj_learn.moudle.mine;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.TestSupport;
import com.garrafen.whj_learn.moudle.mine.activity.CertificateSearchActivity;
import com.garrafen.whj_learn.moudle.mine.activity.MineDananActivity;
import com.garrafen.whj_learn.moudle.mine.activity.MineInfoActivity;
import com.garrafen.whj_learn.moudle.mine.activity.MinePointActivity;
import com.garrafen.whj_learn.moudle.mine.activity.MineSettingActivity;
import com.garrafen.whj_learn.moudle.mine.activity.SourceManageActivity;
import com.garrafen.whj_learn.moudle.mine.activity.StudyExamHistoryActivity;
import com.garrafen.whj_learn.moudle.mine.activity.StudyHoursHistoryActivity;
import com.garrafen.whj_learn.moudle.mine.activity.StudyPracticeHistoryActivity;
import com.garrafen.whj_learn.moudle.mine.activity.ZhengshuActivity;
import com.garrafen.whj_learn.moudle.mine.fragment.MineFragment;
import com.garrafen.whj_learn.ui.MainActivity;
import com.garrafen.whj_learn.ui.MineCollectionActivity;
import com.garrafen.whj_learn.ui.MineRollActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.peltevia.bean.PreferenceUtils;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Base64;

import stubserver.ServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab (MainActivity tab 4). */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    /**
     * JUnit creates a new test-class instance, and so a new ServerRule, for every test method.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Kept as a field so rowsOpenTheirScreens can read MainActivity's radio buttons after mineTab
     * returns only the fragment view.
     */
    private MainActivity main;

    private View mineTab(String userName, String userId, String status, String workersType) {
        TestSupport.signIn(userName, userId);
        PreferenceUtils prefs = PreferenceUtils.getInstance(RuntimeEnvironment.getApplication());
        prefs.setUserStatus(status);
        prefs.setUserWorkersType(workersType);
        prefs.setQRCODE("QR-" + userId);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioButton) main.findViewById(R.id.rb_mine)).setChecked(true);
        MineFragment mine = null;
        // Keeps the last MineFragment in the list. If there is none, mine stays null and getView
        // throws.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                mine = (MineFragment) f;
            }
        }
        View v = mine.getView();
        // A non-empty name shows the header response has been bound.
        TestSupport.idleUntil(() -> ((TextView) v.findViewById(R.id.tv_name)).getText().length() > 0);
        return v;
    }

    /**
     * Returns the class name of the next recorded start, or null once none remain.
     */
    private static String next() {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    @Test
    public void headerShowsTheUserAndTheAllowedRows() {
        View v = mineTab("zhangsan", "1001", "1", "1");
        assertEquals("张三", ((TextView) v.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("第一车间", ((TextView) v.findViewById(R.id.tv_orgname)).getText().toString());
        // The certificate-search row is waited on rather than asserted at once, because its
        // visibility settles after the header is filled.
        TestSupport.idleUntil(() -> v.findViewById(R.id.re_ceritificate_search).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, v.findViewById(R.id.re_zhengshu).getVisibility());

        v.findViewById(R.id.re_zhengshu).performClick();
        Intent cert = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Skips intents already queued, such as those the tabs started while loading, until the
        // certificate page's intent is found.
        while (cert != null && !ZhengshuActivity.class.getName().equals(cert.getComponent().getClassName())) {
            cert = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals("http://learning.example:8089/#/dz?username=zhangsan&userId=1001&type=0&userid=1001&from=mine", cert.getStringExtra("url"));
    }

    @Test
    public void otherUsersSeeNeitherCertificateRow() {
        View v = mineTab("lisi", "1002", "1", "2");
        // With user 1002 and workers type "2", both certificate rows end up GONE.
        TestSupport.idleUntil(() -> v.findViewById(R.id.re_ceritificate_search).getVisibility() == View.GONE);
        assertEquals(View.GONE, v.findViewById(R.id.re_zhengshu).getVisibility());
    }

    @Test
    public void rowsOpenTheirScreens() {
        View v = mineTab("zhangsan", "1001", "1", "1");
        // Draining first means each later next() returns the start caused by the click just made.
        while (next() != null) {
            // drop what the tabs started while loading
        }
        // Each pair holds a row id and the activity its click must start. Each click is checked
        // before the next one, so the order does not matter.
        Object[][] rows = {{R.id.re_mine_head, MineInfoActivity.class}, {R.id.re_setting, MineSettingActivity.class},
                {R.id.re_danan, MineDananActivity.class}, {R.id.re_info, MinePointActivity.class},
                {R.id.re_study_hourse, StudyHoursHistoryActivity.class}, {R.id.re_study, StudyPracticeHistoryActivity.class},
                {R.id.re_study_exam, StudyExamHistoryActivity.class}, {R.id.re_roll, MineRollActivity.class},
                {R.id.re_colleciton_list, MineCollectionActivity.class}, {R.id.re_ceritificate_search, CertificateSearchActivity.class},
                {R.id.re_resource_manage, SourceManageActivity.class}};
        for (Object[] row : rows) {
            v.findViewById((Integer) row[0]).performClick();
            assertEquals(((Class<?>) row[1]).getName(), next());
        }
        // The course row is checked through the radio group rather than an intent: its click must
        // leave rb_model checked.
        v.findViewById(R.id.re_course).performClick();
        assertTrue(((RadioButton) main.findViewById(R.id.rb_model)).isChecked());
    }

    @Test
    public void qrIconShowsTheStoredCode() {
        View v = mineTab("zhangsan", "1001", "1", "1");
        v.findViewById(R.id.qr_code).performClick();
        // The wait also requires the QR image view, so the dialog taken as the latest one is the
        // QR dialog.
        TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.iv_qr_code) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // A BitmapDrawable in the image view shows a bitmap was set from the stored code.
        assertTrue(((ImageView) dialog.findViewById(R.id.iv_qr_code)).getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void headEventReloadsTheHeader() {
        View v = mineTab("zhangsan", "1001", "1", "1");
        // The avatar and the display name are changed on the server after the first load, so only
        // a reload can show them.
        server.state().profile("zhangsan").avatar = Base64.getEncoder().encodeToString(new byte[]{1, 2, 3});
        server.state().userByName("zhangsan").name = "张三丰";
        // The header shows the new name only if the posted event made the fragment fetch its data
        // again.
        EventBus.getDefault().post(new Intent().putExtra("head", "05"));
        TestSupport.idleUntil(() -> "张三丰".equals(((TextView) v.findViewById(R.id.tv_name)).getText().toString()));
    }
}
