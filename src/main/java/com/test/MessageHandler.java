/*
 * Contract for a handler that receives one call's data and answers through the given callback.
 * DefaultMessageHandler shows that the callback can be null.
 */
package com.test;

public interface MessageHandler {

    void handle(String data, ResponseCallback callback);
}
