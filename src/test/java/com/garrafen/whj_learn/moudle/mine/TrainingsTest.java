/*
 * Drives the two training screens through Robolectric against the rule's server. Each test signs
 * in and builds a list activity with "title" and "index" extras. It waits until the RecyclerView
 * holds the expected number of rows, taps a row, then builds the activity that the tap started and
 * checks its subject rows. detail() reads the application's next started intent, so it must run
 * after the tap that launched the screen.
 */
package com.garrafen.whj_learn.moudle.mine;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.TestSupport;
import com.garrafen.whj_learn.moudle.mine.activity.AdaptiveDeatilActivity;
import com.garrafen.whj_learn.moudle.mine.activity.AdaptiveListActivity;
import com.garrafen.whj_learn.moudle.mine.activity.QualificationDeatilActivity;
import com.garrafen.whj_learn.moudle.mine.activity.QualificationListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.ServerRule;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** 资格性培训 and 适应性培训: the lists and their subject details. */
@RunWith(RobolectricTestRunner.class)
public class TrainingsTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Signs in before building the activity, so the screen's request runs as user id 1001.
     * idleUntil keeps pumping until the row count reaches rows, rather than reading the list once
     * right after setup.
     */
    private static <T extends Activity> RecyclerView list(Class<T> screen, String title, int rows) {
        TestSupport.signIn("zhangsan", "1001");
        Intent intent = new Intent().putExtra("title", title).putExtra("index", "1");
        RecyclerView rv = Robolectric.buildActivity(screen, intent).setup().get().findViewById(R.id.rv);
        TestSupport.idleUntil(() -> Lists.count(rv) == rows);
        return rv;
    }

    /**
     * Takes the application's next started intent and checks that it targets screen. It then
     * builds screen from that same intent, so the extras set by the tapped row reach the detail
     * activity.
     */
    private static <T extends Activity> RecyclerView detail(Class<T> screen, int rows) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        RecyclerView rv = Robolectric.buildActivity(screen, next).setup().get().findViewById(R.id.rv);
        TestSupport.idleUntil(() -> Lists.count(rv) == rows);
        return rv;
    }

    @Test
    public void qualificationTrainingOpensItsSubjects() {
        RecyclerView rv = list(QualificationListActivity.class, "资格性培训", 2);
        assertEquals("检修工岗位资格培训班", Lists.text(rv, 0, R.id.tv_title1));
        assertEquals("培训时间：2021-03-01 - 2021-03-20", Lists.text(rv, 0, R.id.tv_time1));

        // Tapping the row's ll_1 container starts the detail screen, and detail() picks up that
        // intent.
        Lists.tap(rv, 0, R.id.ll_1);
        RecyclerView subjects = detail(QualificationDeatilActivity.class, 2);
        assertEquals("[检修工艺]", Lists.text(subjects, 1, R.id.tv_xueli));
        assertEquals("考试成绩：87", Lists.text(subjects, 1, R.id.tv_time1));
        assertEquals("总学时：80时", Lists.text(subjects, 1, R.id.tv_hourse));
        assertEquals("培训实施单位：职工培训中心", Lists.text(subjects, 1, R.id.tv_adress));
    }

    @Test
    public void adaptiveListKeepsOnlyAdaptivePlansAndOpensTheDetail() {
        RecyclerView rv = list(AdaptiveListActivity.class, "适应性培训", 2);
        assertEquals("新设备操作培训", Lists.text(rv, 0, R.id.tv_title1));
        assertEquals("规章变化学习", Lists.text(rv, 1, R.id.tv_title1));

        // Row 1 is the second adaptive plan, and its detail screen holds a single subject row.
        Lists.tap(rv, 1, R.id.ll_1);
        RecyclerView subjects = detail(AdaptiveDeatilActivity.class, 1);
        assertEquals("[规章变化]", Lists.text(subjects, 0, R.id.tv_xueli));
        assertEquals("考试成绩：合格", Lists.text(subjects, 0, R.id.tv_time1));
    }
}
