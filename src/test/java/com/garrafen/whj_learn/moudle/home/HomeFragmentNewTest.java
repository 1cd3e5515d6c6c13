/*
 * Drives the home tab of MainActivity against the stub server. open() signs in, builds
 * MainActivity, keeps the HomeFragment_new view and clears activities started during setup, so
 * each later nextStarted() sees only what a click started. The tests wait with
 * TestSupport.idleUntil for the server-fed lists, banner pager and badge, then click rows and
 * toolbar views and check the started activity or pager page. Some change the stub server's state
 * and post an Intent on EventBus to make the tab reload, then check the badge or rows; the last
 * test hosts the older HomeFragment over MainActivity.
 */
package com.garrafen.whj_learn.moudle.home;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.TestSupport;
import com.garrafen.whj_learn.moudle.home.activity.ExamNoticeDetailActivity;
import com.garrafen.whj_learn.moudle.home.activity.NoticeActivity;
import com.garrafen.whj_learn.moudle.home.activity.OnlineTrainDeatilActivity;
import com.garrafen.whj_learn.moudle.home.frgment.HomeFragment;
import com.garrafen.whj_learn.moudle.home.frgment.HomeFragment_new;
import com.garrafen.whj_learn.moudle.learn.new_learn.activity.CourseDeatilActivity_new;
import com.garrafen.whj_learn.moudle.learn.new_learn.activity.UnderTrainDetailActivity;
import com.garrafen.whj_learn.ui.MainActivity;
import com.garrafen.whj_learn.zbar.CaptureActivity;
import com.tmall.ultraviewpager.UltraViewPager;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.ServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab (MainActivity tab 0). */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentNewTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * main and home are set by open(); home stays null if no HomeFragment_new is attached.
     */
    private MainActivity main;
    private View home;

    private void open() {
        TestSupport.signIn("zhangsan", "1001");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment_new) {
                home = f.getView();
            }
        }
        // Setup may start activities, so the queue is emptied and each check reads only a click's
        // start.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    private RecyclerView list(int id) {
        return home.findViewById(id);
    }

    /**
     * Removes the next started intent and returns its class name, or null when none is queued.
     */
    private static String nextStarted() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Whether the shared loading dialog is up. */
    private static boolean loading() {
        // A dialog counts as the loading dialog when it is showing and has an R.id.tipTextView
        // view.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.tipTextView) != null) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void homeShowsBannersClassesCoursesAndTheBadge() {
        open();
        TextView badge = home.findViewById(R.id.tv_news_count);
        ViewPager banners = ((UltraViewPager) home.findViewById(R.id.ultra_viewpager)).getViewPager();
        // All parts are awaited together because each is fed by the server: three banners, the
        // second online-class row bound, at least one training and one course, and the badge
        // shown.
        TestSupport.idleUntil(() -> banners.getAdapter().getCount() == 3
                && list(R.id.rcy_interact).findViewHolderForAdapterPosition(1) != null
                && list(R.id.recy_honor).getAdapter().getItemCount() > 0
                && list(R.id.rcy_class).getAdapter().getItemCount() > 0
                && badge.getVisibility() == View.VISIBLE);

        // 3 unread messages + 1 unread exam notice
        assertEquals("4", badge.getText().toString());
        // my featured online classes
        assertEquals(2, list(R.id.rcy_interact).getAdapter().getItemCount());
        assertEquals("安全生产在线培训班", ((TextView) list(R.id.rcy_interact).findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.tv_title)).getText().toString());

        // my courses: each row's own date and teacher
        View course = list(R.id.rcy_class).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("2024-03-01", ((TextView) course.findViewById(R.id.tv_teach_time1)).getText().toString());
        assertEquals("王建国", ((TextView) course.findViewById(R.id.tv_teach_name1)).getText().toString());

        // Row 1 is clicked rather than row 0 to check that the id passed on belongs to that row,
        // "ol2".
        list(R.id.rcy_interact).findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent online = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OnlineTrainDeatilActivity.class.getName(), online.getComponent().getClassName());
        assertEquals("ol2", online.getStringExtra("id"));
        list(R.id.recy_honor).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(UnderTrainDetailActivity.class.getName(), nextStarted());
        list(R.id.rcy_class).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(CourseDeatilActivity_new.class.getName(), nextStarted());
    }

    @Test
    public void aRefreshWithNoTrainingsKeepsTheShownRowsOpenable() {
        open();
        // The test waits until a training row is bound and loading has ended, so the later
        // loading() check sees the refresh's own dialog.
        TestSupport.idleUntil(() -> list(R.id.recy_honor).findViewHolderForAdapterPosition(0) != null && !loading());
        // Emptying the server's classes makes the refresh return no trainings.
        server.state().classes.clear();

        // Posting refresh_underline "1" must show the loading dialog at once, before any idling.
        EventBus.getDefault().post(new Intent().putExtra("refresh_underline", "1"));
        assertTrue(loading());
        TestSupport.idleUntil(() -> !loading());
        // The row shown earlier must still open UnderTrainDetailActivity although the refresh
        // returned no trainings.
        list(R.id.recy_honor).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(UnderTrainDetailActivity.class.getName(), nextStarted());
    }

    @Test
    public void toolbarAndMoreLinksLeadOn() {
        open();
        home.findViewById(R.id.iv_message).performClick();
        assertEquals(NoticeActivity.class.getName(), nextStarted());
        home.findViewById(R.id.iv_scan).performClick();
        assertEquals(CaptureActivity.class.getName(), nextStarted());

        // The more link switches MainActivity's pager to page 1 instead of starting an activity;
        // the idle lets a posted page change run.
        home.findViewById(R.id.tv_oline_interact).performClick();
        TestSupport.idleUntil(() -> true);
        assertEquals(1, ((ViewPager) main.findViewById(R.id.vp_Main)).getCurrentItem());
    }

    @Test
    public void readingAMessageLowersTheBadge() {
        open();
        TextView badge = home.findViewById(R.id.tv_news_count);
        // The test waits for the full badge first: 3 unread messages plus 1 unread exam notice.
        TestSupport.idleUntil(() -> "4".contentEquals(badge.getText()));
        server.state().message("m1").readBy.add("zhangsan");

        // After m1 is marked read on the server, the posted tig "01" Intent must lead the tab to
        // show 3.
        EventBus.getDefault().post(new Intent().putExtra("tig", "01"));
        TestSupport.idleUntil(() -> "3".contentEquals(badge.getText()));
    }

    @Test
    public void oldHomeCardShowsTheLatestExamNotice() {
        open();
        HomeFragment old = new HomeFragment();
        // The older fragment is added over MainActivity's content with commitNow so its view
        // exists at once; it shows the latest exam notice.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, old).commitNow();
        TextView notice = old.getView().findViewById(R.id.tv_content);
        TestSupport.idleUntil(() -> notice.getText().length() > 0);

        assertEquals("2024年第一季度安全知识考试", notice.getText().toString());
        // iv2 must be visible once the notice card is filled.
        assertEquals(View.VISIBLE, old.getView().findViewById(R.id.iv2).getVisibility());
        // The card opens the detail for n1, the same notice the list test opens first.
        old.getView().findViewById(R.id.cons_examnews).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ExamNoticeDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("n1", next.getStringExtra("id"));
    }
}
