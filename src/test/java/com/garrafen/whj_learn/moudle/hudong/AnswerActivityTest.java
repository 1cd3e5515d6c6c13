/*
 * Drives the answer screen against the stub server that the rule holds. open signs in a second
 * user and starts the screen for question q2, with its title as an extra. answers reads that
 * question's answer list straight from server state. One test picks a picture, types text, submits
 * and checks the stored answer; the other submits blank text and checks that nothing reaches the
 * server.
 */
package com.garrafen.whj_learn.moudle.hudong;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.TestSupport;
import com.garrafen.whj_learn.moudle.hudong.activity.AnswerActivity;
import com.luck.picture.lib.config.PictureConfig;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.OnlineAnswerHandlers;
import stubserver.ServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** 回答: text and pictures (each uploaded as Base64), then the answer goes to review. */
@RunWith(RobolectricTestRunner.class)
public class AnswerActivityTest {
    /**
     * A fresh stub server per test; uploads and submissions change its state, so tests assert on
     * it directly.
     */
    @Rule
    public ServerRule server = new ServerRule();

    private static AnswerActivity open() {
        TestSupport.signIn("lisi", "1002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnswerActivity.class)
                .putExtra("title", "配电柜检修前要做哪些安全措施？").putExtra("id", "q2");
        // setup() runs the lifecycle through resume, so the screen is laid out and showing the
        // title before a test touches it.
        return Robolectric.buildActivity(AnswerActivity.class, intent).setup().get();
    }

    /**
     * Re-reads q2 on each call, so a count taken before an action can be compared with one taken
     * after.
     */
    private List<OnlineAnswerHandlers.Answer> answers() {
        return OnlineAnswerHandlers.question(server.state(), "q2").answers;
    }

    @Test
    public void answersWithAPictureAndAwaitsReview() throws Exception {
        AnswerActivity activity = open();
        assertEquals("配电柜检修前要做哪些安全措施？", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView grid = activity.findViewById(R.id.rv_pic);

        ShadowActivity.IntentForResult gallery = Pictures.pick(activity, Pictures.photo("a.jpg"));
        assertEquals(PictureConfig.CHOOSE_REQUEST, gallery.requestCode);
        // The gallery is asked for at most three pictures.
        assertEquals(3, gallery.intent.getIntExtra(PictureConfig.EXTRA_MAX_SELECT_NUM, 0));
        // Two grid items are the picked picture plus the add cell, which Pictures.pick taps as the
        // last cell.
        TestSupport.idleUntil(() -> grid.getAdapter().getItemCount() == 2);
        // The picked picture has already been uploaded before submit, stored once on the server.
        assertEquals(1, server.state().pictures.size());

        ((EditText) activity.findViewById(R.id.et_conten)).setText("先停电，再验电，然后挂接地线。");
        activity.findViewById(R.id.btn_submit).performClick();
        // Submitting ends by finishing the screen, so waiting on isFinishing also waits for the
        // server reply.
        TestSupport.idleUntil(activity::isFinishing);

        assertEquals("问题回答成功，请等待后台审核！", ShadowToast.getTextOfLatestToast());
        // The new answer is taken as the last in the list, since the question may already hold
        // answers.
        OnlineAnswerHandlers.Answer answer = answers().get(answers().size() - 1);
        assertEquals("lisi", answer.userName);
        assertEquals("先停电，再验电，然后挂接地线。", answer.content);
        // Status "0" is the state the toast describes as awaiting review.
        assertEquals("0", answer.status);
        assertEquals(1, answer.pictures.size());
        // The answer keeps the uploaded picture's path, ending in the upload folder plus the
        // single key the server stored.
        assertTrue(answer.pictures.get(0).endsWith("/upload/pic/" + server.state().pictures.keySet().iterator().next()));
    }

    @Test
    public void emptyAnswerIsRefusedBeforeSending() {
        AnswerActivity activity = open();
        int before = answers().size();

        ((EditText) activity.findViewById(R.id.et_conten)).setText("   ");
        activity.findViewById(R.id.btn_submit).performClick();
        // A condition that is true at once just lets posted work run before the checks.
        TestSupport.idleUntil(() -> true);

        assertEquals("请填写回答的内容！", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // An unchanged count shows that no answer was sent.
        assertEquals(before, answers().size());
    }
}
