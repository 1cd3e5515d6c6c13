/*
 * Adapts an OkHttp callback: the body is read to a string on the thread that delivers the
 * response, then the abstract onResponse runs on the main thread with that string, or null when
 * there is no body. Failures go to onFailure, which subclasses must implement.
 */
package com.test;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 把响应体作为字符串在主线程交给 onResponse；失败时调用 onFailure
 */
public abstract class StringCallback implements Callback {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public abstract void onResponse(Call call, String response);

    @Override
    public void onResponse(final Call call, Response response) throws IOException {
        final String body = response.body() == null ? null : response.body().string();
        handler.post(new Runnable() {
            @Override
            public void run() {
                onResponse(call, body);
            }
        });
    }
}
