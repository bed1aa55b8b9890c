/*
 * Key-value storage over the default MMKV instance, with typed get and save pairs plus cached
 * login and base-config beans stored as JSON strings. init must run before any other call. It
 * starts MMKV, moves entries from the legacy userInfo SharedPreferences file into MMKV, and then
 * empties that file. getBaseSetInfo loads its bean once and keeps it, while getLoginInfo re-reads
 * storage on every call. The out methods write an empty string, so the next read builds a fresh
 * bean.
 */
package com.dalbelia.basemodule.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.tencent.mmkv.MMKV;
import com.dalbelia.basemodule.mode.ConfigBean;
import com.dalbelia.basemodule.mode.LoginBean;

import java.util.Calendar;

public class SharedPrefUtil {
    public static final String USER_INFO = "userInfo";//原xml存储,现迁移
    public static final String YHXY = "YHXY";
    public static final String KEY_TOKEN = "token";

    public static final String POLICYVERSION = "policyVersion";
    public static final String PAY_SWITCH = "paySwitch";

    public static final String USER_KEY = "userKEY";
    public static final String BASE_SET_INFO = "BaseSetInfo";

    /**
     * Caches of the last saved or loaded beans; the no-argument save methods serialize whatever
     * these fields currently hold.
     */
    private static LoginBean loginBean;
    private static ConfigBean baseSetInfo;

    /**
     * Without a default, MMKV returns false, 0 or null for a missing key; the overloads below take
     * an explicit default instead.
     */
    public static Boolean getBoolean(String keyName) {
        return MMKV.defaultMMKV().decodeBool(keyName);
    }

    public static int getInt(String keyName) {
        return MMKV.defaultMMKV().decodeInt(keyName);
    }

    public static long getLong(String keyName) {
        return MMKV.defaultMMKV().decodeLong(keyName);
    }

    public static String getString(String keyName) {
        return MMKV.defaultMMKV().decodeString(keyName);
    }

    public static Boolean getBoolean(String keyName, boolean defaultValue) {
        return MMKV.defaultMMKV().decodeBool(keyName, defaultValue);
    }

    public static int getInt(String keyName, int defaultValue) {
        return MMKV.defaultMMKV().decodeInt(keyName, defaultValue);
    }

    public static long getLong(String keyName, long defaultValue) {
        return MMKV.defaultMMKV().decodeLong(keyName, defaultValue);
    }

    public static String getString(String keyName, String defaultValue) {
        return MMKV.defaultMMKV().decodeString(keyName, defaultValue);
    }

    public static void init(Context context) {
        LogUtils.showLog("SP缓存地址：" + MMKV.initialize(context));
        SharedPrefUtil.init(context, SharedPrefUtil.USER_INFO, Context.MODE_PRIVATE);//原xml存储,现迁移
    }

    public static void saveBaseSetInfo(ConfigBean bean) {
        baseSetInfo = bean;
        saveBaseSetInfo();
    }

    /**
     * 保存登录信息
     */
    public static void saveLoginInfo(LoginBean bean) {
        loginBean = bean;
        LogUtils.i("登录信息保存");
        saveLoginInfo();
    }

    public static void saveBoolean(String keyName, boolean value) {
        MMKV.defaultMMKV().encode(keyName, value);
    }

    public static void saveInt(String keyName, int value) {
        MMKV.defaultMMKV().encode(keyName, value);
    }

    public static void saveLong(String keyName, long value) {
        MMKV.defaultMMKV().encode(keyName, value);
    }

    public static void saveString(String keyName, String value) {
        MMKV.defaultMMKV().encode(keyName, value);
    }

    public static void saveBaseSetInfo() {
        String info = GsonUtils.toJson(baseSetInfo);
        MMKV.defaultMMKV().encode(BASE_SET_INFO, info);
    }

    public static void init(Context context, String spName, int mode) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(spName, mode);
        // The import runs only while the file still has entries; clearing it afterwards makes
        // later launches skip the copy, and apply writes the clear asynchronously.
        if (sharedPreferences != null && !sharedPreferences.getAll().isEmpty()) {
            //SP数据存在
            MMKV.defaultMMKV().importFromSharedPreferences(sharedPreferences);
            sharedPreferences.edit().clear().apply();
        }
    }

    public static void saveLoginInfo() {
        String s = GsonUtils.toJson(loginBean);
        MMKV.defaultMMKV().encode(USER_KEY, s);
    }


    /**
     * 获取基础配置信息
     */
    public static ConfigBean getBaseSetInfo() {
        // Only the first call, or the first after outBaseSetInfo, reads storage; an empty stored
        // value yields a default ConfigBean.
        if (baseSetInfo == null) {
            String info = SharedPrefUtil.getString(BASE_SET_INFO);
            if (TextUtils.isEmpty(info)) {
                baseSetInfo = new ConfigBean();
            } else {
                baseSetInfo = GsonUtils.fromJson(info, ConfigBean.class);
            }
        }
        return baseSetInfo;
    }


    /**
     * 获取登录信息
     */
    public static LoginBean getLoginInfo() {
        // Unlike getBaseSetInfo, this reads storage every time and replaces the cache, so a value
        // written to USER_KEY is seen at once.
        String s = getString(USER_KEY);
        if (TextUtils.isEmpty(s)) {
            loginBean = new LoginBean();
        } else {
            loginBean = GsonUtils.fromJson(s, LoginBean.class);
        }
        return loginBean;
    }

    /**
     * Prints the current time in milliseconds since the epoch and touches no storage.
     */
    public static void main(String[] args) {
        Calendar calendar = Calendar.getInstance();
        //时间戳
        System.out.println(calendar.getTimeInMillis());
    }

    /**
     * 清除基础配置信息
     */
    public static void outBaseSetInfo() {
        // Writes an empty string instead of removing the key; getBaseSetInfo treats it as absent
        // and builds a new ConfigBean.
        SharedPrefUtil.saveString(BASE_SET_INFO, "");
        baseSetInfo = null;
    }


    /**
     * 退出登录
     */
    public static void outLogin() {
        // Uses the same empty-string scheme, so the next getLoginInfo returns a new empty
        // LoginBean.
        SharedPrefUtil.saveString(USER_KEY, "");
        loginBean = null;
    }


}
