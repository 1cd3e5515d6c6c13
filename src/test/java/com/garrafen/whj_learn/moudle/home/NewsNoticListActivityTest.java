/*
 * Robolectric tests for the message list screen, run against the stub server that ServerRule
 * holds. Each test signs a user in through TestSupport, builds the activity with setup, and then
 * polls with TestSupport.idleUntil until the RecyclerView shows the expected rows. The first test
 * follows a row click into the detail screen and back, checking that the row's unread dot clears.
 * The second pages past the last page.
 */
package com.garrafen.whj_learn.moudle.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.TestSupport;
import com.garrafen.whj_learn.moudle.home.activity.NewsNoticListActivity;
import com.garrafen.whj_learn.moudle.home.activity.NewsNoticeDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.ServerRule;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewsNoticListActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Returns null instead of throwing when the position has no bound holder yet, so it can sit
     * inside idleUntil conditions that wait for layout.
     */
    private static View row(RecyclerView rv, int position, int id) {
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView.findViewById(id);
    }

    /**
     * The sign-in comes first so the user is in place when setup creates the activity and it
     * starts its first load.
     */
    private NewsNoticListActivity open(String user, String userId) {
        TestSupport.signIn(user, userId);
        return Robolectric.buildActivity(NewsNoticListActivity.class).setup().get();
    }

    @Test
    public void messagesOpenTheirDetailAndClosingItMarksTheRowRead() {
        // Changing the second stored message's type before the screen opens is what gives row 1
        // the different category label asserted below.
        server.state().messages.get(1).type = "4";
        NewsNoticListActivity list = open("zhangsan", "1001");
        RecyclerView rv = list.findViewById(R.id.rv);
        // The adapter count can reach 3 before the last row is laid out, so the wait also needs a
        // bound view at position 2.
        TestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == 3 && row(rv, 2, R.id.tv_title) != null);

        // newest first, all unread for zhangsan
        assertEquals("作业批改结果", ((TextView) row(rv, 0, R.id.tv_title)).getText().toString());
        assertEquals("系统维护通知", ((TextView) row(rv, 2, R.id.tv_title)).getText().toString());
        assertEquals("系统消息", ((TextView) row(rv, 2, R.id.tv_dw)).getText().toString());
        assertEquals("其他消息", ((TextView) row(rv, 1, R.id.tv_dw)).getText().toString());
        assertEquals(View.VISIBLE, row(rv, 0, R.id.tv_point).getVisibility());

        // Row 0 is the newest message, so its click must start the detail screen with id m3.
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewsNoticeDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("m3", next.getStringExtra("id"));

        // Building the detail from the captured intent gives it the same extras the list sent.
        ActivityController<NewsNoticeDetailActivity> detail = Robolectric.buildActivity(NewsNoticeDetailActivity.class, next).setup();
        TextView title = detail.get().findViewById(R.id.tv_title1);
        TestSupport.idleUntil(() -> title.getText().length() > 0);
        // Tearing down the detail screen is what the list reacts to, and the wait then expects the
        // dot to become INVISIBLE, not GONE.
        detail.pause().stop().destroy();
        TestSupport.idleUntil(() -> row(rv, 0, R.id.tv_point) != null && row(rv, 0, R.id.tv_point).getVisibility() == View.INVISIBLE);
    }

    @Test
    public void loadingPastTheLastPageKeepsTheListAndStopsLoadMore() {
        NewsNoticListActivity list = open("lisi", "1002");
        RecyclerView rv = list.findViewById(R.id.rv);
        TestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == 2);
        SmartRefreshLayout srl = list.findViewById(R.id.srl);

        // The second user has only two messages, so this load returns nothing new: the count stays
        // 2, pageIndex stays 1 and the empty view stays hidden.
        srl.autoLoadMore();
        TestSupport.idleUntil(() -> !srl.isLoading());

        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals(1, list.pageIndex);
        assertEquals(View.GONE, list.findViewById(R.id.empty_view).getVisibility());
    }
}
