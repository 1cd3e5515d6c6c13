/*
 * Shows the web page named by the "url" intent extra in a WebView and keeps every link inside it.
 * A progress indicator appears when a page starts and hides when the page finishes or passes 90
 * percent loaded. JavaScript is on. When OtherUtils.canUserJs is true, the page gets a JsBridge
 * named AndroidtoJs, whose applisten("1") closes the activity. Otherwise three named interfaces
 * are removed.
 */
package com.garrafen.whj_learn.moudle.hudong.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.CommenBaseActivity;
import com.garrafen.whj_learn.utils.OtherUtils;

/**
 * 考试页面
 *
 */

public class EPDeatilActivity extends CommenBaseActivity {

    @BindView(R.id.wv)
    WebView wv;
    private String url;
    private WebSettings webSettings;
    private String title;

    @Override
    public int getLayoutId() {
        return R.layout.exam_fragment_exam1;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        setTitleText(title);
        // Attaches the Chrome and view clients and starts loading the url read in initData.
        clearDisposables();
        initWebSettings();

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
    }


    private void clearDisposables() {
        wv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                Log.e("123", "title = " + title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Hides the indicator once loading passes 90 percent rather than waiting for the
                // last few percent.
                if (newProgress > 90) {
                    showProgress(false);
                }
            }
        });
        wv.setWebViewClient(new WebViewClient() {
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url_t = "";
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    url_t = request.getUrl().toString();
                } else {
                    url_t = request.toString();
                }
                view.loadUrl(url_t);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // onPageStarted shows the indicator and onPageFinished hides it, so every in-page
                // navigation toggles it again.
                showProgress(true);

            }

            @Override
            public void onPageFinished(WebView view, String url) {

                showProgress(false);
            }

            @Override
            public void onLoadResource(WebView view, String url) {

                super.onLoadResource(view, url);
            }
        });
        wv.loadUrl(url);
    }


    @SuppressLint("JavascriptInterface")
    private void initWebSettings() {
        webSettings = wv.getSettings();

        webSettings.setJavaScriptEnabled(true);
        boolean canUserjs = OtherUtils.canUserJs();
        // When canUserJs is false no bridge is added and the three listed interface names are
        // removed. When it is true only AndroidtoJs is exposed.
        if (!canUserjs) {
            wv.removeJavascriptInterface("searchBoxJavaBridge_");
            wv.removeJavascriptInterface("accessibility");
            wv.removeJavascriptInterface("accessibilityTraversal");
        } else {
            // Page script reaches JsBridge as window.AndroidtoJs.
            wv.addJavascriptInterface(new JsBridge(), "AndroidtoJs"); //添加js交互接口类，并起别名
        }


        // With both settings on, the page's viewport width is honoured and the page is zoomed out
        // to fit the screen width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false); //不支持缩放

        webSettings.setBuiltInZoomControls(false); //设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.setDisplayZoomControls(false); //隐藏原生的缩放控件

        // LOAD_DEFAULT uses the cache according to the HTTP cache headers.
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // Turns on DOM storage, which pages need for localStorage and sessionStorage.
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true); //设置可以访问文件
        webSettings.setLoadsImagesAutomatically(true); //支持自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式
    }

    public class JsBridge {
        @JavascriptInterface
        public void applisten(String str) {
            // Only the exact string "1" closes the activity; any other value, null included, is
            // ignored.
            if (TextUtils.equals(str, "1")) {
                finish();
            }
        }
    }


    @Override
    public boolean isEventBusEnabled() {
        return true;
    }
}
