/*
 * Keeps one Socket.IO client wrapper per URL in a static map and sends events through it.
 * getInstance creates and connects a wrapper the first time a URL is used, and later calls with
 * the same URL reconnect it, which replaces its socket. sendMsg turns any object into a JSON
 * string with Gson before emitting it, while sendTxtMsg emits the given string as it is. Both take
 * an optional acknowledgement callback.
 */
package com.garrafen.whj_learn.moudle.learn.new_learn.utils;

import android.util.Log;

import com.google.gson.Gson;
import io.socket.client.Ack;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;
import io.socket.client.IO;

import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;

public class SocketIOService {
    private static final String TAG = "SocketIOService";
    /**
     * Keyed by URL. Nothing here removes entries, so a disconnected wrapper is still returned, and
     * reconnected, by a later getInstance.
     */
    private static Map<String,SocketIOService> map=new HashMap<>();

    private  Socket mSocket;
    private  final String url;
    public  static SocketIOService getInstance(String url){
        SocketIOService socketIOService = map.get(url);
        if (socketIOService==null){
             socketIOService=new SocketIOService(url);
            map.put(url,socketIOService);

        }else  {
            // An existing entry is reconnected on every lookup, which drops its current socket.
            socketIOService.connect();
        }
        return socketIOService;
    }
    private SocketIOService(String url) {
        this.url=url;
        connect();
    }
    public void connect() {
        try {
            // The old socket is disconnected before mSocket is replaced, so the old connection is
            // not left open beside the new one.
            if (mSocket != null) {
                mSocket.disconnect();
            }
            IO.Options options = new IO.Options();
            // forceNew makes IO.socket build a new manager instead of reusing one cached for the
            // same URL.
            options.forceNew = true;
            mSocket = IO.socket(this.url, options);
            mSocket.on("connect", new Emitter.Listener() {//开始请求连接
                @Override
                public void call(Object... args) {
                    Log.e("socket" ,"connect to url:" +url  )  ;
                }
            });
            mSocket.connect();
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    public void sendMsg( String target,Object data,Ack socketAckCallback) {
        try {
            if (socketAckCallback != null) {


                // With an ack, the JSON string goes inside an Object array so the callback can be
                // passed as the final argument.
                mSocket.emit(target, new Object[] {new Gson().toJson(data) }, socketAckCallback);
            } else {


                mSocket.emit(target, new Gson().toJson(data));

            }
            Log.e("sendMsg"  ,"url: " + url + " target: " + target + " data:" + new Gson().toJson(data));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sendTxtMsg(String target, String data, Ack socketAckCallback) {
        try {
            if (socketAckCallback != null) {
                mSocket.emit(target, data, socketAckCallback);
            } else {
                mSocket.emit(target, data);
            }

            Log.e("sendTxtMsg" ,"url: " + url + " target: " + target + " data:" + data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the socket but leaves the wrapper in the map, so connect or getInstance can bring it
     * back.
     */
    public void disconnect( ) {
        try {
            Log.e(TAG, "disconnect "+url);
            mSocket.off("connect", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    Log.e(TAG, "off connect "+url);
                }
            });
            mSocket.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
