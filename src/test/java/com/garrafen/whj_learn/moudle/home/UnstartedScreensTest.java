/*
 * Robolectric tests that build screens straight from their intents and check what each shows. Each
 * test gets its intent from the helper, which also signs in as the test user. The test then adds
 * the extras that screen reads, builds it with setup, and polls with idleUntil until the server
 * data has reached the views. Texts are read from the window's decor view or a row view.
 */
package com.garrafen.whj_learn.moudle.home;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.TestSupport;
import com.garrafen.whj_learn.moudle.home.activity.GraduationActivity;
import com.garrafen.whj_learn.moudle.home.activity.GraduationExamActivity;
import com.garrafen.whj_learn.moudle.home.activity.GraduationStartExamActivity;
import com.garrafen.whj_learn.moudle.home.activity.MoreOnlineInteractActivity_new;
import com.garrafen.whj_learn.moudle.home.activity.NewGraduationActivity;
import com.garrafen.whj_learn.moudle.home.activity.NewTrainListActivity;
import com.garrafen.whj_learn.moudle.home.activity.TrainListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.ServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Screens nothing in the app starts: each works when started by its intent. */
@RunWith(RobolectricTestRunner.class)
public class UnstartedScreensTest {
    @Rule
    public ServerRule server = new ServerRule();

