/*
 * Receives the response text that a MessageHandler produces for one call.
 */
package com.test;

public interface ResponseCallback {

    void onResponse(String data);
}
