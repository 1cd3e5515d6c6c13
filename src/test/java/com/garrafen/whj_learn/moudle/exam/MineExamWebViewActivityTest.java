/*
 * Drives MineExamWebViewActivity under Robolectric against the stub server. It checks the URL that
 * each "index" extra makes the exam WebView load, what the "AndroidtoJs" bridge does with its
 * argument, and the upload of the captured photo. Each test signs in through TestSupport and then
 * sets the cached user's token and log id before building the activity, because those values
 * appear in the expected URLs. The WebView is reached as the first child of the R.id.wv frame, and
 * its Robolectric shadow reports the last loaded URL and the registered JavaScript interfaces.
 */
package com.garrafen.whj_learn.moudle.exam;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.FrameLayout;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.TestSupport;
import com.garrafen.whj_learn.utils.BitmapUtil;
import com.tencent.smtt.sdk.WebView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.peltevia.bean.BaseApplication;
import org.peltevia.bean.UserBean;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.ExamHandlers;
import stubserver.ServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The exam pages: which exam-site page each entry opens, the page's close bridge and photo capture. */
@RunWith(RobolectricTestRunner.class)
public class MineExamWebViewActivityTest {
    /**
     * Each test gets the stub server; the photo test reads back the upload it recorded through
     * state().
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * The order matters: signIn sets the cached user to null, so the user is fetched and changed
     * only afterwards. Its token and log id appear in every expected URL as token=tok-1 and
     * loginId=5001.
     */
    private static ActivityController<MineExamWebViewActivity> open(Intent extras) {
        TestSupport.signIn("zhangsan", "1001");
        UserBean user = BaseApplication.getInstance().getUser_2();
        user.setLogintoken("tok-1");
        user.setLogId("5001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MineExamWebViewActivity.class).putExtras(extras);
        return Robolectric.buildActivity(MineExamWebViewActivity.class, intent).setup();
    }

    /**
     * The layout's R.id.wv is a frame holding the WebView, so the frame's first child is taken; it
     * is the com.tencent.smtt WebView, not android.webkit's.
     */
    private static WebView webView(MineExamWebViewActivity activity) {
        return (WebView) ((FrameLayout) activity.findViewById(R.id.wv)).getChildAt(0);
    }

    /**
     * Opens a fresh activity with only the index extra and returns the URL its WebView was last
     * asked to load.
     */
    private static String loadedUrl(String index) {
        MineExamWebViewActivity activity = open(new Intent().putExtra("index", index)).get();
        return shadowOf(webView(activity)).getLastLoadedUrl();
    }

    @Test
    public void tilesOpenTheirExamPagesWithTheStoredUser() {
        // This is the query shared by the three tiles, with user id and name from signIn and token
        // and log id from open. Only index "1" adds fromPath=sqjy.
        String user = "?userId=1001&token=tok-1&userName=zhangsan&loginId=5001";
        assertEquals("http://exam.example:8089/#/kaoshi/wokaoshi" + user + "&fromPath=sqjy", loadedUrl("1"));
        assertEquals("http://exam.example:8089/#/lianxi" + user, loadedUrl("2"));
        assertEquals("http://exam.example:8089/#/cuoti/wodekaoshi" + user, loadedUrl("3"));
    }

    @Test
    public void courseExamListCarriesTheCourseAndPage() {
        // Index "001" with leac001 and pageName gives a list URL with its own parameter order:
        // leac001 comes first and pageName sits between userId and token, so the whole string is
        // compared.
        Intent extras = new Intent().putExtra("index", "001").putExtra("leac001", "L7").putExtra("pageName", "course");
        String url = shadowOf(webView(open(extras).get())).getLastLoadedUrl();
        assertEquals("http://exam.example:8089/#/jykslist?leac001=L7&userId=1001&pageName=course&token=tok-1"
                + "&userName=zhangsan&loginId=5001&fromPath=sqjy", url);
    }

    @Test
    public void bridgeClosesThePageWhichThenPostsGraduation() {
        ActivityController<MineExamWebViewActivity> controller = open(new Intent().putExtra("index", "2"));
        MineExamWebViewActivity activity = controller.get();
        MineExamWebViewActivity.JsBridge bridge =
                (MineExamWebViewActivity.JsBridge) shadowOf(webView(activity)).getJavascriptInterface("AndroidtoJs");

        // Argument "2" must leave the page open, while "1" finishes it.
        bridge.applisten("2");
        assertFalse(activity.isFinishing());
        bridge.applisten("1");
        assertTrue(activity.isFinishing());

        // The subscriber is registered only around teardown, so it counts what the activity posts
        // while being paused, stopped and destroyed; exactly one Intent with graduation "1" is
        // expected.
        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            // The finally block unregisters the subscriber even on failure, so the default
            // EventBus keeps no subscriber into later tests.
            controller.pause().stop().destroy();
        } finally {
            EventBus.getDefault().unregister(events);
        }
        assertEquals(1, events.graduation.size());
    }

    @Test
    public void paperIdStartsTheCaptureWhosePhotoIsUploaded() {
        MineExamWebViewActivity activity = open(new Intent().putExtra("index", "1")).get();
        MineExamWebViewActivity.JsBridge bridge =
                (MineExamWebViewActivity.JsBridge) shadowOf(webView(activity)).getJavascriptInterface("AndroidtoJs");
        // A paper id as the argument must start PhotoActivity for a result. Idling runs whatever
        // the bridge queued on the main thread before the started intent is read.
        bridge.applisten("P9");
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PhotoActivity.class.getName(), capture.intent.getComponent().getClassName());

        // A real 8x8 bitmap is written through BitmapUtil so the returned URI points at a readable
        // image. It is handed back with result code 101, the code PhotoActivityTest expects
        // PhotoActivity to return.
        Uri frame = BitmapUtil.bitmap2uri(activity, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        shadowOf(activity).receiveResult(capture.intent, 101, new Intent().setData(frame));
        // The upload finishes off the main thread, so the test waits for the success toast before
        // reading the first photo the server recorded. Its paper id comes from the bridge and its
        // user id from signIn.
        TestSupport.idleUntil(() -> "抓拍上传成功".equals(ShadowToast.getTextOfLatestToast()));
        ExamHandlers.ExamPhoto photo = server.state().examPhotos.get(0);
        assertEquals("P9/1001", photo.paperId + "/" + photo.userId);
        // The URL is passed as the failure message so a mismatch shows the actual value.
        assertTrue(photo.photoUrl, photo.photoUrl.contains("/upload/pic/"));
    }

    /**
     * EventBus subscriber that adds one entry for each posted Intent whose graduation extra is "1"
     * and ignores other Intents; it is public and static so EventBus can register an instance.
     */
    public static class Events {
        final List<String> graduation = new ArrayList<>();

        @Subscribe
        public void on(Intent intent) {
            if ("1".equals(intent.getStringExtra("graduation"))) {
                graduation.add("1");
            }
        }
    }
}
