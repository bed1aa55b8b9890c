/*
 * Thin wrappers around android.util.Log that write every message under the tag printsupport: text
 * at info level, throwables at warning level with their stack trace.
 */
package com.bralevio.printsupport.infra.utils;

public class Log {
    public static void log(String str) {
        android.util.Log.i("printsupport", str == null ? "" : str);
    }

    public static void log(String str, Object... params) {
        try {
            // A malformed pattern or mismatched params falls back to logging the raw pattern.
            android.util.Log.i("printsupport", String.format(str, params));
        } catch (Exception e) {
            android.util.Log.i("printsupport", String.valueOf(str));
        }
    }

    public static void log(Throwable throwable) {
        android.util.Log.w("printsupport", throwable == null ? "unknown error" : throwable.getMessage(), throwable);
    }
}
