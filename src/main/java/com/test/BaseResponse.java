/*
 * Response body holding an encrypted data string and a numeric code; decryptAs turns that data
 * into an object of the requested type.
 */
package com.test;

import android.util.Base64;

import com.google.gson.Gson;

import org.peltevia.utils.AESEncryptUtil;

/**
 * 响应体数据
 */
public class BaseResponse {
    public String data;
    public int code;

    public int getCode() {
        return code;
    }

    public <T> T decryptAs(Class<T> tClass) {
        try {
            // Base64-decodes data, AES-decrypts it with a fixed key and hands the text to Gson;
            // any exception is printed and the method returns null.
            String payload = new String(AESEncryptUtil.decrypt(Base64.decode(data, Base64.DEFAULT), "AES_KEY_16_BYTES"));
            return new Gson().fromJson(payload, tClass);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
