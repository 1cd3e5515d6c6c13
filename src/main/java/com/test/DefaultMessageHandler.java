/*
 * Fallback MessageHandler that ignores the incoming data. It answers every call with a fixed
 * string and does nothing when the callback is null.
 */
package com.test;

public class DefaultMessageHandler implements MessageHandler {
    String defaultName = "DefaultHandler";

    @Override
    public void handle(String data, ResponseCallback callback) {
        if (callback != null) {
            callback.onResponse("DefaultHandler response data");
        }
    }
}
