/*
 * Thin wrapper that sends debug and error messages to Android's log under one fixed tag.
 */
package com.pritavo.pay.utils;

import android.util.Log;

public class LogPay {
    private static final String TAG = "LogPay";

    public static void log(String log) {
        Log.d(TAG, log);
    }

    public static void e(String log) {
        Log.e(TAG, log);
    }
}
