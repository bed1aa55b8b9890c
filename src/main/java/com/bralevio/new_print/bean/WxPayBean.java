/*
 * Holds an order id together with its PayOrderInfoWx payment data. The accessor names differ:
 * getOrderInfo reads the orderResult field, and setOrderResult writes that same field.
 */
package com.bralevio.new_print.bean;

import com.pritavo.pay.wx.PayOrderInfoWx;

import com.google.gson.annotations.SerializedName;

public class WxPayBean {

    public String getOrderId() {
        return orderId;
    }

    public PayOrderInfoWx getOrderInfo() {
        return orderResult;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderResult(PayOrderInfoWx order) {
        this.orderResult = order;
    }

    @SerializedName("orderId")
    private String orderId;

    @SerializedName("orderResult")
    private PayOrderInfoWx orderResult;
}
