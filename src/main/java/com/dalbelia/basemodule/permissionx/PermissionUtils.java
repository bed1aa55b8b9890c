/*
 * Requests Android runtime permissions through the PermissionUtils2 builder, shows a
 * PermissionTipDialog while the system prompt is up, and reports one boolean through
 * PermissionCallback. The String overloads wrap each permission in a PermissionTip and pass into
 * the PermissionTip overload. That overload answers true at once when nothing is missing, and
 * shows a go-to-settings dialog instead of asking when every missing permission is flagged in
 * SharedPrefUtil as permanently denied. Otherwise requestPermissionNotTip runs the request: its
 * launcher stores a fresh dialog in the static field and its result listener dismisses it.
 * Permissions that end up permanently denied are flagged under their PermissionTip name, so later
 * calls skip the prompt.
 */
package com.dalbelia.basemodule.permissionx;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalbelia.basemodule.utils.LogUtils;
import com.dalbelia.basemodule.utils.SharedPrefUtil;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import permissions.PermissionRequestLauncher;
import permissions.PermissionResultListener;
import permissions.PermissionUtils2;

/**
 * 动态权限工具类
 */
public class PermissionUtils {
    /**
     * Shared between the launcher, which replaces it on every launched request, and the result
     * listeners, which clear it once that dialog is dismissed, so it refers to the latest open one.
     */
    private static PermissionTipDialog permissionTipDialog;

    public static PermissionTipDialog getPermissionTipDialog() {
        return permissionTipDialog;
    }

    public static void setPermissionTipDialog(PermissionTipDialog permissionTipDialog) {
        PermissionUtils.permissionTipDialog = permissionTipDialog;
    }

    private static void dismissTipDialog(PermissionTipDialog dialog) {
        dialog.dismiss();
        if (permissionTipDialog == dialog) {
            permissionTipDialog = null;
        }
    }

    public interface PermissionCallback {
        void callback(boolean isGranted);
    }

    /**
     * Same as the overload below with isNeedShowNeverDialog fixed to true, so a fully blocked
     * request always offers the settings dialog.
     */
    public static void requestPermission(final Activity activity, PermissionCallback permissionCallback, String... permissions) {
        PermissionTip[] permissionTips = new PermissionTip[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            permissionTips[i] = new PermissionTip(permissions[i]);
        }
        requestPermission(activity, permissionCallback, true, permissionTips);
    }

    /**
     * @param permissions 权限列表
     */
    public static void requestPermission(final Activity activity, PermissionCallback permissionCallback, boolean isNeedShowNeverDialog, String... permissions) {
        PermissionTip[] permissionTips = new PermissionTip[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            permissionTips[i] = new PermissionTip(permissions[i]);
        }
        requestPermission(activity, permissionCallback, isNeedShowNeverDialog, permissionTips);
    }

