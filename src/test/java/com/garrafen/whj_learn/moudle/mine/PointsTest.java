/*
 * Tests of the points screens. earnToday adds entries for "zhangsan" to the server's points list,
 * stamped with today's date, before the activity loads. MinePointActivity shows the level, today's
 * total and one row per rule with its daily cap. MinePointDeatailActivity shows a daily chart
 * whose bars select the day whose entries are listed below. Lists reads row counts and texts from
 * the RecyclerViews once they are filled.
 */
package com.garrafen.whj_learn.moudle.mine;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.TestSupport;
import com.garrafen.whj_learn.moudle.mine.activity.MinePointActivity;
import com.garrafen.whj_learn.moudle.mine.activity.MinePointDeatailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;

import stubserver.PointsHandlers;
import stubserver.ServerRule;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** 积分: the level, today's points per rule, and the daily chart with its entries. */
@RunWith(RobolectricTestRunner.class)
public class PointsTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * createtime is today's ISO date plus a fixed 08:30:00, so each entry falls on the device's
     * current day as the screens compute it.
     */
    private void earnToday(String rule, double score, String describe) {
        PointsHandlers.Entry e = new PointsHandlers.Entry();
        e.userName = "zhangsan";
        e.rule = rule;
        e.score = score;
        e.createtime = LocalDate.now() + " 08:30:00";
        e.describe = describe;
        server.state().points.add(e);
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void pointsScreenShowsLevelTotalAndTodaysRules() {
        earnToday("课程学习", 4, "课程学习 +4积分");
        TestSupport.signIn("zhangsan", "1001");
        MinePointActivity activity = Robolectric.buildActivity(MinePointActivity.class).setup().get();
        RecyclerView rules = activity.findViewById(R.id.recy_1);
        // The screen is taken as loaded once the rule list has its four rows.
        TestSupport.idleUntil(() -> Lists.count(rules) == 4);

        assertEquals("124", text(activity, R.id.tv_subject));
        assertEquals("学士", text(activity, R.id.tv_lastpoint));
        assertEquals("硕士", text(activity, R.id.tv_nextpoint));
        // With "课程学习" earning 4, the expected total is 124, the level range is 学士 to 硕士 and the
        // bar sits at 12.
        assertEquals(12, ((ProgressBar) activity.findViewById(R.id.progress_bar1)).getProgress());
        assertEquals("4积分", text(activity, R.id.tv_tady_point));
        // Row 1 is the course-study rule: 4.0 earned against a cap of 20.0, so its state reads
        // 未完成.
        assertEquals("今日已获得4.0积分/上限20.0积分", Lists.text(rules, 1, R.id.tv_point));
        assertEquals("未完成", Lists.text(rules, 1, R.id.tv_state));

        activity.findViewById(R.id.tv_btn_count).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MinePointDeatailActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void ruleAtItsDailyCapIsDone() {
        TestSupport.signIn("zhangsan", "1001");
        // Five points for the daily login rule, and row 0 is expected to read 已完成, so its cap is
        // met at 5.
        earnToday("每日登录", 5, "登录 +5积分");
        MinePointActivity activity = Robolectric.buildActivity(MinePointActivity.class).setup().get();
        RecyclerView rules = activity.findViewById(R.id.recy_1);
        TestSupport.idleUntil(() -> Lists.count(rules) == 4);
        assertEquals("已完成", Lists.text(rules, 0, R.id.tv_state));
    }

    @Test
    public void detailChartShowsTodayAndATappedDay() {
        earnToday("课程学习", 4, "课程学习 +4积分");
        earnToday("问答互动", 1, "问答互动 +1积分");
        TestSupport.signIn("zhangsan", "1001");
        MinePointDeatailActivity activity = Robolectric.buildActivity(MinePointDeatailActivity.class).setup().get();
        RecyclerView chart = activity.findViewById(R.id.recy_1);
        RecyclerView entries = activity.findViewById(R.id.recy_2);
        // Five chart rows: bars with today at index 3, and a footer at index 4.
        TestSupport.idleUntil(() -> Lists.count(chart) == 5);

        assertEquals(LocalDate.now().toString(), text(activity, R.id.tv_time));
        // Current points are the day's entries added up, 4 + 1 = 5.0, and both entries are listed.
        assertEquals("当前积分：5.0", text(activity, R.id.tv_count));
        assertEquals(2, Lists.count(entries));
        assertEquals("今日", Lists.text(chart, 3, R.id.tv_time));

        Lists.row(chart, 1).performClick();
        // Today sits at index 3, so the bar at index 1 is two days before today. No entry was
        // added for that day, so the empty view shows.
        assertEquals(LocalDate.now().minusDays(2).toString(), text(activity, R.id.tv_time));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_view).getVisibility());

        // the footer after the last day is not a bar: tapping it changes nothing
        Lists.row(chart, 4).performClick();
        assertEquals(LocalDate.now().minusDays(2).toString(), text(activity, R.id.tv_time));
    }
}
