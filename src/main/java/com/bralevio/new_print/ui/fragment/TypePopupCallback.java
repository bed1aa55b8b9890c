/*
 * Handles the network check for the grade picker. When connected, it fills the fragment's
 * typePopup from MainTypeCache.typeList and shows it; otherwise it shows a no-network message.
 * typePopup must already exist.
 */
package com.bralevio.new_print.ui.fragment;

import com.dalbelia.basemodule.utils.InternetCheckUtil;
import com.dalbelia.basemodule.utils.ToastUtil;

import com.bralevio.new_print.data.typecache.MainTypeCache;

public class TypePopupCallback implements InternetCheckUtil.InternetCallback {
    public final ResourceFragment fragment;
    public TypePopupCallback(ResourceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void result(boolean isConnected) {
        if (isConnected) {
            fragment.typePopup.showList(MainTypeCache.typeList);
            fragment.typePopup.showPopupWindow();
        } else {
            ToastUtil.showToast("无网络，请检查网络");
        }
    }
}
