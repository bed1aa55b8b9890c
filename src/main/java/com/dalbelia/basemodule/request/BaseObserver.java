/*
 * Turns an RxJava Observer of HttpResult<T> into onSuccess/onFailure callbacks, with an
 * onComplete(boolean) hook fired after every outcome. Business failures carry the server code and
 * message, while stream errors always report code -1, and common network exceptions are replaced
 * by a single "no network" ConnectException.
 */
package com.dalbelia.basemodule.request;

import com.dalbelia.basemodule.mode.HttpResult;
import com.dalbelia.basemodule.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.io.EOFException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

/**
 * 请求类
 */
public abstract class BaseObserver<T> implements Observer<HttpResult<T>> {


    @Override
    public void onSubscribe(@NonNull Disposable d) {
        LogUtils.showLog("Observer --> onSubscribe");
    }

    public abstract void onFailure(int code, Throwable t);

    @Override
    public void onNext(@NonNull HttpResult<T> result) {
        LogUtils.showLog("Observer --> onNext");
        // Success is decided by the result's own flag, not by the transport; a failure wraps the
        // server message in a plain Throwable.
        if (result.isSuccess()) {
            onSuccess(result.getData());
        } else {
            onFailure(result.getCode(), new Throwable(result.getMsg()));
        }
        // Runs after each emission, separately from the no-arg onComplete below, which only logs.
        onComplete(result.isSuccess());
    }

    public void onComplete(boolean isSuccess) {

    }

    @Override
    public void onError(@NonNull Throwable t) {
        LogUtils.showLog("Observer --> onError");
        t.printStackTrace();
        //网络超时 无网络 网络不稳定
        if(t instanceof UnknownHostException || t instanceof ConnectException || t instanceof SocketTimeoutException || t instanceof SSLHandshakeException || t instanceof EOFException){
            onFailure(-1, new ConnectException("无网络，请检查网络"));
        } else {
            //未知错误
            onFailure(-1, t);
        }
        // Rx does not call onComplete() after onError, so this hook is the only completion signal
        // on failure.
        onComplete(false);
    }

    public abstract void onSuccess(T data);

    @Override
    public void onComplete() {
        LogUtils.showLog("Observer --> onComplete");
    }
}
