/*
 * Immutable record of one discovered BLE printer: device name, MAC address, model, core service
 * UUID and the HpBleScan manufacturer data, all fixed by the constructor and read only through
 * getters.
 */
package com.talvavio.hpble.core;

import com.talvavio.hpble.core.scan.HpBleScan;

public class BlePrinterInfo {
    private final String deviceName;
    private final String macAddress;
    private final String modelName;
    private final String coreServiceUuid;
    private final HpBleScan.BleManufactureInfo manufactureInfo;
    public BlePrinterInfo(String deviceName, String macAddress, String modelName,String coreServiceUuid, HpBleScan.BleManufactureInfo manufactureInfo) {
        this.deviceName = deviceName;
        this.macAddress = macAddress;
        this.modelName = modelName;
        // A null UUID is stored as an empty string, so getCoreServiceUuid never returns null; the
        // other fields keep nulls as given.
        this.coreServiceUuid = coreServiceUuid == null ? "" : coreServiceUuid;
        this.manufactureInfo = manufactureInfo;
    }

    public String getCoreServiceUuid() {
        return coreServiceUuid;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public HpBleScan.BleManufactureInfo getManufactureInfo() {
        return manufactureInfo;
    }

    public String getModelName() {
        return modelName;
    }

    @Override
    public String toString() {
        // Leaves out manufactureInfo.
        return "BlePrinterInfo{" +
                "deviceName='" + deviceName + "'" +
                ", macAddress='" + macAddress + "'" +
                ", modelName='" + modelName + "'" +
                ", coreServiceUuid='" + coreServiceUuid + "'" +
                '}';
    }
}
