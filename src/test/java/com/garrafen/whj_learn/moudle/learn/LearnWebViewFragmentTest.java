/*
 * Tests the courseware web page fragment in ContainerActivity, with args for item w12 of course
 * L1: a 10 s total time, a 90% completion mark and zero starting progress. The native side of the
 * JS bridge is reached through the WebView's registered interface. Its replies come back as
 * javascript: URLs loaded into the WebView, so the last loaded URL carries them. Other tests drive
 * the "app" interface that reports page time, the seconds counter that starts when the page
 * reports full load and pauses in the background, and the handlers that talk through the course
 * socket.
 */
package com.garrafen.whj_learn.moudle.learn;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.TestSupport;
import com.garrafen.whj_learn.moudle.learn.new_learn.activity.ContainerActivity;
import com.garrafen.whj_learn.moudle.learn.new_learn.activity.CourseDeatilActivity_new;
import com.garrafen.whj_learn.moudle.learn.new_learn.fragment.LearnWebViewFragment;
import com.garrafen.whj_learn.moudle.learn.new_learn.fragment.MyWebViewFragment;
import com.garrafen.whj_learn.moudle.learn.new_learn.jsbridge.BridgeWebView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

import stubserver.CourseSocket;
import stubserver.LearnHandlers;
import stubserver.ServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 课件网页: the viewer page, the JS bridge handlers, the seconds counter, completion and progress save. */
@RunWith(RobolectricTestRunner.class)
public class LearnWebViewFragmentTest {
    /**
     * The fragment loads this address as given, and the first test compares it exactly.
     */
    private static final String URL = "file:///android_asset/whjweb/js/web/viewer.html?file=http://course-server.example:8089/file/doc/law2.pdf";

    @Rule
    public ServerRule server = new ServerRule();

    private ContainerActivity open() {
        return LearnTests.host(LearnWebViewFragment.class, args());
    }

    private static Bundle args() {
        Bundle args = new Bundle();
        args.putString("url", URL);
        args.putString("title", "第二讲 法规条文");
        args.putDouble("progress", 0);
        // A 10 s total and a 90 percent mark mean completion comes at 9 s of page time.
        args.putLong("totaltime", 10);
        args.putDouble("percent", 90);
        args.putString("lcwr005", "w12");
        args.putString("lcwr002", "L1");
        args.putLong("savedelaytime", 1);
        return args;
    }

    private static BridgeWebView.NativeEndpoint bridge(ShadowWebView web) {
        // send(handler, data, callbackId) stands in for a call made from the page's script.
        return (BridgeWebView.NativeEndpoint) web.getJavascriptInterface(BridgeWebView.NATIVE_NAME);
    }

    private double progress(String itemId) {
        synchronized (server.state()) {
            for (LearnHandlers.Course c : server.state().courses) {
                if (c.id.equals("L1")) {
                    // A missing item reads as 0, and so does an absent course L1.
                    Double p = c.progress.get("1001").get(itemId);
                    return p == null ? 0 : p;
                }
            }
        }
        return 0;
    }

