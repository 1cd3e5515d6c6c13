package com.garrafen.whj_learn.moudle.home.activity;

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
import com.test.EventBusHelper;
import com.test.aey;
import com.test.afd;
import com.test.afp;
import com.test.agb;
import com.test.agc;
import com.test.agf;

import org.peltevia.bean.BaseApplication;

public class GraduationStartExamActivity extends CommenBaseActivity {
    private FrameLayout webContainer;
    private X5WebView webView;
    @BindView(R.id.tool_re)
    RelativeLayout toolRe;

    private View statusBarView;
    private int statusBarHeight;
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
        examId = getIntent().getStringExtra("id");
    }

    @Override
    public void initListener() {

    }


    public class JsBridge {
        //网页调用后关闭当前页面
        @JavascriptInterface
        public void applisten() {
            finish();
        }

    }


    private void initWebView() {


        webView.setWebViewClient(new agf() {
            @Override
            public boolean a(WebView view, String s) {
                WebView.a hitTestResult = view.getHitTestResult();
                if (!TextUtils.isEmpty(s) && hitTestResult == null) {
                    return true;
                } else {
                    return super.a(view, s);
                }
            }


            @Override
            public void a(WebView view, String s, Bitmap bitmap) {
                super.a(view, s, bitmap);
                showProgress(true);
            }

            @Override
            public void b(WebView view, String s) {
                super.b(view, s);
                showProgress(false);
                if (!webView.c()) {
                    Log.e("123", "onLoadResource: 加载成功");
                }

            }

            @Override
            public void c(WebView view, String url) {
                Intent intent = new Intent();
                super.c(view, url);
            }
        });

        webView.a("http://exam.example:8089/#/ksnr?userName=" + userName + "&UserId=" + BaseApplication.getInstance().getUser_2().getUserId() + "&examId=" + examId + "&loginId=" + logId + "&flg=1" + "&token=" + BaseApplication.getInstance().getUser_2().getLogintoken());

        webView.setWebChromeClient(new agb() {
            @Override
            public boolean a(WebView webView, String s, String s1, afd result) {
                return super.a(webView, s, s1, result);
            }

            @Override
            public boolean b(WebView webView, String s, String s1, afd result) {
                return super.b(null, s, s1, result);
            }

            @Override
            public void a(WebView webView, int i) {
                super.a(webView, i);
            }

            @Override
            public void a() {
            }


            @Override
            public void a(View view, aey.a callback) {
            }

        });


    }

    private void initWebSettings() {
        agc webSettings = webView.getSettings();
        webSettings.g(true);
        webSettings.k(true);

        //注册供网页调用的 JS 接口
        webView.a(new JsBridge(), "AndroidtoJs");

        webSettings.c(true);
        webSettings.a(agc.a.NARROW_COLUMNS);
        webSettings.a(true);
        webSettings.b(true);
        webSettings.e(true);
        webSettings.f(true);
        webSettings.d(true);
        webSettings.h(true);
        webSettings.i(true);
        webSettings.j(true);
        webSettings.a(Long.MAX_VALUE);

        webSettings.c(getDir("appcache", 0).getPath());
        webSettings.a(getDir("databases", 0).getPath());
        webSettings.b(getDir("geolocation", 0).getPath());
        webSettings.a(agc.b.ON_DEMAND);

        webSettings.b(2);

        afp.a(this);
        afp.a().b();
        //设置返回键
        webView.setOnKeyListener(new View.OnKeyListener() { //webview can go back
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                //true表示可以后退
                if (keyCode == KeyEvent.KEYCODE_BACK && webView.c()) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        handler.sendEmptyMessage(1);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                webView.d();
            }
        }
    };


    @Override
    public void onDestroy() {
        try {
            if (webView != null) {
                webView.b();
                webView.removeAllViewsInLayout();
                webView.removeAllViews();
                webView.setWebViewClient(null);
                afp.a().c();
                ((ViewGroup) webView.getParent()).removeView(webView);
                webView.a();
                webView = null;
                Intent intent = new Intent();
                intent.putExtra("graduation","1");
                EventBusHelper.getInstance().post(intent);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            super.onDestroy();
        }
    }
}
