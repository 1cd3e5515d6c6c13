/*
 * Robolectric tests for the message detail screen against the ServerRule stub server. Each test
 * opens the screen with an id extra, waits for the title or for the loading dialog to close, and
 * then checks the views, the WebView content and the server state. One test drives the progress
 * dialog by hand to show that nested calls share it. Another checks that an unknown id leaves the
 * fields empty.
 */
package com.garrafen.whj_learn.moudle.home;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.TestSupport;
import com.garrafen.whj_learn.moudle.home.activity.NewsNoticeDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.ServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewsNoticeDetailActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * setup returns before the load finishes, so callers must wait on the title or on loadingDone.
     */
    private NewsNoticeDetailActivity open(String id) {
        TestSupport.signIn("zhangsan", "1001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsNoticeDetailActivity.class).putExtra("id", id);
        ActivityController<NewsNoticeDetailActivity> controller = Robolectric.buildActivity(NewsNoticeDetailActivity.class, intent).setup();
        return controller.get();
    }

    /**
     * Loading counts as done only once a dialog exists and is hidden; before any dialog is created
     * this returns false, so a wait cannot pass too early.
     */
    private static boolean loadingDone() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && !dialog.isShowing();
    }

    @Test
    public void readsANoticeThroughTheGateway() {
        NewsNoticeDetailActivity activity = open("m3");
        TextView title = activity.findViewById(R.id.tv_title1);
        TestSupport.idleUntil(() -> title.getText().length() > 0);

        assertEquals("作业批改结果", title.getText().toString());
        assertEquals("一对一消息", ((TextView) activity.findViewById(R.id.tv_author)).getText().toString());
        assertEquals("2024-03-08 16:45:00", ((TextView) activity.findViewById(R.id.tv_time)).getText().toString());
        // The body goes into a WebView as HTML, so it is read from the shadow's last
        // loadDataWithBaseURL data; the html is also the failure message.
        String html = shadowOf((WebView) activity.findViewById(R.id.tv_content)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("<p>你的第二章作业已批改，成绩：优秀。</p>"));
        // Opening a message also records the reader on the server.
        assertTrue(server.state().message("m3").readBy.contains("zhangsan"));
    }

    @Test
    public void typedBranchReadsTheNoticeWhenNotOnTheGateway() {
        TestSupport.signIn("zhangsan", "1001");
        // The preference is written before the activity is built so its creation already sees "0";
        // this path must show the same title and author as the other one.
        org.peltevia.bean.PreferenceUtils.getInstance(RuntimeEnvironment.getApplication()).setNight_theme("0");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsNoticeDetailActivity.class).putExtra("id", "m1");
        NewsNoticeDetailActivity activity = Robolectric.buildActivity(NewsNoticeDetailActivity.class, intent).setup().get();
        TextView title = activity.findViewById(R.id.tv_title1);
        TestSupport.idleUntil(() -> title.getText().length() > 0);

        assertEquals("系统维护通知", title.getText().toString());
        assertEquals("系统消息", ((TextView) activity.findViewById(R.id.tv_author)).getText().toString());
    }

    @Test
    public void nestedLoadingSharesOneDialog() {
        NewsNoticeDetailActivity activity = open("m1");
        // Waiting for the first load's dialog to close first keeps it from mixing with the calls
        // below.
        TestSupport.idleUntil(NewsNoticeDetailActivityTest::loadingDone);

        // The calls are counted: after two true and one false the dialog still shows, and only the
        // second false hides it.
        activity.showProgress(true);
        activity.showProgress(true);
        activity.showProgress(false);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        activity.showProgress(false);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void unknownNoticeLeavesTheScreenEmpty() {
        // For an id the server does not know, loading still ends, and the title and author stay
        // empty strings with no placeholder text.
        NewsNoticeDetailActivity activity = open("m404");
        TestSupport.idleUntil(NewsNoticeDetailActivityTest::loadingDone);

        assertEquals("", ((TextView) activity.findViewById(R.id.tv_title1)).getText().toString());
        assertEquals("", ((TextView) activity.findViewById(R.id.tv_author)).getText().toString());
    }
}
