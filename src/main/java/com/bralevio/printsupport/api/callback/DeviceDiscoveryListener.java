package com.bralevio.printsupport.api.callback;

import androidx.annotation.NonNull;

import com.bralevio.printsupport.api.exception.PrintException;
import com.bralevio.printsupport.domain.model.DriverCode;
import com.bralevio.printsupport.domain.model.PrinterDevice;

/**
 * 设备发现回调接口
 */
public interface DeviceDiscoveryListener {

    /**
     * 发现设备
     */
    void onDeviceFound(@NonNull PrinterDevice device);

    /**
     * 设备信息刷新
     */
    default void onDeviceRefresh(@NonNull PrinterDevice device) {}

    /**
     * 设备丢失
     */
    @Deprecated(since = "不准确")
    default void onDeviceLost(@NonNull PrinterDevice device) {}

    /**
     * 扫描停止
     */
    default void onDiscoveryStopped(@NonNull DriverCode driverCode) {}

    /**
     * 扫描发生错误
     */
    default void onDiscoveryError(@NonNull DriverCode driverCode, @NonNull PrintException error) {}
}
