/*
 * Robolectric tests for the notice hub screen, which shows unread counts on two tiles and opens a
 * list from each. open signs in and waits until the first count has text, which means the counts
 * have arrived. The second test changes server state, then posts an EventBus Intent so the screen
 * fetches the counts again.
 */
package com.garrafen.whj_learn.moudle.home;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.TestSupport;
import com.garrafen.whj_learn.moudle.home.activity.ExamNoticeListActivity;
import com.garrafen.whj_learn.moudle.home.activity.NewsNoticListActivity;
import com.garrafen.whj_learn.moudle.home.activity.NoticeActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.ServerRule;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NoticeActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    private NoticeActivity open() {
        TestSupport.signIn("zhangsan", "1001");
        NoticeActivity activity = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        TextView messages = activity.findViewById(R.id.tv_news_count1);
        // An empty count text means the unread totals have not come back yet.
        TestSupport.idleUntil(() -> messages.getText().length() > 0);
        return activity;
    }

    @Test
    public void tilesShowUnreadCountsAndOpenTheLists() {
        NoticeActivity activity = open();

        // Three unread messages and one unread exam notice for this user, with the second badge
        // visible.
        assertEquals("3", ((TextView) activity.findViewById(R.id.tv_news_count1)).getText().toString());
        assertEquals("1", ((TextView) activity.findViewById(R.id.tv_news_count2)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.re_news_count2).getVisibility());

        // getNextStartedActivity consumes each start, so the second check sees the exam list and
        // not the first start again.
        activity.findViewById(R.id.re_train).performClick();
        assertEquals(NewsNoticListActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.re_exam).performClick();
        assertEquals(ExamNoticeListActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aReadExamNoticeHidesItsBadgeOnTheTigEvent() {
        NoticeActivity activity = open();
        // Marking the notice read on the server changes nothing on screen by itself; only the
        // "tig" event below makes the screen reload.
        server.state().notice("n1").readBy.add("zhangsan");

        // After the reload the exam badge hides, while the message count stays 3.
        EventBus.getDefault().post(new Intent().putExtra("tig", "011"));
        View examBadge = activity.findViewById(R.id.re_news_count2);
        TestSupport.idleUntil(() -> examBadge.getVisibility() == View.GONE);

        assertEquals("3", ((TextView) activity.findViewById(R.id.tv_news_count1)).getText().toString());
    }
}
