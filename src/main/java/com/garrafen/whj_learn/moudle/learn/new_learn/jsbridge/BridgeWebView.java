/*
 * Lets page scripts call named native handlers. init enables JavaScript, exposes NativeEndpoint
 * under NATIVE_NAME and installs BridgeViewClient to inject BRIDGE_JS. A page call goes through
 * NativeEndpoint.send to dispatch on the UI thread, which picks a handler. The reply goes back as
 * a BridgeMessage only when the page gave a callback id.
 */
package com.garrafen.whj_learn.moudle.learn.new_learn.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.test.BridgeMessage;
import com.test.DefaultMessageHandler;
import com.test.MessageHandler;
import com.test.ResponseCallback;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 网页与原生的桥：网页调用 WebViewJavascriptBridge.callHandler(name, data, callback)，
 * 原生按 name 找到 registerHandler 注册的 MessageHandler 处理，回复以 BridgeMessage 交回网页的 callback。
 */
public class BridgeWebView extends WebView {

    /** 原生对象在网页里的名字 */
    public static final String NATIVE_NAME = "bridgeNative";

    /** 页面加载完成后注入的 WebViewJavascriptBridge */
    static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge){return;}"
            + "var callbacks={},seq=0;"
            + "window.WebViewJavascriptBridge={"
            + "callHandler:function(name,data,cb){var id='';if(cb){id='cb_'+(++seq);callbacks[id]=cb;}"
            + "window." + NATIVE_NAME + ".send(name,typeof data==='string'?data:JSON.stringify(data||{}),id);},"
            + "_handleMessageFromNative:function(json){var m=JSON.parse(json);var cb=callbacks[m.responseId];"
            + "if(cb){delete callbacks[m.responseId];cb(m.responseData);}}};"
            + "document.dispatchEvent(new Event('WebViewJavascriptBridgeReady'));})();";

    /**
     * Keyed by the first callHandler argument; registering a name again replaces the earlier
     * handler.
     */
    private final Map<String, MessageHandler> messageHandlers = new HashMap<>();
    private final MessageHandler defaultHandler = new DefaultMessageHandler();

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        // BRIDGE_JS calls send here with three arguments: the name, the data and an id. String
        // data passes as is, other values are JSON-stringified and missing or falsy data becomes
        // {}. The id looks like cb_1, or is empty when no callback was given.
        addJavascriptInterface(new NativeEndpoint(), NATIVE_NAME);
        setWebViewClient(new BridgeViewClient(this));
    }

    public void registerHandler(String handlerName, MessageHandler handler) {
        // Null handlers are ignored, so a missing map entry in dispatch means the name was never
        // registered.
        if (handler != null) {
            messageHandlers.put(handlerName, handler);
        }
    }

    private void dispatch(String handlerName, String data, final String callbackId) {
        MessageHandler handler = messageHandlers.get(handlerName);
        if (handler == null) {
            handler = defaultHandler;
        }
        handler.handle(data, new ResponseCallback() {
            @Override
            public void onResponse(String responseData) {
                if (callbackId == null || callbackId.isEmpty()) {
                    return;
                }
                BridgeMessage message = new BridgeMessage();
                message.setResponseId(callbackId);
                message.setResponseData(responseData);
                // JSONObject.quote makes the message JSON a quoted JS string literal that the page
                // parses. The page then takes the callback stored under responseId, deletes it and
                // calls it with responseData, so a later reply to the same id is dropped.
                loadUrl("javascript:WebViewJavascriptBridge._handleMessageFromNative(" + JSONObject.quote(message.toJson()) + ")");
            }
        });
    }

    /** 网页调用的原生入口（在 JS 线程上来，转到主线程处理） */
    public class NativeEndpoint {
        @JavascriptInterface
        public void send(final String handlerName, final String data, final String callbackId) {
            // post keeps calls in the order the page sent them and runs dispatch on the UI thread,
            // where loadUrl must be called.
            post(new Runnable() {
                @Override
                public void run() {
                    dispatch(handlerName, data, callbackId);
                }
            });
        }
    }
}
