/*
 * Asks for storage access and reports the outcome as one boolean through ResultCallback, which may
 * be null on every path. From API level R on, it works with MANAGE_EXTERNAL_STORAGE: if access is
 * missing, it shows a PermissionPopup and starts the request only from its Confirm. Below R, it
 * requests WRITE_EXTERNAL_STORAGE through PermissionUtils, with an explanatory tip.
 */
package com.dalbelia.basemodule.utils;

import android.Manifest;
import android.app.Activity;
import android.os.Build;

import androidx.annotation.NonNull;

import com.dalbelia.basemodule.BaseApplication;
import com.dalbelia.basemodule.callback.ResultCallback;

import java.util.ArrayList;
import java.util.List;

import permissions.OnPermissionCallback;
import permissions.PermissionUtils2;

public class PermissionManagerStorageUtils {
    /**
     * 检查存储和读取权限
     */
    public static void checkPermission(Activity activity, ResultCallback resultCallback) {
        //适配android11以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The return keeps the WRITE_EXTERNAL_STORAGE request below from also running on R and
            // newer.
            checkPermission11(activity, resultCallback);
            return;
        }

        List<PermissionUtils.PermissionTip> tips = new ArrayList<>();
        // The tip text embeds the app name, read from the application object rather than the
        // passed Activity.
        tips.add(new PermissionUtils.PermissionTip(Manifest.permission.WRITE_EXTERNAL_STORAGE, "存储权限使用说明", LazyUtils.getAppName(BaseApplication.getApp()) + "申请向您获取存储权限，用于存储文档或照片，以及读取设备中的文档或照片等相关功能"));
        PermissionUtils.requestPermission(activity, new PermissionUtils.PermissionCallback() {
            @Override
            public void callback(boolean isGranted) {
                if (resultCallback != null) {
                    resultCallback.onResult(isGranted);
                }
            }
        }, tips);
    }

    /**
     * 适配    Build.VERSION_CODES.R 以上
     */
    private static void checkPermission11(Activity context, ResultCallback resultCallback) {
        //如果已经获取权限，则直接允许
        if (PermissionUtils2.isGranted(context, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            // When isGranted returns true, the callback gets true at once and no popup is shown.
            if (resultCallback != null) {
                resultCallback.onResult(true);
            }
        } else {
            //没有获取权限，则询问权限
            new PermissionPopup(context) {
                @Override
                public void Confirm() {
                    // The request starts from Confirm, which the popup calls before dismissing
                    // itself.
                    PermissionUtils2.with(context)
                            .permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onDenied(@NonNull List<String> denied, boolean never) {
                                    if (resultCallback != null) {
                                        resultCallback.onResult(false);
                                    }
                                }

                                @Override
                                public void onGranted(@NonNull List<String> granted, boolean all) {
                                    // A grant that does not cover every requested permission
                                    // counts as failure, so only all == true gives true.
                                    if (all) {
                                        if (resultCallback != null) {
                                            resultCallback.onResult(true);
                                        }
                                    } else {
                                        if (resultCallback != null) {
                                            resultCallback.onResult(false);
                                        }
                                    }
                                }
                            });
                }

                @Override
                public void Refuse() {
                    // Refuse gives the same false result as a denial.
                    if (resultCallback != null) {
                        resultCallback.onResult(false);
                    }
                }
            }.showPopupWindow();
        }
    }

}
