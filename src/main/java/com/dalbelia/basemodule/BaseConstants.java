/*
 * Process-wide settings of the app. Most values come from the server configuration that
 * SplashActivity (or LoginActivity) fetches: agreement links, customer-service phone and WeChat,
 * the pay switches and the update info. isHuawei marks the Huawei build, which this build is not.
 */
package com.dalbelia.basemodule;

import com.dalbelia.basemodule.utils.AutoUpDataUtil;

/**
 * Keeps its state in static fields, so every screen reads the same values for as long as the
 * process lives. Nothing here stores them, so after a process restart they are back to their
 * defaults until the setters run again.
 */
public class BaseConstants {
    /**
     * 工信部备案查询
     */
    public static final String Icp = "https://beian.miit.gov.cn/";

    /**
     * Each flag starts false and stays false until some caller assigns it.
     */
    public static boolean isHuawei = false;
    public static boolean payWxSwitch = false;
    public static boolean payZfbSwitch = false;
    /**
     * 好评弹窗开关
     */
    public static boolean switchState = false;
    public static boolean openKfExtendMessage = false;
    /**
     * Starts null and stays null until assigned, so readers must handle null.
     */
    public static AutoUpDataUtil.UpDataInfo sUpDataInfo;

    /**
     * The private strings start as empty strings, so a getter returns "" before its setter runs. A
     * setter given null stores null, so they are non-null only until then.
     */
    private static String YHXY = "";
    private static String YSZC = "";
    private static String HYXY = "";
    private static String ZDXFXY = "";
    private static String kfTell = "";
    private static String kfWx = "";
    private static String logoutNotice = "";
    private static String personalInfoTable = "";
    private static String tripartiteSdkPath = "";
    private static String TBSKEY = "";

    /**
     * 用户协议
     */
    public static String getYHXY() {
        return YHXY;
    }

    public static void setYHXY(String yhxy) {
        YHXY = yhxy;
    }

    /**
     * 隐私政策
     */
    public static String getYSZC() {
        return YSZC;
    }

    public static void setYSZC(String yszc) {
        YSZC = yszc;
    }

    /**
     * 会员服务协议
     */
    public static String getHYXY() {
        return HYXY;
    }

    public static void setHYXY(String hyxy) {
        HYXY = hyxy;
    }

    /**
     * 自动续费协议
     */
    public static String getZDXFXY() {
        return ZDXFXY;
    }

    public static void setZDXFXY(String zdxfxy) {
        ZDXFXY = zdxfxy;
    }

    /**
     * These accessors read or write the static field with no checks. A later set replaces the
     * value for every caller.
     */
    public static String getKfTell() {
        return kfTell;
    }

    public static void setKfTell(String tell) {
        kfTell = tell;
    }

    public static String getKfWx() {
        return kfWx;
    }

    public static void setKfWx(String wx) {
        kfWx = wx;
    }

    public static String getLogoutNotice() {
        return logoutNotice;
    }

    public static void setLogoutNotice(String notice) {
        logoutNotice = notice;
    }

    public static String getPersonalInfoTable() {
        return personalInfoTable;
    }

    public static void setPersonalInfoTable(String table) {
        personalInfoTable = table;
    }

    public static String getTripartiteSdkPath() {
        return tripartiteSdkPath;
    }

    public static void setTripartiteSdkPath(String path) {
        tripartiteSdkPath = path;
    }

    public static void setTBSKEY(String key) {
        TBSKEY = key;
    }
}
