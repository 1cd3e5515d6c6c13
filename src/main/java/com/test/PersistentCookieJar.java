/*
 * Connects OkHttp's CookieJar hooks to CookieStorage: the cookies from each response are saved,
 * and each request loads the stored, unexpired cookies that match its URL.
 */
package com.test;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * 把服务器设置的 Cookie 存进 CookieStorage，后续请求带上
 */
public class PersistentCookieJar implements CookieJar {
    private final CookieStorage storage;

    public PersistentCookieJar(CookieStorage storage) {
        this.storage = storage;
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        storage.save(url, cookies);
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        return storage.load(url);
    }
}
