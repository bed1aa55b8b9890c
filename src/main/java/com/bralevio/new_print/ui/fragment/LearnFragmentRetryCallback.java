/*
 * Receives the result of the retry button's network check: it reloads the fragment's top data when
 * connected, and otherwise shows a toast saying there is no network.
 */
package com.bralevio.new_print.ui.fragment;

import com.dalbelia.basemodule.utils.InternetCheckUtil;
import com.dalbelia.basemodule.utils.ToastUtil;

public class LearnFragmentRetryCallback implements InternetCheckUtil.InternetCallback {

    private final LearnFragment fragment;

    public LearnFragmentRetryCallback(LearnFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void result(boolean b) {
        if (b) {
            fragment.loadTopData();
        } else {
            ToastUtil.showToast("无网络，请检查网络");
        }
    }
}
