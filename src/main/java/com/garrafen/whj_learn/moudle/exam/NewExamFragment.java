package com.garrafen.whj_learn.moudle.exam;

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
import com.test.aey;
import com.test.afd;
import com.test.afp;
import com.test.agb;
import com.test.agc;
import com.test.agf;
import com.test.azf;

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
    private X5WebView webView;
    private FrameLayout webContainer;
    private View statusBarView;
    private int statusBarHeight;


    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    webView.d();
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
        webView.setBackgroundColor(Color.parseColor("#00000000"));
        webContainer.addView(webView, new FrameLayout.LayoutParams(-1, -1));
        userId = BaseApplication.getInstance().getUser_2().getUserId();
        orgId = BaseApplication.getInstance().getUser_2().getOrgId();
        loginType = BaseApplication.getInstance().getUser_2().getLoginType();
        logId = BaseApplication.getInstance().getUser_2().getLogId();
        userName = BaseApplication.getInstance().getUser_2().getUserName();
        //状态栏处理
        statusBarView = view.findViewById(R.id.view5);
        if (statusBarView != null) {
            ViewGroup.LayoutParams params = statusBarView.getLayoutParams();
            statusBarHeight = NewStatusBarUtil.getStatusBarHeight(getActivity());
            params.height = statusBarHeight;
            statusBarView.setLayoutParams(params);
        }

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
        webView.setWebViewClient(new agf() {
            @Override
            public boolean a(WebView view, String url) {
                WebView.a hitTestResult = view.getHitTestResult();
                if (!TextUtils.isEmpty(url) && hitTestResult == null) {
                    return true;
                }
                return super.a(view, url);
            }

            @Override
            public void a(WebView view, String url, Bitmap favicon) {
                super.a(view, url, favicon);
                showProgress(true);
            }

            @Override
            public void b(WebView view, String s) {
                super.b(view, s);
                showProgress(false);
                if (!webView.c()) {
                    Log.e("123", "onLoadResource: 加载成功");
                }
                Intent i = new Intent();
                if (!webView.c()) {
                    i.putExtra("tig", "2");
                    azf.a().c(i);
                } else {
                    i.putExtra("tig", "1");
                    azf.a().c(i);
                }
            }

            @Override
            public void c(WebView view, String url) {

                Intent i = new Intent();
                if (!webView.c()) {
                    i.putExtra("tig", "2");
                    azf.a().c(i);

                } else {
                    i.putExtra("tig", "1");
                    azf.a().c(i);

                }
                super.c(view, url);
            }

        });
        webView.a("http://exam-server.example:8089//whjWeb/html/learn/exam-home.html?userid=" + userId + "&orgid="
                + orgId + "&loginType=" + loginType + "&logid=" + logId + "&username=" + userName);
        webView.setWebChromeClient(new agb() {
            @Override
            public boolean b(WebView view, String url, String message, afd result) {
                return super.b(null, url, message, result);
            }

            @Override
            public boolean a(WebView view, String url, String message, afd result) {
                return super.a(view, url, message, result);
            }

            @Override
            public void a(WebView view, int progress) {
                super.a(view, progress);
            }

            @Override
            public void a(View view, aey.a callback) {
            }

            @Override
            public void a() {


            }
        });
    }


    private void isParentNotVisible() {
        agc webSetting = webView.getSettings();
        webSetting.g(true);
        webSetting.k(true);
        webSetting.c(true);
        webSetting.a(agc.a.NARROW_COLUMNS);
        webSetting.a(true);
        webSetting.b(true);
        webSetting.e(true);
        webSetting.f(true);
        webSetting.d(true);
        webSetting.h(true);
        webSetting.i(true);
        webSetting.j(true);
        webSetting.a(Long.MAX_VALUE);
        webSetting.c(getContext().getDir("appcache", 0).getPath());
        webSetting.a(getContext().getDir("databases", 0).getPath());
        webSetting.b(getContext().getDir("geolocation", 0).getPath());
        webSetting.a(agc.b.ON_DEMAND);
        webSetting.b(2);
        afp.a(getContext());
        afp.a().b();
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.c()) {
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
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            super.onDestroy();
        }
    }


}
