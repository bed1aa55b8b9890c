/*
 * Pairs a display name with an opaque vendor object that adapters pass through untouched. The
 * coordinator reads neither; it only hands the device to each adapter's supports check and to the
 * chosen adapter.
 */
package com.bralevio.printsupport.provision.model;

import androidx.annotation.NonNull;

/**
 * 可配网设备信息
 */
public class ProvisionDevice {

    /**
     * 设备名称（显示用）
     */
    private final String name;

    /**
     * 厂商原始设备对象（透传）
     */
    private final Object originalInfo;

    /**
     * 构造设备信息
     *
     * @param name         设备名称
     * @param originalInfo 厂商原始设备对象
     */
    public ProvisionDevice(String name, Object originalInfo) {
        this.name = name;
        this.originalInfo = originalInfo;
    }

    /**
     * 获取设备名称
     *
     * @return 设备名称
     */
    public String getName() {
        return name;
    }

    /**
     * 获取厂商原始信息（透传）
     *
     * @return 厂商原始信息
     */
    public Object getOriginalInfo() {
        return originalInfo;
    }

    @NonNull
    @Override
    public String toString() {
        // A null name shows as an empty string, so list displays never print null.
        return name == null ? "" : name;
    }
}
