/*
 * Exercises the course-selection fragment hosted in ContainerActivity against the stub server.
 * Rows are read through LearnTests.row, which binds a new view holder for a position instead of
 * reading laid-out children. The first test narrows the four-course list with a category chip and
 * then a sub-category chip, and follows a tap into the detail intent. The second lays out the type
 * chips in a 1080-pixel-wide pass and filters by two of them. The third searches by keyword,
 * reaches the empty state and confirms that pull-to-refresh keeps the search.
 */
package com.garrafen.whj_learn.moudle.learn;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.TestSupport;
import com.garrafen.whj_learn.moudle.learn.new_learn.activity.ContainerActivity;
import com.garrafen.whj_learn.moudle.learn.new_learn.activity.CourseDeatilActivity_new;
import com.garrafen.whj_learn.moudle.learn.new_learn.fragment.CourseCenterFrgment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.ServerRule;

import static com.garrafen.whj_learn.moudle.learn.LearnTests.count;
import static com.garrafen.whj_learn.moudle.learn.LearnTests.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 选课中心: category chips, sub-category chips, keyword search, refresh, tap to the detail. */
@RunWith(RobolectricTestRunner.class)
public class CourseCenterFrgmentTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * The title comes from the adapter's data for that position, so it can be read even when no
     * row has been laid out.
     */
    private static String title(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void categoriesFilterTheListAndATapOpensTheCourse() {
        ContainerActivity activity = LearnTests.host(CourseCenterFrgment.class, null);
        RecyclerView chips = activity.findViewById(R.id.recy_2);
        RecyclerView subChips = activity.findViewById(R.id.recy_3);
        RecyclerView list = activity.findViewById(R.id.rcy_interact);
        // Four category chips and four courses make up the unfiltered starting state. Chip 0 is
        // the all-courses entry and chip 1 a single category.
        TestSupport.idleUntil(() -> count(chips) == 4 && count(list) == 4);
        assertEquals("全部", ((TextView) row(chips, 0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("安全生产", ((TextView) row(chips, 1).findViewById(R.id.tv_name)).getText().toString());

        // Picking that category cuts the list to two courses and reveals the sub-category row,
        // which holds two chips.
        LearnTests.click(row(chips, 1).findViewById(R.id.rel));
        TestSupport.idleUntil(() -> count(list) == 2 && count(subChips) == 2);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_3).getVisibility());
        assertEquals("安全生产法规解读", title(list, 0));

        // The second sub-category narrows the list again, to a single course.
        LearnTests.click(row(subChips, 1).findViewById(R.id.rel));
        TestSupport.idleUntil(() -> count(list) == 1);
        assertEquals("应急处置实务", title(list, 0));

        // Tapping the course row starts CourseDeatilActivity_new with the course id in currId and
        // "2" in type.
        LearnTests.click(row(list, 0).findViewById(R.id.csl));
        Intent next = LearnTests.nextStarted();
        assertEquals(CourseDeatilActivity_new.class.getName(), next.getComponent().getClassName());
        assertEquals("L2", next.getStringExtra("currId"));
        assertEquals("2", next.getStringExtra("type"));
    }

    @Test
    public void typeChipsSitSideBySideAndFilterTheList() {
        ContainerActivity activity = LearnTests.host(CourseCenterFrgment.class, null);
        RecyclerView types = activity.findViewById(R.id.recy_1);
        RecyclerView list = activity.findViewById(R.id.rcy_interact);
        TestSupport.idleUntil(() -> count(types) == 6 && count(list) == 4);
        // Measuring at an exact 1080 width and at most 200 high, then laying out, makes the
        // RecyclerView create real children. More than one child in that area is taken as the
        // chips sharing a row.
        types.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.AT_MOST));
        types.layout(0, 0, 1080, types.getMeasuredHeight());
        assertTrue(types.getChildCount() > 1);

        // Type chip 1 keeps two of the four courses, in the order asserted below.
        LearnTests.click(row(types, 1).findViewById(R.id.rel));     // 最热
        TestSupport.idleUntil(() -> count(list) == 2);
        assertEquals("安全生产法规解读", title(list, 0));
        assertEquals("电气设备安全操作", title(list, 1));

        LearnTests.click(row(types, 5).findViewById(R.id.rel));     // 已完成: zhangsan finished L2
        TestSupport.idleUntil(() -> count(list) == 1);
        assertEquals("应急处置实务", title(list, 0));
    }

    @Test
    public void keywordSearchAndPullToRefresh() {
        ContainerActivity activity = LearnTests.host(CourseCenterFrgment.class, null);
        RecyclerView list = activity.findViewById(R.id.rcy_interact);
        TestSupport.idleUntil(() -> count(list) == 4);

        // The search bar appears only after the search icon is tapped, before any keyword is
        // entered.
        LearnTests.click(activity.findViewById(R.id.ig_seach));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_seach).getVisibility());
        ((EditText) activity.findViewById(R.id.et_mine_search)).setText("电气");
        LearnTests.click(activity.findViewById(R.id.ll_btn_search));
        TestSupport.idleUntil(() -> count(list) == 1);
        assertEquals("电气设备安全操作", title(list, 0));

        ((EditText) activity.findViewById(R.id.et_mine_search)).setText("没有这门课");
        // A keyword matching no course empties the list, and the empty view becomes visible.
        LearnTests.click(activity.findViewById(R.id.ll_btn_search));
        TestSupport.idleUntil(() -> count(list) == 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_view).getVisibility());

        // pull-to-refresh reloads with the search that is in force
        SmartRefreshLayout srl = activity.findViewById(R.id.srl);
        // autoRefresh starts a refresh from code. Waiting until isRefreshing turns false means the
        // reload has finished, and a count still at 0 shows the keyword stayed in force.
        srl.autoRefresh();
        TestSupport.idleUntil(() -> !srl.isRefreshing());
        assertEquals(0, count(list));
    }
}
