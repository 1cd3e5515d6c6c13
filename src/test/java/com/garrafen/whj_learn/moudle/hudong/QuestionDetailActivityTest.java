/*
 * Tests the question detail screen against the stub server for three kinds of viewer: a read-only
 * visitor (index "11"), the asker (index "question") and another user (no index). open signs in,
 * starts the screen with the question id and index, and waits until the title is filled, which
 * means the detail reply has arrived. The tests check which action buttons show and the hand-off
 * to the picture viewer. They also cover marking a question solved through its confirm dialog and
 * EventBus notice, and the report dialog's empty-content check.
 */
package com.garrafen.whj_learn.moudle.hudong;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.TestSupport;
import com.garrafen.whj_learn.moudle.hudong.activity.AnswerActivity;
import com.garrafen.whj_learn.moudle.hudong.activity.PictureViewActivity;
import com.garrafen.whj_learn.moudle.hudong.activity.QuestionDetailActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.OnlineAnswerHandlers;
import stubserver.ServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 问答详情: the question and its answers; the asker marks it solved, others answer or report it. */
@RunWith(RobolectricTestRunner.class)
public class QuestionDetailActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * The index extra decides which actions the screen offers; passing null stores a null extra.
     */
    private static QuestionDetailActivity open(String userName, String userId, String id, String index) {
        TestSupport.signIn(userName, userId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionDetailActivity.class)
                .putExtra("id", id).putExtra("index", index);
        QuestionDetailActivity activity = Robolectric.buildActivity(QuestionDetailActivity.class, intent).setup().get();
        TextView title = activity.findViewById(R.id.tv_title);
        // Waiting for any title text ensures the detail request has completed before assertions
        // run.
        TestSupport.idleUntil(() -> title.getText().length() > 0);
        return activity;
    }

    /**
     * True only for VISIBLE, so GONE and INVISIBLE both count as hidden.
     */
    private static boolean visible(QuestionDetailActivity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void readOnlyDetailShowsQuestionAnswersAndPictures() {
        OnlineAnswerHandlers.Question q = OnlineAnswerHandlers.question(server.state(), "q1");
        // The bytes are stored under p1.jpg so that the picture URL added to q1 resolves on the
        // stub server.
        server.state().pictures.put("p1.jpg", new byte[]{1, 2, 3});
        q.pictures.add("http://api.example:8089/upload/pic/p1.jpg");

        QuestionDetailActivity activity = open("zhangsan", "1001", "q1", "11");

        assertEquals("高处作业必须系安全带吗？", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("李四", ((TextView) activity.findViewById(R.id.tv_author)).getText().toString());
        assertEquals("提问时间：2024-03-02 10:00:00", ((TextView) activity.findViewById(R.id.tv_time)).getText().toString());
        // q1 has one answer.
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.rcy_1)).getAdapter().getItemCount());
        // In read-only mode none of the three action buttons show.
        assertTrue(!visible(activity, R.id.btn_ask1) && !visible(activity, R.id.btn_ask2) && !visible(activity, R.id.btn_ask3));
        // After the screen loads, the server's page view count for q1 reads 31.
        assertEquals(31, q.pageview);

        // The first picture cell opens the viewer with that picture's URL.
        activity.findViewById(R.id.ig_1).performClick();
        Intent picture = shadowOf(activity).getNextStartedActivity();
        assertEquals(PictureViewActivity.class.getName(), picture.getComponent().getClassName());
        assertEquals("http://api.example:8089/upload/pic/p1.jpg", picture.getStringExtra("url"));
        activity.findViewById(R.id.ig_2).performClick();
        // q1 has only one picture, so tapping the second cell starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void answerPictureOpensInTheViewer() throws Exception {
        // Real JPEG bytes are needed because the viewer must decode them into a drawable.
        server.state().pictures.put("a1.jpg", java.nio.file.Files.readAllBytes(Pictures.photo("a1.jpg").toPath()));
        OnlineAnswerHandlers.question(server.state(), "q1").answers.get(0).pictures.add("http://api.example:8089/upload/pic/a1.jpg");
        QuestionDetailActivity activity = open("zhangsan", "1001", "q1", "11");

        // Pictures inside an answer row use the same ig_1 id as the question's own pictures.
        Rows.row(activity.findViewById(R.id.rcy_1), 0).findViewById(R.id.ig_1).performClick();
        Intent picture = shadowOf(activity).getNextStartedActivity();
        // The viewer is built from the very intent the detail screen started, so the whole
        // hand-off is covered.
        PictureViewActivity viewer = Robolectric.buildActivity(PictureViewActivity.class, picture).setup().get();
        cn.finalteam.galleryfinal.widget.zoonview.PhotoView photo = viewer.findViewById(R.id.ph_view);
        TestSupport.idleUntil(() -> photo.getDrawable() != null);
    }

    @Test
    public void askerMarksTheQuestionSolved() {
        QuestionDetailActivity activity = open("zhangsan", "1001", "q2", "question");
        // The asker sees the mark-solved button.
        assertTrue(visible(activity, R.id.btn_ask1));
        Events events = new Events();
        // Registered just around the click so it catches only this action's event; unregistered in
        // finally so a failed wait leaves no subscriber on the shared default bus.
        EventBus.getDefault().register(events);
        try {
            activity.findViewById(R.id.btn_ask1).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Marking solved takes effect only after confirming in the dialog.
            dialog.findViewById(R.id.tv_tip_dialog_confirm).performClick();
            TestSupport.idleUntil(() -> "设置成功！".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            EventBus.getDefault().unregister(events);
        }
        assertEquals("1", OnlineAnswerHandlers.question(server.state(), "q2").solved);
        assertTrue(visible(activity, R.id.ig_ok));
        assertEquals(View.GONE, activity.findViewById(R.id.btn_ask1).getVisibility());
        // One hudong event is posted, the same signal that reloads the list screens in the other
        // tests.
        assertEquals(1, events.hudong.size());
    }

    @Test
    public void otherUsersAnswerOrReportIt() {
        // A user who did not ask q2, with no index extra.
        QuestionDetailActivity activity = open("lisi", "1002", "q2", null);
        assertTrue(visible(activity, R.id.btn_ask2) && visible(activity, R.id.btn_ask3));

        activity.findViewById(R.id.btn_ask2).performClick();
        Intent answer = shadowOf(activity).getNextStartedActivity();
        assertEquals(AnswerActivity.class.getName(), answer.getComponent().getClassName());
        assertEquals("q2", answer.getStringExtra("id"));
        // The answer screen receives the question id and title as extras, as AnswerActivityTest
        // supplies them.
        assertEquals("配电柜检修前要做哪些安全措施？", answer.getStringExtra("title"));

        activity.findViewById(R.id.btn_ask3).performClick();
        Dialog report = ShadowDialog.getLatestDialog();
        report.findViewById(R.id.tv_report_dialog_confirm).performClick();
        // Empty report content is refused with a toast, and the dialog stays open.
        assertEquals("举报内容不能为空！", ShadowToast.getTextOfLatestToast());
        assertTrue(report.isShowing());

        ((EditText) report.findViewById(R.id.et_report_dialog_content)).setText("与安全无关的广告");
        report.findViewById(R.id.tv_report_dialog_confirm).performClick();
        TestSupport.idleUntil(() -> "举报成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.state().reports.size());
        assertEquals("与安全无关的广告", server.state().reports.get(0).content);
        // The report is stored with the reporter's user id.
        assertEquals("1002", server.state().reports.get(0).userId);
    }

    @Test
    public void solvedQuestionOffersNoActions() {
        // q3 is already solved.
        QuestionDetailActivity activity = open("lisi", "1002", "q3", null);
        // A solved question shows its solve time in place of the ask time.
        assertEquals("解决时间：2024-03-05 08:00:00", ((TextView) activity.findViewById(R.id.tv_time)).getText().toString());
        assertTrue(visible(activity, R.id.ig_ok));
        assertTrue(!visible(activity, R.id.btn_ask2) && !visible(activity, R.id.btn_ask3));
    }

    public static class Events {
        final List<String> hudong = new ArrayList<>();

        @Subscribe
        public void on(Intent intent) {
            // Other Intents on the bus are ignored.
            if ("1".equals(intent.getStringExtra("hudong"))) {
                hudong.add("1");
            }
        }
    }
}
