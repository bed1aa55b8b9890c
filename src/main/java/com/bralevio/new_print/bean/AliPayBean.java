/*
 * Holds an order id and an order URL as plain strings, both null until their setters are called;
 * there are no JSON tags, defaults or checks.
 */
package com.bralevio.new_print.bean;

public class AliPayBean {

    private String orderId;
    private String orderUrl;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderUrl() {
        return orderUrl;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderUrl(String orderUrl) {
        this.orderUrl = orderUrl;
    }
}
