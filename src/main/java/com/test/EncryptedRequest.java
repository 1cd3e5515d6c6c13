/*
 * Builds a signed, encrypted request whose nonce and millisecond timestamp are fixed at
 * construction; encryptRequest then fills payload and sign and serializes the whole object.
 */
package com.test;

import android.util.Base64;

import com.google.gson.Gson;

import java.security.SecureRandom;

import org.peltevia.utils.AESEncryptUtil;
import org.peltevia.utils.MD5;

/**
 * 加密请求
 */
public class EncryptedRequest {
    public String nonce;
    public String timestamp;
    public String sign;
    public Object payload; // Payload

    public EncryptedRequest() {
        this.nonce = Math.abs(new SecureRandom().nextLong()) + "";
        this.timestamp = System.currentTimeMillis() + "";
    }

    public String encryptRequest(String apiKey, Object payload){
        String json = new Gson().toJson(payload);
        this.payload = new String(Base64.encode(AESEncryptUtil.encrypt(json, "AES_KEY_16_BYTES"), Base64.DEFAULT));
        // The MD5 sign covers apiKey, timestamp, nonce and the plaintext JSON in that order, not
        // the encrypted payload.
        String temp = apiKey + timestamp + nonce + json;
        this.sign = MD5.toMd5(temp.getBytes());
        return new Gson().toJson(this);
    }
}
