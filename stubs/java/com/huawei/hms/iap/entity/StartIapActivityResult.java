/* Stand-in for Huawei HMS (IAP entity): a store page ready to open; there is no store UI here, so opening it shows nothing. */
package com.huawei.hms.iap.entity;

import android.app.Activity;

public class StartIapActivityResult {
    public void startActivity(Activity activity) {
    }
}
