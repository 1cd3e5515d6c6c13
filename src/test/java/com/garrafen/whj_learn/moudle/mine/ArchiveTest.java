/*
 * Robolectric tests for the archive screens: the menu activity, the per-topic list activities, and
 * Danan_InfoActivity, which shows any record as label/value rows. listThenDetail drives the common
 * path: sign in, open a list with its menu title, wait for the expected row count, tap a row, and
 * build the detail activity from the intent that tap started. rows then turns the detail list into
 * a label-to-value map, so each test checks single fields by label. The last test adds ten skill
 * levels to the server state first, so the list needs a second page.
 */
package com.garrafen.whj_learn.moudle.mine;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.TestSupport;
import com.garrafen.whj_learn.moudle.mine.activity.AdaptiveListActivity;
import com.garrafen.whj_learn.moudle.mine.activity.Danan_EducatioListActivity;
import com.garrafen.whj_learn.moudle.mine.activity.Danan_InfoActivity;
import com.garrafen.whj_learn.moudle.mine.activity.Danan_JobListActivity;
import com.garrafen.whj_learn.moudle.mine.activity.Danan_SkillLevelListActivity;
import com.garrafen.whj_learn.moudle.mine.activity.Danan_SkillappraListActivity;
import com.garrafen.whj_learn.moudle.mine.activity.Danan_SkillcompetListActivity;
import com.garrafen.whj_learn.moudle.mine.activity.Danan_TrainListActivity;
import com.garrafen.whj_learn.moudle.mine.activity.MineDananActivity;
import com.garrafen.whj_learn.moudle.mine.activity.QualificationListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

import stubserver.ServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 电子档案: the archive menu, its lists and the label/value detail screen. */
@RunWith(RobolectricTestRunner.class)
public class ArchiveTest {
    /**
     * JUnit creates a new test-class instance, and so a new ServerRule, for every test method.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Robolectric hands back each recorded start once, so each call returns the next intent. Tests
     * call this once per start they expect.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Opens the list screen with its menu title, waits for rows, taps row `position` and opens the detail it starts. */
    private static <T extends Activity> Danan_InfoActivity listThenDetail(Class<T> list, String title, int rowCount, int position) {
        TestSupport.signIn("zhangsan", "1001");
        // The title extra is the one the menu would pass. setup runs the full start-up lifecycle,
        // so the list request begins at once.
        T activity = Robolectric.buildActivity(list, new Intent().putExtra("title", title)).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        // Waiting for the exact count makes sure the tap at position only lands after the rows are
        // bound.
        TestSupport.idleUntil(() -> Lists.count(rv) == rowCount);
        Lists.tap(rv, position, R.id.ll_1);
        // The detail is built from the intent the tap started, so it sees exactly the extras the
        // list row put in.
        return Robolectric.buildActivity(Danan_InfoActivity.class, nextStarted()).setup().get();
    }

    private static Map<String, String> rows(Danan_InfoActivity detail) {
        RecyclerView rv = detail.findViewById(R.id.rv);
        // The wait accepts any row count, because each record kind shows a different number of
        // fields.
        TestSupport.idleUntil(() -> Lists.count(rv) > 0);
        // LinkedHashMap keeps screen order. If a label appears twice, put overwrites it, so the
        // later row's value wins.
        Map<String, String> rows = new LinkedHashMap<>();
        for (int i = 0; i < Lists.count(rv); i++) {
            rows.put(Lists.text(rv, i, R.id.tv_name), Lists.text(rv, i, R.id.tv_value));
        }
        return rows;
    }

    @Test
    public void menuRowsOpenTheirScreens() {
        TestSupport.signIn("zhangsan", "1001");
        MineDananActivity menu = Robolectric.buildActivity(MineDananActivity.class).setup().get();
        // Each entry holds the menu row id, the activity it must start and the title extra it must
        // carry. The skill-level row is expected to pass no title, so its extra reads null.
        Object[][] rows = {{R.id.re_info, Danan_InfoActivity.class, "个人信息"}, {R.id.re_education, Danan_EducatioListActivity.class, "教育经历"},
                {R.id.re_job, Danan_JobListActivity.class, "岗位经历"}, {R.id.re_zigexing, QualificationListActivity.class, "资格性培训"},
                {R.id.re_shiyanxing, AdaptiveListActivity.class, "适应性培训"}, {R.id.re_kill1, Danan_SkillcompetListActivity.class, "技能竞赛"},
                {R.id.re_kill2, Danan_SkillappraListActivity.class, "技能鉴定"}, {R.id.re_skill_leve, Danan_SkillLevelListActivity.class, null}};
        for (Object[] row : rows) {
            menu.findViewById((Integer) row[0]).performClick();
            TestSupport.idleUntil(() -> true); // ButterKnife lets the next click through after the looper turns
            Intent next = nextStarted();
            assertEquals(((Class<?>) row[1]).getName(), next.getComponent().getClassName());
            assertEquals(row[2], next.getStringExtra("title"));
        }
    }

