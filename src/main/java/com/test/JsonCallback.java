/*
 * Adapts OkHttp's Callback so that subclasses receive a parsed T on a main-looper Handler.
 * onResponse reads the body and parses it with Gson, and onFailure logs the error. Both pass
 * through deliver, which posts the abstract onResponse(Call, T), so any failure to request, read
 * or parse arrives as null.
 */
package com.test;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 把响应体按 T 解析，在主线程交给 onResponse；请求失败或解析不了时交给 null
 */
public abstract class JsonCallback<T> implements Callback {
    private final Handler handler;

    public JsonCallback() {
        this(null);
    }

    /**
     * @param context 发请求的页面，结果在它的主线程上交付
     */
    public JsonCallback(Context context) {
        handler = new Handler(context == null ? Looper.getMainLooper() : context.getMainLooper());
    }

    public abstract void onResponse(Call call, T response);

    @Override
    public void onFailure(Call call, IOException e) {
        Log.e("JsonCallback", "request failed", e);
        deliver(call, null);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        T result = null;
        try {
            // T is read from the class's generic superclass, so the callback must be a subclass
            // that fixes T, such as an anonymous new JsonCallback<Foo>() {}; otherwise the cast or
            // lookup throws, and the result is null.
            Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            // The body is parsed whatever the HTTP status.
            result = new Gson().fromJson(response.body().string(), type);
        } catch (Exception e) {
            Log.e("JsonCallback", "bad response", e);
        }
        deliver(call, result);
    }

    private void deliver(final Call call, final T result) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                onResponse(call, result);
            }
        });
    }
}
