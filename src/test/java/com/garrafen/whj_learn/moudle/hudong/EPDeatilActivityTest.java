/*
 * Starts the practice detail screen with a url extra and checks that the web view loaded exactly
 * that URL, with no parameters added. It then calls the JavaScript bridge registered under
 * AndroidtoJs directly, as the page would.
 */
package com.garrafen.whj_learn.moudle.hudong;

import android.content.Intent;
import android.webkit.WebView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.TestSupport;
import com.garrafen.whj_learn.moudle.hudong.activity.EPDeatilActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 练习详情: the practice page of the passed URL; its bridge closes it. */
@RunWith(RobolectricTestRunner.class)
public class EPDeatilActivityTest {

    @Test
    public void loadsThePassedPageAndClosesOnTheBridge() {
        TestSupport.signIn("zhangsan", "1001");
        String url = "http://exam.example:8089/#/lianxiDetail?id=p1&userId=1001";
        EPDeatilActivity activity = Robolectric.buildActivity(EPDeatilActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EPDeatilActivity.class).putExtra("url", url)).setup().get();
        WebView web = activity.findViewById(R.id.wv);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());

        // The bridge object is fetched from the web view's registered interfaces, so the test
        // calls the same instance the page would.
        EPDeatilActivity.JsBridge bridge = (EPDeatilActivity.JsBridge) shadowOf(web).getJavascriptInterface("AndroidtoJs");
        // Only the argument "1" closes the screen; "0" leaves it open.
        bridge.applisten("0");
        assertFalse(activity.isFinishing());
        bridge.applisten("1");
        assertTrue(activity.isFinishing());
    }
}
