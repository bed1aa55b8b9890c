/*
 * The identity a third-party login (WeChat or Huawei) hands back: the channel, the account id
 * (open id), the nickname and the avatar URL.
 */
package com.pritavo.pay.base;

import com.pritavo.pay.utils.PayTypeEnum;

public class LoginResult {
    private final PayTypeEnum type;
    private final String id;
    private final String nickName;
    private final String headIcon;

    public LoginResult(PayTypeEnum type, String id, String nickName, String headIcon) {
        this.type = type;
        this.id = id;
        this.nickName = nickName;
        this.headIcon = headIcon;
    }

    public String getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadIcon() {
        return headIcon;
    }
}
