package com.garrafen.whj_learn.moudle.exam;

import org.greenrobot.eventbus.EventBus;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.CommenBaseActivity;
import com.garrafen.whj_learn.base.CommenBean;
import com.garrafen.whj_learn.moudle.mine.bean.UploadheadImageBean;
import com.garrafen.whj_learn.utils.NewStatusBarUtil;
import com.garrafen.whj_learn.utils.OtherUtils;
import com.garrafen.whj_learn.utils.fileupload.UploadImage;
import com.garrafen.whj_learn.view.X5WebView;
import com.tencent.smtt.sdk.WebView;
import com.test.RetrofitClient;
import com.test.CommenObserver;
import com.test.IoMainTransformer;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebChromeClient;
import android.webkit.WebSettings;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.File;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.peltevia.bean.BaseApplication;
import org.peltevia.bean.PreferenceUtils;

public class MineExamWebViewActivity extends CommenBaseActivity {
    @BindView(R.id.tool_re)
    RelativeLayout toolRe;
    @BindView(R.id.ig_image)
    ImageView igImage;
    @BindView(R.id.tv_time)
    TextView tvTime;
    private X5WebView webView;
    private FrameLayout webContainer;
    private String userId;
    private String logId;
    private String userName;
    private String index;
    private String classId;
    private String leac001Id;
    private String pageName;
    private String url;
    // 定义拍照的路径
    private File photoFile;
    private View statusBarView;
    private int statusBarHeight;
    private CountDownTimer countDownTimer;
    private String paperId;
    // 授权
    private static String[] storagePermissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA",
            "android.permission.WRITE_EXTERNAL_STORAGE"};

    private static String[] phonePermissions = {"android.permission.READ_PHONE_STATE",};

    TextureView.SurfaceTextureListener surfaceTextureListener = new TextureView.SurfaceTextureListener() {
        @Override
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            return false;
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.learn_graduation_exam_fragment_exam;
    }

    @Override
    public void initView() {
        // 设置背景透明度半透明
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        toolRe.setVisibility(View.GONE);
        NewStatusBarUtil.setTranslucentStatus(this);
        webContainer = (FrameLayout) findViewById(R.id.wv);

        webView = new X5WebView(this, null);
        webView.setBackgroundColor(Color.parseColor("#00000000"));
        webContainer.addView(webView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        userId = BaseApplication.getInstance().getUser_2().getUserId();
        logId = BaseApplication.getInstance().getUser_2().getLogId();
        userName = BaseApplication.getInstance().getUser_2().getUserName();
        statusBarView = this.findViewById(R.id.view5);
        if (statusBarView != null) {
            ViewGroup.LayoutParams statusBarViewLayoutParams = statusBarView.getLayoutParams();
            statusBarHeight = NewStatusBarUtil.getStatusBarHeight(this);
            statusBarViewLayoutParams.height = statusBarHeight;
            statusBarView.setLayoutParams(statusBarViewLayoutParams);
        }

        if (TextUtils.equals(index, "1")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                clearDisposables();
                initWebSettings();
            } else {
                Toast.makeText(this, "系统版本太低，无法进行考试抓拍！", Toast.LENGTH_SHORT).show();
            }
        } else {
            clearDisposables();
            initWebSettings();
            webView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });
            webView.setLongClickable(false);//禁止长按
        }
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        index = intent.getStringExtra("index");
        classId = intent.getStringExtra("classid");
        leac001Id = intent.getStringExtra("leac001");
        pageName = intent.getStringExtra("pageName");
    }

    private void clearDisposables() {
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                WebView.HitTestResult hitTestResult = webView.getHitTestResult();

                //如果hitTestResult == null ,判断为重定向
                if (!TextUtils.isEmpty(url) && hitTestResult == null) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(webView, url);
            }


            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                showProgress(true);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                showProgress(false);
                if (!MineExamWebViewActivity.this.webView.canGoBack()) {
                    Log.e("123", "onLoadResource: 加载成功");
                }
            }

            @Override
            public void onLoadResource(WebView webView, String s) {
                Intent in = new Intent();
                super.onLoadResource(webView, s);
            }

        });


        /**
         * 首页跳转
         */
        switch (index) {
            case "001"://各科考试
                url = "http://exam.example:8089/#/jykslist?leac001=" + leac001Id + "&userId=" + BaseApplication
                        .getInstance().getUser_2().getUserId() + "&pageName=" + pageName + "&token=" +
                        BaseApplication.getInstance().getUser_2().getLogintoken() + "&userName=" +
                        BaseApplication.getInstance().getUser_2().getUserName() + "&loginId=" +
                        BaseApplication.getInstance().getUser_2().getLogId() + "&fromPath=sqjy";
                break;
            case "1"://考试
                url = "http://exam.example:8089/#/kaoshi/wokaoshi?userId=" + userId + "&token=" +
                        BaseApplication.getInstance().getUser_2().getLogintoken() + "&userName=" +
                        BaseApplication.getInstance().getUser_2().getUserName() + "&loginId=" +
                        BaseApplication.getInstance().getUser_2().getLogId() + "&fromPath=sqjy";
                break;
            case "2"://练习
                url = "http://exam.example:8089/#/lianxi?userId=" + userId + "&token=" +
                        BaseApplication.getInstance().getUser_2().getLogintoken() + "&userName=" +
                        BaseApplication.getInstance().getUser_2().getUserName() + "&loginId=" +
                        BaseApplication.getInstance().getUser_2().getLogId();
                break;
            case "3"://错题
                url = "http://exam.example:8089/#/cuoti/wodekaoshi?userId=" + userId + "&token=" +
                        BaseApplication.getInstance().getUser_2().getLogintoken() + "&userName=" +
                        BaseApplication.getInstance().getUser_2().getUserName() + "&loginId=" +
                        BaseApplication.getInstance().getUser_2().getLogId();
                break;
            case "4"://全网大题
                url = "http://exam.example:8089/#/qwdt?userId=" + userId + "&token=" +
                        BaseApplication.getInstance().getUser_2().getLogintoken() + "&userName=" +
                        BaseApplication.getInstance().getUser_2().getUserName() + "&loginId=" +
                        BaseApplication.getInstance().getUser_2().getLogId();
                break;
        }
        // 只打印不带参数的地址，避免令牌写入日志
        Log.e("考试", "initWeb: ====" + (url == null ? null : url.split("\\?")[0]));
        webView.loadUrl(url);
        // 执行webview JS交互
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onHideCustomView() {
            }

            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
            }


            @Override
            public boolean onJsAlert(WebView webView, String s, String s1, JsResult jsResult) {
                return super.onJsAlert(webView, s, s1, jsResult);
            }

            @Override
            public boolean onJsConfirm(WebView webView, String s, String s1, JsResult jsResult) {
                return super.onJsConfirm(null, s, s1, jsResult);
            }

            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
            }
        });
    }

    private void initWebSettings() {
        WebSettings webSetting = webView.getSettings();

        webSetting.setJavaScriptEnabled(true);

        // 是否允许js执行
        if (!OtherUtils.canUserJs()) {
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
            webView.removeJavascriptInterface("accessibility");
            webView.removeJavascriptInterface("accessibilityTraversal");
        } else {
            //注入js
            webView.addJavascriptInterface(new JsBridge(), "AndroidtoJs");
        }

        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);

        webSetting.setAllowFileAccess(true);

        webSetting.setLoadWithOverviewMode(true);

        webSetting.setSupportZoom(true);

        webSetting.setUseWideViewPort(true);

        webSetting.setSupportMultipleWindows(true);

        //设置布局类型
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        webSetting.setBuiltInZoomControls(true);

        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);

        webSetting.setAppCacheEnabled(true);

        webSetting.setDomStorageEnabled(true);

        webSetting.setGeolocationEnabled(true);

        //设置缓存路径
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        webSetting.setAppCachePath(this.getDir("appcache", 0).getPath());
        webSetting.setDatabasePath(this.getDir("databases", 0).getPath());
        webSetting.setGeolocationDatabasePath(this.getDir("geolocation", 0).getPath());
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);

        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().sync();

        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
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
     * 收到返回键消息后网页后退
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                webView.goBack();
            }
        }
    };

    public class JsBridge {

        @JavascriptInterface
        public void applisten(String paperId) {
            Log.i("takePhoto", "开始抓拍____paperId:" + paperId);
            if (BaseApplication.isForeground) {
                finishIfIndexOne(paperId);
            }
        }
    }

    @Override
    public void onDestroy() {
        if (!TextUtils.isEmpty(pageName)) {
            setResult(1001);
        }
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
                Intent intent = new Intent();
                intent.putExtra("graduation", "1");
                EventBus.getDefault().post(intent);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            super.onDestroy();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }


    @Override
    public void initListener() {

    }

    private void finishIfIndexOne(String paperId) {
        if (TextUtils.equals(paperId, "1")){
            finish();
        } else {
            this.paperId = paperId;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    startActivityForResult(new Intent(MineExamWebViewActivity.this, PhotoActivity.class), 100);
                }
            });
        }
    }

    private void uploadPhoto(final Bitmap bitmap) {
        //上传抓拍图片
        showProgress(true);
        String base64Str = OtherUtils.bitmapToBase64(bitmap);
        String fileName = photoFile.getName();
        String[] filePathSpl = fileName.split("\\.");
        String fileType = "";
        if (filePathSpl.length > 1) {
            fileType = filePathSpl[1];
        }
        if (!TextUtils.equals("1", PreferenceUtils.getInstance(this).getNight_theme())) {
            new RetrofitClient().getApiService().uploadPictureBase64(base64Str, fileType, fileName).compose(new
                    IoMainTransformer<>()).subscribe(new CommenObserver<UploadheadImageBean>(this) {
                @Override
                public void onNext(UploadheadImageBean bean) {
                    super.onNext(bean);
                    showProgress(false);
                    if (TextUtils.equals("上传成功", bean.getMsg())) {
                        uploadCapture(bean.getFileName(), bean.getFilePath(), bitmap);
                    }

                }

                // 统一异常处理
                @Override
                public void onError(Throwable exception) {
                    super.onError(exception);
                    showProgress(false);
                }

                @Override
                public void onFailure(UploadheadImageBean result) {
                    super.onFailure(result);
                    showProgress(false);

                }
            });
        } else {
            Map<String, String> param = new HashMap<>();
            param.put("picbase64", base64Str);
            param.put("hz", fileType);
            param.put("filename", fileName);
            String appendStr = OtherUtils.appendStr(param);
            new RetrofitClient().getApiService().postFormUploadHeadImage("/uploadApp/uploadpic.html", appendStr)
                    .compose(new IoMainTransformer<>()).subscribe(new CommenObserver<UploadheadImageBean>
                    (this) {
                @Override
                public void onNext(UploadheadImageBean bean) {
                    super.onNext(bean);
                    showProgress(false);
                    if (TextUtils.equals("上传成功", bean.getMsg())) {
                        uploadCapture(bean.getFileName(), bean.getFilePath(), bitmap);
                    }

                }

                // 统一异常处理
                @Override
                public void onError(Throwable exception) {
                    super.onError(exception);
                    showProgress(false);
                }

                @Override
                public void onFailure(UploadheadImageBean result) {
                    super.onFailure(result);
                    showProgress(false);

                }
            });
        }

    }

    private void uploadCapture(String fileName, String filePath, Bitmap bitmap) {
        if (!TextUtils.equals("1", PreferenceUtils.getInstance(this).getNight_theme())) {
            new RetrofitClient().getApiService().uploadExamPhoto(paperId, BaseApplication.getInstance()
                    .getUser_2().getUserId(), filePath).compose(new IoMainTransformer<>())
                    .subscribe(new CommenObserver<CommenBean<ResponseBody>>(this) {
                        @Override
                        public void onNext(CommenBean<ResponseBody> object) {
                            super.onNext(object);

                            if (object != null && TextUtils.equals("success", object.getState())) {
                                Toast.makeText(MineExamWebViewActivity.this, "抓拍上传成功", Toast
                                        .LENGTH_LONG).show();
                            }

                        }
                    });
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("paperid", this.paperId);
            params.put("userid", BaseApplication.getInstance().getUser_2().getUserId());
            params.put("photourl", filePath);
            final String appendStr = OtherUtils.appendStr(params);
            new RetrofitClient().getApiService().postFormCommonAction("whj/mobile/exam/examphoto.html", appendStr)
                    .compose(new IoMainTransformer<>()).subscribe(new CommenObserver<CommenBean<ResponseBody>>
                    (this) {
                @Override
                public void onNext(CommenBean<ResponseBody> object) {
                    super.onNext(object);

                    if (object != null && TextUtils.equals("success", object.getState())) {
                        Toast.makeText(MineExamWebViewActivity.this, "抓拍上传成功", Toast
                                .LENGTH_LONG).show();
                    }

                }
            });

        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("111111111", "onActivityResult: " + resultCode);
        if (data != null) {
            Uri uri = data.getData();
            try {
                InputStream inputStream = getContentResolver().openInputStream(uri);
                Bitmap bitmap;
                try {
                    bitmap = BitmapFactory.decodeStream(inputStream);
                } finally {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                }
                photoFile = UploadImage.saveFile(bitmap, Environment.getExternalStorageDirectory().toString(),
                        System.currentTimeMillis() + "_exam.jpg");
                uploadPhoto(bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
