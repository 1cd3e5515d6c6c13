/*
 * Fragment that shows the exam web page in an X5 web view created in code. initView adds the web
 * view to the wv container, copies the logged-in user's fields from BaseApplication and sizes the
 * status bar spacer. It then calls isUserVisible, which installs the page clients and loads the
 * page with those fields as query parameters, and isParentNotVisible, which applies web settings
 * and back-key handling. While pages load, the client posts an Intent on EventBus telling whether
 * the web view has back history, and onDestroy tears the web view down.
 */
package com.garrafen.whj_learn.moudle.exam;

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
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.CommenBaseFragment;
import com.garrafen.whj_learn.ui.MainActivity;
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

public class NewExamFragment extends CommenBaseFragment<MainActivity> {
    @BindView(R.id.tool_re)
    RelativeLayout                 toolRe;
    // 登录用户信息
    private String logId;
    private String loginType;
    private String userName;
    private String userId;
    private String orgId;
    /**
     * Created in initView rather than bound; the handler and the listeners dereference it, and
     * onDestroy sets it to null.
     */
    private X5WebView webView;
    private FrameLayout webContainer;
    private View statusBarView;
    private int statusBarHeight;


    /**
     * Message 1 steps the page history back one entry; the back-key listener posts it rather than
     * calling goBack directly. Other message codes are ignored.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    webView.goBack();
                    break;
            }
        }

    };

    @Override
    public void initView(View view) {
        getActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);
        toolRe.setVisibility(View.GONE);
        NewStatusBarUtil.setTranslucentStatus(getHostActivity());
        webContainer = (FrameLayout) view.findViewById(R.id.wv);
        webView = new X5WebView(getActivity(), null);
        // #00000000 has zero alpha, so the web view paints no background of its own.
        webView.setBackgroundColor(Color.parseColor("#00000000"));
        // -1 for both sizes is MATCH_PARENT, so the web view fills the container.
        webContainer.addView(webView, new FrameLayout.LayoutParams(-1, -1));
        // These five values must be read before isUserVisible, which builds the page URL from
        // them.
        userId = BaseApplication.getInstance().getUser_2().getUserId();
        orgId = BaseApplication.getInstance().getUser_2().getOrgId();
        loginType = BaseApplication.getInstance().getUser_2().getLoginType();
        logId = BaseApplication.getInstance().getUser_2().getLogId();
        userName = BaseApplication.getInstance().getUser_2().getUserName();
        //状态栏处理
        statusBarView = view.findViewById(R.id.view5);
        // If the layout has no view5 this step is skipped; otherwise the spacer's height becomes
        // the status bar height that NewStatusBarUtil reports.
        if (statusBarView != null) {
            ViewGroup.LayoutParams params = statusBarView.getLayoutParams();
            statusBarHeight = NewStatusBarUtil.getStatusBarHeight(getActivity());
            params.height = statusBarHeight;
            statusBarView.setLayoutParams(params);
        }

        // Both calls dereference webView, so they must stay after it is created above.
        isUserVisible();
        isParentNotVisible();
    }

    @Override
    public int getLayoutId() {
        return R.layout.exam_fragment_exam;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }
    private void isUserVisible() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                WebView.HitTestResult hitTestResult = view.getHitTestResult();
                // A non-empty URL with no hit-test result returns true, so the web view does not
                // load it; any other case, including an empty URL, takes the default handling.
                if (!TextUtils.isEmpty(url) && hitTestResult == null) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The progress indicator turns on at each page start and off in onPageFinished.
                showProgress(true);
            }

            @Override
            public void onPageFinished(WebView view, String s) {
                super.onPageFinished(view, s);
                showProgress(false);
                if (!webView.canGoBack()) {
                    Log.e("123", "onLoadResource: 加载成功");
                }
                // tig is "2" when the web view has no page to go back to and "1" when it has;
                // subscribers on the default EventBus receive the Intent. The same value is also
                // posted for every loaded resource below.
                Intent i = new Intent();
                if (!webView.canGoBack()) {
                    i.putExtra("tig", "2");
                    EventBus.getDefault().post(i);
                } else {
                    i.putExtra("tig", "1");
                    EventBus.getDefault().post(i);
                }
            }

            @Override
            public void onLoadResource(WebView view, String url) {

                Intent i = new Intent();
                if (!webView.canGoBack()) {
                    i.putExtra("tig", "2");
                    EventBus.getDefault().post(i);

                } else {
                    i.putExtra("tig", "1");
                    EventBus.getDefault().post(i);

                }
                super.onLoadResource(view, url);
            }

        });
        // Query parameters come straight from the user fields read in initView; a null field is
        // concatenated as the text null.
        webView.loadUrl("http://exam-server.example:8089//whjWeb/html/learn/exam-home.html?userid=" + userId + "&orgid="
                + orgId + "&loginType=" + loginType + "&logid=" + logId + "&username=" + userName);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                return super.onJsConfirm(null, url, message, result);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public void onProgressChanged(WebView view, int progress) {
                super.onProgressChanged(view, progress);
            }

            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
            }

            @Override
            public void onHideCustomView() {


            }
        });
    }


    private void isParentNotVisible() {
        // Enables JavaScript, DOM storage, app cache and zoom, and points the app cache, database
        // and geolocation stores at app directories opened with mode 0 (private). LOAD_NO_CACHE
        // still makes each load go to the network.
        WebSettings webSetting = webView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setAllowFileAccess(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setSupportMultipleWindows(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setAppCacheEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setGeolocationEnabled(true);
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        webSetting.setAppCachePath(getContext().getDir("appcache", 0).getPath());
        webSetting.setDatabasePath(getContext().getDir("databases", 0).getPath());
        webSetting.setGeolocationDatabasePath(getContext().getDir("geolocation", 0).getPath());
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        CookieSyncManager.createInstance(getContext());
        CookieSyncManager.getInstance().sync();
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // When the page has history, the back key is consumed on both press and release so
                // the host never sees it, but only the press posts message 1, giving one goBack
                // per key tap. Without history the listener returns false and the host handles
                // back.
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

    @Override
    public void onDestroy() {
        // Stops loading, detaches the client, removes the web view from its container and destroys
        // it; any Throwable is printed rather than rethrown, and super.onDestroy runs in finally
        // either way.
        try {
            if (webView != null) {
                webView.stopLoading();
                webView.removeAllViewsInLayout();
                webView.removeAllViews();
                webView.setWebViewClient(null);
                CookieSyncManager.getInstance().stopSync();
                ((ViewGroup) webView.getParent()).removeView(webView);
                webView.destroy();
                // Nulling the field makes a second pass skip the block.
                webView = null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            super.onDestroy();
        }
    }


}
