package com.test;

/**
 * 执行结果后通知回调
 */
public interface ResultCallback {
    /**
     * 执行结果后进行通知
     * @param data 要通知的参数数据
     * @param callback 回调的函数
     */
    void onResult(String data, ResponseCallback callback);
}
