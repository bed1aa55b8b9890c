/*
 * Requests runtime permissions through PermissionUtils2 while showing an explanation dialog.
 * requestPermission wraps each permission in a PermissionTip, keeps the ungranted ones and reads a
 * SharedPrefUtil flag per tip name; that flag is written when a permission is denied with "don't
 * ask again". If every missing permission is flagged, the system request is skipped and the
 * settings-page dialog may be shown; otherwise requestPermissionNotTip shows the
 * PermissionTipDialog, kept in a static field, during the system request and dismisses it in
 * either result callback.
 */
package com.dalbelia.basemodule.permissionx;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Environment;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalbelia.basemodule.utils.LogUtils;
import com.dalbelia.basemodule.utils.SharedPrefUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import permissions.OnPermissionCallback;
import permissions.PermissionInterceptor;
import permissions.PermissionUtils2;

/**
 * 权限申请工具
 */

public class PermissionNewUtils {
    /**
     * isSuccess is true only when all permissions are granted; isTipStatus is true when the denial
     * counts as permanent, from saved flags or doNotAskAgain.
     */
    public interface PermissionCallback {
        void callback(boolean isSuccess, boolean isTipStatus);
    }

    public interface SettingPageDialogCallback {
        void onClick(DialogInterface dialog, boolean ok);
    }

    /**
     * One shared instance: each request replaces it in the interceptor, and the result callbacks
     * dismiss whichever dialog is current at that time.
     */
    private static PermissionTipDialog permissionTipDialog;

    public static void requestPermission(Activity activity, PermissionCallback permissionCallback, String... permissions) {
        // Shortcut that always shows the settings-page dialog when every missing permission is
        // already flagged.
        requestPermission(activity, permissionCallback, true, permissions);
    }

    /**
     * 权限申请
     *
     * @param activity
     * @param permissionCallback
     * @param permissions
     */
    public static void requestPermission(Activity activity, PermissionCallback permissionCallback, boolean isNeedShowNeverDialog, String... permissions) {
        // Each tip takes its name and description from PermissionTip's fixed table.
        PermissionTip[] tips = new PermissionTip[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            tips[i] = new PermissionTip(permissions[i]);
        }

        requestPermission(activity, permissionCallback, isNeedShowNeverDialog, tips);
    }

