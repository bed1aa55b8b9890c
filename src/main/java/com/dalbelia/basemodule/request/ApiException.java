/*
 * Error carrying a result code next to its message; code 0 stands for no error.
 */
package com.dalbelia.basemodule.request;

public class ApiException extends RuntimeException {
    private final int errCode;

    public ApiException(int errCode, String msg) {
        super(msg);
        this.errCode = errCode;
    }

    public int getErrCode() {
        return errCode;
    }
}
