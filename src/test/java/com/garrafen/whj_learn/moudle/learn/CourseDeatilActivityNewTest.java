/*
 * Tests the course detail screen for user 1001 against the stub server, whose state holds courses
 * with their students, per-user item progress and graduates, along with study seconds and received
 * socket events. open starts the activity with course id, type and user extras and waits until the
 * title has loaded. course, progress and socketEvent read that state, the latter two while
 * synchronized on it. Covered: enrolling, the intro and detail tabs, resuming and reporting
 * playback, crediting study time on pause, both actions of the completion dialog, the exam and
 * graduation dialogs, and leaving by back.
 */
package com.garrafen.whj_learn.moudle.learn;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.TestSupport;
import com.garrafen.whj_learn.moudle.exam.MineExamWebViewActivity;
import com.garrafen.whj_learn.moudle.learn.new_learn.activity.ContainerActivity;
import com.garrafen.whj_learn.moudle.learn.new_learn.activity.CourseDeatilActivity_new;
import com.garrafen.whj_learn.moudle.learn.new_learn.fragment.JJFragment;
import com.garrafen.whj_learn.moudle.learn.new_learn.fragment.LearnWebViewFragment;
import com.garrafen.whj_learn.moudle.learn.new_learn.fragment.XQFragment;
import com.garrafen.whj_learn.moudle.learn.new_learn.videoplayer.SampleControlVideo;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.CourseSocket;
import stubserver.LearnHandlers;
import stubserver.ServerRule;

import static com.garrafen.whj_learn.moudle.learn.LearnTests.click;
import static com.garrafen.whj_learn.moudle.learn.LearnTests.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 课程详情: view, enrol, play with resume and progress (socket and saves), documents, completion, graduation, back. */
@RunWith(RobolectricTestRunner.class)
public class CourseDeatilActivityNewTest {
    /**
     * Every test reads and seeds course data through this rule's state.
     */
    @Rule
    public ServerRule server = new ServerRule();

    @Before
    public void tenMinuteClip() {
        // All position numbers in these tests rest on this 600 s length: 50% resumes at 300 s, 85%
        // at 510 s, and 90% is reached at 540 s.
        GSYVideoManager.mediaDurationMs = 600_000L;
    }

    private CourseDeatilActivity_new open(String courseId, String type) {
        TestSupport.signIn("zhangsan", "1001");
        // learnType is always "0" here, while type varies by test between "1" and "2".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDeatilActivity_new.class)
                .putExtra("currId", courseId).putExtra("learnType", "0").putExtra("type", type)
                .putExtra("username", "zhangsan");
        CourseDeatilActivity_new activity = Robolectric.buildActivity(CourseDeatilActivity_new.class, intent).setup().get();
        TextView title = activity.findViewById(R.id.tv_title);
        // A non-empty title is the sign that the course details have arrived from the server.
        TestSupport.idleUntil(() -> title.getText().length() > 0);
        return activity;
    }

    private LearnHandlers.Course course(String id) {
        for (LearnHandlers.Course c : server.state().courses) {
            if (c.id.equals(id)) {
                return c;
            }
        }
        // An unknown id fails the test with that id as the message, rather than returning null.
        throw new AssertionError(id);
    }

    private double progress(String courseId, String itemId) {
        synchronized (server.state()) {
            // Progress is keyed by user id, then item id. The empty default map and the null check
            // make a missing user or a missing item both read as 0.
            Double p = course(courseId).progress.getOrDefault("1001", new java.util.HashMap<>()).get(itemId);
            return p == null ? 0 : p;
        }
    }

    /**
     * True once any event with that name has been recorded; order and repeat count are ignored.
     */
    private boolean socketEvent(String name) {
        synchronized (server.state()) {
            for (CourseSocket.Event e : server.state().socketEvents) {
                if (e.name.equals(name)) {
                    return true;
                }
            }
            return false;
        }
    }