    /**
     * 权限申请
     *
     * @param activity
     * @param permissionCallback
     */
    public static void requestPermission(Activity activity, PermissionCallback permissionCallback, boolean isNeedShowNeverDialog, PermissionTip... permissions) {

        List<PermissionTip> noGranted = new ArrayList<>();

        for (int i = 0; i < permissions.length; i++) {
            if (!PermissionUtils2.isGranted(activity, permissions[i].getPermission())) {
                noGranted.add(permissions[i]);
            }
        }

        // An empty permissions array also lands here and reports callback(true, false).
        if (noGranted.isEmpty()) {
            LogUtils.showLog("已拥有权限全部权限");
            if (permissionCallback != null) {
                permissionCallback.callback(true, false);
            }
        } else {

            WeakReference<Activity> activityWeakReference = new WeakReference<>(activity);
            // Though the list above is filtered, this array and permissionList hold every
            // requested permission, granted or not, so the request and the settings dialog text
            // cover the whole set.
            String[] noGrantedPermission = new String[permissions.length];

            List<String> permissionList = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                noGrantedPermission[i] = permissions[i].getPermission();
                permissionList.add(permissions[i].getPermission());
            }

            // Counts flagged tips among the missing ones. Example: CAMERA and RECORD_AUDIO
            // missing, only the camera name flagged, gives num 1 of 2, so the system request is
            // tried again.
            int num = 0;
            for (int j = 0; j < noGranted.size(); j++) {
                boolean isTip = SharedPrefUtil.getBoolean(noGranted.get(j).getName());
                if (isTip) {
                    num++;
                }
            }

            if (num == noGranted.size()) {
                if (isNeedShowNeverDialog) {
                    showGoAppSettingPageDialog(activity, Arrays.asList(noGrantedPermission), getPermissionName(permissionList), null);
                }
                if (permissionCallback != null) {
                    permissionCallback.callback(false, true);
                }

            } else {
                // The weak reference is read right after creation while the parameter still holds
                // the activity, so it yields that same activity.
                requestPermissionNotTip(activityWeakReference.get(), permissionCallback, noGranted, isNeedShowNeverDialog, noGrantedPermission);
            }
        }
    }

    public static PermissionTipDialog getPermissionTipDialog() {
        return permissionTipDialog;
    }

    public static void setPermissionTipDialog(PermissionTipDialog permissionTipDialog) {
        PermissionNewUtils.permissionTipDialog = permissionTipDialog;
    }


    /**
     * Builds a display list such as "存储、相机" for the settings dialog, which appends "权限" itself.
     * Duplicates are kept: READ and WRITE external storage give "存储、存储".
     */
    public static String getPermissionName(List<String> permissions) {
        StringBuilder permissionName = new StringBuilder();

        if (permissions == null || permissions.size() <= 0) return permissionName.toString();

        List<String> list = new ArrayList<>();
        for (String permission : permissions) {
            String name = new PermissionTip(permission).getName();

            // The longer suffix is checked first. "存储权限使用说明" loses six characters to become "存储";
            // checking "使用说明" first would leave "存储权限" and the message would read "存储权限权限".
            // "照片文件使用说明" only matches the second case and becomes "照片文件".
            if (name.endsWith("权限使用说明")) {
                name = name.substring(0, name.length() - 6);
            } else if (name.endsWith("使用说明")) {
                name = name.substring(0, name.length() - 4);
            }

            list.add(name);
        }

        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                permissionName.append("、");
            }
            permissionName.append(list.get(i));
        }
        return permissionName.toString();
    }

    /**
     * 申请权限，申请时弹出权限使用说明提示框
     *
     * @param mActivity
     * @param permissionCallback
     * @param list
     * @param permissions
     */
    public static void requestPermissionNotTip(Activity mActivity, PermissionCallback permissionCallback, List<PermissionTip> list, boolean isNeedShowNeverDialog, String... permissions) {
        // The interceptor runs just before PermissionUtils2 launches the system request.
        PermissionUtils2.with(mActivity).permission(permissions).interceptor(new PermissionInterceptor() {
            @Override
            public void launchPermissionRequest(@NonNull Activity activity, @NonNull List<String> permissions, @Nullable OnPermissionCallback handler) {

                // 自定义提示框
                setPermissionTipDialog(new PermissionTipDialog(mActivity, new PermissionTipDialog.PermissionListener() {
                    // PermissionTipDialog calls this once with true during construction; nothing
                    // happens here.
                    @Override
                    public void requestPermission(boolean ok) {
                    }
                }, list));

                // The dialog is shown only if at least one tip in list is unflagged; with an empty
                // list num and size are both 0, so it is built but never shown.
                int num = 0;
                for (int j = 0; j < list.size(); j++) {
                    boolean isTip = SharedPrefUtil.getBoolean(list.get(j).getName());
                    if (isTip) {
                        num++;
                    }
                }

                if (num != list.size()) {
                    getPermissionTipDialog().show();
                }

                // The default launch must still run after the dialog is shown, or the system
                // prompt never appears.
                PermissionInterceptor.super.launchPermissionRequest(activity, permissions, handler);
            }
        }).request(new OnPermissionCallback() {
            @Override
            public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                if (permissionCallback != null) {
                    // allGranted is passed through, so a partial grant reports false.
                    permissionCallback.callback(allGranted, false);
                }

                getPermissionTipDialog().dismiss();
            }

            @Override
            public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                // Flags are saved under the tip name, so later requestPermission calls skip the
                // system prompt for every permission sharing that name.
                if (doNotAskAgain) {
                    String permissionName = getPermissionName(permissions);

                    if (permissions != null && permissions.size() > 0) {
                        for (String permission : permissions) {
                            SharedPrefUtil.saveBoolean(new PermissionTip(permission).getName(), true);
                        }
                    }

                    if (isNeedShowNeverDialog) {
                        showGoAppSettingPageDialog(mActivity, permissions, permissionName, null);
                    }

                    if (permissionCallback != null) {
                        permissionCallback.callback(false, true);
                    }
                } else {
                    if (permissionCallback != null) {
                        permissionCallback.callback(false, false);
                    }
                }

                getPermissionTipDialog().dismiss();

            }
        });
    }

    /**
     * 是否开启存储权限
     * @param activity
     * @return
     */
    public static boolean checkExternalPermissionFor30(Activity activity) {
        // On Android 11+ only all-files access counts; below that both legacy storage permissions
        // must be granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager();

        } else {
            return checkPermission(activity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    public static boolean checkPermission(Activity activity, String... permissions) {
        return PermissionUtils2.getDenied(activity, permissions).isEmpty();
    }


    /**
     * 设置跳转系统设置页对话框
     *
     * @param activity
     */
    public static void showGoAppSettingPageDialog(Activity activity, List<String> deniedList, String permissionName, @Nullable final SettingPageDialogCallback settingPageDialogCallback) {
        // Not cancelable, so the user must pick a button; the positive button opens the permission
        // settings page for deniedList.
        AlertDialog alertDialog = new AlertDialog.Builder(activity).setCancelable(false).setTitle("提示:").setMessage("为了您的正常使用,是否前往设置页打开" + permissionName + "权限").setPositiveButton("确定", (dialog, which) -> {
            PermissionUtils2.startPermissionActivity(activity, deniedList);
            if (settingPageDialogCallback != null) {
                settingPageDialogCallback.onClick(dialog, true);
            }
        }).setNegativeButton("取消", (dialog, which) -> {
            dialog.dismiss();
            if (settingPageDialogCallback != null) {
                settingPageDialogCallback.onClick(dialog, false);
            }
        }).show();
        // The buttons exist only after show(), so the recoloring must come after it.
        Button negative = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        Button positive = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);

        negative.setTextColor(Color.parseColor("#0081FF"));
        positive.setTextColor(Color.parseColor("#0081FF"));
    }
}
