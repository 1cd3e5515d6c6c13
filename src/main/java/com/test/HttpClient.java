/*
 * Posts a JSON string as a UTF-8 application/json body through one shared static OkHttpClient and
 * hands the outcome to the caller's Callback asynchronously.
 */
package com.test;

import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 课程模块的请求：把 json 请求体 POST 到 url，用 App 设置的共用 OkHttpClient
 */
public class HttpClient {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static OkHttpClient client;

    public static void setClient(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    public static void post(String url, String json, Callback callback) {
        Request request = new Request.Builder()
                .url(url)
                .post(RequestBody.create(JSON, json))
                .build();
        // setClient must run before the first post. enqueue returns at once, and the callback runs
        // on OkHttp's thread, not the main thread.
        client.newCall(request).enqueue(callback);
    }
}
