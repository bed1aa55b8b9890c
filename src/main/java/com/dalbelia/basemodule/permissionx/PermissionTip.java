/*
 * Pairs a permission string with a title and explanation text. The one-argument constructor fills
 * both from a fixed table, prefixing descriptions with the app name from BaseApplication; the
 * three-argument one takes custom text. The name doubles as the SharedPrefUtil key for the "never
 * ask again" flag, as the dedup key for dialog rows and, with its suffix stripped, as the label in
 * the settings dialog.
 */
package com.dalbelia.basemodule.permissionx;

import android.Manifest;

import com.dalbelia.basemodule.BaseApplication;
import com.dalbelia.basemodule.utils.LazyUtils;

public class PermissionTip {
    private String permission;
    private String name;
    private String des;

    public PermissionTip(String permission) {
        this.permission = permission;

        // Switching on a String throws NullPointerException for a null permission. Permissions
        // sharing a case share one name, so they share one saved flag and one dialog row.
        switch (permission) {
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
            case Manifest.permission.READ_EXTERNAL_STORAGE:
                name = "存储权限使用说明";
                des = LazyUtils.getAppName(BaseApplication.getApp())+"申请向您获取存储权限，用于存储文档或照片，以及读取设备中的文档或照片等相关功能";
                break;
            case Manifest.permission.RECORD_AUDIO:
                name = "麦克风权限使用说明";
                des = LazyUtils.getAppName(BaseApplication.getApp())+"申请向您获取麦克风权限，用于通过语音方式联系在线客服，获取后，语言功能才能正常使用";
                break;
            case Manifest.permission.CAMERA:
                name = "相机权限使用说明";
                des = LazyUtils.getAppName(BaseApplication.getApp())+"申请向您获取相机权限，用于拍摄照片相关功能";
                break;
            case Manifest.permission.ACCESS_FINE_LOCATION:
            case Manifest.permission.ACCESS_COARSE_LOCATION:
                name = "定位权限使用说明";
                des = LazyUtils.getAppName(BaseApplication.getApp())+"申请向您获取定位权限，用于搜索发现并连接附近的打印机设备";
                break;

            // Same name as the two legacy storage permissions but a different description, so
            // whichever tip comes first wins the single dialog row.
            case Manifest.permission.MANAGE_EXTERNAL_STORAGE:
                name = "存储权限使用说明";
                des = LazyUtils.getAppName(BaseApplication.getApp())+"申请向您获取存储权限，用于存储扫描后的文档或照片，以及读取设备中的文档或照片等相关功能";
                break;

            case Manifest.permission.READ_MEDIA_IMAGES:
                name = "照片文件使用说明";
                des = LazyUtils.getAppName(BaseApplication.getApp())+"申请向您获取存储权限，用于读取本机照片等相关功能";
                break;
            case Manifest.permission.READ_MEDIA_VIDEO:
                name = "视频文件使用说明";
                des = LazyUtils.getAppName(BaseApplication.getApp())+"申请向您获取存储权限，用于读取本机视频文件等相关功能";
                break;
            case Manifest.permission.READ_MEDIA_AUDIO:
                name = "音频文件使用说明";
                des = LazyUtils.getAppName(BaseApplication.getApp())+"申请向您获取存储权限，用于读取本机音频文件等相关功能";
                break;
            // Every unlisted permission gets the same name, so they share one saved flag and
            // collapse into one row.
            default:
                name = "";
                des = "";
                break;
        }
    }

    /**
     * Stores the given text as is, bypassing the table.
     */
    public PermissionTip(String permission, String name, String des) {
        this.permission = permission;
        this.name = name;
        this.des = des;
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
