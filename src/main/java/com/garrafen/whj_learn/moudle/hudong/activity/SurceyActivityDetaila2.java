/*
 * Hosts a web survey page in a WebView and closes when the page reports back through a JavaScript
 * bridge. initData reads id, title, url, classId and type from the launching intent. initView sets
 * the title, installs the clients, loads a page built from the logged-in user's name and token,
 * and then applies the WebView settings. When the page calls applisten, the activity posts an
 * EventBus event for question-type surveys on success, and finishes in every case.
 */
package com.garrafen.whj_learn.moudle.hudong.activity;

import org.greenrobot.eventbus.EventBus;

import android.annotation.SuppressLint;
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
import com.garrafen.whj_learn.utils.ToastUtil;

import org.peltevia.bean.BaseApplication;

public class SurceyActivityDetaila2 extends CommenBaseActivity {

    @BindView(R.id.wv)
    WebView wv;

    private String surveyId;
    private WebSettings webSettings;
    private String title;
    private String type;
    private String url;
    private String classId;


    @Override
    public void initView() {
        // Uses the title read in initData, so the extras must already be read when this runs.
        setTitleText(title);
        clearDisposables();
        // The settings, including JavaScript and the bridge, are applied after the load call in
        // clearDisposables has been issued.
        initWebSettings();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        surveyId = intent.getStringExtra("id");
        title = intent.getStringExtra("title");
        url=intent.getStringExtra("url");
        classId=intent.getStringExtra("classId");
        type = intent.getStringExtra("type");
     }
    private void clearDisposables() {
        wv.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                Log.e("123", "title = " + title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The progress view is hidden once loading passes 90 percent, before
                // onPageFinished would hide it.
                if (newProgress > 90) {
                    showProgress(false);
                }
            }
        });
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Every link is loaded in this same WebView and true is returned, so navigation
                // never leaves the activity.
                view.loadUrl(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? request.getUrl().toString() : request.toString());
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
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

           // The url extra only chooses the page. If it is empty or absent, the survey detail page
           // loads with id, token and user name. Otherwise a different page gets id, classId, user
           // name, token, user id and login id. The extra's own value is never loaded.
           if(TextUtils.isEmpty(url)) {
                String url = "http://survey.example:8089/#/wenjuandiaochaDetal" + "?id=" + surveyId + "&token=" + BaseApplication.getInstance().getUser_2().getLogintoken()+"&userName="+BaseApplication.getInstance().getUser_2().getUserName();
                wv.loadUrl(url);
        }else {
               wv.loadUrl("http://survey.example:8089/#/zlpgdt?id="+surveyId+"&classId="+classId+"&userName="+BaseApplication.getInstance().getUser_2().getUserName()
                       +"&token="+BaseApplication.getInstance().getUser_2().getLogintoken()+"&userId="+BaseApplication.getInstance().getUser_2().getUserId()+"&loginId="+BaseApplication.getInstance().getUser_2().getLogId());

           }

    }

    @SuppressLint("JavascriptInterface")
    private void initWebSettings() {
        webSettings = wv.getSettings();
        //设置JavaScript是否获得权限
        webSettings.setJavaScriptEnabled(true);

        // The bridge object is exposed as AndroidtoJs only when OtherUtils.canUserJs allows it.
        // Otherwise the three named interfaces are removed, and applisten cannot be reached.
        if (!OtherUtils.canUserJs()) {
            //取消搜索、辅助功能接口
            wv.removeJavascriptInterface("searchBoxJavaBridge_");
            wv.removeJavascriptInterface("accessibility");
            wv.removeJavascriptInterface("accessibilityTraversal");
        } else {
            //绑定java交互类
            wv.addJavascriptInterface(new JsBridge(), "AndroidtoJs");
        }

        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        //开启DOM存储API权限，让JS代码能够访问DOM中的存储
        webSettings.setDomStorageEnabled(true);

        // 开启访问文件数据
        webSettings.setAllowFileAccess(true);
        // 加载图片资源
        webSettings.setLoadsImagesAutomatically(true);
        // 编码方式
        webSettings.setDefaultTextEncodingName("utf-8");
    }



    @Override
    public int getLayoutId() {
        return R.layout.exam_fragment_exam2;
    }

    @Override
    public void initListener() {


    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    public class JsBridge {

        @JavascriptInterface
        public void applisten(String paperId) {
            Log.e("197", "paperId = " + paperId);

            if(TextUtils.equals(paperId,"1")){
                if(TextUtils.equals(type,"question")) {

                    // Only surveys opened with type "question" post this event, which carries the
                    // tag "SurceyActivity" and the survey id.
                    EventBus.getDefault().post(new Intent().putExtra("tig", "SurceyActivity").putExtra("id",surveyId));
                }
                finish();



            } else {
                ToastUtil.show(SurceyActivityDetaila2.this,paperId);
                finish();
            }
        }
    }

}
