/*
 * Tells whether the device has a connected network. The answer is delivered on the main thread, so
 * callbacks may touch views, show toasts and open dialogs.
 */
package com.dalbelia.basemodule.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.dalbelia.basemodule.BaseApplication;

public class InternetCheckUtil {

    public interface InternetCallback {
        void result(boolean isConnected);
    }

    public static void checkInternet(InternetCallback callback) {
        boolean connected = isConnected(BaseApplication.getApp());
        new Handler(Looper.getMainLooper()).post(() -> callback.result(connected));
    }

    private static boolean isConnected(Context context) {
        if (context == null) return false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
