/*
 * WeChat keys of the app: open-platform app id and secret, merchant id and key, notify URL.
 */
package com.pay.wx.utils;

/**
 * A plain mutable holder with no checks: every field stays null until its setter is called.
 */
public class WxInfo {
    /**
     * Read by WxPayResultActivity.onCreate to register with the WeChat SDK; null there is passed
     * to createWXAPI as is.
     */
    private String appId;
    private String appSecret;
    /**
     * Merchant key for signing pay parameters, kept apart from appSecret.
     */
    private String key;
    private String mchId;
    private String notifyUrl;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getMchId() {
        return mchId;
    }

    public void setMchId(String mchId) {
        this.mchId = mchId;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }
}
