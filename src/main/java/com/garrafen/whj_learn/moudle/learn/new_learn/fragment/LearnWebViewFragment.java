/*
 * Runs a course page in a bridged WebView and tracks how long the learner studies it. Study time
 * starts from the passed-in progress and grows by one each second while the fragment is resumed.
 * ProgressHandler drives the timer, saves to the server every saveIntervalSeconds, and opens the
 * completion dialog once the configured share of totalTime is reached. JsTimeBridge can open the
 * same dialog when the page reports its own playback time. On leaving, the final time and a score
 * time are posted over EventBus as an Intent; bridge handlers let the page open screens, read user
 * info, view PDFs and drive a socket.io connection.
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
import com.garrafen.whj_learn.utils.OtherUtils;
import com.test.MessageHandler;
import com.garrafen.whj_learn.moudle.learn.new_learn.jsbridge.BridgeViewClient;
import com.test.ResponseCallback;
import com.test.RetrofitClient;
import com.test.CommenObserver;
import com.test.IoMainTransformer;
import com.test.LearnCompDialog;
import io.socket.client.Ack;
import com.test.ByteEncoder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.peltevia.bean.BaseApplication;
import org.peltevia.bean.MobileUser;
import org.peltevia.bean.PreferenceUtils;
import org.peltevia.bean.UserBean;

/**
 * 课程学习
 */
public class LearnWebViewFragment extends Fragment implements View.OnClickListener, ContainerActivity.BackPressListener {

    private static final String TAG = WebViewFragment.class.getSimpleName();

    protected String url;

    protected BridgeWebView webView;

    /**
     * currentTime is the last playback time pushed by the page through JsTimeBridge; scoreTime
     * holds the value returned by ExpTimer.stop() when the result is sent.
     */
    protected int currentTime, scoreTime/*积分计算时间*/;

    /**
     * progress is a percentage of totalTime, and so is completePercent: with a value of 90, study
     * must reach 90% of totalTime.
     */
    private double progress, completePercent = .9d;

    private long totalTime;
    /**
     * Seconds already studied, seeded in onCreate from progress and raised by one on each resumed
     * timer tick.
     */
    private long studyTime;


    private ProgressHandler progressHandler;
    /**
     * Set on the first start so page-load callbacks at or above 90% do not start a second tick
     * chain.
     */
    private boolean progressStarted = false;

    /**
     * Epoch seconds of the last periodic save; 0 means the timer has not yet taken its baseline.
     */
    private long lastSaveTime;

    /**
     * finished is set once the completion dialog has been shown; userDealClicked once the learner
     * chooses to continue. Either one keeps the timer ticking without re-checking the threshold.
     */
    private boolean userDealClicked, finished;

    private LearnCompDialog dealDialog;

    private View loadingView, retryView;

    private String userName;
    private String planId, courseId,encryptedUser;
    /**
     * Save period in seconds, converted from minutes in onCreate.
     */
    private long saveIntervalSeconds;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be balanced by the unregister in onDestroy; registration requires the @Subscribe
        // method at the bottom of the class.
        EventBus.getDefault().register(this);
        Bundle args = getArguments();
        ByteEncoder encoder=new ByteEncoder();
        userName= BaseApplication.getInstance().getUser_2().getUserName();
        // Computed before the null check on args, so it runs even when no arguments were passed.
        encryptedUser= encoder.encode(userName.getBytes());
        if (args != null) {
            url = args.getString("url");
            progress = args.getDouble("progress");
            totalTime = args.getLong("totaltime");
            completePercent = args.getDouble("percent");
            courseId = args.getString("lcwr005");
            planId = args.getString("lcwr002");
            saveIntervalSeconds = args.getLong("savedelaytime");
            // A missing or zero savedelaytime falls back to one minute; the value is then turned
            // into seconds, so 5 becomes 300 and 0 becomes 60.
            if (saveIntervalSeconds == 0) saveIntervalSeconds = 1;
            saveIntervalSeconds = saveIntervalSeconds * 60;
            // Converts the percentage back to seconds, truncating: progress 40 with totaltime 600
            // gives 240 seconds already studied.
            studyTime = new BigDecimal(progress).multiply(new BigDecimal(totalTime)).divide(new BigDecimal("100")).longValue();
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.learn_fragment_webview, container, false);
        webView = (BridgeWebView) root.findViewById(R.id.webView);
        loadingView = root.findViewById(R.id.loading);
        retryView = root.findViewById(R.id.retry);
        retryView.setOnClickListener(this);

        configureWebSettings(webView);

