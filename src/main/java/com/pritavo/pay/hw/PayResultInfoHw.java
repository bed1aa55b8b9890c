/*
 * Outcome of a Huawei purchase, or one owned-but-undelivered purchase: the store's return code and
 * message, the purchase data with its signature, and the server order id it belongs to. It is also
 * sent to the server as JSON (replenishOrder).
 */
package com.pritavo.pay.hw;

public class PayResultInfoHw {
    /**
     * 商品已拥有（上次购买未发货）
     */
    private static final int ORDER_PRODUCT_OWNED = 60051;

    private boolean success;
    private int code;
    private String message;
    private String inAppPurchaseData;
    private String inAppPurchaseDataSignature;
    private String orderId;

    public PayResultInfoHw(boolean success, int code, String message, String inAppPurchaseData, String inAppPurchaseDataSignature) {
        this.success = success;
        this.code = code;
        this.message = message;
        this.inAppPurchaseData = inAppPurchaseData;
        this.inAppPurchaseDataSignature = inAppPurchaseDataSignature;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public String getInAppPurchaseData() {
        return inAppPurchaseData;
    }

    public String getInAppPurchaseDataSignature() {
        return inAppPurchaseDataSignature;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * 支付失败但商品已拥有：有未发货的订单待补发
     */
    public boolean isHasReOrder() {
        return !success && code == ORDER_PRODUCT_OWNED;
    }
}