    private static Dialog compDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Only a showing dialog that contains tv_next, the completion dialog, counts; anything
        // else gives null.
        return d != null && d.isShowing() && d.findViewById(R.id.tv_next) != null ? d : null;
    }

    @Test
    public void loadsTheViewerAndAnswersTheBridge() {
        ContainerActivity activity = open();
        WebView webView = activity.findViewById(R.id.webView);
        ShadowWebView web = shadowOf(webView);
        assertEquals(URL, web.getLastLoadedUrl());
        assertEquals("第二讲 法规条文", ((android.widget.TextView) activity.findViewById(R.id.tb_title)).getText().toString());

        bridge(web).send("getInfos", "", "cb_1");
        shadowOf(Looper.getMainLooper()).idle();
        String reply = web.getLastLoadedUrl();
        assertTrue(reply, reply.startsWith("javascript:WebViewJavascriptBridge._handleMessageFromNative("));
        // The getInfos reply carries the callback id together with the user's name, the user id
        // and the server host.
        assertTrue(reply, reply.contains("cb_1") && reply.contains("zhangsan") && reply.contains("1001") && reply.contains("learn.example"));

        // nativeMethod opens the course detail screen for the currId in its JSON data.
        bridge(web).send("nativeMethod", "{\"username\":\"zhangsan\",\"currId\":\"L2\",\"learnType\":\"0\"}", "cb_2");
        shadowOf(Looper.getMainLooper()).idle();
        Intent course = shadowOf(activity).getNextStartedActivity();
        assertEquals(CourseDeatilActivity_new.class.getName(), course.getComponent().getClassName());
        assertEquals("L2", course.getStringExtra("currId"));

        // showPDF opens the pdf viewer fragment. Its address joins the viewer page, the server
        // base and the given relative path, matched exactly.
        bridge(web).send("showPDF", "{\"url\":\"doc/a.pdf\",\"title\":\"附件\"}", "cb_3");
        shadowOf(Looper.getMainLooper()).idle();
        Intent pdf = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyWebViewFragment.class.getName(), pdf.getStringExtra("fragment"));
        assertEquals("附件", pdf.getBundleExtra("args").getString("title"));
        assertEquals("file:///android_asset/pdfjs/web/viewer.html?file=http://learn.example:8089//doc/a.pdf",
                pdf.getBundleExtra("args").getString("url"));
        try {
            // The assets must really contain that viewer page; otherwise the test fails with its
            // own message.
            activity.getAssets().open("pdfjs/web/viewer.html").close();
        } catch (java.io.IOException e) {
            throw new AssertionError("no pdf viewer page", e);
        }

        // The close handler finishes the hosting activity.
        bridge(web).send("close", "", "");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pageTimeReachingThePercentOffersTheCompletionDialog() throws InterruptedException {
        ContainerActivity activity = open();
        LearnWebViewFragment.JsTimeBridge page = (LearnWebViewFragment.JsTimeBridge)
                shadowOf((WebView) activity.findViewById(R.id.webView)).getJavascriptInterface("app");
        // 8 of 10 s is 80%, below the 90% mark, so no dialog may show.
        page.getCurrentTime("8");
        assertNull(compDialog());
        Thread bridgeThread = new Thread(() -> page.getCurrentTime("9"));   // 9 s of 10 s = 90%, sent on the WebView's own thread
        bridgeThread.start();
        // Joining before idling the main looper makes sure whatever the call handed to the main
        // thread runs in that idle.
        bridgeThread.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(compDialog() != null);
    }

    @Test
    public void secondsCounterSavesProgressAndNextLeaves() {
        ContainerActivity activity = open();
        WebView webView = activity.findViewById(R.id.webView);
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);   // page loaded: the counter runs
        // Ten seconds of looper time pass the 9 s mark, and the server must then hold at least 90%
        // for w12.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        TestSupport.idleUntil(() -> compDialog() != null && progress("w12") >= 90);

        LearnTests.click(compDialog().findViewById(R.id.tv_next));
        // With no next item in the args, the dialog's next button finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theSecondsCounterStandsStillWhileTheAppIsInTheBackground() {
        ActivityController<ContainerActivity> controller = LearnTests.hostController(LearnWebViewFragment.class, args());
        WebView webView = controller.get().findViewById(R.id.webView);
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        // While paused and stopped, ten seconds must not reach the mark. After resuming, ten more
        // seconds must reach it, so only foreground time counts toward the mark.
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNull(compDialog());

        controller.start().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(compDialog() != null);
    }

    @Test
    public void socketHandlersSendThroughTheCourseSocket() {
        ContainerActivity activity = open();
        ShadowWebView web = shadowOf((WebView) activity.findViewById(R.id.webView));
        bridge(web).send("sendMsg", "{\"target\":\"x\",\"data\":{}}", "cb_1");
        shadowOf(Looper.getMainLooper()).idle();
        // A sendMsg before any socket exists is answered with a reply that mentions initSocket.
        assertTrue(web.getLastLoadedUrl().contains("initSocket"));   // no socket yet

        // Once the socket is set up, a study-sum message with timeTotal 60 makes the server store
        // 60 as w12's progress and record the event.
        bridge(web).send("initSocket", "http://course-server.example:8089/", "");
        bridge(web).send("sendMsg", "{\"target\":\"moblie-study-sum-android\",\"data\":"
                + "{\"lcwr005\":\"w12\",\"lcwr002\":\"L1\",\"userid\":\"1001\",\"timeTotal\":\"60\"}}", "");
        shadowOf(Looper.getMainLooper()).idle();
        TestSupport.idleUntil(() -> progress("w12") == 60);
        synchronized (server.state()) {
            boolean sent = false;
            for (CourseSocket.Event e : server.state().socketEvents) {
                sent |= e.name.equals("moblie-study-sum-android");
            }
            assertTrue(sent);
        }
        // The socket handlers leave the activity running.
        assertFalse(activity.isFinishing());
    }
}
