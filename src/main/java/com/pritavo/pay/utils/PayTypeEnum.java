/*
 * The pay channels the business layer can address: WeChat, Alipay (ZFB) and Huawei.
 */
package com.pritavo.pay.utils;

public enum PayTypeEnum {
    WX, ZFB, HW
}
