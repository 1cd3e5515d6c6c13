/*
 * Hosts a bridge-enabled WebView that loads either a URL (by POST when postData is given) or
 * inline HTML, both taken from the fragment arguments. Page script reaches native code in two
 * ways: through named bridge handlers, which open course or PDF screens, return user info, close
 * or navigate, and drive a socket.io connection; and through a JavascriptInterface registered as
 * "app". Once loading passes 90%, a once-per-second ProgressHandler loop starts and runs until
 * onDestroy clears it. The socket handlers share socketService, so initSocket must run before
 * sendMsg or disconnect can do anything. EventBus registration follows onResume/onPause, and
 * sticky StringPair events are pushed into the page as refresh1 calls.
 */
package com.garrafen.whj_learn.moudle.learn.new_learn.fragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.moudle.learn.new_learn.activity.ContainerActivity;
import com.garrafen.whj_learn.moudle.learn.new_learn.activity.CourseDeatilActivity_new;
import com.garrafen.whj_learn.moudle.learn.new_learn.bean.JSParams;
import com.garrafen.whj_learn.moudle.learn.new_learn.jsbridge.BridgeWebView;
import com.garrafen.whj_learn.moudle.learn.new_learn.utils.ExpTimer;
import com.garrafen.whj_learn.moudle.learn.new_learn.utils.SocketIOService;
import com.garrafen.whj_learn.moudle.learn.new_learn.jsbridge.BridgeViewClient;
import com.test.MessageHandler;
import com.test.ResponseCallback;
import io.socket.client.Ack;
import com.test.StringPair;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.peltevia.bean.BaseApplication;
import org.peltevia.bean.MobileUser;
import org.peltevia.bean.UserBean;

public class WebViewFragment extends Fragment implements View.OnClickListener, ContainerActivity.BackPressListener {



    private static final String TAG = "WebViewFragment";

    protected BridgeWebView webView;
    protected String url;
    protected String content;
    protected int currentTime;
    protected int loadState;
    private View loadingView;
    private View retryView;
    private String postData;

    private SocketIOService socketService;
    private Object socketData;

    private boolean viewCreated;

