/*
 * Reacts to the internet check started by HomeFragment's retry button: when connected it reloads
 * the top data, otherwise it shows a no-network toast.
 */
package com.bralevio.new_print.ui.fragment;

import com.dalbelia.basemodule.utils.InternetCheckUtil;
import com.dalbelia.basemodule.utils.ToastUtil;

public class RetryNetworkCallback implements InternetCheckUtil.InternetCallback {
    public final HomeFragment homeFragment;

    public RetryNetworkCallback(HomeFragment fragment) {
        homeFragment = fragment;
    }

    @Override
    public void result(boolean isConnected) {
        if (isConnected) {
            homeFragment.loadTopData();
        } else {
            ToastUtil.showToast("无网络，请检查网络");
        }
    }
}
