package com.test;

import android.util.Log;

import com.google.gson.Gson;

import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;

public class SocketClient2 {
    private static final String TAG = "bab";
    private static Map<String, SocketClient2> sockets = new HashMap<>();

    private final String url;
    private SocketClient socket;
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
            SocketIO.SocketOptions options = new SocketIO.SocketOptions();
            options.forceNew = true;
            socket = SocketIO.open(url, options);
            socket.on("connect", new SocketEmitter.SocketListener() {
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

    public void send(String target, Object data, SocketAckCallback callback){
        try {
            if(callback != null)
                socket.emit(target, new Object[]{new Gson().toJson(data)}, callback);
            else socket.emit(target, new Gson().toJson(data));
            Log.e("sendMsg", "url: " + url + " target: " + target + " data:" + new Gson().toJson(data));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sendText(String target, String data, SocketAckCallback callback){
        try {
            if(callback != null)
                socket.emit(target, data, callback);
            else socket.emit(target, data);

            Log.e("sendTxtMsg", "url: " + url + " target: " + target + " data:" + data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void disconnect() {
        try {
            Log.e(TAG,"disconnect " + url);
            socket.off("connect", new SocketEmitter.SocketListener() {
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
