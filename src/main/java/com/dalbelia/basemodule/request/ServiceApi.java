/*
 * Retrofit interface of the base module's own calls to the app server (HttpRetrofit). Like the
 * app's MyServiceApi, each call is a POST of one JSON map answered by an HttpResult.
 */
package com.dalbelia.basemodule.request;

import com.dalbelia.basemodule.mode.HttpResult;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ServiceApi {
    /**
     * 用户登录
     */
    @POST("api/users/wxUserLogin")
    Observable<HttpResult<Object>> login(@Body Map param);
}
