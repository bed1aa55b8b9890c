/*
 * Lazily creates one Retrofit client with Gson conversion and RxJava2 call adapters. getApi()
 * returns a ServiceApi built once, while getApi(Class) creates a new proxy on each call. The
 * interceptor pair is chosen once, at construction, from the EnDeHelp version code.
 */
package com.dalbelia.basemodule.request;

import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.dalbelia.basemodule.request.interceptor.HeaderInterceptor;
import com.dalbelia.basemodule.request.interceptor.HeaderInterceptor3;
import com.dalbelia.basemodule.request.interceptor.LoggerInterceptor;
import com.dalbelia.basemodule.request.interceptor.RequestInterceptor;
import com.dalbelia.basemodule.request.interceptor.RequestInterceptor3;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpRetrofit {
    private static volatile HttpRetrofit httpRetrofit;
    private final Retrofit retrofit;
    private final ServiceApi serviceApi;
    /**
     * Seconds, applied only to the connect timeout; read and write timeouts are not set here.
     */
    private static final int DEFAULT_TIMEOUT = 30;

    public ServiceApi getApi() {
        return serviceApi;
    }

    public <T> T getApi(Class<T> clazz) {
        return retrofit.create(clazz);
    }

    private HttpRetrofit() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Requests bypass any system or Wi-Fi proxy.
        builder.proxy(Proxy.NO_PROXY);
        //设置超时
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        // Application interceptors run in the order added, so the logger sees each request before
        // the header and request interceptors change it.
        builder.addInterceptor(new LoggerInterceptor());

        int versionCode = EnDeHelp.getHelp().getVersionCode();
        // Versions 1 and 2 use the first pair and 3 and 4 the "3" pair; any other value adds
        // neither. The version is read only once, since the instance is cached.
        if (versionCode == 1 || versionCode == 2) {
            builder.addInterceptor(new HeaderInterceptor());
            builder.addInterceptor(new RequestInterceptor());
        } else if (versionCode == 3 || versionCode == 4) {
            builder.addInterceptor(new HeaderInterceptor3());
            builder.addInterceptor(new RequestInterceptor3());
        }

        // 防止返回的int变double
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setObjectToNumberStrategy(ToNumberPolicy.LAZILY_PARSED_NUMBER);

        retrofit = new Retrofit.Builder()
                .client(builder.build())
                .baseUrl(System.getProperty("app.api.url", "https://api.example/app/"))
                .addConverterFactory(GsonConverterFactory.create(gsonBuilder.create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        serviceApi = retrofit.create(ServiceApi.class);
    }

    /**
     * The first call builds the instance; later calls return the cached one.
     */
    public static HttpRetrofit getInstance() {
        if (httpRetrofit == null) {
            synchronized (HttpRetrofit.class) {
                if (httpRetrofit == null) {
                    httpRetrofit = new HttpRetrofit();
                }
            }
        }
        return httpRetrofit;
    }
}
