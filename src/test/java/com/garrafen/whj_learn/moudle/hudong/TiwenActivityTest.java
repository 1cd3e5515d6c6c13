/*
 * Drives the question-asking screen under Robolectric against a stub server. open signs a test
 * user in, stores a default major in preferences, starts TiwenActivity and waits for the subject
 * spinner to show text. fill and submit then enter a title and content, press submit and return
 * the newest toast. One test follows the full path: the default subject, its single expert, a
 * picked picture, and the question saved on the server. The other test checks each validation
 * toast in the order the screen raises them, and checks that none of those submits stores a
 * question.
 */
package com.garrafen.whj_learn.moudle.hudong;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.TestSupport;
import com.garrafen.whj_learn.moudle.hudong.activity.TiwenActivity;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.angmarch.views.NiceSpinner;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.peltevia.bean.PreferenceUtils;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import stubserver.OnlineAnswerHandlers;
import stubserver.ServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** 提问: title, content, subject (default from the user's USER022), experts of the subject, pictures. */
@RunWith(RobolectricTestRunner.class)
public class TiwenActivityTest {
    /**
     * The rule exposes the stub server's state, which the tests read back after submitting, here
     * the list of stored questions.
     */
    @Rule
    public ServerRule server = new ServerRule();

    private static TiwenActivity open(String major) {
        TestSupport.signIn("zhangsan", "1001");
        // The major stored here becomes the screen's default subject. An empty string leaves the
        // spinner on its prompt text, as refusesIncompleteQuestions shows.
        PreferenceUtils.getInstance(RuntimeEnvironment.getApplication()).setUSER022(major);
        TiwenActivity activity = Robolectric.buildActivity(TiwenActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TiwenActivity.class)).setup().get();
        NiceSpinner spinner = activity.findViewById(R.id.nice_spinner);
        // The subject text appears only after loading finishes, so returning before this would let
        // callers look for experts on an empty screen.
        TestSupport.idleUntil(() -> spinner.getText().length() > 0);
        return activity;
    }

    private static void fill(TiwenActivity activity, String title, String content) {
        ((EditText) activity.findViewById(R.id.tv_title)).setText(title);
        ((EditText) activity.findViewById(R.id.et_conten)).setText(content);
    }

    /**
     * For a rejected form the returned toast is the validation message. On success the toast comes
     * after background work, so the first test reads it again once the activity finishes.
     */
    private static String submit(TiwenActivity activity) {
        activity.findViewById(R.id.btn_submit).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void asksTheExpertOfTheDefaultSubjectWithAPicture() throws Exception {
        TiwenActivity activity = open("m2");
        assertEquals("电气技术", ((TextView) activity.findViewById(R.id.nice_spinner)).getText().toString());
        TagFlowLayout experts = activity.findViewById(R.id.id_flowlayout);
        // Major m2 yields exactly one expert chip. Clicking it selects that expert, which reaches
        // the server as id t3.
        TestSupport.idleUntil(() -> experts.getChildCount() == 1);
        assertEquals("钱工", ((TextView) experts.getChildAt(0)).getText().toString());
        experts.getChildAt(0).performClick();

        RecyclerView grid = activity.findViewById(R.id.rv_pic);
        Pictures.pick(activity, Pictures.photo("q.jpg"));
        // An item count of 2 is taken as the picked photo having joined the grid. The server later
        // records exactly one picture.
        TestSupport.idleUntil(() -> grid.getAdapter().getItemCount() == 2);

        fill(activity, "电缆头发热怎么办？", "配电室一处电缆头测温偏高。");
        submit(activity);
        // Finishing is the screen's success signal, so waiting for it ensures the request has
        // completed before server state is read.
        TestSupport.idleUntil(activity::isFinishing);

        assertEquals("提问成功，请等待后台审核！", ShadowToast.getTextOfLatestToast());
        // The newest entry in the server's list is taken as the question just sent, and it must
        // arrive with status "0".
        OnlineAnswerHandlers.Question q = server.state().questions.get(server.state().questions.size() - 1);
        assertEquals("电缆头发热怎么办？", q.title);
        assertEquals("配电室一处电缆头测温偏高。", q.content);
        assertEquals("zhangsan", q.userName);
        assertEquals("m2", q.major);
        assertEquals(Collections.singletonList("t3"), q.experts);
        assertEquals(1, q.pictures.size());
        assertEquals("0", q.status);
    }

    @Test
    public void refusesIncompleteQuestions() {
        // Counted before any submit, so the final assertion proves that none of the rejected forms
        // stored a question.
        int before = server.state().questions.size();
        TiwenActivity noSubject = open("");
        assertEquals("请选择专业", ((TextView) noSubject.findViewById(R.id.nice_spinner)).getText().toString());

        // Each fill repairs only the field the previous toast complained about: title first, then
        // content, then subject and expert.
        fill(noSubject, "", "内容");
        assertEquals("请填写提问的问题标题！", submit(noSubject));
        fill(noSubject, "标题", "");
        assertEquals("请填写提问的内容！", submit(noSubject));
        fill(noSubject, "标题", "内容");
        assertEquals("请选择专业和专家！", submit(noSubject));

        TiwenActivity subject = open("m1");
        TagFlowLayout experts = subject.findViewById(R.id.id_flowlayout);
        // Major m1 loads two experts. Choosing the second lets the expert check pass, leaving the
        // title length as the only fault.
        TestSupport.idleUntil(() -> experts.getChildCount() == 2);
        experts.getChildAt(1).performClick();
        // 201 characters is one past the 200-character limit named in the expected toast.
        char[] tooLong = new char[201];
        Arrays.fill(tooLong, '问');
        fill(subject, new String(tooLong), "内容");
        assertEquals("标题长度不能超过200字符！", submit(subject));

        TestSupport.idleUntil(() -> true);
        assertFalse(subject.isFinishing());
        assertEquals(before, server.state().questions.size());
    }
}
