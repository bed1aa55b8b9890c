/*
 * Caches the ServiceApi from HttpRetrofit and exposes calls that run on an IO thread and deliver
 * results on the main thread.
 */
package com.dalbelia.basemodule.request;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class HttpRetrofitHelp {
    private static ServiceApi serviceApi;

    private static ServiceApi getInstance() {
        if (serviceApi == null) {
            serviceApi = HttpRetrofit.getInstance().getApi(ServiceApi.class);
        }
        return serviceApi;
    }

    /**
     * Sends the int array under "userId" in an untyped map; the observer receives the HttpResult
     * on the main thread.
     */
    public static void login(int[] ints, BaseObserver<Object> observer) {
        Map param = new HashMap();
        param.put("userId", ints);
        getInstance().login(param)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(observer);
    }

}
