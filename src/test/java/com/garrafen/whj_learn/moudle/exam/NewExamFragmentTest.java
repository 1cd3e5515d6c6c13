/*
 * Covers the exam tab inside MainActivity and the older NewExamFragment. The first test finds the
 * NewExamFragment_new instance among MainActivity's fragments, clicks each tile and reads the
 * activity it started. The second hosts NewExamFragment in MineTestActivity and reads the URL its
 * android.webkit WebView loads, which is built from the cached user's fields.
 */
package com.garrafen.whj_learn.moudle.exam;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.TestSupport;
import com.garrafen.whj_learn.ui.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.peltevia.bean.BaseApplication;
import org.peltevia.bean.UserBean;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.ServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** 考试 tab: tiles 1-3 open the exam pages "1", "2", "3"; tile 4 opens nothing. The old exam page (NewExamFragment) loads the exam home. */
@RunWith(RobolectricTestRunner.class)
public class NewExamFragmentTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void tilesOpenTheExamPages() {
        TestSupport.signIn("zhangsan", "1001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        // This stays null if MainActivity holds no NewExamFragment_new, and the first click then
        // fails.
        View tab = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewExamFragment_new) {
                tab = f.getView();
            }
        }
        // The tile ids are in order: the tile at position i must start MineExamWebViewActivity
        // with index i + 1, so ig_2 gives "2".
        int[] tiles = {R.id.re_1, R.id.ig_2, R.id.re_3};
        for (int i = 0; i < tiles.length; i++) {
            tab.findViewById(tiles[i]).performClick();
            // An already-true condition skips the loop and idles the main looper once, so work
            // posted by the click runs before the started intent is read.
            TestSupport.idleUntil(() -> true);
            // getNextStartedActivity removes the intent it returns, so each pass reads only its
            // own tile's start.
            Intent exam = shadowOf(main).getNextStartedActivity();
            assertEquals(MineExamWebViewActivity.class.getName(), exam.getComponent().getClassName());
            assertEquals(String.valueOf(i + 1), exam.getStringExtra("index"));
        }
        tab.findViewById(R.id.re_4).performClick();
        TestSupport.idleUntil(() -> true);
        // The loop has taken every earlier start, so null here means re_4 started nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void oldExamPageLoadsTheExamHomeForTheUser() {
        TestSupport.signIn("zhangsan", "1001");
        // These fields are set after signIn cleared the cached user and become orgid, loginType
        // and logid in the URL; userid and username come from signIn.
        UserBean user = BaseApplication.getInstance().getUser_2();
        user.setOrgId("10");
        user.setLoginType("1");
        user.setLogId("5001");
        MineTestActivity host = Robolectric.buildActivity(MineTestActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MineTestActivity.class)).setup().get();
        NewExamFragment page = new NewExamFragment();
        // commitNow attaches the fragment at once, so its view exists for the lookup below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        WebView web = (WebView) ((FrameLayout) page.getView().findViewById(R.id.wv)).getChildAt(0);
        assertEquals("http://exam-server.example:8089//whjWeb/html/learn/exam-home.html?userid=1001&orgid=10"
                + "&loginType=1&logid=5001&username=zhangsan", shadowOf(web).getLastLoadedUrl());
    }
}
