/*
 * Tests the interaction tab inside the main screen against the stub server. open signs in, builds
 * the main screen and finds the tab's view among the fragment manager's fragments. It then waits
 * for a first page of ten hot questions. The tests page, search, tap tiles and rows, and reload
 * the list by pull-to-refresh or by an EventBus Intent whose hudong extra is "1". List order is
 * checked after changing page view counts in server state, so the order shown follows those
 * counts.
 */
package com.garrafen.whj_learn.moudle.hudong;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.TestSupport;
import com.garrafen.whj_learn.moudle.hudong.activity.OnlineAnswerActivity;
import com.garrafen.whj_learn.moudle.hudong.activity.QuestionDetailActivity;
import com.garrafen.whj_learn.moudle.hudong.activity.SurceyActivity;
import com.garrafen.whj_learn.moudle.hudong.fragment.HudongFragment;
import com.garrafen.whj_learn.ui.MainActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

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

/** 互动 tab: hot questions (search, refresh, paging), its tiles, and the reload on hudong=1. */
@RunWith(RobolectricTestRunner.class)
public class HudongFragmentTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Set by open and used by every helper, so each test must call open first.
     */
    private MainActivity main;
    private View tab;

    private RecyclerView list() {
        return tab.findViewById(R.id.recyclerView_list);
    }

    /**
     * Goes through Rows.row so the row's holder exists even before the list has been laid out.
     */
    private String title(int row) {
        return ((TextView) Rows.row(list(), row).findViewById(R.id.tv_title)).getText().toString();
    }

    private void open() {
        TestSupport.signIn("zhangsan", "1001");
        main = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class))
                .setup().get();
        // The tab is whichever fragment is a HudongFragment; if none is found, tab stays null and
        // the helpers fail.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HudongFragment) {
                tab = f.getView();
            }
        }
        // Ten rows is the first page.
        TestSupport.idleUntil(() -> list().getAdapter().getItemCount() == 10);
    }

    @Test
    public void hotQuestionsPageSearchAndOpenReadOnly() {
        open();
        assertEquals("高处作业必须系安全带吗？", title(0));
        SmartRefreshLayout srl = tab.findViewById(R.id.srl);
        srl.autoLoadMore();
        // Loading more adds the remaining two of twelve; waiting for isLoading to clear keeps the
        // search that follows from overlapping the load.
        TestSupport.idleUntil(() -> list().getAdapter().getItemCount() == 12 && !srl.isLoading());

        ((EditText) tab.findViewById(R.id.et_mine_search)).setText("电机");
        tab.findViewById(R.id.ll_btn_search).performClick();
        // A search replaces the list rather than appending to it.
        TestSupport.idleUntil(() -> list().getAdapter().getItemCount() == 1);
        assertEquals("电机过热的常见原因有哪些？", title(0));

        Rows.row(list(), 0).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(QuestionDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("q5", detail.getStringExtra("id"));
        // From this tab the index extra is "11", not a page type as in the online answer screen;
        // the detail test shows that index gives a read-only screen.
        assertEquals("11", detail.getStringExtra("index"));

        ((EditText) tab.findViewById(R.id.et_mine_search)).setText("没有这样的问题");
        tab.findViewById(R.id.ll_btn_search).performClick();
        TestSupport.idleUntil(() -> list().getAdapter().getItemCount() == 0);
        // An empty result shows the empty view.
        assertEquals(View.VISIBLE, tab.findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void tilesOpenSurveysAndOnlineAnswers() {
        open();
        tab.findViewById(R.id.ig_1).performClick();
        // Lets any posted work from the tile click run before the started activity is read.
        TestSupport.idleUntil(() -> true);
        assertEquals(SurceyActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tab.findViewById(R.id.re_2).performClick();
        assertEquals(OnlineAnswerActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refreshAndTheHudongEventReloadTheList() {
        open();
        // Raising q13's page views to the top value should put it first once the list is
        // refreshed.
        OnlineAnswerHandlers.question(server.state(), "q13").pageview = 99;
        SmartRefreshLayout srl = tab.findViewById(R.id.srl);
        srl.autoRefresh();
        TestSupport.idleUntil(() -> !srl.isRefreshing());
        assertEquals("变频器报过流故障怎么处理？", title(0));

        OnlineAnswerHandlers.question(server.state(), "q12").pageview = 100;
        // The event reloads without a pull gesture; the wait ends only when the re-sorted list
        // shows q12 first.
        EventBus.getDefault().post(new Intent().putExtra("hudong", "1"));
        TestSupport.idleUntil(() -> "如何开好班组安全活动？".equals(title(0)));
    }
}
