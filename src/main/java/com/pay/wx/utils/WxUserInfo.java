/*
 * WeChat user as /sns/userinfo answers it (openid, nickname, headimgurl).
 */
package com.pay.wx.utils;

public class WxUserInfo {
    private String openid;
    private String nickname;
    private String headimgurl;

    public WxUserInfo(String openid) {
        this.openid = openid;
    }

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}
