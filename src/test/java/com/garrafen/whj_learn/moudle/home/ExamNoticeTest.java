/*
 * Covers the exam-notice list and detail screens against the stub server. The list test waits
 * until both rows are bound, checks their order and the unread dot, and clicks the first row. It
 * then builds the detail activity from the intent that click started, checks its fields and that
 * the server recorded the read, and expects the list row's dot to go once the detail is torn down.
 * The second test opens notice n3, which this user must not see, and expects an empty detail and
 * no read recorded.
 */
package com.garrafen.whj_learn.moudle.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.TestSupport;
import com.garrafen.whj_learn.moudle.home.activity.ExamNoticeDetailActivity;
import com.garrafen.whj_learn.moudle.home.activity.ExamNoticeListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.ServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Both tests sign in as zhangsan, the name the server's readBy sets are checked for.
 */
@RunWith(RobolectricTestRunner.class)
public class ExamNoticeTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * findViewHolderForAdapterPosition returns null for a position that is not bound, so callers
     * wait for the holder before using this.
     */
    private static View row(RecyclerView rv, int position, int id) {
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void listOpensTheNoticeAndClosingItMarksTheRowRead() {
        TestSupport.signIn("zhangsan", "1001");
        ExamNoticeListActivity list = Robolectric.buildActivity(ExamNoticeListActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv);
        // Two items are not enough on their own: row 1 must also be bound before its views are
        // read.
        TestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == 2 && rv.findViewHolderForAdapterPosition(1) != null);

        // newest exam first; only the unread notice has its dot
        assertEquals("2024年第一季度安全知识考试", ((TextView) row(rv, 0, R.id.tv_title)).getText().toString());
        assertEquals("安全管理部", ((TextView) row(rv, 0, R.id.tv_dw)).getText().toString());
        assertEquals(View.VISIBLE, row(rv, 0, R.id.tv_point).getVisibility());
        assertEquals(View.GONE, row(rv, 1, R.id.tv_point).getVisibility());

        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ExamNoticeDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("n1", next.getStringExtra("id"));

        // Robolectric does not launch the started intent by itself, so it is passed to
        // buildActivity and the detail sees the same id extra.
        ActivityController<ExamNoticeDetailActivity> detail = Robolectric.buildActivity(ExamNoticeDetailActivity.class, next).setup();
        TextView title = detail.get().findViewById(R.id.tv_title1);
        // The detail fills in after the server reply, so the test waits for a non-empty title.
        TestSupport.idleUntil(() -> title.getText().length() > 0);
        assertEquals("2024年第一季度安全知识考试", title.getText().toString());
        assertEquals("安全管理部", ((TextView) detail.get().findViewById(R.id.tv_author)).getText().toString());
        assertEquals("2024-03-06 10:00:00", ((TextView) detail.get().findViewById(R.id.tv_time)).getText().toString());
        // The body is read from the WebView's loadDataWithBaseURL call, so it is checked as HTML.
        String html = shadowOf((WebView) detail.get().findViewById(R.id.tv_content)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("<p>考试时间：3月20日 9:00，考试地点：线上。</p>"));
        // Opening the detail is what marks n1 read for zhangsan on the server.
        assertTrue(server.state().notice("n1").readBy.contains("zhangsan"));

        // Tearing down the detail must lead the list to show row 0 without its dot.
        detail.pause().stop().destroy();
        TestSupport.idleUntil(() -> row(rv, 0, R.id.tv_point) != null && row(rv, 0, R.id.tv_point).getVisibility() == View.GONE);
    }

    @Test
    public void anotherUsersNoticeIsNotShown() {
        TestSupport.signIn("zhangsan", "1001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExamNoticeDetailActivity.class).putExtra("id", "n3");
        ExamNoticeDetailActivity detail = Robolectric.buildActivity(ExamNoticeDetailActivity.class, intent).setup().get();
        // The test waits until a dialog has been shown and then dismissed, which marks the end of
        // the n3 request.
        TestSupport.idleUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());

        assertEquals("", ((TextView) detail.findViewById(R.id.tv_title1)).getText().toString());
        // The detail must keep an empty title, and n3 must have no reader.
        assertTrue(server.state().notice("n3").readBy.isEmpty());
    }
}
