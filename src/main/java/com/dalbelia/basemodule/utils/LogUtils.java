/*
 * Debug log output of the app under one tag. showLog and d write at debug level, i at info, w at
 * warning, the two-argument w under the caller's own tag. Long text is written in pieces of 3000
 * characters so that no single entry gets cut off.
 */
package com.dalbelia.basemodule.utils;

import android.text.TextUtils;
import android.util.Log;

/**
 * 描述：日志输出封装
 */
public class LogUtils {
    private static final String TAG = "basemodule";
    private static final int MAX = 3000;

    public static void showLog(String msg) {
        print(Log.DEBUG, TAG, msg);
    }

    public static void d(String msg) {
        print(Log.DEBUG, TAG, msg);
    }

    public static void i(String msg) {
        print(Log.INFO, TAG, msg);
    }

    public static void w(String msg) {
        print(Log.WARN, TAG, msg);
    }

    public static void w(String tag, String msg) {
        print(Log.WARN, tag, msg);
    }

    private static void print(int priority, String tag, String msg) {
        if (TextUtils.isEmpty(msg)) return;
        // 分段输出，避免单条日志过长被截断
        for (int index = 0; index < msg.length(); index += MAX) {
            Log.println(priority, tag, msg.substring(index, Math.min(msg.length(), index + MAX)));
        }
    }
}
