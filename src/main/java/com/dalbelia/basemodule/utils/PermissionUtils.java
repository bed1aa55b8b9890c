/*
 * Builds runtime-permission requests with explanatory tips and a fallback to the system settings
 * screen, on top of the PermissionUtils2 library. Each PermissionTip pairs a permission with a
 * display name and a description. The name also serves as a persisted boolean key that marks the
 * permission as refused for good. requestPermission filters out granted tips. It then either opens
 * a settings prompt, when every missing tip is already marked, or hands off to
 * requestPermissionNotTip, which shows the shared PermissionTipDialog while the system request
 * runs. Every path ends in one PermissionCallback call with true or false, and a grant clears the
 * marks.
 */
package com.dalbelia.basemodule.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalbelia.basemodule.BaseApplication;
import com.dalbelia.basemodule.widget.PermissionTipDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import permissions.PermissionRequestHandler;
import permissions.PermissionResultListener;
import permissions.PermissionUtils2;
import permissions.SimplePermissionListener;

public class PermissionUtils {

    /**
     * Both overloads pass straight through to PermissionUtils2.checkPermissions; overload
     * resolution picks the Activity form when the caller holds an Activity.
     */
    public static List<String> checkPermission(Activity activity, String... permissions) {
        return PermissionUtils2.checkPermissions(activity, permissions);
    }

    public static List<String> checkPermission(Context context, String... permissions) {
        return PermissionUtils2.checkPermissions(context, permissions);
    }

    /**
     * Links one permission string to the user-facing name and description used by the tip dialog
     * and settings prompt; tips with equal names share one refusal mark in storage.
     */
    public static class PermissionTip {
        private String name;
        private String permission;
        private String des;


        /**
         * Fills name and description from a fixed table keyed on the permission. The storage and
         * location groups give several permissions the same name, so they also share a refusal
         * mark. Unlisted permissions get an empty name and description. Each description begins
         * with the app name, read from the application when the tip is built.
         */
        public PermissionTip(String permission) {
            this.permission = permission;
            switch (permission) {
                case Manifest.permission.READ_MEDIA_IMAGES:
                    this.name = "照片文件";
                    this.des = LazyUtils.getAppName(BaseApplication.getApp()) + "申请向您获取存储权限，用于读取本机照片等相关功能";
                    break;
                case Manifest.permission.READ_MEDIA_AUDIO:
                    this.name = "音频文件";
                    this.des = LazyUtils.getAppName(BaseApplication.getApp()) + "申请向您获取存储权限，用于读取本机音频文件等相关功能";
                    break;
                case Manifest.permission.READ_MEDIA_VIDEO:
                    this.name = "视频文件";
                    this.des = LazyUtils.getAppName(BaseApplication.getApp()) + "申请向您获取存储权限，用于读取本机视频文件等相关功能";
                    break;
                case Manifest.permission.READ_EXTERNAL_STORAGE:
                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                case Manifest.permission.MANAGE_EXTERNAL_STORAGE:
                    this.name = "存储权限使用说明";
                    this.des = LazyUtils.getAppName(BaseApplication.getApp()) + "申请向您获取存储权限，用于存储文档或照片，以及读取设备中的文档或照片等相关功能";
                    break;
                case Manifest.permission.ACCESS_FINE_LOCATION:
                case Manifest.permission.ACCESS_COARSE_LOCATION:
                    this.name = "定位权限使用说明";
                    this.des = LazyUtils.getAppName(BaseApplication.getApp()) + "申请向您获取定位权限，用于搜索发现并连接附近的打印机设备";
                    break;
                case Manifest.permission.CAMERA:
                    this.name = "相机权限使用说明";
                    this.des = LazyUtils.getAppName(BaseApplication.getApp()) + "申请向您获取相机权限，用于拍摄照片、在线客服等相关功能";
                    break;
                case Manifest.permission.RECORD_AUDIO:
                    this.name = "麦克风权限使用说明";
                    this.des = LazyUtils.getAppName(BaseApplication.getApp()) + "申请向您获取麦克风权限，用于通过语音方式联系在线客服，获取后，在线客服中的语音功能才能正常使用";
                    break;
                case Manifest.permission.ACCESS_NETWORK_STATE:
                    this.name = "网络状态权限使用说明";
                    this.des = LazyUtils.getAppName(BaseApplication.getApp()) + "申请向您获取网络状态权限，用于获取打印机WiFi信息来显示可连接的打印机WiFi名称";
                    break;
                default:
                    this.name = "";
                    this.des = "";
                    break;
            }
        }