    @Test
    public void personalDataShowsTheUsersRows() {
        TestSupport.signIn("zhangsan", "1001");
        // The info screen is built directly, without a list. The personal-data record is expected
        // to show five rows and the head area.
        Intent intent = new Intent().putExtra("title", "个人信息").putExtra("index", "1");
        Danan_InfoActivity info = Robolectric.buildActivity(Danan_InfoActivity.class, intent).setup().get();
        Map<String, String> rows = rows(info);
        assertEquals("张三", rows.get("姓名"));
        assertEquals("检修工", rows.get("岗位"));
        assertEquals(5, rows.size());
        assertEquals(View.VISIBLE, info.findViewById(R.id.ll_head).getVisibility());
    }

    @Test
    public void educationRowOpensItsDetail() {
        Danan_InfoActivity detail = listThenDetail(Danan_EducatioListActivity.class, "教育经历", 2, 1);
        // The detail toolbar shows the list title followed by 详情.
        assertEquals("教育经历详情", ((android.widget.TextView) detail.findViewById(R.id.tb_title)).getText().toString());
        Map<String, String> rows = rows(detail);
        assertEquals("交通大学", rows.get("毕业院校"));
        assertEquals("函授", rows.get("学习形式"));
        assertEquals("BY2014088", rows.get("证书编号"));
    }

    @Test
    public void jobCompetitionAndAppraisalRowsOpenTheirDetails() {
        // Each line walks list, tap and detail for one record kind and reads one distinguishing
        // field. The lists hold 2, 1 and 2 rows.
        assertEquals("工长", rows(listThenDetail(Danan_JobListActivity.class, "岗位经历", 2, 1)).get("变动后职务"));
        assertEquals("二等奖", rows(listThenDetail(Danan_SkillcompetListActivity.class, "技能竞赛", 1, 0)).get("获得奖励"));
        assertEquals("高级工", rows(listThenDetail(Danan_SkillappraListActivity.class, "技能鉴定", 2, 1)).get("鉴定等级"));
    }

    @Test
    public void trainListShowsTheTypeAndOpensTheSubjects() {
        // The training detail lists subject names as labels and their scores as values.
        Danan_InfoActivity detail = listThenDetail(Danan_TrainListActivity.class, "资格性培训", 2, 0);
        Map<String, String> rows = rows(detail);
        assertEquals("92", rows.get("安全规章"));
        assertEquals("87", rows.get("检修工艺"));
    }

    @Test
    public void skillLevelsLoadPageByPage() {
        // Adds sl3 to sl12 to the first archive entry. With the two entries already in the fixture
        // that makes twelve: a first page of ten and a second page of two.
        for (int i = 3; i <= 12; i++) {
            Map<String, String> row = new LinkedHashMap<>();
            row.put("ids", "sl" + i);
            row.put("appraisalName1", "工种" + i);
            server.state().archive.get(0).skillLevels.add(row);
        }
        TestSupport.signIn("zhangsan", "1001");
        Danan_SkillLevelListActivity activity = Robolectric.buildActivity(Danan_SkillLevelListActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        TestSupport.idleUntil(() -> Lists.count(rv) == 10);
        // Row 0 is still the fixture's first entry; the screen adds the 工种名称： prefix to the name.
        assertEquals("工种名称：钳工", Lists.text(rv, 0, R.id.tv_gz_name));

        activity.refreshLayout.autoLoadMore();
        TestSupport.idleUntil(() -> Lists.count(rv) == 12);
        assertEquals("工种名称：工种12", Lists.text(rv, 11, R.id.tv_gz_name));
        // pageIndex at 2 shows the load-more asked for the second page, and isLoading being false
        // shows the load has ended.
        assertEquals(2, activity.pageIndex);
        assertTrue(!activity.refreshLayout.isLoading());
    }
}
