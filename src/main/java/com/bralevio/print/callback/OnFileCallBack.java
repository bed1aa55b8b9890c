/*
 * Generic callback with separate paths for intermediate values, a final value of the same type,
 * and a failure message.
 */
package com.bralevio.print.callback;

public interface OnFileCallBack<T> {

    void onNext(T respone);

    void onComplete(T respone);

    void onFailed(String msg);

}