        /**
         * Lets callers supply their own name and description for permissions outside the table;
         * the name still acts as the refusal-mark key.
         */
        public PermissionTip(String permission, String name, String des) {
            this.permission = permission;
            this.name = name;
            this.des = des;
        }

        /**
         * Static forms of getName and getPermission, used where a tip is taken from a list by
         * index.
         */
        public static String getTipName(PermissionTip permissionTip) {
            return permissionTip.name;
        }

        public static String getTipPermission(PermissionTip permissionTip) {
            return permissionTip.permission;
        }

        public String getDes() {
            return des;
        }

        public String getName() {
            return name;
        }

        public String getPermission() {
            return permission;
        }

    }

    /**
     * Holds the tip dialog built by the latest launched request in requestPermissionNotTip; the
     * result listeners dismiss whichever dialog is stored here when they run.
     */
    private static PermissionTipDialog permissionTipDialog;


    public static PermissionTipDialog getPermissionTipDialog() {
        return permissionTipDialog;
    }

    public static void setPermissionTipDialog(PermissionTipDialog permissionTipDialog) {
        PermissionUtils.permissionTipDialog = permissionTipDialog;
    }

    private static void dismissTipDialog() {
        if (permissionTipDialog != null) {
            permissionTipDialog.dismiss();
            permissionTipDialog = null;
        }
    }

    /**
     * Maps each permission to its tip name, drops repeats while keeping the first occurrence, and
     * joins the rest with the Chinese enumeration comma; null or empty input gives an empty
     * string.
     */
    public static String getPermissionName(List<String> permissions) {
        StringBuilder permissionsName = new StringBuilder();
        if (permissions != null && permissions.size() > 0) {
            List<String> names = new ArrayList<>();
            for (String permission : permissions) {
                PermissionTip permissionTip = new PermissionTip(permission);
                names.add(permissionTip.getName());
            }
            // For each i, j scans downward from the end, so a removal never shifts an index still
            // waiting to be checked. Example: A, B, A, A becomes A, B after i = 0 removes indexes
            // 3 and then 2.
            for (int i = 0; i < names.size(); i++) {
                for (int j = names.size() - 1; j > i; j--) {
                    if (names.get(i).equals(names.get(j))) {
                        names.remove(j);
                    }
                }
            }
            for (int i = 0; i < names.size(); i++) {
                if (i > 0) {
                    permissionsName.append("、");
                }
                permissionsName.append(names.get(i));
            }
        }
        return permissionsName.toString();
    }

