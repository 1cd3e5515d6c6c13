/*
 * Builds a request whose sign is recomputed from url, data and the creation timestamp whenever
 * data is set; url "a", data "b" and timestamp 7 hash the string "ab7". Assigning the public
 * fields directly does not update sign.
 */
package com.test;

import org.peltevia.utils.MD5;

/**
 * jk/ 网关请求签名: sign = MD5(url + data + timestamp)
 */
public class SignedRequest {
    public String url;
    public String data = "";
    public long timestamp;
    public String sign;

    public SignedRequest(String url) {
        this.url = url;
        this.timestamp = System.currentTimeMillis();
        sign();
    }

    public void setData(String data) {
        this.data = data;
        sign();
    }

    private void sign() {
        this.sign = MD5.toMd5((url + data + timestamp).getBytes());
    }
}
