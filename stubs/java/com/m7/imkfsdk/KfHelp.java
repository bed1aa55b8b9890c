/*
 * Stand-in for the 7moor customer-service IM SDK's KfHelp. The chat service is not here: opening
 * customer service finds no agent online and goes straight to the app's leave-a-message path
 * (ICallback.openLiuYan), as the SDK does when nobody can take the chat.
 */
package com.m7.imkfsdk;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class KfHelp {
    private static final String TAG = "KfHelp";

    public interface ICallback {
        /** the chat needs a signed-in user */
        void goLogin();

        /** no agent online: leave a message */
        void openLiuYan();
    }

    private static Application application;

    public static void init(Application app) {
        application = app;
        Log.i(TAG, "init");
    }

    public static void openKeFu(Context context, ICallback callback) {
        Log.i(TAG, "openKeFu: no agent online" + (application == null ? " (not initialised)" : ""));
        new Handler(Looper.getMainLooper()).post(callback::openLiuYan);
    }
}
