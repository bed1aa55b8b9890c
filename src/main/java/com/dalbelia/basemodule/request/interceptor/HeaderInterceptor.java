/*
 * Adds the app's common headers to every request of the app server: protocol version, app version
 * code, package, market channel, device model and the signed-in user's id (0 when signed out).
 */
package com.dalbelia.basemodule.request.interceptor;

import android.os.Build;

import com.dalbelia.basemodule.BaseApplication;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.utils.SharedPrefUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {
    private final String protocol;

    public HeaderInterceptor() {
        this("1");
    }

    HeaderInterceptor(String protocol) {
        this.protocol = protocol;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        BaseApplication app = BaseApplication.getApp();
        Request request = chain.request().newBuilder()
                .header("protocol", protocol)
                .header("versionCode", String.valueOf(LazyUtils.getAppVersionCode(app)))
                .header("packageName", app.getPackageName())
                .header("market", "other")
                .header("model", String.valueOf(Build.MODEL))
                .header("userId", String.valueOf(SharedPrefUtil.getLoginInfo().getUserId()))
                .build();
        return chain.proceed(request);
    }
}
