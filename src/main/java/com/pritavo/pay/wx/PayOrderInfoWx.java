/*
 * A WeChat order as the server creates it: the server's order id and the unified-order answer
 * (prepay id, nonce, sign ...) the WeChat SDK needs to start the payment.
 */
package com.pritavo.pay.wx;

public class PayOrderInfoWx {
    /**
     * 服务端订单号
     */
    public String orderId;
    public String return_code;
    public String return_msg;
    public String result_code;
    public String appid;
    public String mch_id;
    public String nonce_str;
    public String sign;
    public String prepay_id;
    public String trade_type;
}
