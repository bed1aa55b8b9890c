/*
 * Carries order data whose String getters turn null into "" while the Integer getters pass null
 * through. Callers unboxing getState, getUserId, getVipPriceId or getTotalFee to int must handle a
 * null value.
 */
package com.bralevio.print.bean;

public class OrderInfo {

    private String outTradeNo;
    /**
     * id has no setter and is read only through getHwId.
     */
    private String id;
    private String orderTime;
    /**
     * These boxed fields stay null when unset, and auto-unboxing a null Integer to int throws
     * NullPointerException.
     */
    private Integer state;
    private String notifyUrl;
    private Integer userId;
    private Integer vipPriceId;
    private Integer totalFee;

    public Integer getVipPriceId() {
        return vipPriceId;
    }

    public void setVipPriceId(Integer vipPriceId) {
        this.vipPriceId = vipPriceId;
    }

    public Integer getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(Integer totalFee) {
        this.totalFee = totalFee;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    /**
     * Returns the id field under this getter name, with null turned into "".
     */
    public String getHwId() {
        return id == null ? "" : id;
    }

    public String getOrderTime() {
        return orderTime == null ? "" : orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getNotifyUrl() {
        return notifyUrl == null ? "" : notifyUrl;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public String getOutTradeNo() {
        return outTradeNo == null ? "" : outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }
}
