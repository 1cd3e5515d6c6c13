/*
 * Robolectric tests for the online class detail screen: class info and its course list, enrolling,
 * and the graduation prompt shown after loading. open waits until the title has text, which means
 * the class has loaded. The prompt dialogs are found by a view they hold, through dialogWith.
 * JoinEvents listens on the default EventBus for the enrolment event the screen posts.
 */
package com.garrafen.whj_learn.moudle.home;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.TestSupport;
import com.garrafen.whj_learn.moudle.exam.MineExamWebViewActivity;
import com.garrafen.whj_learn.moudle.home.activity.OnlineTrainDeatilActivity;
import com.garrafen.whj_learn.moudle.learn.new_learn.activity.CourseDeatilActivity_new;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.ServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OnlineTrainDeatilActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    private OnlineTrainDeatilActivity open(String classId, String type) {
        TestSupport.signIn("zhangsan", "1001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OnlineTrainDeatilActivity.class)
                .putExtra("id", classId).putExtra("type", type);
        OnlineTrainDeatilActivity activity = Robolectric.buildActivity(OnlineTrainDeatilActivity.class, intent).setup().get();
        TextView title = activity.findViewById(R.id.tv_title);
        TestSupport.idleUntil(() -> title.getText().length() > 0);
        return activity;
    }

    /** The shown dialog that holds the given view, or null. */
    private static Dialog dialogWith(int id) {
        // getShownDialogs also holds dialogs closed since, so the isShowing check is needed, and
        // the loading and prompt dialogs are told apart by the view each holds.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) {
                return d;
            }
        }
        return null;
    }

    @Test
    public void showsTheClassAndOpensACourse() {
        // For type "1" and a class the user has already joined, the join button is hidden and the
        // intro text keeps its two leading spaces.
        OnlineTrainDeatilActivity activity = open("ol1", "1");

        assertEquals("安全生产在线培训班", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("必修", ((TextView) activity.findViewById(R.id.tv_new_sys)).getText().toString());
        assertEquals("5 天", ((TextView) activity.findViewById(R.id.tv_new_hourse)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_btn_join).getVisibility());
        assertEquals("  本班讲授安全生产法规与现场安全管理。", ((TextView) activity.findViewById(R.id.tv_content)).getText().toString());

        RecyclerView courses = activity.findViewById(R.id.rv);
        TestSupport.idleUntil(() -> courses.findViewHolderForAdapterPosition(1) != null);
        assertEquals("现场安全管理",
                ((TextView) courses.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_title)).getText().toString());
        // The study button on the second course starts the course detail with that course's id in
        // "currId".
        courses.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_btn_study).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CourseDeatilActivity_new.class.getName(), next.getComponent().getClassName());
        assertEquals("L102", next.getStringExtra("currId"));
    }

    /**
     * Keeps the "online_join" value of each Intent posted on the bus and ignores Intents without
     * it.
     */
    public static class JoinEvents {
        final List<String> joins = new ArrayList<>();

        @Subscribe
        public void on(Intent intent) {
            if (intent.getStringExtra("online_join") != null) {
                joins.add(intent.getStringExtra("online_join"));
            }
        }
    }

    @Test
    public void enrollingHidesTheButtonAndTellsTheApp() {
        JoinEvents events = new JoinEvents();
        // Registered before the screen opens so the event is not missed, and unregistered in
        // finally so a failing test does not leave it on the shared default bus.
        EventBus.getDefault().register(events);
        try {
            OnlineTrainDeatilActivity activity = open("ol4", "0");
            View join = activity.findViewById(R.id.tv_btn_join);
            assertEquals(View.VISIBLE, join.getVisibility());

            join.performClick();
            TestSupport.idleUntil(() -> join.getVisibility() == View.GONE);

            assertEquals("培训班报名成功", ShadowToast.getTextOfLatestToast());
            assertTrue(server.state().onlineClass("ol4").enrolled.contains("1001"));
            // Enrolling posts "06" as the join value.
            assertEquals("06", events.joins.get(0));
        } finally {
            EventBus.getDefault().unregister(events);
        }
    }

    @Test
    public void aClassGraduatedByExamSendsTheLearnerToTheExam() {
        OnlineTrainDeatilActivity activity = open("ol1", "1");
        // For this class the prompt offers the exam button.
        TestSupport.idleUntil(() -> dialogWith(R.id.tv_btn_2) != null);

        dialogWith(R.id.tv_btn_2).findViewById(R.id.tv_btn_2).performClick();
        // The exam is started for result from the activity, so it is read from the activity's
        // shadow; request code 1200 and the class id in "leac001" are expected.
        ShadowActivity.IntentForResult exam = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MineExamWebViewActivity.class.getName(), exam.intent.getComponent().getClassName());
        assertEquals(1200, exam.requestCode);
        assertEquals("ol1", exam.intent.getStringExtra("leac001"));
    }

    @Test
    public void aFinishedClassIsAppliedForByHand() {
        // This class is finished but has no exam, so the prompt offers a manual application
        // instead.
        open("ol2", "1");
        TestSupport.idleUntil(() -> dialogWith(R.id.tv_manual_apply) != null);

        dialogWith(R.id.tv_manual_apply).findViewById(R.id.tv_manual_apply).performClick();
        TestSupport.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("结业申请成功", ShadowToast.getTextOfLatestToast());
        assertTrue(server.state().onlineClass("ol2").graduated.contains("1001"));
    }

    @Test
    public void anUnfinishedClassIsRefused() {
        // Progress is lowered before opening, so the prompt still appears, but the server refuses
        // and records no graduation.
        server.state().onlineClass("ol2").progress.put("1001", 40.0);
        open("ol2", "1");
        TestSupport.idleUntil(() -> dialogWith(R.id.tv_manual_apply) != null);

        dialogWith(R.id.tv_manual_apply).findViewById(R.id.tv_manual_apply).performClick();
        TestSupport.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("未达到结业条件", ShadowToast.getTextOfLatestToast());
        assertTrue(server.state().onlineClass("ol2").graduated.isEmpty());
    }

    @Test
    public void aGraduatedClassAsksNothing() {
        server.state().onlineClass("ol2").graduated.add("1001");
        open("ol2", "1");
        // For an already graduated class, loading ends with neither prompt shown.
        TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());

        assertEquals(null, dialogWith(R.id.tv_manual_apply));
        assertEquals(null, dialogWith(R.id.tv_btn_2));
    }
}
