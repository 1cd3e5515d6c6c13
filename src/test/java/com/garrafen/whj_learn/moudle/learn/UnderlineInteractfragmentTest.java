/*
 * Robolectric tests for the offline training-class flow. They cover the list fragment hosted with
 * a "type" of "0", keyword search, enrolment, the three row buttons, a second page through
 * SmartRefreshLayout, the class detail and timetable activities, and the evaluation list that
 * opens a survey. List tests go through openList. Detail screens are built directly by start,
 * which signs in first and passes the class id as the "id" extra. Enrolment is checked both on
 * screen and in the stub server's state, so a passing screen alone is not enough.
 */
package com.garrafen.whj_learn.moudle.learn;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.TestSupport;
import com.garrafen.whj_learn.moudle.hudong.activity.SurceyActivityDetaila2;
import com.garrafen.whj_learn.moudle.learn.new_learn.activity.ContainerActivity;
import com.garrafen.whj_learn.moudle.learn.new_learn.activity.InteractEstimateActivity;
import com.garrafen.whj_learn.moudle.learn.new_learn.activity.UnderTrainClassDetailActivity;
import com.garrafen.whj_learn.moudle.learn.new_learn.activity.UnderTrainDetailActivity;
import com.garrafen.whj_learn.moudle.learn.new_learn.fragment.UnderlineInteractfragment;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.ServerRule;
import stubserver.TrainClass;

import static com.garrafen.whj_learn.moudle.learn.LearnTests.click;
import static com.garrafen.whj_learn.moudle.learn.LearnTests.count;
import static com.garrafen.whj_learn.moudle.learn.LearnTests.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 线下培训班: list with search, enrolment, class details, timetable, evaluations. */
@RunWith(RobolectricTestRunner.class)
public class UnderlineInteractfragmentTest {
    /**
     * JUnit creates a new test-class instance, and so a new ServerRule, for every test method.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Hosts UnderlineInteractfragment in ContainerActivity with the argument bundle that all the
     * list tests share.
     */
    private ContainerActivity openList() {
        Bundle args = new Bundle();
        args.putString("type", "0");
        return LearnTests.host(UnderlineInteractfragment.class, args);
    }