    private static Intent intent(Class<?> screen) {
        // Making the intent also signs in, so any screen built from it sees this user.
        TestSupport.signIn("zhangsan", "1001");
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    private static String text(View root, int id) {
        // Takes any root view, so the same helper reads the window's decor view, a row or a
        // dialog.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void onlineClassTabsShowCountsAndTheirClasses() {
        MoreOnlineInteractActivity_new activity = Robolectric.buildActivity(MoreOnlineInteractActivity_new.class,
                intent(MoreOnlineInteractActivity_new.class)).setup().get();
        // The tab labels get their counts in brackets once the data arrives, so a "(" means the
        // counts have loaded.
        TestSupport.idleUntil(() -> text(activity.getWindow().getDecorView(), R.id.tv_join).contains("("));
        assertEquals("未报名(2)", text(activity.getWindow().getDecorView(), R.id.tv_nojoin));
        assertEquals("已报名(2)", text(activity.getWindow().getDecorView(), R.id.tv_join));

        // The fragment list is taken to hold the not-joined tab first and the joined tab second.
        List<Fragment> tabs = activity.getSupportFragmentManager().getFragments();
        RecyclerView notJoined = tabs.get(0).getView().findViewById(R.id.recy);
        RecyclerView joined = tabs.get(1).getView().findViewById(R.id.recy);
        TestSupport.idleUntil(() -> notJoined.findViewHolderForAdapterPosition(1) != null
                && joined.findViewHolderForAdapterPosition(1) != null);
        assertEquals("新员工入职在线培训", text(notJoined.findViewHolderForAdapterPosition(0).itemView, R.id.tv_title));
        assertEquals("班组管理能力提升班", text(joined.findViewHolderForAdapterPosition(1).itemView, R.id.tv_title));

        // Clicking the joined tab moves the pager to page 1.
        activity.findViewById(R.id.cl_join).performClick();
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.newMsgVp)).getCurrentItem());
    }

    @Test
    public void graduationScreenAppliesWhenTheConditionsAreMet() {
        // Type 0 with class ol2, whose conditions are met, so the screen offers the application.
        Intent start = intent(GraduationActivity.class).putExtra("type", 0).putExtra("id", "ol2")
                .putExtra("pageName", "classPage").putExtra("lere008", "0");
        GraduationActivity activity = Robolectric.buildActivity(GraduationActivity.class, start).setup().get();
        TestSupport.idleUntil(() -> "满足结业条件".equals(text(activity.getWindow().getDecorView(), R.id.tv_ok)));
        assertEquals("必学学时已学6.0学时", text(activity.getWindow().getDecorView(), R.id.tv_bixue));

        activity.findViewById(R.id.tv_btn_3).performClick();
        TestSupport.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("结业申请成功", ShadowToast.getTextOfLatestToast());
        assertTrue(server.state().onlineClass("ol2").graduated.contains("1001"));
        // After a successful application the same button's text changes to show the class is
        // graduated.
        TestSupport.idleUntil(() -> "已结业".equals(text(activity.getWindow().getDecorView(), R.id.tv_btn_3)));
    }

    @Test
    public void newGraduationScreenSendsAnExamClassToTheExam() {
        // Class ol1 has an exam not yet passed, so the conditions are not met, yet the button
        // still reads as an application.
        Intent start = intent(NewGraduationActivity.class).putExtra("type", 1).putExtra("id", "ol1")
                .putExtra("pageName", "classPage").putExtra("lere008", "0");
        NewGraduationActivity activity = Robolectric.buildActivity(NewGraduationActivity.class, start).setup().get();
        TestSupport.idleUntil(() -> "未通过结业考试".equals(text(activity.getWindow().getDecorView(), R.id.tv_exam_1)));

        assertEquals("未满足结业条件", text(activity.getWindow().getDecorView(), R.id.tv_ok));
        assertEquals("申请结业", text(activity.getWindow().getDecorView(), R.id.tv_btn_3));
    }

    @Test
    public void newGraduationScreenShowsTheCourseConditions() {
        // Type 2 with course L2 shows the course's conditions: required and elective hours in one
        // line, and the exam pass mark.
        Intent start = intent(NewGraduationActivity.class).putExtra("type", 2).putExtra("id", "L2")
                .putExtra("pageName", "coursePage").putExtra("lere008", "0");
        NewGraduationActivity activity = Robolectric.buildActivity(NewGraduationActivity.class, start).setup().get();
        View root = activity.getWindow().getDecorView();
        TestSupport.idleUntil(() -> text(root, R.id.tv_time).length() > 0);

        assertEquals("达成必学学时(0.0),达成选修学时（1.5）", text(root, R.id.tv_time));
        assertEquals("通过结业考(通过分数80.0分）", text(root, R.id.tv_exam));
        assertEquals("未满足结业条件", text(root, R.id.tv_ok));
    }

    @Test
    public void graduationExamListShowsTheClassExams() {
        Intent start = intent(GraduationExamActivity.class).putExtra("id", "ol1").putExtra("pageName", "classPage");
        GraduationExamActivity activity = Robolectric.buildActivity(GraduationExamActivity.class, start).setup().get();
        RecyclerView rv = activity.findViewById(R.id.recy);
        TestSupport.idleUntil(() -> rv.findViewHolderForAdapterPosition(0) != null);

        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("安全生产结业考试", text(row, R.id.tv_title));
        assertEquals("答题时间：90分", text(row, R.id.tv_time));
        assertEquals("最佳成绩：52.5", text(row, R.id.tv_most));
        assertEquals("允许考试次数：3", text(row, R.id.tv_ok_count));
        assertEquals("已参加考试次数：2", text(row, R.id.tv_count));
        assertEquals(View.GONE, activity.findViewById(R.id.empty_view).getVisibility());

        // Clicking the row opens a tip dialog with the exam rules, read from the latest dialog's
        // decor view.
        row.findViewById(R.id.csl).performClick();
        assertEquals("考试时间90分钟，共3次机会，60分及格。",
                text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_tip_dialog_content));
    }

    @Test
    public void startExamScreenOpensTheExamPage() {
        Intent start = intent(GraduationStartExamActivity.class).putExtra("id", "E201");
        GraduationStartExamActivity activity = Robolectric.buildActivity(GraduationStartExamActivity.class, start).setup().get();
        // The WebView is the first child of the wv container, not the container itself.
        android.webkit.WebView web = (android.webkit.WebView) ((android.view.ViewGroup) activity.findViewById(R.id.wv)).getChildAt(0);

        String url = shadowOf(web).getLastLoadedUrl();
        // Only the start of the URL is checked, so parameters after the exam id do not matter.
        assertTrue(url, url.startsWith("http://exam.example:8089/#/ksnr?userName=zhangsan&UserId=1001&examId=E201"));
    }

    @Test
    public void trainListsOpenWithTheirControls() {
        TrainListActivity trains = Robolectric.buildActivity(TrainListActivity.class, intent(TrainListActivity.class)).setup().get();
        TextView edit = trains.findViewById(R.id.tb_right_btn);
        assertEquals(View.VISIBLE, edit.getVisibility());
        // Each click toggles the edit button's text between its two states.
        edit.performClick();
        assertEquals("完成", edit.getText().toString());
        TestSupport.idleUntil(() -> true); // ButterKnife lets the next click through after a frame
        edit.performClick();
        assertEquals("删除", edit.getText().toString());

        NewTrainListActivity news = Robolectric.buildActivity(NewTrainListActivity.class, intent(NewTrainListActivity.class)).setup().get();
        // The second list is checked only for its title.
        assertEquals("培训班动态", text(news.getWindow().getDecorView(), R.id.tb_title));
    }
}
