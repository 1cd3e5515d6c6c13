/*
 * Checks the learning tab fragment hosted in ContainerActivity. Its four tab labels carry counts
 * fetched from the stub server, and tapping a tab or calling selectTab moves the ViewPager. An
 * Intent with refresh "2", posted on the default EventBus, reloads the my-courses count. The two
 * training-tab counts are compared with the sizes of the server's lists, so they follow the seeded
 * data.
 */
package com.garrafen.whj_learn.moudle.learn;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.TestSupport;
import com.garrafen.whj_learn.moudle.learn.new_learn.activity.ContainerActivity;
import com.garrafen.whj_learn.moudle.learn.new_learn.fragment.LearnFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.LearnHandlers;
import stubserver.ServerRule;

import static org.junit.Assert.assertEquals;

/** 学习 tab: four tabs with their counts; selectTab; the count refresh event. */
@RunWith(RobolectricTestRunner.class)
public class LearnFragmentTest {
    @Rule
    public ServerRule server = new ServerRule();

    private static String text(ContainerActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void tabsShowTheCountsAndSwitchPages() {
        ContainerActivity activity = LearnTests.host(LearnFragment.class, null);
        // A parenthesis in a label means its count has been appended. These two labels are waited
        // on before all four are compared.
        TestSupport.idleUntil(() -> text(activity, R.id.tv_join).contains("(") && text(activity, R.id.tv_notrain).contains("("));

        assertEquals("我的课程(2)", text(activity, R.id.tv_nojoin));
        assertEquals("选课中心(4)", text(activity, R.id.tv_join));
        assertEquals("网络培训班(" + server.state().onlineClasses.size() + ")", text(activity, R.id.tv_train));
        assertEquals("线下培训班(" + server.state().classes.size() + ")", text(activity, R.id.tv_notrain));

        ViewPager pager = activity.findViewById(R.id.newMsgVp);
        // cl_notrain is the fourth tab, so the pager moves to index 3. selectTab(1) then switches
        // to the second page without a click.
        LearnTests.click(activity.findViewById(R.id.cl_notrain));
        assertEquals(3, pager.getCurrentItem());
        LearnTests.<LearnFragment>fragment(activity).selectTab(1);
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void refreshEventReloadsMyCourseCount() {
        ContainerActivity activity = LearnTests.host(LearnFragment.class, null);
        TestSupport.idleUntil(() -> text(activity, R.id.tv_nojoin).contains("("));
        assertEquals("我的课程(2)", text(activity, R.id.tv_nojoin));

        // Adding user 1001 to course L4's students raises the user's course count from 2 to 3 on
        // the server.
        synchronized (server.state()) {
            for (LearnHandlers.Course c : server.state().courses) {
                if (c.id.equals("L4")) {
                    c.students.add("1001");
                }
            }
        }
        // Only this event triggers the reload. The label reaching 3 shows that the fragment
        // fetched the count again.
        EventBus.getDefault().post(new Intent().putExtra("refresh", "2"));
        TestSupport.idleUntil(() -> text(activity, R.id.tv_nojoin).equals("我的课程(3)"));
    }
}
