/*
 * Serializable update description with an APK URL, a version code, a package name, a size and a
 * text. The String getters return "" for null, and the numbers default to 0 until set.
 */
package com.bralevio.print.bean;

import java.io.Serializable;

public class UpdateBean implements Serializable {

    private String apkUrl;
    private int versionCode;
    private String apkPackage;
    /**
     * Held as a long, so sizes above the int range fit.
     */
    private long apkSize;
    private String upStr;

    public String getApkPackage() {
        return apkPackage == null?"":apkPackage;
    }

    public long getApkSize() {
        return apkSize;
    }

    public String getApkUrl() {
        return apkUrl == null?"":apkUrl;
    }

    public String getUpStr() {
        return upStr == null?"":upStr;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setApkPackage(String apkPackage) {
        this.apkPackage = apkPackage;
    }

    public void setApkSize(long apkSize) {
        this.apkSize = apkSize;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public void setUpStr(String upStr) {
        this.upStr = upStr;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }
}
