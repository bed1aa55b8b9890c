/*
 * Holds WeChat setup values (app id, app secret, merchant id, merchant key and notify URL) and
 * exposes them through read-only getters.
 */
package com.pritavo.pay.wx;

public class InitInfoWx {
    /**
     * 微信开放平台审核通过的应用APPID
     */
    private String appId = "";
    /**
     * 微信开放平台审核通过的应用的 appSecret
     */
    private String appSecret = "";
    /**
     * 微信支付分配的商户号
     */
    private String mchId = "";
    /**
     * 微信支付分配的商户号对应的秘钥
     */
    private String key = "";
    /**
     * 支付回调地址
     */
    private String notifyUrl = "";

    /**
     * Each getter returns its field as is; every field starts as an empty string rather than null.
     */
    public String getAppId() {
        return appId;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public String getMchId() {
        return mchId;
    }

    public String getKey() {
        return key;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }
}
