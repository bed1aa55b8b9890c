/*
 * Shows short toasts through the application context, cancelling the previous toast first so rapid
 * calls replace each other instead of queueing.
 */
package com.dalbelia.basemodule.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.dalbelia.basemodule.BaseApplication;

/**
 * Toast 统一管理类
 */

public class ToastUtil {

    private static Toast mToast;

    public static void showToast(CharSequence text) {
        // Null or empty text shows nothing and leaves any current toast in place.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Context mContext = BaseApplication.getApp();
        if (mToast != null) {
            mToast.cancel();
        }
        mToast = Toast.makeText(mContext, text, Toast.LENGTH_SHORT);
        mToast.show();
    }

    public static void showToast(@StringRes int resId) {
        // Any failure, such as an unknown resource id, is printed and no toast appears.
        try{
            String text = BaseApplication.getApp().getString(resId);
            showToast(text);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

}
