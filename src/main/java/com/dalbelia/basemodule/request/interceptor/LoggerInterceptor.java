/*
 * Logs each request (method, address, body) and its answer (code, body) through LogUtils.
 */
package com.dalbelia.basemodule.request.interceptor;

import com.dalbelia.basemodule.utils.LogUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

public class LoggerInterceptor implements Interceptor {
    /**
     * A 64 KiB cap on how much of each response body is logged.
     */
    private static final long MAX_LOG_BYTES = 64 * 1024;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String body = "";
        if (request.body() != null) {
            Buffer buffer = new Buffer();
            // Copies the request body into a separate buffer for the log; the request itself goes
            // on unchanged.
            request.body().writeTo(buffer);
            body = buffer.readUtf8();
        }
        LogUtils.showLog("请求：" + request.method() + " " + request.url() + " " + body);
        Response response = chain.proceed(request);
        // peekBody reads a copy of at most 64 KiB, so the returned response body is still unread
        // for the caller; longer bodies are logged cut off.
        LogUtils.showLog("响应：" + response.code() + " " + request.url() + " " + response.peekBody(MAX_LOG_BYTES).string());
        return response;
    }
}
