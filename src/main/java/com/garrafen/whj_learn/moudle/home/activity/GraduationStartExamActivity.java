/*
 * Runs a graduation exam as a web page inside an X5WebView that is built in code and added to the
 * wv container. initView makes the status bar translucent and sizes a spacer to the bar's height.
 * It then configures the web view and loads the exam URL with the signed-in user's details and the
 * examId taken from the Intent. The page can close the screen through the AndroidtoJs bridge, and
 * the back key steps back through web history while any exists. On destroy the web view is torn
 * down, and an EventBus Intent with graduation = "1" tells GraduationExamActivity to reload its
 * list.
 */
package com.garrafen.whj_learn.moudle.home.activity;

import org.greenrobot.eventbus.EventBus;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.CommenBaseActivity;
import com.garrafen.whj_learn.utils.NewStatusBarUtil;
import com.garrafen.whj_learn.view.X5WebView;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebChromeClient;
import android.webkit.WebSettings;
import com.tencent.smtt.sdk.WebViewClient;

import org.peltevia.bean.BaseApplication;

public class GraduationStartExamActivity extends CommenBaseActivity {
    private FrameLayout webContainer;
    private X5WebView webView;
    @BindView(R.id.tool_re)
    RelativeLayout toolRe;

    private View statusBarView;
    private int statusBarHeight;
    /**
     * Read from the application's current user in initView and placed into the exam URL.
     */
    private String userId;
    private String logId;
    private String userName;
    private String examId;

    @Override
    public int getLayoutId() {
        return R.layout.learn_graduation_exam_fragment_exam;
    }

    @Override
    public void initView() {

        this.getWindow().setFormat(PixelFormat.TRANSLUCENT);
        toolRe.setVisibility(View.GONE);

        //透明状态栏
        NewStatusBarUtil.setTranslucentStatus(GraduationStartExamActivity.this);


        webContainer = findViewById(R.id.wv);
        // Created in code rather than inflated, and detached from webContainer and destroyed by
        // hand in onDestroy.
        webView = new X5WebView(this, null);
        webView.setBackgroundColor(Color.parseColor("#00000000"));
        webContainer.addView(webView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));

        userId = BaseApplication.getInstance().getUser_2().getUserId();
        logId = BaseApplication.getInstance().getUser_2().getLogId();
        userName = BaseApplication.getInstance().getUser_2().getUserName();

        //占位视图高度设为状态栏高度
        statusBarView = findViewById(R.id.view5);
        // The spacer is optional. When present, its height matches the status bar so page content
        // starts below the translucent bar.
        if (statusBarView != null) {
            ViewGroup.LayoutParams layoutParams = statusBarView.getLayoutParams();
            statusBarHeight = NewStatusBarUtil.getStatusBarHeight(this);
            layoutParams.height = statusBarHeight;
            statusBarView.setLayoutParams(layoutParams);
        }

        initWebView();
        initWebSettings();
    }

    @Override
    public void initData() {
        // examId is joined into the URL in initWebView, so initData must run before initView, or
        // the URL carries the text null.
        examId = getIntent().getStringExtra("id");
    }

    @Override
    public void initListener() {

    }


    public class JsBridge {
        //网页调用后关闭当前页面
        @JavascriptInterface
        public void applisten() {
            // Closing the screen leads to onDestroy, which posts the reload event for the exam
            // list.
            finish();
        }

    }


    private void initWebView() {


        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String s) {
                WebView.HitTestResult hitTestResult = view.getHitTestResult();
                // Returning true makes the web view skip the load; that happens when the URL is
                // non-empty and getHitTestResult gives null, and otherwise the default handling
                // decides.
                if (!TextUtils.isEmpty(s) && hitTestResult == null) {
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(view, s);
                }
            }


            @Override
            public void onPageStarted(WebView view, String s, Bitmap bitmap) {
                super.onPageStarted(view, s, bitmap);
                showProgress(true);
            }

            @Override
            public void onPageFinished(WebView view, String s) {
                super.onPageFinished(view, s);
                showProgress(false);
                if (!webView.canGoBack()) {
                    Log.e("123", "onLoadResource: 加载成功");
                }

            }

            @Override
            public void onLoadResource(WebView view, String url) {
                Intent intent = new Intent();
                super.onLoadResource(view, url);
            }
        });

        webView.loadUrl("http://exam.example:8089/#/ksnr?userName=" + userName + "&UserId=" + BaseApplication.getInstance().getUser_2().getUserId() + "&examId=" + examId + "&loginId=" + logId + "&flg=1" + "&token=" + BaseApplication.getInstance().getUser_2().getLogintoken());

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView webView, String s, String s1, JsResult result) {
                return super.onJsAlert(webView, s, s1, result);
            }

            @Override
            public boolean onJsConfirm(WebView webView, String s, String s1, JsResult result) {
                return super.onJsConfirm(null, s, s1, result);
            }

            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
            }

            @Override
            public void onHideCustomView() {
            }


            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
            }

        });


    }

    private void initWebSettings() {
        WebSettings webSettings = webView.getSettings();
        // JavaScript must be on for the exam page and for the AndroidtoJs bridge registered next.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        //注册供网页调用的 JS 接口
        webView.addJavascriptInterface(new JsBridge(), "AndroidtoJs");

        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);

        // getDir with mode 0 creates each private folder on demand in the app's data area.
        webSettings.setAppCachePath(getDir("appcache", 0).getPath());
        webSettings.setDatabasePath(getDir("databases", 0).getPath());
        webSettings.setGeolocationDatabasePath(getDir("geolocation", 0).getPath());
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);

        // LOAD_NO_CACHE fetches every load from the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().sync();
        //设置返回键
        webView.setOnKeyListener(new View.OnKeyListener() { //webview can go back
            // While history exists, both key down and key up are consumed so the activity does not
            // also handle back, but only ACTION_DOWN sends the message, giving one goBack per
            // press. With no history, false lets the activity handle back.
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                //true表示可以后退
                if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        handler.sendEmptyMessage(1);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Created while the activity is constructed, so it uses the main looper and goBack runs on the
     * UI thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                webView.goBack();
            }
        }
    };


    @Override
    public void onDestroy() {
        try {
            // Teardown order: stop loading, clear children and client, stop cookie sync, detach
            // from the container, then destroy. Nulling webView afterwards makes a repeat call
            // skip all of it. Any Throwable is swallowed so super.onDestroy in finally still runs,
            // but a throw before the post means no reload event is sent.
            if (webView != null) {
                webView.stopLoading();
                webView.removeAllViewsInLayout();
                webView.removeAllViews();
                webView.setWebViewClient(null);
                CookieSyncManager.getInstance().stopSync();
                ((ViewGroup) webView.getParent()).removeView(webView);
                webView.destroy();
                webView = null;
                Intent intent = new Intent();
                intent.putExtra("graduation","1");
                // GraduationExamActivity reloads its list when it receives graduation = "1".
                EventBus.getDefault().post(intent);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            super.onDestroy();
        }
    }
}
