// Stand-in for the Tencent X5 (TBS) SDK: com.tencent.smtt.export.external.interfaces.IX5WebChromeClient,
// here only for its CustomViewCallback (handed to WebChromeClient.onShowCustomView).
package com.tencent.smtt.export.external.interfaces;

public interface IX5WebChromeClient {

    interface CustomViewCallback {
        /** Tells the web view that the full-screen custom view was closed. */
        void onCustomViewHidden();
    }
}
