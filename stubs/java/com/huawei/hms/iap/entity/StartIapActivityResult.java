/*
 * Stand-in for Huawei HMS (IAP entity): a store page ready to open. There is no store UI here: opening
 * it starts an intent for HMS Core (package com.huawei.hwid) naming the page type, which nothing
 * answers here (without HMS Core nothing opens).
 */
package com.huawei.hms.iap.entity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.util.Log;

public class StartIapActivityResult {
    public static final String ACTION = "com.huawei.hms.iap.action.STORE_PAGE";
    private final int type;

    public StartIapActivityResult(int type) {
        this.type = type;
    }

    public void startActivity(Activity activity) {
        try {
            activity.startActivity(new Intent(ACTION).setPackage("com.huawei.hwid").putExtra("type", type));
        } catch (ActivityNotFoundException e) {
            Log.w("StartIapActivityResult", "HMS Core not installed");
        }
    }
}
