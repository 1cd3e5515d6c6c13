/*
 * Robolectric tests for the online classes page, hosted in a small activity that adds the fragment
 * the way the Learn tab does. Tests check row contents, search, enrolment from a row, a refused
 * second enrolment and an enrolment that cannot connect. StoppableServer lets a test shut the stub
 * server down mid-test; it has to survive JUnit's own teardown afterwards. The list always loads
 * fully before the server is changed or stopped, so only the later request sees the change.
 */
package com.garrafen.whj_learn.moudle.home;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.TestSupport;
import com.garrafen.whj_learn.base.CommenBaseActivity;
import com.garrafen.whj_learn.moudle.home.activity.OnlineTrainDeatilActivity;
import com.garrafen.whj_learn.moudle.home.frgment.MoreOnlineInteractfragment1;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.ServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The online classes page of the Learn tab (MoreOnlineInteractfragment1), hosted as LearnFragment hosts it. */
@RunWith(RobolectricTestRunner.class)
public class OnlineClassListTest {
    @Rule
    public StoppableServer server = new StoppableServer();

    /** The server replacement, which a test can stop early so that requests fail to connect. */
    public static class StoppableServer extends ServerRule {
        /**
         * Set once stop has run, so the teardown JUnit calls at the end does not shut the server
         * down a second time.
         */
        private boolean stopped;

        void stop() {
            // after runs before the flag is set, because after checks the flag; with the order
            // swapped the server would never be shut down.
            after();
            stopped = true;
        }

        @Override
        protected void after() {
            if (!stopped) {
                super.after();
            }
        }
    }

    /** A plain screen holding the page, with the "type" argument LearnFragment gives it. */
    public static class Host extends CommenBaseActivity {
        @Override
        protected int getLayoutId() {
            return R.layout.learn_frament_jj;
        }

        @Override
        protected void initView() {
            MoreOnlineInteractfragment1 page = new MoreOnlineInteractfragment1();
            Bundle args = new Bundle();
            // An empty type is the argument the page gets from the Learn tab; the tests expect it
            // to list all four classes.
            args.putString("type", "");
            page.setArguments(args);
            // commitNow adds the page at once, so its views exist by the time setup returns.
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        }

        /**
         * The host needs no data or listeners of its own; the page does its own loading.
         */
        @Override
        protected void initData() {
        }

        @Override
        protected void initListener() {
        }
    }

    private static View row(RecyclerView rv, int position, int id) {
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView.findViewById(id);
    }

    private static String text(RecyclerView rv, int position, int id) {
        // Casts and reads straight away, so it throws if the row is not bound; callers wait for
        // the row first.
        return ((TextView) row(rv, position, id)).getText().toString();
    }

    private Host open() {
        TestSupport.signIn("zhangsan", "1001");
        return Robolectric.buildActivity(Host.class).setup().get();
    }

    @Test
    public void listsClassesWithProgressAndOpensTheDetail() {
        Host host = open();
        RecyclerView rv = host.findViewById(R.id.recy);
        // The wait needs the fourth row bound, not just four items in the adapter, since the
        // asserts read rows 0 to 3.
        TestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == 4 && row(rv, 3, R.id.tv_title) != null);

        assertEquals("安全生产在线培训班", text(rv, 0, R.id.tv_title));
        assertEquals("2节", text(rv, 0, R.id.tv_teach_name1));
        assertEquals("12学时", text(rv, 0, R.id.tv_teach_name2));
        // Progress is shown with one decimal place and a percent sign.
        assertEquals("75.0%", text(rv, 0, R.id.tv_progross));
        // enrolled classes show 已报名, the others the enrol button
        assertEquals(View.VISIBLE, row(rv, 0, R.id.tv_ok).getVisibility());
        assertEquals(View.GONE, row(rv, 0, R.id.tv_btn_study).getVisibility());
        assertEquals(View.VISIBLE, row(rv, 2, R.id.tv_btn_study).getVisibility());

        // Row 2 is a class the user has not joined; its click starts the detail with id ol3 and
        // type "0".
        rv.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OnlineTrainDeatilActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("ol3", next.getStringExtra("id"));
        assertEquals("0", next.getStringExtra("type"));
    }

    @Test
    public void searchFiltersByClassName() {
        Host host = open();
        RecyclerView rv = host.findViewById(R.id.recy);
        TestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == 4);

        ((EditText) host.findViewById(R.id.et_mine_search)).setText("消防");
        host.findViewById(R.id.ll_btn_search).performClick();
        // Only one of the four classes matches the search word, so the count drops from 4 to 1.
        TestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == 1 && row(rv, 0, R.id.tv_title) != null);

        assertEquals("消防安全知识培训班", text(rv, 0, R.id.tv_title));
    }

    @Test
    public void enrollingFromTheListMarksTheRowEnrolled() {
        Host host = open();
        RecyclerView rv = host.findViewById(R.id.recy);
        TestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == 4 && row(rv, 3, R.id.tv_btn_study) != null);

        // Row 3 is class ol4; once enrolled, the button hides, the enrolled label shows, and the
        // server records the user id, not the name.
        row(rv, 3, R.id.tv_btn_study).performClick();
        TestSupport.idleUntil(() -> row(rv, 3, R.id.tv_ok) != null && row(rv, 3, R.id.tv_ok).getVisibility() == View.VISIBLE);

        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, row(rv, 3, R.id.tv_btn_study).getVisibility());
        assertTrue(server.state().onlineClass("ol4").enrolled.contains("1001"));
    }

    @Test
    public void aSecondEnrolmentIsRefused() {
        Host host = open();
        RecyclerView rv = host.findViewById(R.id.recy);
        TestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == 4 && row(rv, 3, R.id.tv_btn_study) != null);
        // The enrolment is added on the server only after the list has loaded, so the row still
        // offers the button while the server refuses the request.
        server.state().onlineClass("ol4").enrolled.add("1001");

        row(rv, 3, R.id.tv_btn_study).performClick();
        // With no toast to wait for, the end of the request is seen as the loading dialog closing;
        // the button stays and no toast appears.
        TestSupport.idleUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());

        assertEquals(View.VISIBLE, row(rv, 3, R.id.tv_btn_study).getVisibility());
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEnrolmentThatCannotReachTheServerHidesTheLoadingDialog() {
        Host host = open();
        RecyclerView rv = host.findViewById(R.id.recy);
        TestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == 4 && row(rv, 3, R.id.tv_btn_study) != null);
        // The list has already loaded, so only the enrolment request fails to connect.
        server.stop();

        row(rv, 3, R.id.tv_btn_study).performClick();
        // The loading dialog shows as soon as the click is handled, before any request returns.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        TestSupport.idleUntil(() -> !loading.isShowing());
        assertEquals(View.VISIBLE, row(rv, 3, R.id.tv_btn_study).getVisibility());
    }
}