    /**
     * Precondition: permissions is non-null. Calls back true at once when nothing is missing,
     * shows the settings prompt when every missing tip is already marked refused, and otherwise
     * starts a normal request.
     */
    public static void requestPermission(Activity mActivity, PermissionCallback permissionCallback, List<PermissionTip> permissions) {
        List<PermissionTip> newPermission = new ArrayList<>();
        for (PermissionTip permission : permissions) {
            if (!PermissionUtils2.isGranted(mActivity, permission.getPermission())) {
                newPermission.add(permission);
            }
        }
        // Everything is granted, so every tip's refusal mark is cleared; if a permission is
        // revoked later, the normal request path runs again.
        if (newPermission.size() == 0) {
            LogUtils.showLog("已拥有权限全部权限");
            for (PermissionTip permissionTip : permissions) {
                SharedPrefUtil.saveBoolean(permissionTip.getName(), false);
            }
            if (permissionCallback != null) {
                permissionCallback.callback(true);
            }
            return;
        }
        WeakReference<Activity> activity = new WeakReference<>(mActivity);
        // The request array holds every listed permission, granted or not, while newPermission
        // keeps only the missing tips for the dialog and the mark count.
        List<String> permissionList = new ArrayList<>();
        for (int i = 0; i < permissions.size(); i++) {
            permissionList.add(PermissionTip.getTipPermission(permissions.get(i)));
        }
        // Fine location is always requested together with coarse location, as the platform
        // expects; the case where only approximate location is granted is handled in onDenied.
        if (permissionList.contains(Manifest.permission.ACCESS_FINE_LOCATION) &&
                !permissionList.contains(Manifest.permission.ACCESS_COARSE_LOCATION)
        ) {
            permissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        String[] permissionArray = permissionList.toArray(new String[0]);
        // Counts missing tips whose name is marked refused; getBoolean returns false for keys
        // never written, so untouched permissions count as unmarked. Example: two missing tips
        // with one marked gives 1, not 2, so the normal request runs.
        int permissionNoTip = 0;
        for (int i = 0; i < newPermission.size(); i++) {
            if (SharedPrefUtil.getBoolean(newPermission.get(i).getName())) {
                permissionNoTip++;
            }
        }
        // Every missing permission was refused for good before, so the system dialog would not
        // appear again; the user is sent toward settings instead.
        if (permissionNoTip == newPermission.size()) {
            List<String> missingList = new ArrayList<>();
            for (PermissionTip tip : newPermission) {
                missingList.add(tip.getPermission());
            }
            String permissionName = getPermissionName(missingList);
            // Strips the suffix that most tip names carry, so the prompt lists bare permission
            // names.
            permissionName = permissionName.replaceAll("使用说明", "");
            AlertDialog dialog = new AlertDialog.Builder(mActivity)
                    .setCancelable(false)
                    .setTitle("提示:")
                    .setMessage("为了您的正常使用,是否前往设置页打开" + permissionName)
                    .setPositiveButton("确定", (dialogInterface, which) -> {
                        // Opens the library's permission screen for the full array; on grant,
                        // every mark in the array is cleared before true is reported.
                        PermissionUtils2.startPermissionActivity(mActivity, permissionArray, new SimplePermissionListener() {
                            @Override
                            public void onGranted() {
                                for (String permission : permissionArray) {
                                    SharedPrefUtil.saveBoolean(new PermissionTip(permission).getName(), false);
                                }
                                if (permissionCallback != null) {
                                    permissionCallback.callback(true);
                                }
                            }

                            @Override
                            public void onDenied() {
                                if (permissionCallback != null) {
                                    permissionCallback.callback(false);
                                }
                            }
                        });
                    })
                    .setNegativeButton("取消", (dialogInterface, which) -> {
                        dialogInterface.dismiss();
                        if (permissionCallback != null) {
                            permissionCallback.callback(false);
                        }
                    }).show();
            // AlertDialog buttons exist only after show(), so the colors are applied here rather
            // than on the builder.
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#0081FF"));
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#0081FF"));
            return;
        }
        // activity.get() is read right away, while the caller's own reference still keeps the
        // activity alive.
        requestPermissionNotTip(activity.get(), permissionCallback, newPermission, permissionArray);
    }

    /**
     * Sends the request through PermissionUtils2 with an interceptor that shows the tip dialog
     * just before the system prompt; permissions are the tips to explain and count, and permission
     * holds the strings actually requested.
     */
    public static void requestPermissionNotTip(Activity mActivity, final PermissionCallback permissionCallback, List<PermissionTip> permissions, String... permission) {
        PermissionUtils2.with(mActivity).permission(permission).interceptor(new PermissionRequestHandler() {
            @Override
            public void launchPermissionRequest(@NonNull Activity activity, @NonNull List<String> permissionList, @Nullable PermissionResultListener resultListener) {
                // The dialog's own listener does nothing; the result listener below handles the
                // outcome and closes the dialog.
                permissionTipDialog = new PermissionTipDialog(mActivity, new PermissionTipDialog.PermissionListener() {
                    @Override
                    public void requestPermission(boolean isAllAuthorized) {
                    }
                }, permissions);
                int permissionNoTip = 0;
                for (int i = 0; i < permissions.size(); i++) {
                    if (SharedPrefUtil.getBoolean(PermissionTip.getTipName(permissions.get(i)))) {
                        permissionNoTip++;
                    }
                }
                // The tip is hidden only when every tip is marked refused; a single unmarked tip
                // is enough to show it.
                if (permissionNoTip != permissions.size()) {
                    permissionTipDialog.show();
                }
                // The default launch starts the system request whose result reaches the listener
                // below, so it must still run after the dialog decision.
                PermissionRequestHandler.super.launchPermissionRequest(activity, permissionList, resultListener);
            }
        }).request(new PermissionResultListener() {
            @Override
            public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                // Clears the mark of each granted permission; allGranted is passed on unchanged,
                // so a partial grant reports false.
                if (permissions != null) {
                    for (String permission : permissions) {
                        SharedPrefUtil.saveBoolean(new PermissionTip(permission).getName(), false);
                    }
                }
                if (permissionCallback != null) {
                    permissionCallback.callback(allGranted);
                }
                dismissTipDialog();
            }

            @Override
            public void onDenied(@NonNull List<String> permissions, boolean neverAsked) {
                // neverAsked marks permissions the system will no longer prompt for, so only the
                // settings screen can grant them.
                if (neverAsked) {
                    // Fine location refused while coarse location is granted counts as success,
                    // because the user chose approximate location.
                    if (permissions != null && permissions.size() == 1
                            && permissions.contains(Manifest.permission.ACCESS_FINE_LOCATION)
                            && PermissionUtils2.isGranted(mActivity, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        dismissTipDialog();
                        if (permissionCallback != null) {
                            permissionCallback.callback(true);
                        }
                        return;
                    }
                    String permissionName = getPermissionName(permissions);
                    if (permissions != null && permissions.size() > 0) {
                        // Marking each denied tip makes the next requestPermission skip straight
                        // to the settings prompt.
                        for (String permission : permissions) {
                            SharedPrefUtil.saveBoolean(new PermissionTip(permission).getName(), true);
                        }
                    }

                    permissionName = permissionName.replaceAll("使用说明", "");
                    AlertDialog dialog = new AlertDialog.Builder(mActivity)
                            .setCancelable(false)
                            .setTitle("提示:")
                            .setMessage("为了您的正常使用,是否前往设置页打开" + permissionName)
                            .setPositiveButton("确定", (dialogInterface, which) -> {
                                // Reopens settings for only the denied permissions; a later grant
                                // clears their marks.
                                PermissionUtils2.openPermissionSettings(mActivity, permissions, new SimplePermissionListener() {
                                    @Override
                                    public void onGranted() {
                                        for (String permission : permissions) {
                                            SharedPrefUtil.saveBoolean(new PermissionTip(permission).getName(), false);
                                        }
                                        if (permissionCallback != null) {
                                            permissionCallback.callback(true);
                                        }
                                    }

                                    @Override
                                    public void onDenied() {
                                        if (permissionCallback != null) {
                                            permissionCallback.callback(false);
                                        }
                                    }
                                });
                            })
                            .setNegativeButton("取消", (dialogInterface, which) -> {
                                dialogInterface.dismiss();
                                if (permissionCallback != null) {
                                    permissionCallback.callback(false);
                                }
                            }).show();
                    dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#0081FF"));
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#0081FF"));

                } else {
                    // Denied but still askable: false is reported without marking, so the next
                    // call requests normally.
                    if (permissionCallback != null) {
                        permissionCallback.callback(false);
                    }
                }
                // Closes the tip dialog on both denial branches; the settings prompt, if shown,
                // stays open on its own.
                dismissTipDialog();
            }
        });
    }

    /**
     * Receives true only when the requested set ends up granted, or in the approximate-location
     * case.
     */
    public interface PermissionCallback {
        void callback(boolean isAllAuthorized);
    }
}
