/*
 * Declares storage for printer devices: a clearable set of discovered devices that can be looked
 * up by SSID, and bound devices, with one current bound device that can be fetched, switched by
 * id, deleted or cleared.
 */
package com.bralevio.printsupport.domain.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bralevio.printsupport.domain.model.PrinterDevice;

import java.util.List;

public interface IDeviceRepository {
    // 设备管理 - 返回 List
    @NonNull
    List<PrinterDevice> getAllBoundDevices();

    /**
     * The default save stores the device as discovered, not bound; binding needs an explicit
     * saveBoundDevice call.
     */
    default void save(@NonNull PrinterDevice device) {
        saveDiscoveredDevice(device);
    }

    void saveDiscoveredDevice(@NonNull PrinterDevice device);
    void saveBoundDevice(@NonNull PrinterDevice device);
    boolean switchBoundDevice(@NonNull String deviceId);
    void deleteBoundDevice(@NonNull String deviceId);
    void clearDiscoveredDevices();
    void clearBoundDevice();

    @Nullable
    PrinterDevice getBoundDevice();

    @NonNull
    List<PrinterDevice> getCachedDevicesBySsid(@NonNull String ssid);
}
