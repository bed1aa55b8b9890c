/*
 * Receives the network check that SetUpActivity.cancelAccount starts. When online and the user is
 * not a VIP, it shows a confirmation dialog whose confirm action sends the cancellation request
 * with a LogoutObserver. It keeps the activity so the observer can later update that screen's
 * login block.
 */
package com.bralevio.new_print.ui.activity;

import com.bralevio.new_print.http.MyHttpRetrofit;
import com.dalbelia.basemodule.utils.InternetCheckUtil;
import com.dalbelia.basemodule.utils.SharedPrefUtil;
import com.dalbelia.basemodule.utils.ToastUtil;

import dialog.LogoutConfirmDialog;

public class LogoutCallback implements InternetCheckUtil.InternetCallback {
    public final SetUpActivity activity;

    public LogoutCallback(SetUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void result(boolean hasInternet) {
        if (hasInternet) {
            // VIP members are stopped here with a toast before any dialog is built, so no request
            // is ever sent for them.
            if (SharedPrefUtil.getLoginInfo().isVip()) {
                ToastUtil.showToast("会员暂不能注销");
                return;
            }
            LogoutConfirmDialog dialog = new LogoutConfirmDialog(SetUpActivity.activityOf(activity), () -> callUserLogout());
            dialog.show();
        } else {
            ToastUtil.showToast("无网络，请检查网络");
        }
    }

    public final void callUserLogout() {
        MyHttpRetrofit.userLogout(new LogoutObserver(this));
    }
}
