/*
 * Parameters of a client-side WeChat unified order; sign() signs them with the merchant key.
 */
package com.pay.wx.utils;

import com.pay.wx.WxHelp;

import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Field names follow the unified-order parameter names so that the keys used in sign() read the
 * same as the fields.
 */
public class WxPayBuild {
    private String appid;
    private String mch_id;
    private String body;
    private String nonce_str;
    private String notify_url;
    private String out_trade_no;
    private String spbill_create_ip;
    /**
     * Kept as text, as it goes into the signature.
     */
    private String total_fee;
    private String trade_type;

    public String getAppid() {
        return appid;
    }

    public String getMch_id() {
        return mch_id;
    }

    public String getBody() {
        return body;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public String getNotify_url() {
        return notify_url;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public String getSpbill_create_ip() {
        return spbill_create_ip;
    }

    public void setSpbill_create_ip(String spbill_create_ip) {
        this.spbill_create_ip = spbill_create_ip;
    }

    public String getTotal_fee() {
        return total_fee;
    }

    public String getTrade_type() {
        return trade_type;
    }

    /**
     * The TreeMap sorts its keys in ascending order, so createSign receives the parameters in the
     * order appid, body, mch_id, nonce_str, notify_url, out_trade_no, spbill_create_ip, total_fee,
     * trade_type. A parameter added to the order must also be put here, or the signature will not
     * cover it.
     */
    public String sign() {
        SortedMap<Object, Object> params = new TreeMap<>();
        params.put("appid", appid);
        params.put("body", body);
        params.put("mch_id", mch_id);
        params.put("nonce_str", nonce_str);
        params.put("notify_url", notify_url);
        params.put("out_trade_no", out_trade_no);
        params.put("spbill_create_ip", spbill_create_ip);
        params.put("total_fee", total_fee);
        params.put("trade_type", trade_type);
        return WxHelp.createSign(params);
    }
}
