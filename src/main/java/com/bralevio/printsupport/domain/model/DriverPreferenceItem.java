/*
 * Holds one printer's driver preference: a device name, a general driver code and optional
 * dedicated drivers for query and print operations. isValid checks that the entry is usable, and
 * resolveDriver picks the driver string for a PriorityDriverRouter.RouterType, preferring the
 * dedicated field for that type and falling back to driverCode. Drivers are kept as raw strings;
 * resolveDriver only trims them and treats blank values as unset.
 */
package com.bralevio.printsupport.domain.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bralevio.printsupport.driver.PriorityDriverRouter;

import java.io.Serializable;

/**
 * 定义特定打印机的驱动使用偏好
 * <p>
 * - 允许为不同类型的操作(查询/打印)指定不同的驱动
 * - 支持设备名称、通用驱动代码、查询驱动和打印驱动的多级配置
 */
public class DriverPreferenceItem implements Serializable {

    // 序列化版本号
    private static final long serialVersionUID = 2L;

    /**
     * 打印机设备名称
     * - 用于标识要配置驱动偏好的打印机
     */
    @Nullable
    private String deviceName;

    /**
     * 通用驱动代码
     * - 作为备用驱动选择，当特定操作没有指定驱动时使用
     */
    @Nullable
    private String driverCode;

    /**
     * 查询操作使用的专用驱动
     */
    @Nullable
    private String queryDriver;

    /**
     * 打印操作使用的专用驱动
     */
    @Nullable
    private String printDriver;

    /**
     * 默认构造函数
     */
    public DriverPreferenceItem() {
    }

    /**
     * 完整配置构造函数
     * - 允许同时设置所有驱动偏好选项
     *
     * @param deviceName  设备名称
     * @param driverCode  通用驱动代码
     * @param queryDriver 查询驱动代码
     * @param printDriver 打印驱动代码
     */
    public DriverPreferenceItem(@Nullable String deviceName, @Nullable String driverCode, @Nullable String queryDriver, @Nullable String printDriver) {
        this.deviceName = deviceName;
        this.driverCode = driverCode;
        this.queryDriver = queryDriver;
        this.printDriver = printDriver;
    }

    /**
     * 简化构造函数
     * - 只需要设备名称和驱动代码，适用于统一驱动的场景
     *
     * @param deviceName 设备名称
     * @param driverCode 通用驱动代码
     */
    public DriverPreferenceItem(@Nullable String deviceName, @Nullable String driverCode) {
        // Leaves queryDriver and printDriver null, so resolveDriver always returns the trimmed
        // driverCode for items built this way.
        this.deviceName = deviceName;
        this.driverCode = driverCode;
    }

    /**
     * 获取设备名称
     *
     * @return 设备名称
     */
    @Nullable
    public String getDeviceName() {
        return deviceName;
    }

    /**
     * 获取通用驱动代码
     * - 即使有指定的查询或打印驱动，此代码也作为备用选项
     *
     * @return 通用驱动代码
     */
    @Nullable
    public String getDriverCode() {
        return driverCode;
    }

    /**
     * 获取打印专用驱动代码
     * <p>
     * - 如果未设置，将使用通用驱动代码
     *
     * @return 打印驱动代码
     */
    @Nullable
    public String getPrintDriver() {
        return printDriver;
    }

    /**
     * 获取查询专用驱动代码
     * <p>
     * - 如果未设置，将使用通用驱动代码
     *
     * @return 查询驱动代码
     */
    @Nullable
    public String getQueryDriver() {
        return queryDriver;
    }

    /**
     * 验证配置是否有效
     * - 设备名称必须非空
     * - 至少需要提供一个有效的驱动代码
     *
     * @return 配置有效返回true，否则返回false
     */
    public boolean isValid() {
        // A null, empty or whitespace-only device name makes the item invalid whatever drivers are
        // set.
        if (!(deviceName != null && !deviceName.trim().isEmpty())) {
            return false;
        }
        // Any one non-blank driver field is enough, e.g. deviceName "Office" with only printDriver
        // "ipp" is valid.
        return (driverCode != null && !driverCode.trim().isEmpty()) ||
                (queryDriver != null && !queryDriver.trim().isEmpty()) ||
                (printDriver != null && !printDriver.trim().isEmpty());

    }

    /**
     * 根据路由类型解析适合的驱动
     * <p>
     * - 优先使用与操作类型匹配的专用驱动
     * - 如果没有专用驱动，则回退到通用驱动代码
     *
     * @param type 驱动路由类型(QueryInfo或Print)
     * @return 解析后的驱动代码，可能为null
     */
    @Nullable
    public String resolveDriver(@NonNull PriorityDriverRouter.RouterType type) {
        // 如果是查询类型且有查询专用驱动，则使用查询专用驱动
        if (type == PriorityDriverRouter.RouterType.QueryInfo) {
            // A queryDriver of only spaces counts as unset and falls through to driverCode instead
            // of returning an empty string.
            if (queryDriver != null && !queryDriver.trim().isEmpty()) {
                return queryDriver.trim();
            }
        }

        // 如果是打印类型且有打印专用驱动，则使用打印专用驱动
        if (type == PriorityDriverRouter.RouterType.Print) {
            // Only the Print type looks at printDriver and only QueryInfo looks at queryDriver.
            // Example: printDriver " ipp " gives "ipp".
            if (printDriver != null && !printDriver.trim().isEmpty()) {
                return printDriver.trim();
            }
        }

        // 所有专用驱动都不适用时，使用通用驱动代码
        if (!(driverCode != null && !driverCode.trim().isEmpty())) {
            return null;
        }

        return driverCode.trim();
    }

    /**
     * 设置设备名称
     *
     * @param deviceName 设备名称
     */
    public void setDeviceName(@Nullable String deviceName) {
        this.deviceName = deviceName;
    }

    /**
     * 设置通用驱动代码
     *
     * @param driverCode 驱动代码
     */
    public void setDriverCode(@Nullable String driverCode) {
        this.driverCode = driverCode;
    }

    /**
     * 设置打印专用驱动代码
     *
     * @param printDriver 打印驱动代码
     */
    public void setPrintDriver(@Nullable String printDriver) {
        this.printDriver = printDriver;
    }

    /**
     * 设置查询专用驱动代码
     *
     * @param queryDriver 查询驱动代码
     */
    public void setQueryDriver(@Nullable String queryDriver) {
        this.queryDriver = queryDriver;
    }
}
