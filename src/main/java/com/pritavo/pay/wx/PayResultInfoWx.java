/*
 * Outcome of a WeChat payment for one server order.
 */
package com.pritavo.pay.wx;

/**
 * All three values are final and fixed by the constructor, so a result keeps the order id and
 * message it was built with for its whole life.
 */
public class PayResultInfoWx {
    private final boolean success;
    private final String orderId;
    private final String message;

    public PayResultInfoWx(boolean success, String orderId, String message) {
        this.success = success;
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
