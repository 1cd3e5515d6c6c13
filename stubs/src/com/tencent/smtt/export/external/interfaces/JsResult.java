// Stand-in for the Tencent X5 (TBS) SDK: com.tencent.smtt.export.external.interfaces.JsResult,
// the answer to a page's alert/confirm, here wrapping the platform android.webkit.JsResult.
package com.tencent.smtt.export.external.interfaces;

public class JsResult {

    private final android.webkit.JsResult result;

    public JsResult(android.webkit.JsResult result) {
        this.result = result;
    }

    public void confirm() {
        result.confirm();
    }

    public void cancel() {
        result.cancel();
    }
}
