// Stand-in for the Tencent X5 (TBS) SDK: com.tencent.smtt.sdk.WebViewClient.
// A platform WebViewClient whose page callbacks are handed on to the X5-typed overloads
// (taking com.tencent.smtt.sdk.WebView) that the app overrides.
package com.tencent.smtt.sdk;

import android.graphics.Bitmap;

public class WebViewClient extends android.webkit.WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
        return shouldOverrideUrlLoading((WebView) view, url);
    }

    /** false: the web view loads the URL itself. */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    @Override
    public void onPageStarted(android.webkit.WebView view, String url, Bitmap favicon) {
        onPageStarted((WebView) view, url, favicon);
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    @Override
    public void onPageFinished(android.webkit.WebView view, String url) {
        onPageFinished((WebView) view, url);
    }

    public void onPageFinished(WebView view, String url) {
    }

    @Override
    public void onLoadResource(android.webkit.WebView view, String url) {
        onLoadResource((WebView) view, url);
    }

    public void onLoadResource(WebView view, String url) {
    }
}
