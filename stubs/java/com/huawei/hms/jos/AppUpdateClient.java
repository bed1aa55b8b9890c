/*
 * Stand-in for Huawei HMS (JOS): AppGallery update check. AppGallery is not here: every check answers a store
 * error (on the main thread), so no update is offered.
 */
package com.huawei.hms.jos;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

public class AppUpdateClient {
    /** AppGallery not installed */
    private static final int STORE_NOT_AVAILABLE = 3;

    public void checkAppUpdate(Context context, CheckUpdateCallBack callBack) {
        new Handler(Looper.getMainLooper()).post(() -> callBack.onMarketStoreError(STORE_NOT_AVAILABLE));
    }

    public void showUpdateDialog(Context context, ApkUpgradeInfo info, boolean forceUpdate) {
    }
}
