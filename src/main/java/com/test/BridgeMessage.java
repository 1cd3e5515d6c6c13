/*
 * Models one bridge message. A call carries a handler name and data, a reply carries a response id
 * and response data, and a callback id links the two. toJson writes one message as JSON text, and
 * parseList reads a JSON array string into a list of messages.
 */
package com.test;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class BridgeMessage {

    private String responseId;
    private String responseData;
    private String callbackId;
    private String data;
    private String handlerName;

    public String getResponseId() {
        return responseId;
    }

    public void setResponseId(String responseId) {
        this.responseId = responseId;
    }

    public String getResponseData() {
        return responseData;
    }

    public void setResponseData(String responseData) {
        this.responseData = responseData;
    }

    public String getCallbackId() {
        return callbackId;
    }

    public void setCallbackId(String callbackId) {
        this.callbackId = callbackId;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getHandlerName() {
        return handlerName;
    }

    public void setHandlerName(String handlerName) {
        this.handlerName = handlerName;
    }

    /**
     * Builds a JSONObject from the fields and returns its text. On a JSONException it prints the
     * stack trace and returns null. A field whose getter returns null is left out, because
     * JSONObject.put with a null value removes that key.
     */
    public String toJson() {
        JSONObject jo = new JSONObject();
        try {
            //按照字段的字母排序存储
            jo.put("callbackId", getCallbackId());
            jo.put("data", getData());
            jo.put("handlerName", getHandlerName());
            String result = getResponseData();
            // TextUtils.isEmpty is true for both null and "". Any other text goes through
            // JSONTokener.nextValue, which throws on malformed input and so sends toJson down the
            // null path.
            if (TextUtils.isEmpty(result)){
                jo.put("responseData", result);
            }else {
                jo.put("responseData", new JSONTokener(result).nextValue());
            }
            jo.put("responseData", getResponseData());
            jo.put("responseId", getResponseId());
            return jo.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Each array element becomes one message, and a missing key leaves that field null. If the
     * text is not a JSON array, or an element is not an object, the exception is printed and the
     * messages parsed so far are returned. The list is never null, but it may be partial or empty.
     */
    public static List<BridgeMessage> parseList(String jsonArray) {

        List<BridgeMessage> list = new ArrayList<>();

        try {
            JSONArray objectArray = new JSONArray(jsonArray);
            int length = objectArray.length();
            for (int i = 0; i < length; i++) {
                BridgeMessage bridgeMessage = new BridgeMessage();
                JSONObject jsonObject = objectArray.getJSONObject(i);

                bridgeMessage.setHandlerName(jsonObject.has("handlerName") ? jsonObject.getString("handlerName") : null);
                bridgeMessage.setCallbackId(jsonObject.has("callbackId") ? jsonObject.getString("callbackId") : null);
                bridgeMessage.setResponseData(jsonObject.has("responseData") ? jsonObject.getString("responseData") : null);
                bridgeMessage.setResponseId(jsonObject.has("responseId") ? jsonObject.getString("responseId") : null);
                bridgeMessage.setData(jsonObject.has("data") ? jsonObject.getString("data") : null);
                list.add(bridgeMessage);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;

    }
}