    /**
     * Signs in before building the activity. setup runs create, start and resume, so the session
     * must already exist when the activity first loads. The class id travels in the "id" extra.
     */
    private static <T extends android.app.Activity> T start(Class<T> cls, String classId) {
        TestSupport.signIn("zhangsan", "1001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("id", classId);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    @Test
    public void searchEnrolAndRowButtons() {
        ContainerActivity activity = openList();
        RecyclerView list = activity.findViewById(R.id.recy);
        // Three classes are expected before any search narrows the list.
        TestSupport.idleUntil(() -> count(list) == 3);

        ((EditText) activity.findViewById(R.id.et_mine_search)).setText("班组长");
        click(activity.findViewById(R.id.ll_btn_search));
        TestSupport.idleUntil(() -> count(list) == 1);
        // endsWith ignores any text shown before the class name in the title view.
        assertTrue(((TextView) row(list, 0).findViewById(R.id.tv_title1)).getText().toString().endsWith("班组长能力提升班"));
        // Before enrolment the timetable button of this class is INVISIBLE; the check after
        // enrolling expects VISIBLE.
        assertEquals(View.INVISIBLE, row(list, 0).findViewById(R.id.tv_btn_class).getVisibility());

        click(row(list, 0).findViewById(R.id.tv_btn_study));     // 报名
        // After the success toast, the test checks that user 1001 is now in the students of class
        // c2 on the server, which shows the request really reached the stub.
        TestSupport.idleUntil(() -> "报名成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.state().trainClass("c2").students.contains("1001"));
        // The row is fetched again after enrolment, so the visibility check sees the row as it is
        // now bound.
        View enrolled = row(list, 0);
        assertEquals(View.VISIBLE, enrolled.findViewById(R.id.tv_btn_class).getVisibility());

        click(enrolled.findViewById(R.id.csl1));
        assertEquals(UnderTrainDetailActivity.class.getName(), LearnTests.nextStarted().getComponent().getClassName());
        // The timetable screen must receive the enrolled class id c2 in its "id" extra.
        click(enrolled.findViewById(R.id.tv_btn_class));
        Intent timetable = LearnTests.nextStarted();
        assertEquals(UnderTrainClassDetailActivity.class.getName(), timetable.getComponent().getClassName());
        assertEquals("c2", timetable.getStringExtra("id"));
        click(enrolled.findViewById(R.id.tv_btn_pinggu));
        assertEquals(InteractEstimateActivity.class.getName(), LearnTests.nextStarted().getComponent().getClassName());
    }

    @Test
    public void searchAfterLoadingMoreShowsOnlyTheMatches() {
        // 3 classes from data.json and 10 more: two pages of 10
        for (int i = 1; i <= 10; i++) {
            // Each added class gets its own id and a name without the search keyword, so the later
            // search has to drop every one of them.
            TrainClass c = new TrainClass();
            c.id = "extra" + i;
            c.className = "技能提升班" + i;
            server.state().classes.add(c);
        }
        ContainerActivity activity = openList();
        RecyclerView list = activity.findViewById(R.id.recy);
        // Thirteen classes at ten per page: the first load shows 10, and the load-more adds the
        // remaining 3.
        TestSupport.idleUntil(() -> count(list) == 10);
        SmartRefreshLayout srl = activity.findViewById(R.id.srl);
        srl.autoLoadMore();
        // The wait also requires isLoading to be false, so the search below does not overlap a
        // page load still running.
        TestSupport.idleUntil(() -> count(list) == 13 && !srl.isLoading());

        ((EditText) activity.findViewById(R.id.et_mine_search)).setText("班组长");
        click(activity.findViewById(R.id.ll_btn_search));
        // The newest dialog right after the search click is taken as the loading dialog. Once it
        // hides, count is asserted directly, so rows from the second page must already be gone.
        Dialog loading = ShadowDialog.getLatestDialog();
        TestSupport.idleUntil(() -> !loading.isShowing());
        assertEquals(1, count(list));
        assertTrue(((TextView) row(list, 0).findViewById(R.id.tv_title1)).getText().toString().endsWith("班组长能力提升班"));
    }

    @Test
    public void classDetailsAndTimetable() {
        UnderTrainDetailActivity detail = start(UnderTrainDetailActivity.class, "c1");
        TextView name = detail.findViewById(R.id.tv_title11);
        // A non-empty class name marks the detail response as bound before the other fields are
        // read.
        TestSupport.idleUntil(() -> name.getText().length() > 0);
        assertEquals("安全生产培训班", name.getText().toString());
        assertEquals("2", ((TextView) detail.findViewById(R.id.tv_num_data)).getText().toString());
        assertEquals("一号教室", ((TextView) detail.findViewById(R.id.tv_option)).getText().toString());

        // The timetable activity for the same class c1 lists two lessons, in the order checked by
        // row 0.
        UnderTrainClassDetailActivity classes = start(UnderTrainClassDetailActivity.class, "c1");
        RecyclerView lessons = classes.findViewById(R.id.recy);
        TestSupport.idleUntil(() -> count(lessons) == 2);
        assertEquals("安全生产法", ((TextView) row(lessons, 0).findViewById(R.id.tv_classname)).getText().toString());
    }

    @Test
    public void evaluationsOpenTheSurvey() {
        InteractEstimateActivity activity = start(InteractEstimateActivity.class, "c1");
        RecyclerView list = activity.findViewById(R.id.rcy_interact);
        TestSupport.idleUntil(() -> count(list) == 2);
        View row = row(list, 0);
        assertEquals("安全培训满意度调查", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("50%", ((TextView) row.findViewById(R.id.tv_percent)).getText().toString());   // lisi of lisi, wangwu
        // The first evaluation is labelled 启用 and the second 停用, so the label follows each row's
        // own state.
        assertEquals("启用", ((TextView) row.findViewById(R.id.tv_ok)).getText().toString());
        assertEquals("停用", ((TextView) row(list, 1).findViewById(R.id.tv_ok)).getText().toString());

        click(row.findViewById(R.id.csl));
        // The intent is read from the activity's shadow, not the application's, and the survey id
        // s1 is passed as "id".
        Intent survey = shadowOf(activity).getNextStartedActivity();
        assertEquals(SurceyActivityDetaila2.class.getName(), survey.getComponent().getClassName());
        assertEquals("s1", survey.getStringExtra("id"));

        // a search with no hits empties the rows on screen
        assertEquals(2, layOut(list));
        ((EditText) activity.findViewById(R.id.et_mine_search)).setText("无此问卷");
        click(activity.findViewById(R.id.ll_btn_search));
        // The visible empty view marks the no-hit response as handled. The test then counts
        // laid-out child rows, not adapter items, because the check is about what remains on
        // screen.
        TestSupport.idleUntil(() -> activity.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        assertEquals(0, layOut(list));
    }

    /** Lays the list out as the screen would and returns how many rows it shows. */
    private static int layOut(RecyclerView rv) {
        // Measures and lays the list out at exactly 1080 by 1920, so RecyclerView attaches as many
        // child views as fit. getChildCount then counts those attached rows.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.getChildCount();
    }
}
