/*
 * Keeps one socket.io client per URL in a static map; getInstance creates and connects a client on
 * first use and reconnects an existing one on each later call. Each connect drops the previous
 * socket and opens a new one, logging when it connects. send serializes data to JSON with Gson,
 * sendText passes the string unchanged, and both attach an Ack only when one is given. Errors are
 * printed and never rethrown.
 */
package com.test;

import android.util.Log;

import com.google.gson.Gson;

import io.socket.client.Ack;
import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;

public class SocketClient2 {
    private static final String TAG = "bab";
    private static Map<String, SocketClient2> sockets = new HashMap<>();

    private final String url;
    private Socket socket;
    private SocketClient2(String url) {
        this.url = url;
        connect();
    }

    public static SocketClient2 getInstance(String url) {
        SocketClient2 ret = sockets.get(url);
        if(ret == null) {
            ret = new SocketClient2(url);
            sockets.put(url, ret);
        } else ret.connect();

        return ret;
    }

    public void connect() {
        try {
            IO.Options options = new IO.Options();
            // forceNew makes the library build a new connection rather than reuse one already
            // cached for the same URL.
            options.forceNew = true;
            // The earlier socket is disconnected first, so repeated calls leave at most one live
            // connection per client.
            if (socket != null) socket.disconnect();
            socket = IO.socket(url, options);
            socket.on("connect", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    Log.e("socket","connect to url:" + url);
                }
            });
            socket.connect();
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    public void send(String target, Object data, Ack callback){
        try {
            if(callback != null)
                socket.emit(target, new Object[]{new Gson().toJson(data)}, callback);
            else socket.emit(target, new Gson().toJson(data));
            Log.e("sendMsg", "url: " + url + " target: " + target + " data:" + new Gson().toJson(data));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sendText(String target, String data, Ack callback){
        try {
            if(callback != null)
                socket.emit(target, data, callback);
            else socket.emit(target, data);

            Log.e("sendTxtMsg", "url: " + url + " target: " + target + " data:" + data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Disconnects the current socket; the client stays in the map, so a later getInstance for the
     * same url reconnects it.
     */
    public void disconnect() {
        try {
            Log.e(TAG,"disconnect " + url);
            socket.off("connect", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    Log.e(TAG,"off connect " + url);
                }
            });
            socket.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