    /**
     * @param tipList 提示
     */
    public static void requestPermission(final Activity activity, final PermissionCallback permissionCallback, boolean isNeedShowNeverDialog, final PermissionTip... tipList) {
        // Only permissions not yet granted go into noAllowList, and only they count for the
        // never-ask check below.
        List<PermissionTip> noAllowList = new ArrayList<>();
        for (PermissionTip permissionTip : tipList) {
            //查询当前权限是否已经授权过
            if (!PermissionUtils2.hasPermissions(activity, permissionTip.getPermission())) {
                //未允许的权限
                noAllowList.add(permissionTip);
            }
        }
        // An empty tipList also lands here, so the callback gets true without any prompt.
        if (noAllowList.size() == 0) {
            LogUtils.showLog("已拥有权限全部权限");
            //已拥有权限全部权限
            if (permissionCallback != null) {
                permissionCallback.callback(true);
            }
            return;
        }
        final Reference<Activity> mActivity = new WeakReference<>(activity);
        //申请权限列表
        List<String> permissionApplyList = new ArrayList<>();
        // The request list takes every tip, including ones already granted, not just noAllowList.
        for (int i = 0; i < tipList.length; i++) {
            permissionApplyList.add(tipList[i].getPermission());
        }
        // Fine location is always asked together with coarse: [FINE] becomes [FINE, COARSE], while
        // a list already holding COARSE is left unchanged.
        if(permissionApplyList.contains(Manifest.permission.ACCESS_FINE_LOCATION)&&!permissionApplyList.contains(Manifest.permission.ACCESS_COARSE_LOCATION)){
            permissionApplyList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        //List转String[]
        String[] permissionApply = permissionApplyList.toArray(new String[]{});
        int neverAskCount = 0;
        //判断所有申请的权限是否有不再提示这个权限
        for (int i = 0; i < noAllowList.size(); i++) {
            // The flag key is the PermissionTip name, written by onDenied when a permission is
            // permanently denied.
            if (SharedPrefUtil.getBoolean(noAllowList.get(i).getName())) {
                neverAskCount++;
            }
        }
        // The prompt is skipped only when every missing permission is flagged; with 2 missing and
        // 1 flagged (1 != 2) the whole list is still requested. noAllowList cannot be empty here
        // because of the earlier return.
        if (neverAskCount == noAllowList.size()) {
            if (isNeedShowNeverDialog) {
                // The settings dialog names the whole request list, including granted permissions
                // and any added coarse location.
                showGoAppSettingPageDialog(activity, Arrays.asList(permissionApply), getPermissionName(permissionApplyList));
            }
            if (permissionCallback != null) {
                permissionCallback.callback(false);
            }
            return;
        }
        requestPermissionNotTip(mActivity.get(), permissionCallback, noAllowList,isNeedShowNeverDialog, permissionApply);
    }

    /**
     * 申请权限
     *
     * @param mActivity          上下文
     * @param permissionCallback 回调
     * @param permission         申请的权限
     */
    public static void requestPermissionNotTip(final Activity mActivity, final PermissionCallback permissionCallback, List<PermissionTip> permissionTipList,boolean isNeedShowNeverDialog, String... permission) {
        // The custom launcher runs just before the system prompt, and the result listener runs
        // once the user answers.
        final PermissionTipDialog[] tipDialog = new PermissionTipDialog[1];
        PermissionUtils2.permissionsBuilder(mActivity)
                .permissions(permission)
                .requestLauncher(new PermissionRequestLauncher() {
                    @Override
                    public void launchPermissionRequest(@NonNull Activity activity, @NonNull List<String> permissions, @Nullable PermissionResultListener resultListener) {
                        // A new tip dialog with a no-op callback is built for each launch and
                        // stored, so the listeners below can dismiss it.
                        tipDialog[0] = new PermissionTipDialog(mActivity, (grant) -> {
                        }, permissionTipList);
                        setPermissionTipDialog(tipDialog[0]);
                        // Same count as in requestPermission, over the passed tips. When reached
                        // from there, at least one tip is always unflagged, so the dialog shows.
                        int noAskCount = 0;
                        for (int i = 0; i < permissionTipList.size(); i++) {
                            if (SharedPrefUtil.getBoolean(permissionTipList.get(i).getName())) {
                                noAskCount++;
                            }
                        }
                        if (noAskCount != permissionTipList.size()) {
                            tipDialog[0].show();
                        }
                        // The default launch runs after the tip dialog is shown, so the dialog
                        // sits behind the system prompt.
                        PermissionRequestLauncher.super.launchPermissionRequest(activity, permissions, resultListener);
                    }
                })
                .resultListener(new PermissionResultListener() {
                    @Override
                    public void onGranted(@NonNull List<String> grantedList, boolean isAllGranted) {
                        // The caller receives only the listener's isAllGranted flag, not which
                        // permissions were granted.
                        if (permissionCallback != null) {
                            permissionCallback.callback(isAllGranted);
                        }
                        dismissTipDialog(tipDialog[0]);
                    }
                    @Override
                    public void onDenied(@NonNull List<String> deniedList, boolean isPermanentDenied) {
                        // Only a permanent denial is flagged in preferences; a plain denial leaves
                        // them untouched, so the next call asks again.
                        if (isPermanentDenied) {
                            //下面是拿到该权限的名字，用于弹框提示用
                            String permissionName = getPermissionName(deniedList);
                            //记录被永久拒绝的权限
                            if (deniedList != null && deniedList.size() > 0) {
                                for (String s : deniedList) {
                                    // The key must match the one read in requestPermission and the
                                    // launcher, or flagged permissions would be asked again.
                                    SharedPrefUtil.saveBoolean(new PermissionTip(s).getName(), true);
                                }
                            }
                            //不再提示权限时的展示对话框
                            if(isNeedShowNeverDialog) {
                                // Unlike the early path, this dialog lists only the denied
                                // permissions.
                                showGoAppSettingDialog(mActivity, deniedList, permissionName);
                            }
                            if (permissionCallback != null ) {
                                permissionCallback.callback(false);
                            }
                        } else {
                            if (permissionCallback != null) {
                                permissionCallback.callback(false);
                            }
                        }
                        // This relies on the launcher having stored the dialog before any result
                        // arrives.
                        dismissTipDialog(tipDialog[0]);
                    }
                });
    }

    /**
     * 获取权限名字
     *
     * @param permissionList 权限列表
     * @return 权限名字
     */
    public static String getPermissionName(List<String> permissionList) {
        // Turns permissions into readable names joined by "、"; a null or empty list gives "".
        StringBuilder permissionNameBuilder = new StringBuilder();
        if (permissionList != null && permissionList.size() > 0) {
            List<String> rName = new ArrayList<>();
            for (String s : permissionList) {
                String name = new PermissionTip(s).getName();
                // The longer suffix is tested first because a name ending in "权限使用说明" also ends in
                // "使用说明". Names "X权限使用说明" and "Y使用说明" give "X、Y"; in reverse order the first would
                // become "X权限".
                if (name.endsWith("权限使用说明")) {
                    name = name.substring(0, name.length() - 6);
                } else if (name.endsWith("使用说明")) {
                    name = name.substring(0, name.length() - 4);
                }
                rName.add(name);
            }
            for (int i = 0; i < rName.size(); i++) {
                if (i > 0) {
                    permissionNameBuilder.append("、");
                }
                permissionNameBuilder.append(rName.get(i));
            }
        }
        return permissionNameBuilder.toString();
    }

    /**
     * 权限申请被拒绝是前往系统设置提示弹框
     *
     * @param activity 对应activity
     */
    private static void showGoAppSettingPageDialog(Activity activity, List<String> deniedList, String permissionName) {
        // The dialog cannot be cancelled by back or outside taps. Confirm opens the app settings
        // for the listed permissions, and cancel only closes it.
        AlertDialog alertDialog = new AlertDialog.Builder(activity).setCancelable(false).setTitle("提示:")
                .setMessage("为了您的正常使用,是否前往设置页打开" + permissionName + "权限")
                .setPositiveButton("确定", (dialog, which) -> PermissionUtils2.openAppSettings(activity,deniedList))
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss()).show();
        // getButton is called after show(), since AlertDialog buttons exist only once the dialog
        // is shown.
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#0081FF"));
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#0081FF"));
    }

    /**
     * 弹框提示用户的方法
     *
     * @param activity 对应activity
     */
    public static void showGoAppSettingDialog(Activity activity, List deniedList, String permissionName) {
        // Public entry point taking a raw List; it forwards unchanged to the private dialog
        // builder.
        showGoAppSettingPageDialog(activity, deniedList, permissionName);
    }

    /**
     * 检查权限
     *
     * @param activity 对应activity
     * @param permList 检查的权限列表
     * @return 返回未授权权限
     */
    public static List<String> checkPermission(Activity activity, String... permList) {
        // Returns the subset of permList not yet granted.
        return PermissionUtils2.getDeniedPermissions(activity, permList);
    }
}