    /**
     * Copies url, content and postData from the arguments; onCreateView uses them to pick a load
     * path, and with no arguments all stay null and nothing is loaded.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            url = bundle.getString("url");
            content = bundle.getString("content");
            postData = bundle.getString("postData");
        }


    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.learn_fragment_webview, container, false);
        webView = (BridgeWebView) root.findViewById(R.id.webView);
        loadingView = root.findViewById(R.id.loading);
        retryView = root.findViewById(R.id.retry);
        retryView.setOnClickListener(this);
        // Settings are applied before any load so that JavaScript and storage are on before the
        // first page runs.
        configureWebView(webView);


        // Page script reaches JsInterface under the name "app", e.g. app.getCurrentTime("12").
        webView.addJavascriptInterface(new JsInterface(), "app");
        // Returning true consumes every long press, so the WebView's own long-press handling never
        // runs.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        webView.setHorizontalScrollBarEnabled(true);
        webView.setVerticalScrollBarEnabled(true);
        // Links that would start a download do nothing, because the listener's callback is empty.
        webView.setDownloadListener(new IgnoringDownloadListener());
        webView.setWebViewClient(new BridgeViewClient(webView));

        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // 监听 进度条百分比 进行处理

                if (newProgress >= 90) {
                    // onProgressChanged fires repeatedly, so at 90 and again at 100 ExpTimer.start
                    // and the image unblocking both run twice; the null check below keeps only one
                    // ProgressHandler loop alive.
                    ExpTimer.start();
                    webView.getSettings().setBlockNetworkImage(false);
                    loadingView.setVisibility(View.GONE);
                    if (progressHandler == null) {
                        progressHandler = new ProgressHandler();
                        progressHandler.sendEmptyMessage(0);
                    }
                }
            }
        };
        webView.setWebChromeClient(webChromeClient);
        // A non-empty url takes priority over content; network images stay blocked until progress
        // reaches 90.
        if (!TextUtils.isEmpty(url)) {
            webView.getSettings().setBlockNetworkImage(true);
            if (!TextUtils.isEmpty(postData)) {
                // getBytes() encodes the form body with the platform default charset.
                webView.postUrl(url, postData.getBytes());

            } else {

                webView.loadUrl(url);
            }

        } else if (!TextUtils.isEmpty(content)) {

            webView.loadData(content,"text/html; charset=UTF-8",null);
        }

        // Expects JSON that JSParams can parse, opens the course detail screen with username,
        // currId and learnType, and replies with an ok result; any exception, including a parse
        // failure, is answered with a format hint instead.
        webView.registerHandler("nativeMethod", new MessageHandler() {
            @Override
            public void handle(String data, ResponseCallback callback) {
                try {
                    JSParams.Params params = JSParams.parse(data);



                    Intent intent = new Intent(WebViewFragment.this.getActivity(), CourseDeatilActivity_new.class);
                    intent.putExtra("username",params.getUsername());
                    intent.putExtra("currId",params.getCurrId());
                    intent.putExtra("learnType",params.getLearnType());
                    startActivity(intent);
                    callback.onResponse("{\"result\":\"ok\"}");
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onResponse("error json format! example: {'username': username,'currId':currId, 'learnType':learnType}");
                }

            }
        });

        webView.registerHandler("getInfos", new MessageHandler() {
            @Override
            public void handle(String data, ResponseCallback callback) {

                try {


                    // Builds a MobileUser from the stored user's id and name, and replies with it
                    // and a fixed base address serialized by Gson as MyWebViewFragment.WebParams;
                    // a missing user or any other exception is answered with its message.
                    UserBean userBean2 = BaseApplication.getInstance().getUser_2();
                    MobileUser mobileUser = new MobileUser();
                    mobileUser.setUid(userBean2.getUserId());
                    mobileUser.setCode(userBean2.getUserName());

                    callback.onResponse(new Gson().toJson(new MyWebViewFragment.WebParams(mobileUser, "http://learn.example:8089/")));
                } catch (Exception e) {
                    callback.onResponse("尝试获取 信息失败:  " + e.getMessage());
                }
            }
        });

        webView.registerHandler("close", new MessageHandler() {
            @Override
            public void handle(String data, ResponseCallback callback) {

                // Finishes the host activity without sending a reply to the page.
                getActivity().finish();

            }
        });

        webView.registerHandler("goBack", new MessageHandler() {
            @Override
            public void handle(String data, ResponseCallback callback) {
                // Steps back in WebView history only when there is history; otherwise the call is
                // ignored.
                if (webView.canGoBack()) {
                    webView.goBack();
                }
            }
        });

        webView.registerHandler("openNew", new MessageHandler() {
            @Override
            public void handle(String data, ResponseCallback callback) {

            }
        });

        webView.registerHandler("showPDF", new MessageHandler() {
            @Override
            public void handle(String data, ResponseCallback callback) {

                try {
                    // Expects {"url": ..., "title": ...}; the relative url is appended to a fixed
                    // server base and passed as the file parameter of the pdf.js viewer bundled in
                    // assets, which opens in a MyWebViewFragment inside ContainerActivity.
                    JSONObject jo = new JSONObject(data);
                    String baseUrl = "http://learn.example:8089//" + jo.getString("url");

                    Bundle bd = new Bundle();
                    bd.putString("url","file:///android_asset/pdfjs/web/viewer.html?file="+baseUrl);
                    bd.putString("title","" + jo.getString("title"));

                    ContainerActivity.start(getActivity(), MyWebViewFragment.class, bd);

                    callback.onResponse("{\"result\":\"ok\"}");
                } catch (Exception e) {
                    callback.onResponse("error json format! example: {'url': '', 'title':''}");
                }
            }


        });

        webView.registerHandler("initSocket", new MessageHandler() {
            @Override
            public void handle(String data, ResponseCallback callback) {

                // The raw bridge data is passed to SocketIOService.getInstance and the result
                // replaces socketService; no reply is sent.
                socketService = SocketIOService.getInstance(data);

            }
        });

        webView.registerHandler("disconnect", new MessageHandler() {
            @Override
            public void handle(String data, ResponseCallback callback) {

                if(socketService != null){
                    // The socket is closed only inside the acknowledgement callback, so it stays
                    // open until the server acknowledges the "disconnect" event.
                    socketService.sendMsg("disconnect", socketData, new Ack() {
                        @Override
                        public void call(Object... args) {
                            socketService.disconnect();
                        }
                    });
                }


            }
        });

        webView.registerHandler("sendMsg", new MessageHandler() {
            @Override
            public void handle(String data, ResponseCallback callback) {

                // Without a prior initSocket call the page gets an error reply and nothing is
                // sent.
                if(socketService == null){
                    callback.onResponse("{\"error\":\"请先调用initSocket传入url, 初始化socket.io\"}");
                }else {
                    try {
                        // Expects {"target": name, "data": {...}}; for example
                        // {"target":"chat","data":{"a":1}} sends event "chat" with the text
                        // {"a":1}. A JSON error is only logged and no reply is sent.
                        JSONObject jo = new JSONObject(data);
                        final String target = jo.getString("target");
                        String messageData = jo.getJSONObject("data").toString();
                        // A "disconnect" target is sent like any other message, but the socket is
                        // closed once the server acknowledges it.
                        if("disconnect".equals(target)){
                            socketService.sendTxtMsg("disconnect", messageData, new Ack() {
                                @Override
                                public void call(Object... args) {
                                    socketService.disconnect();
                                }
                            });
                        }else{
                            socketService.sendTxtMsg(target, messageData, null);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

            // On API 16 and above the file-URL access setters are called directly. Below that,
            // setAllowUniversalAccessFromFileURLs is looked up by reflection, and if the method is
            // absent the exception is caught and logged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                webView.getSettings().setAllowUniversalAccessFromFileURLs(true);
                webView.getSettings().setAllowFileAccessFromFileURLs(true);
                WebView.setWebContentsDebuggingEnabled(true);
            } else {
                try {
                    Class<?> clazz = webView.getSettings().getClass();
                    Method method = clazz.getMethod(
                            "setAllowUniversalAccessFromFileURLs", boolean.class);
                    if (method != null) {
                        method.invoke(webView.getSettings(), true);
                    }
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }



        viewCreated = true;
        Log.d("webview","onCreateView。。。。。。。。。。。。。。。。");

        return root;
    }

    /**
     * Returning true means the WebView used the back press to go back in its history; false lets
     * ContainerActivity handle it.
     */
    @Override
    public boolean onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /**
     * Each message posts a Runnable that sends the next message one second later, so one message
     * keeps the loop ticking every second until onDestroy nulls progressHandler and removes its
     * pending callbacks.
     */
    class ProgressHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (progressHandler != null) {
                progressHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        progressHandler.sendEmptyMessage(0);
                    }
                }, 1000);
            }
        }
    }

    private ProgressHandler progressHandler;


    /**
     * Configure the WebView prior to being able to load any uRL's into it
     *
     * @param view The WebView to configure
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebView(BridgeWebView view) {
        WebSettings settings = view.getSettings();
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDomStorageEnabled(true);
        // Enable scripts
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            settings.setAllowFileAccessFromFileURLs(true);
        }
        // Every page sees this fixed mobile user-agent string instead of the device's default.
        final String uA = "Mozilla/5.0 (Linux; Android 5.1.1; Nexus 6 Build/LYZ28E) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/44.0.2403.20 Mobile " +
                "Safari/537.36";
        settings.setUserAgentString(uA);
        // And allow geo location
        settings.setGeolocationEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setPluginState(WebSettings.PluginState.ON);
        // 根据hdpi还是mdpi等，获取 WEBVIEW合适的大小
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
    }

    /**
     * Unregistering here and registering in onResume means events arrive only while the fragment
     * is resumed.
     */
    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
        // StringPair events are sticky, so each time this registers, the last posted pair is
        // delivered again and refresh1 runs again.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // The tick loop is stopped before the WebView is destroyed, and both fields are nulled so
        // later calls see them as gone.
        if (progressHandler != null) {
            progressHandler.removeCallbacksAndMessages(null);
            progressHandler = null;
        }
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        // Closes any socket opened through initSocket when the fragment goes away.
        if(socketService != null){
            socketService.disconnect();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.retry) {
            reloadContent();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onRefreshEventBus(StringPair pair) {

        // The pair's second value becomes the first argument: a pair ("a", "b") produces
        // javascript:refresh1("b","a").
        webView.loadUrl("javascript:refresh1(\"" + pair.getSecond() + "\",\"" + pair.getFirst() + "\")");


    }

    /**
     * 只有加载失败的时候才重新加载
     *
     */
    private void reloadContent() {//直接重载页面

        loadingView.setVisibility(View.VISIBLE);
        retryView.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(url)) {
            webView.getSettings().setBlockNetworkImage(true);
            webView.loadUrl(url);
        } else if (!TextUtils.isEmpty(content)) {
            webView.loadData(content,"text/html; charset=UTF-8",null);
        }
    }

    public class JsInterface {

        @JavascriptInterface
        public void getCurrentTime(String time) {
            // Parses the page's time string into currentTime; a non-integer string throws
            // NumberFormatException.
            currentTime = Integer.valueOf(time);
            Log.e("149", "time = " + time);
        }

        @JavascriptInterface
        public void dealComp(){

        }

    }


    /**
     * Ignores all download requests from the page.
     */
    class IgnoringDownloadListener implements DownloadListener {
        private IgnoringDownloadListener() {
        }

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        }
    }
}
