/*
 * Tests the online answer screen, which holds one fragment per page, each told apart by its type
 * argument: question, answer or class. page looks a fragment up by that argument and fails the
 * test if none matches; list and title read a page's list through Rows.row. The first test waits
 * until the three lists and the subject list have loaded, then filters by subject and opens
 * details and the ask screen. The second adds a question to server state and reloads through the
 * hudong EventBus event.
 */
package com.garrafen.whj_learn.moudle.hudong;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.TestSupport;
import com.garrafen.whj_learn.moudle.hudong.activity.OnlineAnswerActivity;
import com.garrafen.whj_learn.moudle.hudong.activity.QuestionDetailActivity;
import com.garrafen.whj_learn.moudle.hudong.activity.TiwenActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.OnlineAnswerHandlers;
import stubserver.ServerRule;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** 在线答疑: my questions / my answers / classic, each filtered by subject, opening the detail. */
@RunWith(RobolectricTestRunner.class)
public class OnlineAnswerActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    private OnlineAnswerActivity activity;

    /**
     * Every fragment present must carry arguments, since getArguments is read without a null
     * check.
     */
    private View page(String type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.equals(f.getArguments().getString("type"))) {
                return f.getView();
            }
        }
        throw new AssertionError(type);
    }

    private RecyclerView list(String type) {
        return page(type).findViewById(R.id.rcy_interact);
    }

    private String title(String type, int row) {
        RecyclerView list = list(type);
        return ((TextView) Rows.row(list, row).findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void listsEachPageBySubjectAndOpensTheDetail() {
        TestSupport.signIn("zhangsan", "1001");
        activity = Robolectric.buildActivity(OnlineAnswerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OnlineAnswerActivity.class)).setup().get();
        // All four counts are checked in one condition because each page loads on its own; waiting
        // on one would not ensure the others.
        TestSupport.idleUntil(() -> list("question").getAdapter().getItemCount() == 4
                && list("answer").getAdapter().getItemCount() == 1
                && list("class").getAdapter().getItemCount() == 2
                && ((RecyclerView) page("question").findViewById(R.id.recy_2)).getAdapter().getItemCount() == 4);
        assertEquals("如何开好班组安全活动？", title("question", 0));
        assertEquals("高处作业必须系安全带吗？", title("answer", 0));

        RecyclerView subjects = page("question").findViewById(R.id.recy_2);
        // Tapping the third subject narrows my questions from four to two.
        Rows.row(subjects, 2).performClick();
        TestSupport.idleUntil(() -> list("question").getAdapter().getItemCount() == 2);
        assertEquals("漏电保护器为什么频繁跳闸？", title("question", 0));
        assertEquals("配电柜检修前要做哪些安全措施？", title("question", 1));

        Rows.row(list("question"), 1).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(QuestionDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("q2", detail.getStringExtra("id"));
        // From this screen the index extra is the page type; the class page passes "class".
        assertEquals("question", detail.getStringExtra("index"));

        Rows.row(list("class"), 0).performClick();
        assertEquals("class", shadowOf(activity).getNextStartedActivity().getStringExtra("index"));

        page("question").findViewById(R.id.btn_ask).performClick();
        assertEquals(TiwenActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The ask button is shown on the question page and gone on the answer page.
        assertEquals(View.GONE, page("answer").findViewById(R.id.btn_ask).getVisibility());
    }

    @Test
    public void hudongEventReloadsMyQuestions() {
        // A different user, who has six questions of their own.
        TestSupport.signIn("lisi", "1002");
        activity = Robolectric.buildActivity(OnlineAnswerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OnlineAnswerActivity.class)).setup().get();
        TestSupport.idleUntil(() -> list("question").getAdapter().getItemCount() == 6);

        // Built with the fields the list reads; status and solved are both "0".
        OnlineAnswerHandlers.Question asked = new OnlineAnswerHandlers.Question();
        asked.id = "q99";
        asked.title = "新问题";
        asked.content = "内容";
        asked.userName = "lisi";
        asked.major = "m1";
        asked.time = "2024-04-01 08:00:00";
        asked.status = "0";
        asked.solved = "0";
        // Added straight to server state, so only a reload can make the list see it.
        server.state().questions.add(asked);
        EventBus.getDefault().post(new Intent().putExtra("hudong", "1"));

        TestSupport.idleUntil(() -> list("question").getAdapter().getItemCount() == 7);
        // After the reload the new question lists first, ahead of the user's older ones.
        assertEquals("新问题", title("question", 0));
    }
}
