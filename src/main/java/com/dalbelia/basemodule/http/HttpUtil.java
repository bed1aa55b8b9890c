/*
 * Plain HTTP GETs of small text files (customer-service info, update info) on one shared
 * OkHttpClient. The callback gets success with the body or fail with the reason, then complete.
 * Without an activity the callback runs on OkHttp's worker thread; with one, on its UI thread.
 */
package com.dalbelia.basemodule.http;

import android.app.Activity;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpUtil {
    /**
     * Built lazily by getInstant and then reused for every request, so all calls share its
     * connections and threads.
     */
    private static OkHttpClient client;

    public interface HttpRequestCallback {
        void complete();

        void success(String result);

        void fail(String reason);
    }

    /**
     * Synchronized so that two threads calling at once cannot each build a client; the timeouts
     * are 10 s to connect and 30 s to read.
     */
    public static synchronized OkHttpClient getInstant() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    public static void baseGet(String url, HttpRequestCallback callback) {
        baseGet(null, url, callback);
    }

    /**
     * Returns at once while the call runs asynchronously; the callback fires later, on the thread
     * that deliver chooses.
     */
    public static void baseGet(Activity activity, String url, HttpRequestCallback callback) {
        Request request = new Request.Builder().url(url).get().build();
        getInstant().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(activity, () -> {
                    // String.valueOf turns a null exception message into the text "null", so fail
                    // never gets null here.
                    callback.fail(String.valueOf(e.getMessage()));
                    callback.complete();
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body = null;
                String reason;
                try {
                    // Preset to "HTTP" plus the code, so a 404 ends in fail("HTTP 404"); a read
                    // error replaces it with the exception message.
                    reason = "HTTP " + response.code();
                    if (response.isSuccessful() && response.body() != null) {
                        body = response.body().string();
                    }
                } catch (IOException e) {
                    reason = String.valueOf(e.getMessage());
                } finally {
                    // Runs on every path, so the connection is released even after the body has
                    // been read.
                    response.close();
                }
                // Copied into locals that are assigned once, because the lambda can capture only
                // effectively final variables.
                String result = body;
                String failReason = reason;
                deliver(activity, () -> {
                    // Any non-null body counts as success, including an empty string.
                    if (result != null) {
                        callback.success(result);
                    } else {
                        callback.fail(failReason);
                    }
                    // Runs once per request, after success or fail has returned.
                    callback.complete();
                });
            }
        });
    }

    private static void deliver(Activity activity, Runnable runnable) {
        if (activity == null) {
            runnable.run();
        } else {
            // runOnUiThread runs the task at once when already on the UI thread; otherwise it
            // posts the task there.
            activity.runOnUiThread(runnable);
        }
    }
}
