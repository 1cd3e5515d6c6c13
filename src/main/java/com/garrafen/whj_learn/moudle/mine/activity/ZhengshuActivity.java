/*
 * Shows a certificate page in a web view created in code. initData reads type, url and qrcode_url
 * from the starting intent. initView creates the web view, adds it to the layout's container and
 * calls initWebView, which loads qrcode_url when type is "0" or url when type is "1", and then
 * initWebSettings. Page start and finish toggle the progress display, the Back key steps back
 * through web history by way of a Handler message, and onDestroy detaches and destroys the web
 * view.
 */
package com.garrafen.whj_learn.moudle.mine.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.CommenBaseActivity;
import com.garrafen.whj_learn.utils.NewStatusBarUtil;
import com.garrafen.whj_learn.utils.OtherUtils;
import com.garrafen.whj_learn.view.X5WebView;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebChromeClient;
import android.webkit.WebSettings;
import com.tencent.smtt.sdk.WebViewClient;

public class ZhengshuActivity extends CommenBaseActivity {

    private FrameLayout frameContainer;//网页容器
    private X5WebView webView;//腾讯网页
    /**
     * Chooses which extra is loaded: "0" loads qrcodeUrl and "1" loads url. Any other value,
     * including null when initData has not yet run, loads nothing.
     */
    private String type;
    private String url;
    private String qrcodeUrl;
    @Override
    public void initView() {
        NewStatusBarUtil.setTranslucentStatus(this);
        frameContainer = findViewById(R.id.wv);
        webView = new X5WebView(this, null);
        webView.setBackgroundColor(Color.parseColor("#00000000"));
        // When OtherUtils.canUserJs() returns false, these three named JavaScript interfaces are
        // removed before any page is loaded.
        if (!OtherUtils.canUserJs()) {
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
            webView.removeJavascriptInterface("accessibility");
            webView.removeJavascriptInterface("accessibilityTraversal");
        }
        // The web view fills the container, and because it is added in code, onDestroy removes it
        // from this parent before destroying it.
        frameContainer.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        setTitleText("证书");
        initWebView();
        initWebSettings();
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_activity_zhengshu;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        url = intent.getStringExtra("url");
        qrcodeUrl = intent.getStringExtra("qrcode_url");
    }

    @Override
    public void initListener() {

    }

    private void initWebView() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                com.tencent.smtt.sdk.WebView.HitTestResult hit = webView.getHitTestResult();
                // A non-empty URL with no hit-test result is consumed and not loaded. With a hit
                // result, or with an empty URL, the default handling decides.
                if (!TextUtils.isEmpty(url)) {
                    // 有链接但无命中结果时拦截
                    if (hit == null) {
                        return true;
                    }
                }
                return super.shouldOverrideUrlLoading(webView, url);
            }

            /**
             * 页面开始加载时
             */
            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                super.onPageStarted(webView, url, bitmap);
                // The progress display stays on from page start until onPageFinished hides it.
                showProgress(true);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                showProgress(false);
            }

            @Override
            public void onLoadResource(WebView webView, String url) {
                super.onLoadResource(webView, url);
            }
        });

        if (TextUtils.equals("0", type)) {
            String loadUrlSafe=qrcodeUrl;
            Log.e("证书", "initWeb: ==" + loadUrlSafe);
            webView.loadUrl(loadUrlSafe);
        } else if (TextUtils.equals("1", type)) {
            Log.e("证书", "initWeb: ==" + url);
            webView.loadUrl(url);
        }
        webView.setWebChromeClient(new WebChromeClient() {

            /**
             * alert等弹窗
             */
            @Override
            public boolean onJsAlert(WebView webView, String url, String s1, JsResult jsResult) {
                return super.onJsAlert(webView, url, s1, jsResult);
            }

            /**
             * 确认框
             */
            @Override
            public boolean onJsConfirm(WebView webView, String url, String s1, JsResult jsResult) {
                return super.onJsConfirm(null, url, s1, jsResult);
            }

            /**
             * 网页加载进度变化时
             *
             * @param i 当前网页加载进度【百分比】
             */
            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
            }

            /**
             * 网页视频全屏播放时
             */
            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {

            }

            /**
             * 取消全屏
             */
            @Override
            public void onHideCustomView() {
            }
        });

    }

    private void initWebSettings() {
        // JavaScript, DOM storage and the database API are on and file access is off. The cache
        // mode uses cached content when any exists before going to the network, so a stale cached
        // page can be shown.
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);//是否支持JS，
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportZoom(false);//缩放
        webSettings.setDisplayZoomControls(false); //隐藏原生的缩放控件
        webSettings.setDomStorageEnabled(true); //是否开启DOM存储API权限
        webSettings.setAllowFileAccess(false);//是否开启文件访问
        webSettings.setDatabaseEnabled(true); //是否开启数据库API权限
        webSettings.setAppCacheEnabled(true); //是否开启应用缓存功能
        webSettings.setGeolocationEnabled(true);//是否开启定位功能；
        webSettings.setLoadsImagesAutomatically(true); //允许WebView自动加载图片资源
        webSettings.setTextZoom(100);//显示的文本缩放百分比；
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//缓存优先
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);//缓存容量的大小
        // Each storage path is an app-private directory from getDir with mode 0, which creates the
        // directory if it does not exist.
        webSettings.setAppCachePath(this.getDir("appcache", 0).getPath());//设置缓存数据的路径；
        webSettings.setDatabasePath(this.getDir("databases", 0).getPath());//存储缓存数据库的路径；
        webSettings.setGeolocationDatabasePath(this.getDir("geolocation", 0).getPath());//存储H5站点的 Geolocation 数据的路径；
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);//设置插件开启状态

        // createInstance must come before getInstance; onDestroy later calls stopSync on this same
        // instance.
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().sync();


        //返回键
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back is consumed on both key down and key up whenever the page has history, but
                // goBack is sent only on key down, so one press goes back one page. With no
                // history the key is not consumed and the activity handles it.
                if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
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
     * Message 1 makes the web view go back one page; any other what value is ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    webView.goBack();
                    break;
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        // Loading is stopped and the client detached before the view leaves its container and is
        // destroyed. Any Throwable raised here is only printed, and super.onDestroy still runs in
        // finally.
        try {
            if (webView != null) {
                webView.stopLoading();
                webView.removeAllViewsInLayout();
                webView.removeAllViews();
                webView.setWebViewClient(null);
                CookieSyncManager.getInstance().stopSync();
                ((ViewGroup) webView.getParent()).removeView(webView);
                webView.destroy();
                webView = null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            super.onDestroy();
        }
    }
}
