/*
 * Serializable container for driver-selection settings: a version number plus a list of
 * DriverPreferenceItem entries, where a null list means nothing is configured. It only stores
 * values; the constructor and setData keep the caller's list reference rather than copying it.
 */
package com.bralevio.printsupport.domain.model;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.List;

/**
 * 驱动配置的顶层对象
 * <p>
 * - 用于整个打印系统（查询、打印）的驱动选择配置
 * - 包含版本号和多个驱动配置项
 */
public class DriverPreferenceConfig implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 配置版本号
     */
    private int version;

    /**
     * 驱动配置项列表
     * - 包含所有设备的驱动配置信息
     * - 为null时表示没有配置
     */
    @Nullable
    private List<DriverPreferenceItem> data;

    /**
     * 默认构造函数
     */
    public DriverPreferenceConfig() {
    }

    /**
     * 带参数的构造函数
     * - @param version 配置版本号
     * - @param data 驱动配置项列表
     */
    public DriverPreferenceConfig(int version, @Nullable List<DriverPreferenceItem> data) {
        // The version is stored as given; nothing here checks or compares it.
        this.version = version;
        this.data = data;
    }

    /**
     * 获取驱动配置项列表
     * - @return 配置项列表，可能为null
     */
    @Nullable
    public List<DriverPreferenceItem> getData() {
        return data;
    }

    /**
     * 获取配置版本号
     * - @return 版本号
     */
    public int getVersion() {
        return version;
    }

    /**
     * 设置驱动配置项列表
     * - @param data 配置项列表
     */
    public void setData(@Nullable List<DriverPreferenceItem> data) {
        this.data = data;
    }

    /**
     * 设置配置版本号
     * - @param version 新的版本号
     */
    public void setVersion(int version) {
        this.version = version;
    }
}
