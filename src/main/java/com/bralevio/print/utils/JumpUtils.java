/*
 * Runs an action only for a logged-in user: it runs at once when the stored login info says the
 * user is logged in, and otherwise only after the login screen reports success.
 */
package com.bralevio.print.utils;

import android.content.Context;

import androidx.annotation.Nullable;

import com.bralevio.print.LoginActivity;
import com.dalbelia.basemodule.utils.SharedPrefUtil;

public class JumpUtils {

    public static void jumpNeedLogin(Context context, @Nullable Runnable runnable){
        if(SharedPrefUtil.getLoginInfo().isLogin()){
            if(runnable != null){
                runnable.run();
            }
        }else {

            LoginActivity.start(context,isLogin -> {
                // A cancelled or failed login drops the action; a null runnable makes this a plain
                // login prompt.
                if(isLogin && runnable != null){
                    runnable.run();
                }
            });

        }
    }
}
