/*
 * Gets storage access and then runs a task. On API 30+ it checks all-files access and, if missing,
 * shows ManagerPermissionPopup, whose confirm requests MANAGE_EXTERNAL_STORAGE through
 * PermissionUtils; below 30 it requests WRITE_EXTERNAL_STORAGE. successRunnable runs only when
 * access is granted.
 */
package com.dalbelia.basemodule.permissionx;

import android.app.Activity;
import android.os.Build;
import android.os.Environment;

import com.dalbelia.basemodule.utils.ToastUtil;

import java.util.ArrayList;

public class PermissionHelper {


    /**
     * 申请管理权限
     *
     * @param mActivity
     * @param successRunnable
     */
    public static void requestManagerStorage(Activity mActivity, Runnable successRunnable) {

        // A null activity returns silently; the runnable never runs.
        if (mActivity == null) return;

        // From Android 11, all-files access governs broad storage use.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                if (successRunnable != null) {
                    successRunnable.run();
                }
            } else {
                ManagerPermissionPopup managerPermissionPopup = new ManagerPermissionPopup(mActivity) {
                    @Override
                    public void confirm() {
                        PermissionUtils.requestPermissionNotTip(mActivity, isSuccess -> {
                            if (isSuccess) {
                                if (successRunnable != null) {
                                    successRunnable.run();
                                }
                            }else{
                                // The same toast is shown whether the user declines in the popup
                                // or in the system request.
                                ToastUtil.showToast("存储权限被拒绝，请开启权限后重试");
                            }
                        }, new ArrayList<>(), true, android.Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                    }

                    @Override
                    public void cancel() {
                        ToastUtil.showToast("存储权限被拒绝，请开启权限后重试");
                    }
                };
                managerPermissionPopup.showPopupWindow();

            }

        } else {
            // Below API 30 a denial is not reported to the caller: the runnable simply does not
            // run and no toast is shown.
            PermissionUtils.requestPermission(mActivity, isSuccess -> {
                if (isSuccess) {
                    if (successRunnable != null) {
                        successRunnable.run();
                    }
                }
            }, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }
}
