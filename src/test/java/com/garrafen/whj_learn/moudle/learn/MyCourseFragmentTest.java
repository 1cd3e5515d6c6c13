/*
 * Robolectric tests that host the my-courses fragment in ContainerActivity, backed by the stub
 * server from ServerRule. Each test waits for the course list to fill before it reads rows. The
 * first test checks a row's title, its progress text and the detail screen that a row tap starts.
 * The second checks that the state chips and the keyword search narrow the list. Every wait polls
 * the adapter count through TestSupport.idleUntil, because rows only appear after asynchronous
 * responses are bound.
 */
package com.garrafen.whj_learn.moudle.learn;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.TestSupport;
import com.garrafen.whj_learn.moudle.learn.new_learn.activity.ContainerActivity;
import com.garrafen.whj_learn.moudle.learn.new_learn.activity.CourseDeatilActivity_new;
import com.garrafen.whj_learn.moudle.learn.new_learn.fragment.MyCourseFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.ServerRule;

import static com.garrafen.whj_learn.moudle.learn.LearnTests.count;
import static com.garrafen.whj_learn.moudle.learn.LearnTests.row;
import static org.junit.Assert.assertEquals;

/** 我的课程: the user's courses, the state chips and the search, tap to the detail. */
@RunWith(RobolectricTestRunner.class)
public class MyCourseFragmentTest {
    /**
     * JUnit creates a new test-class instance, and so a new ServerRule, for every test method.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Reads the title view of the bound row at that position, using the row helper from
     * LearnTests.
     */
    private static String title(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void listsTheUsersCoursesAndOpensOne() {
        ContainerActivity activity = LearnTests.host(MyCourseFragment.class, null);
        RecyclerView list = activity.findViewById(R.id.rcy_course);
        // The signed-in user is expected to have exactly two courses; waiting on the count keeps
        // row reads from running before the response is bound.
        TestSupport.idleUntil(() -> count(list) == 2);
        assertEquals("安全生产法规解读", title(list, 0));
        assertEquals("33.3%", ((TextView) row(list, 0).findViewById(R.id.tv_progross)).getText().toString());

        // Tapping the row container starts the new detail activity. Its extras carry the course id
        // as "currId" and a "type" of "1".
        LearnTests.click(row(list, 0).findViewById(R.id.csl));
        Intent next = LearnTests.nextStarted();
        assertEquals(CourseDeatilActivity_new.class.getName(), next.getComponent().getClassName());
        assertEquals("L1", next.getStringExtra("currId"));
        assertEquals("1", next.getStringExtra("type"));
    }

    @Test
    public void chipsAndSearchNarrowTheList() {
        ContainerActivity activity = LearnTests.host(MyCourseFragment.class, null);
        RecyclerView chips = activity.findViewById(R.id.recy_search);
        RecyclerView list = activity.findViewById(R.id.rcy_course);
        TestSupport.idleUntil(() -> count(list) == 2);

        // Chip index 2 keeps one of the two courses.
        LearnTests.click(row(chips, 2).findViewById(R.id.rel));   // 已完成
        TestSupport.idleUntil(() -> count(list) == 1);
        assertEquals("应急处置实务", title(list, 0));

        LearnTests.click(row(chips, 0).findViewById(R.id.rel));   // 全部
        // The all chip must bring back both rows first, so the search below is judged against the
        // full list and not the filtered one.
        TestSupport.idleUntil(() -> count(list) == 2);
        ((EditText) activity.findViewById(R.id.et_mine_search)).setText("法规");
        LearnTests.click(activity.findViewById(R.id.ll_btn_search));
        // The wait checks the title as well as the count, so it passes only when the matching
        // course is the row shown.
        TestSupport.idleUntil(() -> count(list) == 1 && title(list, 0).equals("安全生产法规解读"));
    }
}
