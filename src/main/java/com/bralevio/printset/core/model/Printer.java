/*
 * A printer the app has found or stored: its IP and MAC address, model name, nickname and device
 * category, kept in and restored from SharedPreferences by save/load. Subclasses say which
 * functions (print, copy, scan ...) they offer and which settings belong to them. Two printers are
 * the same printer when their MAC addresses match.
 */
package com.bralevio.printset.core.model;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;
import java.util.Locale;

/**
 * Base for a found or stored printer. Setters fill five fields, and save and load copy them to and
 * from SharedPreferences under fixed keys. Equals and hashCode make the MAC address the identity,
 * so sets and maps treat two instances with the same MAC as one printer.
 */
public abstract class Printer {
    /**
     * The keys are fixed, so one preferences file holds a single printer: saving another printer
     * to the same file overwrites the first.
     */
    private static final String PREF_IP_ADDRESS = "printer_ip_address";
    private static final String PREF_MAC_ADDRESS = "printer_mac_address";
    private static final String PREF_MODEL_NAME = "printer_model_name";
    private static final String PREF_NICKNAME = "printer_nickname";
    private static final String PREF_DEVICE_CATEGORY = "printer_device_category";

    private String mIpAddress;
    private String mMacAddress;
    private String mModelName;
    protected String mNickname;
    private int mDeviceCategory;

    public String getIpAddress() {
        return mIpAddress;
    }

    public void setIpAddress(String ipAddress) {
        mIpAddress = ipAddress;
    }

    public String getMacAddress() {
        return mMacAddress;
    }

    public void setMacAddress(String macAddress) {
        mMacAddress = macAddress;
    }

    public String getModelName() {
        return mModelName;
    }

    public void setModelName(String modelName) {
        mModelName = modelName;
    }

    public String getNickname() {
        return mNickname;
    }

    public void setNickname(String nickname) {
        mNickname = nickname;
    }

    public int getDeviceCategory() {
        return mDeviceCategory;
    }

    public void setDeviceCategory(int deviceCategory) {
        mDeviceCategory = deviceCategory;
    }

    /**
     * Each subclass reads the int saveTarget and type arguments; this class gives them no meaning.
     */
    public abstract List<SettingItem> getSettings(Context context, int saveTarget);

    public abstract List<Object> getFunctions(Context context);

    public abstract Class<?> getFunctionClass(int type);

    public abstract Class<?> getSettingClass(int type);

    public abstract boolean supports(int type);

    /**
     * apply() commits in the background. A null string field removes its key, which load reads
     * back as null.
     */
    public void save(SharedPreferences sp) {
        sp.edit()
                .putString(PREF_IP_ADDRESS, mIpAddress)
                .putString(PREF_MAC_ADDRESS, mMacAddress)
                .putString(PREF_MODEL_NAME, mModelName)
                .putString(PREF_NICKNAME, mNickname)
                .putInt(PREF_DEVICE_CATEGORY, mDeviceCategory)
                .apply();
    }

    /**
     * A missing key yields null for the strings and 0 for the category, so loading from an empty
     * file clears the printer.
     */
    public void load(SharedPreferences sp) {
        mIpAddress = sp.getString(PREF_IP_ADDRESS, null);
        mMacAddress = sp.getString(PREF_MAC_ADDRESS, null);
        mModelName = sp.getString(PREF_MODEL_NAME, null);
        mNickname = sp.getString(PREF_NICKNAME, null);
        mDeviceCategory = sp.getInt(PREF_DEVICE_CATEGORY, 0);
    }

    /**
     * Case is ignored, e.g. "AA:BB" equals "aa:bb". A printer without a MAC equals nothing, not
     * even itself.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof Printer && mMacAddress != null
                && mMacAddress.equalsIgnoreCase(((Printer) obj).mMacAddress);
    }

    @Override
    public int hashCode() {
        // Upper-casing with Locale.ROOT keeps the hash consistent with equalsIgnoreCase. Printers
        // without a MAC all hash to 0.
        return mMacAddress == null ? 0 : mMacAddress.toUpperCase(Locale.ROOT).hashCode();
    }
}
