/*
 * Lazily builds one APIFunction client with Gson conversion and RxJava2 call adapters and shares
 * it through a synchronized getter.
 */
package com.garrafen.whj_learn.utils.fileupload;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 文件上传用的 Retrofit（接口见 APIFunction）
 */
public class RetrofitFactory {

    private static RetrofitFactory instance;

    private final APIFunction api;

    private RetrofitFactory() {
        // Retrofit requires the base URL to end with "/" so relative endpoint paths resolve
        // beneath it.
        api = new Retrofit.Builder()
                .baseUrl("http://api.example:8089/")
                .client(new OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(APIFunction.class);
    }

    /**
     * Synchronizing the getter means concurrent first calls still create only one instance.
     */
    public static synchronized RetrofitFactory getInstence() {
        if (instance == null) {
            instance = new RetrofitFactory();
        }
        return instance;
    }

    public APIFunction API() {
        return api;
    }
}
