/*
 * A Huawei order to pay: product name and id, the server order id (sent to the store as the
 * developer payload), the amount in fen, and the store's product details when it is a PMS product.
 */
package com.pritavo.pay.hw;

public class PayOrderInfoHw {
    public String productName;
    public String productId;
    /**
     * 服务端订单号
     */
    public String developerPayload;
    /**
     * 金额（分）
     */
    public String amount;
    private final ProductInfoHw productInfoHw;

    public PayOrderInfoHw(String productName, String productId, String developerPayload, String amount, ProductInfoHw productInfoHw) {
        this.productName = productName;
        this.productId = productId;
        this.developerPayload = developerPayload;
        this.amount = amount;
        this.productInfoHw = productInfoHw;
    }

    public ProductInfoHw getProductInfoHw() {
        return productInfoHw;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }
}
