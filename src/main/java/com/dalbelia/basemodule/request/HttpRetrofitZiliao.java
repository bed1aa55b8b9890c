/*
 * A second cached Retrofit client for a separate base address. It uses a 5-second connect timeout,
 * always the version-3 interceptor pair, and a default Gson converter without the number policy
 * that HttpRetrofit sets.
 */
package com.dalbelia.basemodule.request;

import android.content.Context;

import com.dalbelia.basemodule.BaseApplication;
import com.dalbelia.basemodule.request.interceptor.HeaderInterceptor3;
import com.dalbelia.basemodule.request.interceptor.LoggerInterceptor;
import com.dalbelia.basemodule.request.interceptor.RequestInterceptor3;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpRetrofitZiliao {
    private static volatile HttpRetrofitZiliao httpRetrofit;
    private final Retrofit retrofit;
    private final ServiceApi serviceApi;
    /**
     * Seconds, applied only to the connect timeout.
     */
    private static final int DEFAULT_TIMEOUT = 5;

    public ServiceApi getApi() {
        return serviceApi;
    }

    public <T> T getApi(Class<T> clazz) {
        return retrofit.create(clazz);
    }

    private HttpRetrofitZiliao(Context context) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.proxy(Proxy.NO_PROXY);
        //设置超时
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(new RequestInterceptor3())
                .addInterceptor(new HeaderInterceptor3())
                .addInterceptor(new LoggerInterceptor());

        // Plain GsonConverterFactory.create(), so untyped numbers follow Gson's default policy
        // rather than LAZILY_PARSED_NUMBER.
        retrofit = new Retrofit.Builder()
                .client(builder.build())
                .baseUrl(System.getProperty("app.lib.url", "https://lib.example/app/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        serviceApi = retrofit.create(ServiceApi.class);
    }

    /**
     * The first call builds the client with the application context from BaseApplication, and
     * later calls reuse it.
     */
    public static HttpRetrofitZiliao getInstance() {
        if (httpRetrofit == null) {
            synchronized (HttpRetrofitZiliao.class) {
                if (httpRetrofit == null) {
                    httpRetrofit = new HttpRetrofitZiliao(BaseApplication.getApp());
                }
            }
        }
        return httpRetrofit;
    }

}
