/*
 * WeChat unified-order answer (the fields of its XML) that a payment request is built from.
 */
package com.pay.wx.utils;

public class WxOrderResult {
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
