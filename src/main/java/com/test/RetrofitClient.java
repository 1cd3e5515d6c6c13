/*
 * Builds and caches one Retrofit instance and creates the LearnApiService from it. Its OkHttp
 * client has 40-second connect, read and write timeouts. When OtherUtils.isSafe(null) is true, a
 * signing interceptor first rewrites the form body into url, data, ts and sign fields. A logging
 * interceptor then adds a form content-type header, logs the request body and response text, and
 * rebuilds the response. Replies are converted with Gson, and calls may return RxJava2 types.
 */
package com.test;

import okio.Buffer;

import android.util.Log;

import com.garrafen.whj_learn.utils.OtherUtils;

import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    private Retrofit retrofit = null;

    /**
     * Each call creates a new service proxy from the one cached Retrofit instance.
     */
    public LearnApiService getApiService() {
        return getRetrofit().create(LearnApiService.class);
    }

    private Retrofit getRetrofit() {
        // 双重检验锁
        if (retrofit == null) {
            synchronized (RetrofitClient.class) {
                if (retrofit == null) {
                    // 构建Retrofit
                    retrofit = new Retrofit.Builder()
                            .baseUrl("http://api.example:8089/")
                            .client(createClient())
                            // 增加返回值为Gson的支持(以实体类返回)
                            .addConverterFactory(GsonConverterFactory.create())
                            // 增加返回值为Oservable<T>的支持
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .build();

                }
            }
        }
        return retrofit;
    }

    private OkHttpClient createClient() {
        OkHttpClient.Builder okBuilder = new OkHttpClient().newBuilder();
        // Application interceptors run in the order they are added. So signing rewrites the
        // request first, and the logging interceptor sees and logs the signed body.
        if (OtherUtils.isSafe(null)){
            okBuilder.addInterceptor(createParamsInterceptor());
        }
        okBuilder.addInterceptor(createLogInterceptor());
        okBuilder.connectTimeout(40, TimeUnit.SECONDS);
        okBuilder.readTimeout(40, TimeUnit.SECONDS);
        okBuilder.writeTimeout(40, TimeUnit.SECONDS);
        return okBuilder.build();
    }

    /**
     * 拦截器用于打印json
     */
    private Interceptor createLogInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request()
                        .newBuilder()
                        .addHeader("Content-type","application/x-www-form-urlencoded; charset=utf-8")
                        .build();

                request.body().toString();
                try {
                    Response response = chain.proceed(request);
                    MediaType mediaType = response.body().contentType();
                    // string() consumes the body stream, so the text is kept and wrapped in a
                    // fresh ResponseBody with the same media type. Downstream Gson conversion can
                    // then still read it.
                    String content = response.body().string();
                    logRequestBody(request.body());
                    Log.e("Alpha","request:"+request.toString());
                    Log.e("Alpha","response:"+content);
                    Log.e("Alpha", "NetEnd");
                    return response.newBuilder().body(ResponseBody.create(mediaType, content)).build();
                } catch (Exception e) {
                    Log.e("123",e.toString());
                    return null;
                }
            }
        };
    }
    /**
     * Copies the body into an okio Buffer and decodes it with the charset from its content type.
     * It falls back to UTF-8 when there is no content type or it names no charset.
     */
    private void logRequestBody(RequestBody request) {
        Buffer buffer = new Buffer();
        try {
            request.writeTo(buffer);
            Charset UTF8 = Charset.forName("UTF-8");
            MediaType contentType = request.contentType();
            Charset charset = UTF8;
            if (contentType != null) {
                charset = contentType.charset(UTF8);
            }
            String body = buffer.readString(charset);

            Log.e("Alpha", "NetStart ------ "+body);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private Interceptor createParamsInterceptor() {
        return  chain -> signParams(chain);
    }

    /**
     * Reads the form body, splits it into pairs and keeps only url and data, each defaulting to ""
     * when absent. A SignedRequest built from those two supplies ts and sign. The four fields are
     * re-encoded, for example url=a%2Fb&data=x&ts=<timestamp>&sign=<signature>. Any other
     * parameter is dropped, and the new body keeps the old content type and method.
     */
    private Response signParams(Interceptor.Chain chain) throws IOException {
        //获取 requestParams
        Request request = chain.request();
        Request.Builder reqBuilder = request.newBuilder();
        String requestParams = readRequestBody(request);
        String decodedParams = URLDecoder.decode(requestParams, "UTF-8");
        Log.e("hehe", "requestParams = " + decodedParams);

        Map<String, String> requestParamsMap = new HashMap<>();
        if (decodedParams != null) {
            // Splitting runs on the still-encoded text, so an encoded & or = inside a value does
            // not break the pairs. Each value is decoded after splitting.
            String[] paramArray = requestParams.split("&");
            if (paramArray != null && paramArray.length > 0) {
                for (String param : paramArray) {
                    if (param != null) {
                        String[] keyValue = param.split("=");
                        // A pair without an = or with an empty value yields fewer than two parts
                        // and is skipped, so url or data then falls back to "".
                        if (keyValue != null && keyValue.length > 1) {
                            requestParamsMap.put(keyValue[0], URLDecoder.decode(keyValue[1], "UTF-8"));
                        }
                    }
                }
            }
        }

        String url = requestParamsMap.get("url");
        if (url == null) {
            url = "";
        }
        String data = requestParamsMap.get("data");
        if (data == null) {
            data = "";
        }

        SignedRequest signedRequest = new SignedRequest(url);
        signedRequest.setData(data);

        requestParams = "url=" +
                URLEncoder.encode(signedRequest.url, "UTF-8") +
                "&data=" + URLEncoder.encode(signedRequest.data, "UTF-8") +
                "&ts=" + URLEncoder.encode(String.valueOf(signedRequest.timestamp), "UTF-8") +
                "&sign=" + URLEncoder.encode(signedRequest.sign, "UTF-8");

        Log.e("167", "newRequestParams = " + requestParams);
        //重新生成 request
        RequestBody newRequestBody = RequestBody.create(request.body().contentType(), requestParams);
        Request newRequest = reqBuilder.method(request.method(), newRequestBody).build();
        return chain.proceed(newRequest);
    }


    /**
     * Writes a copy of the body into a Buffer and returns it as UTF-8 text. On an IOException it
     * returns a fixed message instead of throwing. That message contains no =, so signing goes on
     * with empty url and data.
     */
    private String readRequestBody(Request request) {
        request = request.newBuilder().build();
        RequestBody requestBody = request.body();
        String errorMsg = "something error,when show requestBody";
        Buffer buffer = new Buffer();
        try {
            requestBody.writeTo(buffer);
        } catch (IOException e) {
            return errorMsg;
        }
        return buffer.readUtf8();
    }

}