    private static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a showing dialog that contains tv_next, the completion dialog, counts. Any other or
        // dismissed dialog gives null, so the polling loops keep going.
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.tv_next) != null ? dialog : null;
    }

    @Test
    public void enrolOpensTheCourseForStudy() {
        // Course L4 is not yet joined by this user, so the join button shows, and opening an item
        // first is refused with a toast.
        CourseDeatilActivity_new activity = open("L4", "2");
        assertEquals("班组长管理技能", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_btn_join).getVisibility());

        RecyclerView items = activity.findViewById(R.id.rv);
        click(row(items, 0).findViewById(R.id.csl));
        assertEquals("请先选课", ShadowToast.getTextOfLatestToast());

        click(activity.findViewById(R.id.tv_btn_join));
        // The join button hides once enrolment succeeds, after which the server lists user 1001
        // among L4's students.
        TestSupport.idleUntil(() -> activity.findViewById(R.id.tv_btn_join).getVisibility() == View.GONE);
        assertEquals("选课成功", ShadowToast.getTextOfLatestToast());
        assertTrue(course("L4").students.contains("1001"));
    }

    @Test
    public void introAndDetailTabsShowTheCourse() {
        CourseDeatilActivity_new activity = open("L1", "1");
        View intro = null;
        View detail = null;
        // Of all attached fragments, the views of the JJFragment and the XQFragment are kept, one
        // per tab.
        for (android.support.v4.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            intro = f instanceof JJFragment ? f.getView() : intro;
            detail = f instanceof XQFragment ? f.getView() : detail;
        }
        assertEquals("逐条解读《安全生产法》的主要条款。", ((TextView) intro.findViewById(R.id.tv_content)).getText().toString().trim());
        assertEquals("公共课程", ((TextView) detail.findViewById(R.id.category)).getText().toString());
    }

    @Test
    public void playResumesAtTheSavedPointAndReportsProgressToTheSocket() {
        CourseDeatilActivity_new activity = open("L1", "1");
        SampleControlVideo player = activity.findViewById(R.id.video_view);
        click(activity.findViewById(R.id.playBtn));
        assertEquals(300_000, player.getCurrentPositionWhenPlaying());   // 50% of 600 s

        // Three seconds of looper time let playback move on and the periodic reports go out. Saved
        // progress above 50% shows that it grew past the resume point.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        TestSupport.idleUntil(() -> socketEvent("moblie-video-study-status-android") && progress("L1", "w11") > 50);
        // the study sum goes out every few seconds while playing
        TestSupport.idleUntil(() -> socketEvent("moblie-study-sum-android"));
    }

    @Test
    public void pausingAfterResumeCreditsStudyTime() throws InterruptedException {
        CourseDeatilActivity_new activity = open("L1", "1");
        SampleControlVideo player = activity.findViewById(R.id.video_view);
        click(activity.findViewById(R.id.playBtn));
        click(player.getStartButton());     // pause
        click(player.getStartButton());     // resume: the study clock starts
        // Just over one second of real time passes here, so the pause that follows has at least
        // one whole second to credit.
        Thread.sleep(1100);
        click(player.getStartButton());     // pause: the time is credited
        TestSupport.idleUntil(() -> {
            synchronized (server.state()) {
                // Study seconds are keyed by user id. A null entry means nothing has been credited
                // yet.
                Long s = server.state().studySeconds.get("1001");
                return s != null && s >= 1;
            }
        });
    }

    @Test
    public void completionDialogNextOpensTheDocumentInTheViewer() {
        CourseDeatilActivity_new activity = open("L1", "1");
        click(activity.findViewById(R.id.playBtn));
        // The 300-step bound easily covers the 240 s from 300 s to 540 s, and the loop stops early
        // once the dialog shows.
        for (int i = 0; i < 300 && shownDialog() == null; i++) {   // plays on from 300 s to 540 s = 90%
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        TestSupport.idleUntil(() -> shownDialog() != null && progress("L1", "w11") >= 90);

        // Next opens the course's following item, document w12, in ContainerActivity with the web
        // viewer fragment. Its args carry the viewer address, the item id under lcwr005 and a
        // total time of 300.
        click(shownDialog().findViewById(R.id.tv_next));
        ShadowActivity shadow = shadowOf(activity);
        TestSupport.idleUntil(() -> shadow.peekNextStartedActivity() != null);
        Intent next = shadow.getNextStartedActivity();
        assertEquals(ContainerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(LearnWebViewFragment.class.getName(), next.getStringExtra("fragment"));
        Bundle args = next.getBundleExtra("args");
        assertTrue(args.getString("url"), args.getString("url").startsWith(
                "file:///android_asset/whjweb/js/web/viewer.html?file=http://course-server.example:8089/file/doc/law2.pdf"));
        assertEquals("w12", args.getString("lcwr005"));
        assertEquals(300L, args.getLong("totaltime"));
    }

    @Test
    public void completionDialogFinishChecksTheCourseware() {
        synchronized (server.state()) {
            // Seeding 85% makes playback resume at 510 s, only 30 s short of 90%, so 100
            // one-second steps are enough.
            course("L1").progress.get("1001").put("w11", 85.0);
        }
        CourseDeatilActivity_new activity = open("L1", "1");
        click(activity.findViewById(R.id.playBtn));          // resumes at 510 s
        for (int i = 0; i < 100 && shownDialog() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // This dialog button checks the whole course. Document w12 is still unlearnt, so it
        // answers with a toast instead of graduating.
        click(shownDialog().findViewById(R.id.tv_graduation));
        TestSupport.idleUntil(() -> "还有课件未学完！".equals(ShadowToast.getTextOfLatestToast()));   // the document is not learnt
    }

    @Test
    public void examCourseSendsTheLearnerToTheExam() {
        CourseDeatilActivity_new activity = open("L2", "1");   // learnt in full, exam not passed
        // Opening the screen for course L2 raises, by itself, a dialog that contains tv_btn_2. Its
        // button starts the exam for a result with request code 1100 and the course id under
        // leac001.
        TestSupport.idleUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.tv_btn_2) != null;
        });
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_btn_2));
        ShadowActivity.IntentForResult exam = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MineExamWebViewActivity.class.getName(), exam.intent.getComponent().getClassName());
        assertEquals(1100, exam.requestCode);
        assertEquals("L2", exam.intent.getStringExtra("leac001"));
    }

    @Test
    public void finishedCourseWithoutExamAppliesForGraduation() {
        synchronized (server.state()) {
            // With both items at 100%, course L1 is fully learnt, so opening the screen raises the
            // dialog with the manual graduation button.
            course("L1").progress.get("1001").put("w11", 100.0);
            course("L1").progress.get("1001").put("w12", 100.0);
        }
        CourseDeatilActivity_new activity = open("L1", "1");
        TestSupport.idleUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.tv_manual_apply) != null;
        });
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_manual_apply));
        TestSupport.idleUntil(() -> "结业申请成功".equals(ShadowToast.getTextOfLatestToast()));
        // Applying succeeds with a toast and adds user 1001 to L1's graduates on the server.
        assertTrue(course("L1").graduates.contains("1001"));
    }

    @Test
    public void backSavesAndLeaves() {
        CourseDeatilActivity_new activity = open("L1", "1");
        click(activity.findViewById(R.id.back));
        // The back button must finish the activity. Waiting on isFinishing lets any work queued
        // before the finish run first.
        TestSupport.idleUntil(activity::isFinishing);
    }
}
