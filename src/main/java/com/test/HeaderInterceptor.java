/*
 * Rewrites every outgoing request to carry Accept: application/json before passing it down the
 * chain.
 */
package com.test;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 给课程模块的每个请求加上请求头：回复按 json 接收
 */
public class HeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        // header() replaces any Accept value the caller had set.
        Request request = chain.request()
                .newBuilder()
                .header("Accept", "application/json")
                .build();
        return chain.proceed(request);
    }
}
