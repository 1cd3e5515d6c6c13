/*
 * Runs CourseDetailActivity against the stub server's course L1, which holds one video item and
 * one document item. open() signs in, builds the launch intent and waits for both list rows, and
 * close() tears the kept controller down after every test. The tests cover the item list, the play
 * progress and study time the server records, fullscreen and back handling, returning from a
 * document, and the graduation page.
 */
package org.peltevia.app.amodule;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrafen.whj_learn.TestSupport;
import com.garrafen.whj_learn.moudle.learn.new_learn.activity.ContainerActivity;
import com.test.ByteEncoder;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.peltevia.app.R;
import org.peltevia.app.amodule.activity.CourseDetailActivity;
import org.peltevia.app.amodule.fragment.MyWebViewFragment;
import org.peltevia.app.widget.MyStandardVideoPalyer;
import org.peltevia.widgets.CircleProgressBar;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.time.Duration;
import java.util.Collections;

import stubserver.ServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CourseDetailActivityTest {
    @Rule
    public ServerRule server = new ServerRule();
    /**
     * Set by open(). It stays null if a test fails before open() runs, which is why close() checks
     * for null.
     */
    private ActivityController<CourseDetailActivity> controller;

    /** zhangsan's course L1: a 600 s video at 50 % and a document */
    private CourseDetailActivity open() {
        TestSupport.signIn("zhangsan", "1001");
        // The username extra is passed through ByteEncoder, not as plain text. currId selects
        // course L1.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class)
                .putExtra("username", new ByteEncoder().encode("zhangsan".getBytes()))
                .putExtra("currId", "L1")
                .putExtra("learnType", "1");
        controller = Robolectric.buildActivity(CourseDetailActivity.class, intent).setup();
        CourseDetailActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The list fills only after the server replies. Two children means both the video row and
        // the document row are bound.
        TestSupport.idleUntil(() -> list.getChildCount() == 2);
        return activity;
    }

    @After
    public void close() {
        if (controller != null) {
            // Takes the activity all the way to destroyed, so its teardown runs before the next
            // test.
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void showsTheCourseAndItsItemsWithProgress() {
        CourseDetailActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals("第一讲 法规总览", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
        assertEquals("视频", ((TextView) list.getChildAt(0).findViewById(R.id.type)).getText().toString());
        // 50 is the percentage the server stores for this user's video.
        assertEquals(50, ((CircleProgressBar) list.getChildAt(0).findViewById(R.id.progress)).getCurrentValue());
        assertEquals("文档", ((TextView) list.getChildAt(1).findViewById(R.id.type)).getText().toString());
    }

    @Test
    public void playingReportsProgressOverTheSocketAndStoppingAddsStudyTime() throws InterruptedException {
        CourseDetailActivity activity = open();
        MyStandardVideoPalyer player = activity.findViewById(R.id.video_view);
        player.getStartButton().performClick();
        assertEquals(MyStandardVideoPalyer.CURRENT_STATE_PLAYING, player.getCurrentState());
        // resumes at the stored 50 % (300 s); 29 s of play make 329 s of 600
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // 329 s of 600 is about 54.8 %, so the progress stored for user 1001 and item w11 passes
        // 54 once a report reaches the server.
        TestSupport.idleUntil(() -> server.state().courses.get(0).progress.get("1001").get("w11") > 54);

        // the study time is wall-clock seconds between start and stop
        Thread.sleep(1000);
        // The second tap stops playback. At least one wall-clock second has passed by then, so the
        // study time the server adds must be above zero.
        player.getStartButton().performClick();
        TestSupport.idleUntil(() -> server.state().studySeconds.getOrDefault("1001", 0L) > 0);
    }

    @Test
    public void aVideoChosenAfterADocumentFirstItemPlaysAndStops() {
        // With the list reversed, row 1 is the video, so tapping it must start playback at once.
        // The start button then pauses it.
        Collections.reverse(server.state().courses.get(0).items);   // the document comes first
        CourseDetailActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.getChildAt(1).performClick();
        MyStandardVideoPalyer player = activity.findViewById(R.id.video_view);
        assertEquals(MyStandardVideoPalyer.CURRENT_STATE_PLAYING, player.getCurrentState());
        player.getStartButton().performClick();
        assertEquals(MyStandardVideoPalyer.CURRENT_STATE_PAUSE, player.getCurrentState());
    }

    @Test
    public void theBackKeyLeavesFullscreenBeforeItLeavesTheCourse() {
        CourseDetailActivity activity = open();
        MyStandardVideoPalyer player = activity.findViewById(R.id.video_view);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The starting child count is recorded first. Entering fullscreen adds exactly one view to
        // the content frame, and leaving it must restore the count.
        int views = content.getChildCount();
        player.getStartButton().performClick();
        player.getFullscreenButton().performClick();
        assertEquals(views + 1, content.getChildCount());

        // The first back press only leaves fullscreen. The second, sent with no fullscreen view
        // left, finishes the activity.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(views, content.getChildCount());
        assertFalse(activity.isFinishing());
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void comingBackFromADocumentKeepsItChosen() throws InterruptedException {
        CourseDetailActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.getChildAt(1).performClick();   // the document opens in its own screen
        View video = activity.findViewById(R.id.video_view);
        // Choosing the document hides the video player.
        assertEquals(View.GONE, video.getVisibility());

        // Runs the lifecycle round trip that happens when the document screen closes.
        controller.pause().stop().start().resume();
        Thread.sleep(1000);   // a reload of the course would have come back by now
        // Runs any reply posted during the sleep. A reload would have shown the video again, so
        // GONE means the document is still chosen.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, video.getVisibility());
    }

    @Test
    public void applyingForGraduationOpensTheGraduationPage() throws IOException {
        CourseDetailActivity activity = open();
        activity.findViewById(R.id.btnSQJY).performClick();
        // The button is expected to start ContainerActivity, with the fragment class name and an
        // args bundle holding the title and an asset URL. The URL is the app's graduation page,
        // carrying the user id and the course id L1 twice.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ContainerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(MyWebViewFragment.class.getName(), next.getStringExtra("fragment"));
        Bundle args = next.getBundleExtra("args");
        assertEquals("申请结业", args.getString("title"));
        assertTrue(args.getString("url"), args.getString("url").startsWith(
                "file:///android_asset/whjweb/html/learn/graduation-detail.html?userId="));
        assertTrue(args.getString("url"), args.getString("url").endsWith("&currId=L1&leac001=L1"));

        // Launching the container with the same intent must put a MyWebViewFragment in
        // fl_container.
        ContainerActivity page = Robolectric.buildActivity(ContainerActivity.class, next).setup().get();
        assertTrue(page.getSupportFragmentManager().findFragmentById(R.id.fl_container) instanceof MyWebViewFragment);
        // the page ships with the app
        RuntimeEnvironment.getApplication().getAssets().open("whjweb/html/learn/graduation-detail.html").close();
    }
}
