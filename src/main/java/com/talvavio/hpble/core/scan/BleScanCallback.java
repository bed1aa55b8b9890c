/*
 * Receives scan output: single discoveries, the collected list, and scan errors.
 */
package com.talvavio.hpble.core.scan;

import com.talvavio.hpble.core.BlePrinterInfo;

import java.util.List;

public interface BleScanCallback {
    void bleDeviceDiscovered(BlePrinterInfo blePrinterInfo, boolean bleScanFinished);

    void bleDevicesDiscovered(List<BlePrinterInfo> list);

    void bleError(Exception exc);
}
