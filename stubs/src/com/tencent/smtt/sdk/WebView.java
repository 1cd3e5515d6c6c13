// Stand-in for the Tencent X5 (TBS) SDK: com.tencent.smtt.sdk.WebView.
// Here it is the platform android.webkit.WebView itself, so loadUrl, canGoBack, goBack,
// stopLoading, destroy, clearCache, getSettings (android.webkit.WebSettings), getHitTestResult and
// the JavaScript-interface calls are the platform's, and the loaded URL can be read the usual way
// (under Robolectric: shadowOf(webView).getLastLoadedUrl()).
package com.tencent.smtt.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class WebView extends android.webkit.WebView {

    public WebView(Context context) {
        super(context);
    }

    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The view that shows the page; with no separate X5 core that is this view. */
    public View getView() {
        return this;
    }
}
