/* Stand-in for Huawei HMS (IAP entity): open a store page (2 = subscription management). */
package com.huawei.hms.iap.entity;

public class StartIapActivityReq {
    private int type;

    public void setType(int type) { this.type = type; }

    public int getType() { return type; }
}
