/*
 * Receives the result of the account-cancellation request that LogoutCallback.callUserLogout
 * starts. On success it reaches the settings screen through the callback's activity, hides its
 * login block and clears the stored login. On failure it runs a fresh network check to choose
 * which message to show.
 */
package com.bralevio.new_print.ui.activity;

import android.view.View;

import com.bralevio.printer.R;
import com.dalbelia.basemodule.request.BaseObserver;
import com.dalbelia.basemodule.utils.InternetCheckUtil;
import com.dalbelia.basemodule.utils.SharedPrefUtil;
import com.dalbelia.basemodule.utils.ToastUtil;

public class LogoutObserver extends BaseObserver {
    public final LogoutCallback logoutCallback;

    public LogoutObserver(LogoutCallback logoutCallback) {
        this.logoutCallback = logoutCallback;
    }

    @Override
    public void onSuccess(Object data) {
        logoutCallback.activity.findViewById(R.id.ll_login).setVisibility(View.GONE);
        SharedPrefUtil.outLogin();//退出登录
    }

    @Override
    public void onFailure(int code, Throwable throwable) {
        // With a connection the throwable's own message is shown; without one a fixed no-network
        // text is shown instead.
        InternetCheckUtil.checkInternet(new InternetCheckUtil.InternetCallback() {
            @Override
            public void result(boolean hasInternet) {
                if (hasInternet) {
                    ToastUtil.showToast(throwable.getMessage());
                } else {
                    ToastUtil.showToast("无网络，请检查网络");
                }
            }
        });
    }

    @Override
    public void onComplete(boolean successful) {

    }
}
