/*
 * Injects BRIDGE_JS through a javascript: URL each time the owning BridgeWebView finishes loading
 * a page.
 */
package com.garrafen.whj_learn.moudle.learn.new_learn.jsbridge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * BridgeWebView 的 WebViewClient：页面加载完成后注入 WebViewJavascriptBridge。
 */
public class BridgeViewClient extends WebViewClient {
    private final BridgeWebView webView;

    public BridgeViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // The script exits early when the bridge already exists, so repeated finish events keep
        // pending callbacks.
        webView.loadUrl("javascript:" + BridgeWebView.BRIDGE_JS);
    }
}
