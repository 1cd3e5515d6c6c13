/*
 * Persists OkHttp cookies across restarts so that a cookie with the same domain, path and name
 * overwrites the stored one. load parses each stored value back against its saved URL and returns
 * only those still valid for the request.
 */
package com.test;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Cookie 保存在 SharedPreferences 里，键为 域名|路径|名字，值为 "url\ncookie"，重启后仍在
 */
public class CookieStorage {
    private final SharedPreferences preferences;

    public CookieStorage(Context context) {
        preferences = context.getSharedPreferences("cookies", Context.MODE_PRIVATE);
    }

    public void save(HttpUrl url, List<Cookie> cookies) {
        SharedPreferences.Editor editor = preferences.edit();
        for (Cookie cookie : cookies) {
            String key = cookie.domain() + "|" + cookie.path() + "|" + cookie.name();
            // A cookie already past its expiry is how a server deletes one, so its entry is
            // removed instead of stored.
            if (cookie.expiresAt() < System.currentTimeMillis()) {
                editor.remove(key);
            } else {
                editor.putString(key, url + "\n" + cookie);
            }
        }
        editor.apply();
    }

    /**
     * 未过期、且与 url 相符的 Cookie
     */
    public List<Cookie> load(HttpUrl url) {
        List<Cookie> cookies = new ArrayList<>();
        for (Map.Entry<String, ?> e : preferences.getAll().entrySet()) {
            // Split at the first newline only; an entry without one, or whose URL or cookie fails
            // to parse, is skipped.
            String[] saved = String.valueOf(e.getValue()).split("\n", 2);
            HttpUrl from = saved.length == 2 ? HttpUrl.parse(saved[0]) : null;
            Cookie cookie = from == null ? null : Cookie.parse(from, saved[1]);
            // Expired entries stay in storage here; they are just not returned.
            if (cookie != null && cookie.expiresAt() >= System.currentTimeMillis() && cookie.matches(url)) {
                cookies.add(cookie);
            }
        }
        return cookies;
    }
}
