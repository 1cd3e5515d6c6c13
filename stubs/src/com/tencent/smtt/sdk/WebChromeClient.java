// Stand-in for the Tencent X5 (TBS) SDK: com.tencent.smtt.sdk.WebChromeClient.
// A platform WebChromeClient whose callbacks are handed on to the X5-typed overloads (taking
// com.tencent.smtt.sdk.WebView, the X5 JsResult and IX5WebChromeClient.CustomViewCallback)
// that the app overrides. onHideCustomView() is the platform's.
package com.tencent.smtt.sdk;

import android.view.View;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;

public class WebChromeClient extends android.webkit.WebChromeClient {

    @Override
    public boolean onJsAlert(android.webkit.WebView view, String url, String message, android.webkit.JsResult result) {
        return onJsAlert((WebView) view, url, message, new JsResult(result));
    }

    /** false: the web view shows its own alert dialog. */
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return false;
    }

    @Override
    public boolean onJsConfirm(android.webkit.WebView view, String url, String message, android.webkit.JsResult result) {
        return onJsConfirm((WebView) view, url, message, new JsResult(result));
    }

    /** false: the web view shows its own confirm dialog. */
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        return false;
    }

    @Override
    public void onProgressChanged(android.webkit.WebView view, int newProgress) {
        onProgressChanged((WebView) view, newProgress);
    }

    public void onProgressChanged(WebView view, int newProgress) {
    }

    @Override
    public void onShowCustomView(View view, final android.webkit.WebChromeClient.CustomViewCallback callback) {
        onShowCustomView(view, new IX5WebChromeClient.CustomViewCallback() {
            @Override
            public void onCustomViewHidden() {
                callback.onCustomViewHidden();
            }
        });
    }

    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
    }
}