        // Exposes JsTimeBridge to page scripts as window.app, so the page can call
        // app.getCurrentTime(time).
        webView.addJavascriptInterface(new JsTimeBridge(), "app");

        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so the WebView never shows its default
                // long-press handling.
                return true;
            }

        });

        webView.setHorizontalScrollBarEnabled(true);
        webView.setVerticalScrollBarEnabled(true);

        webView.setWebViewClient(new BridgeViewClient(webView));

        WebChromeClient wvcc = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Treats 90% load as ready. It restarts ExpTimer, lets the images through, hides
                // the spinner, and starts the study timer only on the first such call.
                if (newProgress >= 90) {
                    ExpTimer.start();
                    webView.getSettings().setBlockNetworkImage(false);
                    loadingView.setVisibility(View.GONE);
                    if (!progressStarted) {
                        startProgressTimer();
                    }
                }
            }

        };
        webView.setWebChromeClient(wvcc);
        if (!TextUtils.isEmpty(url)) {
            // Images stay blocked while the page loads so text renders first; they are unblocked
            // in onProgressChanged at 90%.
            webView.getSettings().setBlockNetworkImage(true);
            webView.loadUrl(url);
        }

        webView.registerHandler("nativeMethod", new MessageHandler() {
            @Override
            public void handle(String data, ResponseCallback callback) {
                try {
                    // A payload that cannot be parsed lands in the catch, and the page gets the
                    // format hint instead of "ok".
                    JSParams.Params params =JSParams.parse(data);
                    Intent intent = new Intent(getActivity(), CourseDeatilActivity_new.class);
                    intent.putExtra("username", params.getUsername());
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
                    UserBean user = BaseApplication.getInstance().getUser_2();
                    MobileUser userInfo = new MobileUser();
                    userInfo.setUid(user.getUserId());
                    userInfo.setCode(user.getUserName());
                    // Gives the page the current user's id and name together with the server base
                    // address, serialized with Gson.
                    MyWebViewFragment.WebParams params = new MyWebViewFragment.WebParams(userInfo, "http://learn.example:8089/");
                    String json = new Gson().toJson(params);
                    callback.onResponse(json);
                } catch (Exception e) {
                    callback.onResponse("尝试获取 信息失败:  " + e.getMessage());
                }
            }
        });

        webView.registerHandler("close", new MessageHandler() {
            @Override
            public void handle(String s, ResponseCallback responseCallback) {
                getActivity().finish();
            }
        });

        webView.registerHandler("goBack", new MessageHandler() {
            @Override
            public void handle(String s, ResponseCallback responseCallback) {
                if (webView.canGoBack()) {
                    webView.goBack();
                }
            }
        });

        webView.registerHandler("openNew", new MessageHandler() {
            @Override
            public void handle(String s, ResponseCallback responseCallback) {
            }
        });

        webView.registerHandler("showPDF", new MessageHandler() {
            @Override
            public void handle(String s, ResponseCallback responseCallback) {
                try {
                    JSONObject jo = new JSONObject(s);
                    Bundle b = new Bundle();
                    // Opens the remote file through the bundled pdf.js viewer: the page passes a
                    // path relative to the server, which becomes the viewer's file parameter.
                    b.putString("url", "file:///android_asset/pdfjs/web/viewer.html?file=" + "http://learn.example:8089//" + jo.getString("url"));
                    b.putString("title", "" + jo.getString("title"));
                    ContainerActivity.start(getActivity(), MyWebViewFragment.class, b);
                    responseCallback.onResponse("{\"result\":\"ok\"}");
                } catch (Exception e) {
                    responseCallback.onResponse("error json format! example: {'url': '', 'title':''}");
                }
            }
        });

        webView.registerHandler("initSocket", new MessageHandler() {
            @Override
            public void handle(String s, ResponseCallback responseCallback) {
                // The payload is the socket.io address; sendMsg and disconnect do nothing useful
                // until this has run.
                socketService = SocketIOService.getInstance(s);
            }
        });

        webView.registerHandler("disconnect", new MessageHandler() {
            @Override
            public void handle(String s, ResponseCallback responseCallback) {
                if (socketService != null) {
                    // The socket is closed only in the acknowledgement callback, so the server
                    // sees the disconnect message before the connection drops.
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
            public void handle(String s, ResponseCallback responseCallback) {
                if (socketService == null) {
                    // Replies with an error instead of sending when initSocket has not been called
                    // yet.
                    responseCallback.onResponse("{\"error\":\"请先调用initSocket传入url, 初始化socket.io\"}");
                    return;
                }
                try {
                    JSONObject jo = new JSONObject(s);
                    String target = jo.getString("target");
                    String data = jo.getJSONObject("data").toString();
                    // Expects {"target": event, "data": {...}}; a "disconnect" target closes the
                    // socket once acknowledged. Bad JSON is only logged, and the page gets no
                    // reply.
                    if ("disconnect".equals(target)) {
                        socketService.sendTxtMsg("disconnect", data, new Ack() {
                            @Override
                            public void call(Object... objects) {
                                socketService.disconnect();
                            }
                        });
                    } else {
                        socketService.sendTxtMsg(target, data, null);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        // Locks file URLs out of other origins and turns on remote WebView debugging from API 16
        // up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
            webView.getSettings().setAllowFileAccessFromFileURLs(false);
            WebView.setWebContentsDebuggingEnabled(true);
        } else {
            try {
                // Below API 16 the setter is not public API, so it is looked up by reflection, and
                // any failure is only logged.
                Method m = webView.getSettings().getClass().getMethod(
                        "setAllowUniversalAccessFromFileURLs", boolean.class);
                if (m != null) {
                    m.invoke(webView.getSettings(), false);
                }
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return root;
    }

    @Override
    public boolean onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        } else
            return false;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebSettings(BridgeWebView webView) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // Support local storage, needed by mobile web app (HTML5).
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        // Support access data from other protocol
        webSettings.setAllowFileAccess(true);

        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webSettings.setAllowFileAccessFromFileURLs(false);
        }

        // A fixed mobile Chrome user agent, so the server sees the same client string on every
        // device.
        String ua = "Mozilla/5.0 (Linux; Android 5.1.1; Nexus 6 Build/LYZ28E) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/44.0.2403.20 Mobile Safari/537.36";
        webSettings.setUserAgentString(ua);
        webSettings.setGeolocationEnabled(true);//启用地理定位
        webSettings.setUseWideViewPort(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);//提高渲染的优先级
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwards the fragment lifecycle so the WebView's own processing pauses and resumes with
        // the screen.
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.retry:
                reloadPage();
                break;
        }
    }


    /**
     * Shows the spinner again and reloads with images blocked, the same way the first load does,
     * so onProgressChanged reveals the page again.
     */
    private void reloadPage() {
        loadingView.setVisibility(View.VISIBLE);
        retryView.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(url)) {
            webView.getSettings().setBlockNetworkImage(true);
            webView.loadUrl(url);
        }
    }

    private void startProgressTimer() {
        // Besides first start, this is also called from the dialog's continue button to restart a
        // tick chain that stopped when the threshold was hit.
        progressStarted = true;
        if (progressHandler == null) {
            // The no-argument Handler binds to the looper of the thread that creates it; each tick
            // then reposts itself one second later.
            progressHandler = new ProgressHandler();
            progressHandler.sendEmptyMessage(0);
        } else {
            progressHandler.sendEmptyMessage(0);
        }
    }

    /**
     * One tick per second. It adds study time, saves on schedule and decides whether to keep
     * ticking or stop at the completion dialog.
     */
    class ProgressHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A paused fragment still ticks and saves, but its clock does not advance.
            if (isResumed()) studyTime++;   // time in the background is not study time
            Log.e("hehe", "currentTime = " + studyTime);
            // The first tick only takes a baseline. With saveIntervalSeconds 60 and a baseline at
            // 1000, the next save fires on the first tick at 1060 or later.
            if (lastSaveTime == 0) {
                lastSaveTime = System.currentTimeMillis() / 1000;
            } else {
                long l = System.currentTimeMillis() / 1000 - lastSaveTime;//时间差
                if (l >= saveIntervalSeconds) {
                    lastSaveTime = System.currentTimeMillis() / 1000;
                    Log.e("hehe1", "updateProgress()");
                    saveProgress();
                }
            }
            // After the dialog has been shown, the chain just keeps running so study time goes on
            // growing and saving.
            if (userDealClicked || finished) {
                if (progressHandler != null) {
                    progressHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            progressHandler.sendEmptyMessage(0);
                        }
                    }, 1000);
                }
            } else {
                // Reschedules while studyTime is below totalTime × completePercent / 100. For 600
                // and 90 that bound is 540, so the tick at 540 opens the dialog and the chain
                // stops.
                if (new BigDecimal(studyTime).compareTo(new BigDecimal(totalTime).multiply(new BigDecimal(completePercent).divide(new BigDecimal("100")))) < 0) {
                    if (progressHandler != null) {
                        progressHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                progressHandler.sendEmptyMessage(0);
                            }
                        }, 1000);
                    }
                } else {
                    showFinishDialog();
                }
            }
        }
    }

    private void showFinishDialog() {
        // The finished guard makes repeat calls from the timer or from JsTimeBridge no-ops, so the
        // save and dialog happen once.
        if (!finished) {
            saveProgress();
            if (dealDialog == null) {
                dealDialog = new LearnCompDialog(getActivity());
                dealDialog.setOnDealClickListener(new LearnCompDialog.LearnCompListener() {
                    @Override
                    public void onContinue() {
                        userDealClicked = true;
                        startProgressTimer();
                    }

                    @Override
                    public void onNext() {
                        // Marks the result as already sent so onDestroy does not post a second
                        // one.
                        exitSkipped = true;
                        sendResult();
                        Intent intent = new Intent();
                        intent.putExtra("order", "next");
                        EventBus.getDefault().post(intent);
                        getActivity().finish();
                    }

                    @Override
                    public void onGraduation() {
                        // exitSkipped stays false here, so onDestroy sends the result after the
                        // finish.
                        Intent intent = new Intent();
                        intent.putExtra("order", "graduation");
                        EventBus.getDefault().post(intent);
                        getActivity().finish();
                    }


                });
                dealDialog.show();
            } else {
                dealDialog.show();
            }
            // Set after show(), so the timer runs freely from now on even if the learner dismisses
            // the dialog.
            finished = true;
        }
    }

    public class JsTimeBridge {
        @JavascriptInterface
        public void getCurrentTime(String time) {
            currentTime = Integer.valueOf(time);
            BigDecimal bdTime = new BigDecimal(time);
            // The same threshold as ProgressHandler, compared against the page's time: with
            // totalTime 600 and completePercent 90, a report of "540" opens the dialog.
            BigDecimal per = new BigDecimal(totalTime).multiply(new BigDecimal(completePercent).divide(new BigDecimal("100")));
            if (bdTime.compareTo(per) >= 0) {
                // The page calls in on the WebView's bridge thread; the dialog needs the UI thread.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showFinishDialog();
                    }
                });
            }
        }
    }

    private Object socketData;

    /**
     * Sends studyTime and totalTime to the server asynchronously, both as strings; responses go
     * through CommenObserver.onNext.
     */
    public void saveProgress() {
        if (studyTime > totalTime)//这里表示总进度肯定不会超100%
            return;
        // The "1" value of this preference picks the form-post endpoint with the user id; any
        // other value uses saveLearningProgress with the user name.
        if (!TextUtils.equals("1", PreferenceUtils.getInstance(getActivity()).getNight_theme())) {
            new RetrofitClient().getApiService()
                    .saveLearningProgress(userName, courseId, planId, String.valueOf(studyTime), String.valueOf(totalTime))
                    .compose(new IoMainTransformer<>())
                    .subscribe(new CommenObserver(getActivity()) {
                        @Override
                        public void onNext(Object t) {
                            ResponseBody rb = (ResponseBody) t;
                            handleBody(rb);
                        }

                        public void handleBody(ResponseBody rb) {
                            super.onNext(rb);
                        }

                    });

        } else {
            Map<String, String> param = new HashMap<String, String>();
            param.put("lcwr005", courseId);
            param.put("lcwr002", planId);
            param.put("userid", BaseApplication.getInstance().getUser_2().getUserId());
            param.put("currentTime", String.valueOf(studyTime));
            param.put("duration", String.valueOf(totalTime));
            // Flattens the map into one form-encoded body through OtherUtils.appendStr.
            String percentParams = OtherUtils.appendStr(param);
            new RetrofitClient().getApiService()
                    .postFormSaveProgress("nnj/mobile/learn/saveLearningPrograss.html", percentParams)
                    .compose(new IoMainTransformer<>())
                    .subscribe(new CommenObserver(getActivity()) {
                        @Override
                        public void onNext(Object t) {
                            ResponseBody rb = (ResponseBody) t;
                            handleBody(rb);
                        }

                        public void handleBody(ResponseBody rb) {
                            super.onNext(rb);
                        }
                    });
        }
    }

    private boolean exitSkipped = false;

    private void sendResult() {
        Intent intent = new Intent();
        // Stops ExpTimer, which onProgressChanged starts, and records its result as the score
        // time.
        scoreTime = ExpTimer.stop();
        intent.putExtra("progress", "1");
        // Reports the larger of the page's time and the fragment's count: currentTime 300 against
        // studyTime 280 sends 300.
        if (currentTime > studyTime) {
            intent.putExtra("time", currentTime);
        } else {
            intent.putExtra("time", (int) studyTime);
        }
        intent.putExtra("scoreTime", scoreTime);
        EventBus.getDefault().post(intent);
    }


    @Override
    public void onDestroy() {
        // Sends the result unless onNext already did; the flag is cleared for the next use.
        if (!exitSkipped) sendResult();
        else exitSkipped = false;
        super.onDestroy();
        if (progressHandler != null) {
            // Removes pending ticks and reposts so no tick runs after the fragment is gone.
            progressHandler.removeCallbacksAndMessages(null);
            progressHandler = null;
        }
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        if (socketService != null) {
            socketService.disconnect();
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Intent intent) {

    }

    private SocketIOService socketService;

}
