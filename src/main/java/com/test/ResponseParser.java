/*
 * Parses a JSON message into a Result, accepting either a wrapper whose data field holds the
 * Result as a JSON string or the bare Result itself.
 */
package com.test;

import android.text.TextUtils;

import com.google.gson.Gson;

/**
 * 解析通用的响应结果
 */
public class ResponseParser {
    public static class Result {
        private String content;
        private String type;
        private String title;

        public String getContent() {
            return content;
        }

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class Envelope {
        private String data;
    }

    public static Result parseResult(String msg) {
        Result res;
        try {
            Envelope env = new Gson().fromJson(msg, Envelope.class);
            // Only a non-empty data string is parsed as the nested JSON; otherwise the whole
            // message is read directly as a Result.
            if(env != null && !TextUtils.isEmpty(env.data)) {
                res = new Gson().fromJson(env.data, Result.class);
            }else res = new Gson().fromJson(msg, Result.class);
        } catch (Exception e) {
            e.printStackTrace();
            res = new Result();
        }
        // Parse failures give an empty Result, but a null or empty msg makes Gson return null, so
        // the result can still be null.
        return res;
    }
}
