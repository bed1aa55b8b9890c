/*
 * Carries the fields of one payment order: order id, content, designation, sign, state, user id,
 * valid month count and price id. Each field is tagged with a SerializedName key equal to its name and
 * exposed through plain getters and setters with no checks.
 */
package com.bralevio.new_print.bean;

import com.google.gson.annotations.SerializedName;

public class HuaWeiPayBean {


    @SerializedName(value = "content")
    private String content;
    @SerializedName(value = "designation")
    private String designation;
    @SerializedName(value = "orderId")
    private String orderId;
    @SerializedName(value = "sign")
    private String sign;
    /**
     * Typed Object, so getState returns whatever was stored and callers must check its runtime
     * type before using it.
     */
    @SerializedName(value = "state")
    private Object state;
    /**
     * This and the Integer fields below are null when unset; unboxing them into int throws
     * NullPointerException.
     */
    @SerializedName(value = "userId")
    private Integer userId;
    @SerializedName(value = "validMonth")
    private Integer validMonth;
    @SerializedName(value = "vipPriceId")
    private Integer vipPriceId;

    public String getContent() {
        return content;
    }

    public String getDesignation() {
        return designation;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getSign() {
        return sign;
    }

    public Object getState() {
        return state;
    }

    public Integer getUserId() {
        return userId;
    }

    public Integer getValidMonth() {
        return validMonth;
    }

    public Integer getVipPriceId() {
        return vipPriceId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setState(Object state) {
        this.state = state;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setValidMonth(Integer validMonth) {
        this.validMonth = validMonth;
    }

    public void setVipPriceId(Integer vipPriceId) {
        this.vipPriceId = vipPriceId;
    }

}
