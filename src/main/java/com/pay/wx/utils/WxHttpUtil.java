/*
 * Plain HTTP GET/POST for the WeChat OAuth and unified-order calls; answers come back on the main
 * thread, then complete().
 */
package com.pay.wx.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class WxHttpUtil {

    /**
     * One client for all calls, so OkHttp's connection pool and threads are shared; connect and
     * read each give up after 15 seconds.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();

    public interface HttpRequestCallback {
        void success(String result);

        void fail(String result);

        void complete();
    }

    public static void baseGet(Context context, String url, HttpRequestCallback callback) {
        enqueue(new Request.Builder().url(url).get().build(), callback);
    }

    public static void basePost(String url, RequestBody body, HttpRequestCallback callback) {
        enqueue(new Request.Builder().url(url).post(body).build(), callback);
    }

    /**
     * OkHttp runs its callbacks on a background thread, so both outcomes are posted to the main
     * looper; each request ends in exactly one of success or fail, followed by complete.
     */
    private static void enqueue(Request request, HttpRequestCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> {
                    callback.fail("网络异常：" + e.getMessage());
                    callback.complete();
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body;
                try {
                    // The body has to be read in full before close(); a read error is sent down
                    // the failure path, which also calls complete.
                    body = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    response.close();
                    onFailure(call, e);
                    return;
                }
                // Status and code are taken before close(); a non-2xx answer drops its body and
                // reports fail with the status, e.g. "请求失败：404".
                boolean ok = response.isSuccessful();
                int code = response.code();
                // Closing releases the connection back to the pool; the callbacks below only use
                // the copied values.
                response.close();
                main.post(() -> {
                    if (ok) {
                        callback.success(body);
                    } else {
                        callback.fail("请求失败：" + code);
                    }
                    callback.complete();
                });
            }
        });
    }
}
