/*
 * Envelope of every answer of the app's server: a code, a message and the payload. Code 200 is
 * success; any other code is a business failure whose message BaseObserver passes on.
 */
package com.dalbelia.basemodule.mode;

public class HttpResult<T> {
    public static final int SUCCESS_CODE = 200;

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return code == SUCCESS_CODE;
    }
}
