/*
 * Logger of the WeChat module.
 */
package com.pay.wx.utils;

import android.util.Log;

public class WxLogUtils {
    private static final String TAG = "WxPay";

    public static void showLog(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
