/*
 * Outcome of an Alipay payment for one server order: the SDK's resultStatus ("9000" paid,
 * "6001" cancelled, "8000"/"6004" pending ...) and its text.
 */
package com.pritavo.pay.zfb;

public class PayResultInfoZfb {
    private final boolean success;
    private final String resultStatus;
    private final String orderId;
    private final String message;

    public PayResultInfoZfb(boolean success, String resultStatus, String orderId, String message) {
        this.success = success;
        this.resultStatus = resultStatus;
        this.orderId = orderId;
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getMessage() {
        return message;
    }
}
