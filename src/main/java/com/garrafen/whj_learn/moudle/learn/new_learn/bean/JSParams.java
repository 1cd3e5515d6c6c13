/*
 * Turns a JSON string into a Params record. The input may either carry the payload as a string
 * inside a param field or be the payload itself.
 */
package com.garrafen.whj_learn.moudle.learn.new_learn.bean;

import android.text.TextUtils;

import com.google.gson.Gson;

public class JSParams {

    /**
     * Example: {"param":"{\"username\":\"a\"}"} gives Result.param as the inner text, which is
     * parsed to Params with username "a"; {"username":"a"} has no param, so the whole text is
     * parsed directly. A parse failure at either step is caught and yields an empty Params.
     */
    public static Params parse(String json) {
        try {
            Result res = new Gson().fromJson(json, Result.class);
            // A param that holds non-JSON text makes the second fromJson throw, which lands in the
            // catch block rather than falling back to the direct parse.
            if (res != null && !TextUtils.isEmpty(res.getParam())) {
                return new Gson().fromJson(res.getParam(), Params.class);
            }

            return new Gson().fromJson(json, Params.class);
        } catch (Exception e) {
            e.printStackTrace();
            return new Params();
        }
    }

    public static class Result {
        private String param;

        public String getParam() {
            return param;
        }

        public void setParam(String param) {
            this.param = param;
        }
    }

    public static class Params {
        private String username;
        private String currId;
        private String learnType;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getCurrId() {
            return currId;
        }

        public void setCurrId(String currId) {
            this.currId = currId;
        }

        public String getLearnType() {
            return learnType;
        }

        /**
         * The parameter name differs from the field, but the value is stored in learnType.
         */
        public void setLearnType(String leaecType) {
            this.learnType = leaecType;
        }
    }
}
