/*
 * Tests of three study-history screens, each showing one year at a time and starting at the
 * current year. Records for user id "1001" are added to the server's state, timestamped by inYear,
 * before signing in and building the activity. The practice list loads in pages and opens a round
 * in EPDeatilActivity. The hours list filters by type through a drop-down panel and moves between
 * years with the year buttons. The exam list shows score and pass state and shows the empty view
 * for a year with no records.
 */
package com.garrafen.whj_learn.moudle.mine;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.TestSupport;
import com.garrafen.whj_learn.moudle.hudong.activity.EPDeatilActivity;
import com.garrafen.whj_learn.moudle.mine.activity.StudyExamHistoryActivity;
import com.garrafen.whj_learn.moudle.mine.activity.StudyHoursHistoryActivity;
import com.garrafen.whj_learn.moudle.mine.activity.StudyPracticeHistoryActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import stubserver.RecordHandlers;
import stubserver.ServerRule;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** 学习记录: practice, study hours and exams by year. */
@RunWith(RobolectricTestRunner.class)
public class StudyHistoryTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Taken once from the device clock, so the records and the screens agree on what the current
     * year is.
     */
    private static final int YEAR = Calendar.getInstance().get(Calendar.YEAR);

    /**
     * clear() zeroes every field first, so seconds and milliseconds are 0. month is zero-based as
     * in Calendar, so inYear(y, 1) is February 10, 09:00 local time.
     */
    private static long inYear(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, 10, 9, 0);
        return c.getTimeInMillis();
    }

    /**
     * Adds one study-hours record: title, type, hours and start time in milliseconds.
     */
    private void hours(String title, String type, double hours, long time) {
        RecordHandlers.Hours h = new RecordHandlers.Hours();
        h.userId = "1001";
        h.UHOU011 = title;
        h.UHOU002 = type;
        h.UHOU006 = hours;
        h.UHOU008 = time;
        server.state().hourRecords.add(h);
    }

    @Test
    public void practiceListsTheYearAndOpensARound() {
        // i runs from 0 to 11, so i % 12 is i and each record falls on its own month. EGRA009 is
        // one minute (60,000 ms) after EGRA008.
        for (int i = 0; i < 12; i++) {
            RecordHandlers.Practice p = new RecordHandlers.Practice();
            p.userId = "1001";
            p.egid = "e" + i;
            p.testactivityid = "t" + i;
            p.testactivityname = "练习" + i;
            p.EGRA008 = inYear(YEAR, i % 12);
            p.EGRA009 = p.EGRA008 + 60_000;
            p.numPercent = "80%";
            server.state().practiceRecords.add(p);
        }
        TestSupport.signIn("zhangsan", "1001");
        StudyPracticeHistoryActivity activity = Robolectric.buildActivity(StudyPracticeHistoryActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rcy_class);
        // The first page holds 10 rows with the newest first, so 练习11 (December) comes first.
        TestSupport.idleUntil(() -> Lists.count(rv) == 10);
        assertEquals("练习11", Lists.text(rv, 0, R.id.tv_title));

        // Loading more fetches the remaining two, making 12 rows.
        activity.refreshLayout.autoLoadMore();
        TestSupport.idleUntil(() -> Lists.count(rv) == 12);
        Lists.tap(rv, 0, R.id.csl);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EPDeatilActivity.class.getName(), next.getComponent().getClassName());
        // Row 0 is round t11 of e11, and the detail URL carries both ids plus app=1.
        assertEquals("http://learn.example:8089/#/lxzdxq?tpid=t11&egid=e11&app=1", next.getStringExtra("url"));
    }

    @Test
    public void hoursFilterByYearAndType() {
        hours("安全微课", "线上学习", 1.5, inYear(YEAR, 1));
        hours("岗位培训", "面授培训", 8, inYear(YEAR, 2));
        hours("去年的课", "线上学习", 2, inYear(YEAR - 1, 5));
        TestSupport.signIn("zhangsan", "1001");
        StudyHoursHistoryActivity activity = Robolectric.buildActivity(StudyHoursHistoryActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rcy_class);
        RecyclerView types = activity.findViewById(R.id.recy_2);
        // Last year's record is left out. The list is newest first, so 岗位培训 (March) sits above
        // 安全微课 (February), and two types are offered.
        TestSupport.idleUntil(() -> Lists.count(rv) == 2 && Lists.count(types) == 2);
        assertEquals("岗位培训", Lists.text(rv, 0, R.id.tv_title));

        activity.findViewById(R.id.re_btn2).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_type).getVisibility());
        // The test does not fix the order of the types, so it looks up which row is 线上学习 before
        // tapping it.
        int online = "线上学习".equals(Lists.text(types, 0, R.id.tv_name)) ? 0 : 1;
        Lists.tap(types, online, R.id.rel);
        TestSupport.idleUntil(() -> Lists.count(rv) == 1);
        assertEquals("安全微课", Lists.text(rv, 0, R.id.tv_title));
        assertEquals(View.GONE, activity.findViewById(R.id.ll_type).getVisibility());

        // The condition is already true, so the call is used only for its idling before the year
        // changes.
        TestSupport.idleUntil(() -> true);
        activity.findViewById(R.id.ig_btn_last).performClick();
        // The year label changes during the click. The list then reloads to show only last year's
        // record.
        assertEquals(String.valueOf(YEAR - 1), ((TextView) activity.findViewById(R.id.tv_year)).getText().toString());
        TestSupport.idleUntil(() -> Lists.count(rv) == 1 && "去年的课".equals(Lists.text(rv, 0, R.id.tv_title)));
    }

    @Test
    public void examsListTheYearsResults() {
        // One exam record in the current year: title, office, time in April (month 3), score "88"
        // and pass text.
        RecordHandlers.Exam e = new RecordHandlers.Exam();
        e.userId = "1001";
        e.tact004 = "年度安全考试";
        e.orga012 = "安全科";
        e.egra008 = inYear(YEAR, 3);
        e.egra013 = "88";
        e.isPass = "通过";
        server.state().examRecords.add(e);
        TestSupport.signIn("zhangsan", "1001");
        StudyExamHistoryActivity activity = Robolectric.buildActivity(StudyExamHistoryActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rcy_class);
        TestSupport.idleUntil(() -> Lists.count(rv) == 1);
        assertEquals("年度安全考试", Lists.text(rv, 0, R.id.tv_title));
        assertEquals("分数：88", Lists.text(rv, 0, R.id.tv_score));
        assertEquals("通过", Lists.text(rv, 0, R.id.tv_state));

        TestSupport.idleUntil(() -> true);
        // The next year has no records, so the empty view shows and the list has no rows.
        activity.findViewById(R.id.ig_btn_next).performClick();
        TestSupport.idleUntil(() -> activity.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        assertEquals(0, Lists.count(rv));
    }
}
