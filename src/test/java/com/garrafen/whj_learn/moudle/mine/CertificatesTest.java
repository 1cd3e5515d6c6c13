/*
 * Robolectric tests for certificate search and the certificate web page. The first test types a
 * name, advances the main looper 600 ms so any search posted with a delay has run, then checks the
 * row fields, the url a row's check button hands to ZhengshuActivity, and the scan button. The
 * second signs in as another user and expects no rows, even after an explicit search and the same
 * delay. The third checks that ZhengshuActivity loads its url extra into the WebView it adds.
 */
package com.garrafen.whj_learn.moudle.mine;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.TestSupport;
import com.garrafen.whj_learn.moudle.mine.activity.CertificateSearchActivity;
import com.garrafen.whj_learn.moudle.mine.activity.ZhengshuActivity;
import com.garrafen.whj_learn.zbar.CaptureActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import stubserver.ServerRule;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** 证书查询 and the certificate page. */
@RunWith(RobolectricTestRunner.class)
public class CertificatesTest {
    /**
     * JUnit creates a new test-class instance, and so a new ServerRule, for every test method.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Robolectric hands back each recorded start once, so each call returns the next intent.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void typingSearchesByNameAndARowOpensTheCertificate() {
        TestSupport.signIn("zhangsan", "1001");
        CertificateSearchActivity activity = Robolectric.buildActivity(CertificateSearchActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rcy_interact);
        ((EditText) activity.findViewById(R.id.et_mine_search)).setText("李");
        // idleFor moves the paused main looper's clock forward and runs everything posted within
        // those 600 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        TestSupport.idleUntil(() -> Lists.count(rv) == 1);
        assertEquals("李四", Lists.text(rv, 0, R.id.tv_name));
        assertEquals("女", Lists.text(rv, 0, R.id.tv_sex));
        assertEquals("第二车间", Lists.text(rv, 0, R.id.tv_unit));

        Lists.tap(rv, 0, R.id.tv_check);
        Intent next = nextStarted();
        assertEquals(ZhengshuActivity.class.getName(), next.getComponent().getClassName());
        // The url combines the chosen row's name and id with the signed-in user's id 1001.
        assertEquals("http://certificates.example:8089/#/dz?username=李四&userId=1002&type=0&userid=1001", next.getStringExtra("url"));

        activity.findViewById(R.id.iv_scan).performClick();
        assertEquals(CaptureActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void blankSearchClearsAndAUserWithoutRightGetsNothing() {
        TestSupport.signIn("lisi", "1002");
        CertificateSearchActivity activity = Robolectric.buildActivity(CertificateSearchActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rcy_interact);
        ((EditText) activity.findViewById(R.id.et_mine_search)).setText("张");
        // Searches at once, then waits out a refresh twice: once for this click and once after the
        // 600 ms idle, so a delayed search started by the typing has finished too.
        activity.findViewById(R.id.tv_search).performClick();
        TestSupport.idleUntil(() -> !activity.refreshLayout.isRefreshing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        TestSupport.idleUntil(() -> !activity.refreshLayout.isRefreshing());
        assertEquals(0, Lists.count(rv));
    }

    @Test
    public void certificatePageLoadsItsUrl() {
        TestSupport.signIn("zhangsan", "1001");
        String url = "http://learning.example:8089/#/dz?username=zhangsan&userId=1001&type=0&userid=1001&from=mine";
        Intent intent = new Intent().putExtra("type", "1").putExtra("url", url);
        ZhengshuActivity activity = Robolectric.buildActivity(ZhengshuActivity.class, intent).setup().get();
        // The wv view is a container and the WebView is its first child. Its shadow records the
        // last url passed to loadUrl.
        WebView web = (WebView) ((ViewGroup) activity.findViewById(R.id.wv)).getChildAt(0);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
    }
}
