/* Stand-in for Huawei HMS (IAP entity): parsed purchase data JSON (purchaseToken, kind = price type). */
package com.huawei.hms.iap.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class InAppPurchaseData {
    private final JSONObject json;

    public InAppPurchaseData(String data) throws JSONException {
        json = new JSONObject(data);
    }

    public String getPurchaseToken() {
        return json.optString("purchaseToken");
    }

    public int getKind() {
        return json.optInt("kind");
    }
}
