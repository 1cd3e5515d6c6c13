/*
 * Tests the survey list and the web survey page it opens. The list test pages from ten to twelve
 * items, searches, opens a row into SurceyActivityDetaila2 with id, title and type extras, and
 * checks the empty view for a search with no match. The two page tests set a login token on the
 * signed-in user and check the exact URL the web view loads, which differs when a url extra is
 * given. One of them also calls the AndroidtoJs bridge and listens on EventBus for the notice
 * posted on closing.
 */
package com.garrafen.whj_learn.moudle.hudong;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.TestSupport;
import com.garrafen.whj_learn.moudle.hudong.activity.SurceyActivity;
import com.garrafen.whj_learn.moudle.hudong.activity.SurceyActivityDetaila2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.peltevia.bean.BaseApplication;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubserver.ServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 问卷调查: the paged, searchable list, and the survey page it opens. */
@RunWith(RobolectricTestRunner.class)
public class SurceyActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void listPagesSearchesAndOpensTheSurveyPage() {
        TestSupport.signIn("zhangsan", "1001");
        SurceyActivity activity = Robolectric.buildActivity(SurceyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SurceyActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(R.id.rcy_interact);
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 10);

        SmartRefreshLayout srl = activity.findViewById(R.id.srl);
        srl.autoLoadMore();
        // The second page brings the two remaining surveys; waiting for loading to stop keeps the
        // search from racing the load.
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 12 && !srl.isLoading());

        ((EditText) activity.findViewById(R.id.et_mine_search)).setText("食堂");
        activity.findViewById(R.id.ll_btn_search).performClick();
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        // A match hides the empty view.
        assertEquals(View.GONE, activity.findViewById(R.id.empty_view).getVisibility());

        Rows.row(list, 0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SurceyActivityDetaila2.class.getName(), next.getComponent().getClassName());
        assertEquals("s2", next.getStringExtra("id"));
        assertEquals("食堂就餐意见调查", next.getStringExtra("title"));
        // Rows from this list open the page with type "question".
        assertEquals("question", next.getStringExtra("type"));

        ((EditText) activity.findViewById(R.id.et_mine_search)).setText("没有这个问卷");
        activity.findViewById(R.id.ll_btn_search).performClick();
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void surveyPageLoadsAndItsBridgeClosesIt() {
        TestSupport.signIn("zhangsan", "1001");
        // The page reads this token when it builds its URL, so it must be set before the activity
        // is built.
        BaseApplication.getInstance().getUser_2().setLogintoken("tok-1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SurceyActivityDetaila2.class)
                .putExtra("id", "s2").putExtra("title", "食堂就餐意见调查").putExtra("type", "question");
        SurceyActivityDetaila2 activity = Robolectric.buildActivity(SurceyActivityDetaila2.class, intent).setup().get();
        WebView web = activity.findViewById(R.id.wv);
        // Without a url extra the query is made from the survey id, the token and the user name.
        assertEquals("http://survey.example:8089/#/wenjuandiaochaDetal?id=s2&token=tok-1&userName=zhangsan",
                shadowOf(web).getLastLoadedUrl());

        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            ((SurceyActivityDetaila2.JsBridge) shadowOf(web).getJavascriptInterface("AndroidtoJs")).applisten("1");
        } finally {
            EventBus.getDefault().unregister(events);
        }
        // Calling applisten with "1" finishes the page and posts one Intent tagged SurceyActivity
        // that carries the survey id.
        assertTrue(activity.isFinishing());
        assertEquals("[s2]", events.tig.toString());
    }

    @Test
    public void withAUrlExtraItLoadsTheClassEvaluation() {
        TestSupport.signIn("zhangsan", "1001");
        BaseApplication.getInstance().getUser_2().setLogintoken("tok-1");
        // The login id differs from the user id, so the URL shows each in its own parameter.
        BaseApplication.getInstance().getUser_2().setLogId("5001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SurceyActivityDetaila2.class)
                .putExtra("id", "e1").putExtra("url", "zlpg").putExtra("classId", "c1");
        SurceyActivityDetaila2 activity = Robolectric.buildActivity(SurceyActivityDetaila2.class, intent).setup().get();
        // A url extra picks a different route, and the query adds the class id, user id and login
        // id.
        assertEquals("http://survey.example:8089/#/zlpgdt?id=e1&classId=c1&userName=zhangsan&token=tok-1&userId=1001&loginId=5001",
                shadowOf((WebView) activity.findViewById(R.id.wv)).getLastLoadedUrl());
    }

    /**
     * Records the id of each bus Intent whose tig extra is SurceyActivity.
     */
    public static class Events {
        final List<String> tig = new ArrayList<>();

        @Subscribe
        public void on(Intent intent) {
            if ("SurceyActivity".equals(intent.getStringExtra("tig"))) {
                tig.add(intent.getStringExtra("id"));
            }
        }
    }
}
