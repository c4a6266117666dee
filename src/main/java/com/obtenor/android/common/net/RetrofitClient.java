package com.obtenor.android.common.net;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit instance. The server is Constant.url (SP "IPch" at first use, else the default
 * host); a missing trailing "/" is added for Retrofit, baseUrl keeps the address as configured.
 */
public class RetrofitClient {

    private static volatile RetrofitClient instance;

    public String baseUrl;

    private final APIService api;

    private RetrofitClient() {
        baseUrl = Constant.url;
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                // Call.enqueue answers on the main thread, as Retrofit does by itself on a device
                // (it only detects Android on the Dalvik VM, not under a JVM test runtime).
                .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                .build();
        api = retrofit.create(APIService.class);
    }

    public static RetrofitClient getInstance() {
        if (instance == null) {
            synchronized (RetrofitClient.class) {
                if (instance == null) {
                    instance = new RetrofitClient();
                }
            }
        }
        return instance;
    }

    public APIService getApi() {
        return api;
    }
}
