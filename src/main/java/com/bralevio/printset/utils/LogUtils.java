/*
 * Writes messages to the Android info log under one fixed tag, splitting long text into
 * 3000-character pieces so that no single entry gets cut off.
 */
package com.bralevio.printset.utils;

import android.text.TextUtils;
import android.util.Log;

/**
 * 描述：日志输出封装
 */
public class LogUtils {

    public static void showLog(String str, Object... args) {
    }

    public static void e(String str) {
    }

    public static void showLog(String msg) {
        if (TextUtils.isEmpty(msg)) return;
        // A 7000-character message logs the pieces [0,3000) and [3000,6000), then the tail from
        // 6000.
        int max = 3000;
        int index = 0;
        // 分段输出，避免单条日志过长被截断
        while (msg.length() >= index + max) {
            Log.i("printcanon", msg.substring(index, index + max));
            index += max;
        }
        Log.i("printcanon", msg.substring(index));
    }
}
