/*
 * Base for BLE printer scanning that owns a scan subscription, a timeout on the main thread and
 * the lists of results so far. A subclass supplies the scan period, and resetScanTimer(true, …)
 * starts or restarts the countdown. When the countdown ends, ScanTimeoutTask disposes the
 * subscription held in scanDisposable and hands the collected printer list to the callback.
 * stopBleScan ends a scan early and drops the callback, so nothing more is reported.
 * parseManufactureInfo turns an advertisement's manufacturer data into a BleManufactureInfo plus a
 * flag saying whether the printer has Wi-Fi or Ethernet connected.
 */
package com.talvavio.hpble.core.scan;

import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;
import android.util.Pair;

import androidx.core.os.HandlerCompat;

import com.talvavio.hpble.core.BlePrinterInfo;
import com.polidea.rxandroidble2.exceptions.BleScanException;
import com.polidea.rxandroidble2.scan.ScanResult;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public abstract class HpBleScan {
    /**
     * Bound to the main looper, so the timeout task always runs on the main thread. createAsync
     * makes its messages asynchronous, so sync barriers on that looper do not hold them back.
     */
    public final Handler mainHandler = Objects.requireNonNull(
            HandlerCompat.createAsync(Looper.getMainLooper()), "mainHandler cannot be null");
    /**
     * The getters return these same list objects, not copies, so whoever fills them and the
     * timeout task work on shared contents.
     */
    public final List<BlePrinterInfo> printerInfoList = new ArrayList<>();
    public final List<ScanResult> rawScanResultList = new ArrayList<>();
    /**
     * One Runnable instance for the scanner's whole life. removeCallbacks only cancels a post when
     * it is given the same object that was posted.
     */
    public final Runnable scanTimeoutTask = new ScanTimeoutTask(this);
    /**
     * Read at the moment each event fires, so clearing it in stopBleScan silences a timeout or
     * error that arrives later.
     */
    public BleScanCallback bleScanCallback;
    public Disposable scanDisposable;

   
    /**
     * Posted by resetScanTimer. Holds its owner so it can reach the subscription, the collected
     * list and the current callback when the delay ends.
     */
    public static class ScanTimeoutTask implements Runnable {
        public final HpBleScan owner;

        public ScanTimeoutTask(HpBleScan owner) {
            this.owner = owner;
        }

        @Override
        public void run() {
            // Disposing first means no further scan emissions reach the subscriber once the list
            // has been handed over.
            owner.disposeScanDisposable("From scan timeout task");
            Log.i("jjf","停止扫描并释放资源");
            HpBleScan self = owner;
            BleScanCallback callback = self.bleScanCallback;
            if (callback != null) {
                // The whole list goes out first, then a call with a null printer and true. If
                // stopBleScan already cleared the callback, neither call is made.
                callback.bleDevicesDiscovered(self.printerInfoList);
                callback.bleDeviceDiscovered(null, true);
            }
        }
    }

    // 扫描周期，由子类提供
    public abstract long getScanPeriod();

    // 取消扫描超时任务；start 为 true 时重新开始计时
    public final void resetScanTimer(boolean start, String reasonOrLog) {
        // Any pending timeout is removed first, so start=true restarts the countdown instead of
        // adding a second one. With a period of 10000 ms, calls at t=0 and t=4000 ms make it fire
        // once, at t=14000 ms. With start=false the call only cancels.
        Runnable timeout = this.scanTimeoutTask;
        if (timeout != null) {
            mainHandler.removeCallbacks(timeout);
        }
        if (start) {
            mainHandler.postDelayed(scanTimeoutTask, getScanPeriod());
        }
    }

    public final void stopBleScan() {
        stopBleScan("");
    }


    public final void stopBleScan(String reasonOrLog) {
        // Cancelling the timer first removes a pending timeout before the subscription is disposed
        // and the callback cleared, so a manual stop is not followed by a timeout report.
        resetScanTimer(false, reasonOrLog);
        disposeScanDisposable(reasonOrLog);
        bleScanCallback = null;
    }

    public final void onScanFailure(Throwable throwable) {
        // Every failure is printed, but only a BleScanException reaches bleError. Any other
        // throwable is dropped after logging, and nothing is reported when no callback is set.
        throwable.printStackTrace();

        if (!(throwable instanceof BleScanException)) {
            return;
        }
        if (bleScanCallback != null) {
            bleScanCallback.bleError((Exception) throwable);
        }
    }

    /* -------------------- utils-制造数据解析 -------------------- */

    /**
     * 无法解析制造数据时的默认结果
     */
    public final Pair<Boolean, BleManufactureInfo> defaultManufactureResult(boolean added) {
        // All six connection flags false, version 1 and the four state values 0. Every early
        // return in parseManufactureInfo pairs this with false, so such results never count as
        // added.
        return new Pair<>(added,
                new BleManufactureInfo(
                        false, false, false, false, false,
                        false, 1,
                        0, 0, 0, 0));
    }

    public final Pair<Boolean, BleManufactureInfo> parseManufactureInfo(ScanResult result) {
        boolean added = true;
        // A missing device or scan record, an empty MAC, or absent manufacturer data all return
        // the default info with added false.
        if (result == null || result.getBleDevice() == null || result.getScanRecord() == null)
            return defaultManufactureResult(false);

        String mac = result.getBleDevice().getMacAddress();
        if (mac == null || mac.length() == 0)
            return defaultManufactureResult(false);

        // Only the manufacturer-specific entry stored under id 101 is read; any other manufacturer
        // entries in the record are ignored.
        final byte[] mData = result.getScanRecord().getManufacturerSpecificData(101);
        if (mData == null || mData.length == 0)
            return defaultManufactureResult(false);

        // A field keeps its default when the data is too short to reach its byte. For example, a
        // 3-byte array leaves all four state values at 0.
        byte maVer = 1;
        byte devCap = 0;
        byte bleState = 0;
        byte netState = 0;
        byte wifiState = 0;

        boolean printerWifiConnected = false;
        boolean printerEthernetConnected = false;
        boolean printerWifiDirectEnabled = false;
        boolean printerAppleWacModeActive = false;
        boolean printerWifiEasyConnectActive = false;
        boolean printerPairingCodeActive = false;

        // The loop walks every byte, but only indexes 0 to 5 match a case. Byte 0 is handled
        // first, so the version check on the later bytes sees the value just parsed.
        for (int i = 0, mDataSize = mData.length; i < mDataSize; i++) {
            byte data = mData[i];
            switch (i) {
                case 0: // byte 1，制造信息版本
                    maVer = data;
                    break;
                case 1: // byte 2，设备能力位图
                    // Capability and the three state bytes are kept only when the version byte
                    // equals 2. For any other version they stay 0 even when present.
                    if (maVer == 2) {
                        devCap = data;
                    }
                    break;
                case 2: // byte 3，网络状态位图
                    // Byte 2 is decoded for every version. Bit 0 sets Wi-Fi, bit 1 Ethernet, bit 2
                    // Wi-Fi Direct and bits 4 to 6 the other three modes; bits 3 and 7 are not
                    // read. Example: 0x13 (binary 0001 0011) sets Wi-Fi, Ethernet and Apple WAC
                    // mode.
                    printerEthernetConnected = (data & (1 << 1)) != 0;
                    printerWifiDirectEnabled = (data & (1 << 2)) != 0;
                    printerWifiConnected = (data & (1)) != 0;
                    printerAppleWacModeActive = (data & (1 << 4)) != 0;
                    printerWifiEasyConnectActive = (data & (1 << 5)) != 0;
                    printerPairingCodeActive = (data & (1 << 6)) != 0;
                    break;
                case 3: // byte 4，设备 BLE 状态
                    if (maVer == 2) {
                        bleState = data;
                    }
                    break;
                case 4: // byte 5，网络层状态
                    if (maVer == 2) {
                        netState = data;
                    }
                    break;
                case 5: // byte 6，wifi connect state
                    if (maVer == 2) {
                        wifiState = data;
                    }
                    break;
            }
        }

        // added depends only on bits 0 and 1 of byte 2. Data {2, 0, 0x02} gives true through
        // Ethernet, while {2, 0, 0x04} (Wi-Fi Direct only) gives false.
        added = printerWifiConnected || printerEthernetConnected;

        // Java bytes are signed, so widening to int sign-extends. A state byte of 0xFF arrives as
        // -1, not 255, and maVer is widened the same way.
        return new Pair<>(added, new BleManufactureInfo(
                printerWifiConnected,
                printerEthernetConnected,
                printerWifiDirectEnabled,
                printerAppleWacModeActive,
                printerWifiEasyConnectActive,
                printerPairingCodeActive,
                maVer,
                (int) devCap,
                (int) bleState,
                (int) netState,
                (int) wifiState));
    }

    /* -------------------- 通用 getter & 释放 -------------------- */
    public final void disposeScanDisposable(String reasonOrLog) {
        // Handles a missing or already disposed subscription and always nulls the field, so
        // repeated calls from the stop and timeout paths do nothing extra.
        if (scanDisposable != null && !scanDisposable.isDisposed()) {
            scanDisposable.dispose();
        }
        scanDisposable = null;
    }

    public final Handler getMainHandler() {
        return mainHandler;
    }

    public final List<ScanResult> getRawScanResultList() {
        return rawScanResultList;
    }

    public final List<BlePrinterInfo> getPrinterInfoList() {
        return printerInfoList;
    }

    public final void setScanDisposable(Disposable disposable) {
        this.scanDisposable = disposable;
    }

    public final Disposable getScanDisposable() {
        return scanDisposable;
    }

    public final void setBleScanCallback(BleScanCallback cb) {
        this.bleScanCallback = cb;
    }

    public final BleScanCallback getBleScanCallback() {
        return bleScanCallback;
    }

    /**
     * Immutable snapshot of one advertisement's manufacturer data. The four Integer fields may be
     * null, and equals, hashCode and the parcel format all treat null as its own value.
     */
    public static final class BleManufactureInfo implements Parcelable {
        public static final Creator<BleManufactureInfo> CREATOR = new ParcelCreator();
        private final boolean isPrinterWifiConnected;
        private final boolean isPrinterEthernetConnected;
        private final boolean isPrinterWifiDirectEnabled;
        private final boolean isAppleWacModeActive;
        private final boolean isWifiEasyConnectActive;
        private final boolean isPairingCodeActive;
        private final int manufacturingInfoVersion;
        /**
         * Nullable. parseManufactureInfo always fills them, but the constructor and the parcel
         * format allow null.
         */
        private final Integer deviceCapability;
        private final Integer deviceBleState;
        private final Integer networkLayerStatus;
        private final Integer wifiConnectState;

        public BleManufactureInfo(boolean isPrinterWifiConnected,
                                  boolean isPrinterEthernetConnected,
                                  boolean isPrinterWifiDirectEnabled,
                                  boolean isAppleWacModeActive,
                                  boolean isWifiEasyConnectActive,
                                  boolean isPairingCodeActive,
                                  int manufacturingInfoVersion,
                                  Integer deviceCapability,
                                  Integer deviceBleState,
                                  Integer networkLayerStatus,
                                  Integer wifiConnectState) {
            this.isPrinterWifiConnected = isPrinterWifiConnected;
            this.isPrinterEthernetConnected = isPrinterEthernetConnected;
            this.isPrinterWifiDirectEnabled = isPrinterWifiDirectEnabled;
            this.isAppleWacModeActive = isAppleWacModeActive;
            this.isWifiEasyConnectActive = isWifiEasyConnectActive;
            this.isPairingCodeActive = isPairingCodeActive;
            this.manufacturingInfoVersion = manufacturingInfoVersion;
            this.deviceCapability = deviceCapability;
            this.deviceBleState = deviceBleState;
            this.networkLayerStatus = networkLayerStatus;
            this.wifiConnectState = wifiConnectState;
        }

        public boolean isPrinterWifiConnected() {
            return isPrinterWifiConnected;
        }

        public boolean isPrinterEthernetConnected() {
            return isPrinterEthernetConnected;
        }

        public boolean isPrinterWifiDirectEnabled() {
            return isPrinterWifiDirectEnabled;
        }

        public boolean isAppleWacModeActive() {
            return isAppleWacModeActive;
        }

        public boolean isWifiEasyConnectActive() {
            return isWifiEasyConnectActive;
        }

        public boolean isPairingCodeActive() {
            return isPairingCodeActive;
        }

        public int getManufacturingInfoVersion() {
            return manufacturingInfoVersion;
        }

        public Integer getDeviceCapability() {
            return deviceCapability;
        }

        public Integer getDeviceBleState() {
            return deviceBleState;
        }

        public Integer getNetworkLayerStatus() {
            return networkLayerStatus;
        }

        public Integer getWifiConnectState() {
            return wifiConnectState;
        }

        @Override
        public String toString() {
            return "BleManufactureInfo(" +
                    "isPrinterWifiConnected=" + isPrinterWifiConnected +
                    ", isPrinterEthernetConnected=" + isPrinterEthernetConnected +
                    ", isPrinterWifiDirectEnabled=" + isPrinterWifiDirectEnabled +
                    ", isAppleWacModeActive=" + isAppleWacModeActive +
                    ", isWifiEasyConnectActive=" + isWifiEasyConnectActive +
                    ", isPairingCodeActive=" + isPairingCodeActive +
                    ", manufacturingInfoVersion=" + manufacturingInfoVersion +
                    ", deviceCapability=" + deviceCapability +
                    ", deviceBleState=" + deviceBleState +
                    ", networkLayerStatus=" + networkLayerStatus +
                    ", wifiConnectState=" + wifiConnectState +
                    ")";
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof BleManufactureInfo)) return false;
            BleManufactureInfo that = (BleManufactureInfo) obj;
            // Booleans and the version are compared directly; the Integer fields go through
            // Objects.equals, so two nulls match and null never matches 0.
            return isPrinterWifiConnected == that.isPrinterWifiConnected &&
                    isPrinterEthernetConnected == that.isPrinterEthernetConnected &&
                    isPrinterWifiDirectEnabled == that.isPrinterWifiDirectEnabled &&
                    isAppleWacModeActive == that.isAppleWacModeActive &&
                    isWifiEasyConnectActive == that.isWifiEasyConnectActive &&
                    isPairingCodeActive == that.isPairingCodeActive &&
                    manufacturingInfoVersion == that.manufacturingInfoVersion &&
                    Objects.equals(deviceCapability, that.deviceCapability) &&
                    Objects.equals(deviceBleState, that.deviceBleState) &&
                    Objects.equals(networkLayerStatus, that.networkLayerStatus) &&
                    Objects.equals(wifiConnectState, that.wifiConnectState);
        }

        @Override
        public int hashCode() {
            // Combines fields with the multiplier 31 in the same order as equals. Booleans count
            // as 1 or 0, and a null Integer as 0.
            int result = (isPrinterWifiConnected ? 1 : 0);
            result = 31 * result + (isPrinterEthernetConnected ? 1 : 0);
            result = 31 * result + (isPrinterWifiDirectEnabled ? 1 : 0);
            result = 31 * result + (isAppleWacModeActive ? 1 : 0);
            result = 31 * result + (isWifiEasyConnectActive ? 1 : 0);
            result = 31 * result + (isPairingCodeActive ? 1 : 0);
            result = 31 * result + manufacturingInfoVersion;
            result = 31 * result + (deviceCapability != null ? deviceCapability.hashCode() : 0);
            result = 31 * result + (deviceBleState != null ? deviceBleState.hashCode() : 0);
            result = 31 * result + (networkLayerStatus != null ? networkLayerStatus.hashCode() : 0);
            result = 31 * result + (wifiConnectState != null ? wifiConnectState.hashCode() : 0);
            return result;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            Objects.requireNonNull(dest, "parcel cannot be null");
            // Layout in order: six booleans as ints 1 or 0, then the version, then for each
            // Integer a flag 1 followed by the value, or a lone 0 when null. With only
            // deviceCapability null this writes 7 + 1 + 3×2 = 14 ints.
            dest.writeInt(this.isPrinterWifiConnected ? 1 : 0);
            dest.writeInt(this.isPrinterEthernetConnected ? 1 : 0);
            dest.writeInt(this.isPrinterWifiDirectEnabled ? 1 : 0);
            dest.writeInt(this.isAppleWacModeActive ? 1 : 0);
            dest.writeInt(this.isWifiEasyConnectActive ? 1 : 0);
            dest.writeInt(this.isPairingCodeActive ? 1 : 0);
            dest.writeInt(this.manufacturingInfoVersion);

            if (deviceCapability != null) {
                dest.writeInt(1);
                dest.writeInt(deviceCapability);
            } else dest.writeInt(0);

            if (deviceBleState != null) {
                dest.writeInt(1);
                dest.writeInt(deviceBleState);
            } else dest.writeInt(0);

            if (networkLayerStatus != null) {
                dest.writeInt(1);
                dest.writeInt(networkLayerStatus);
            } else dest.writeInt(0);

            if (wifiConnectState != null) {
                dest.writeInt(1);
                dest.writeInt(wifiConnectState);
            } else dest.writeInt(0);
        }

        public static final class ParcelCreator implements Creator<BleManufactureInfo> {
            @Override
            public BleManufactureInfo createFromParcel(Parcel parcel) {
                // Must read in exactly the order writeToParcel wrote. Any nonzero int reads as
                // true.
                Objects.requireNonNull(parcel, "parcel cannot be null");
                boolean wifi = parcel.readInt() != 0;
                boolean eth = parcel.readInt() != 0;
                boolean direct = parcel.readInt() != 0;
                boolean apple = parcel.readInt() != 0;
                boolean easy = parcel.readInt() != 0;
                boolean pairing = parcel.readInt() != 0;
                int version = parcel.readInt();
                // Each nullable value reads its flag first and reads the value only when the flag
                // is nonzero, so a null consumes a single int and the following fields stay
                // aligned.
                Integer dCap = parcel.readInt() != 0 ? parcel.readInt() : null;
                Integer dBle = parcel.readInt() != 0 ? parcel.readInt() : null;
                Integer netState = parcel.readInt() != 0 ? parcel.readInt() : null;
                Integer wifiState = parcel.readInt() != 0 ? parcel.readInt() : null;

                return new BleManufactureInfo(
                        wifi, eth, direct, apple, easy, pairing,
                        version, dCap, dBle, netState, wifiState);
            }

            @Override
            public BleManufactureInfo[] newArray(int size) {
                return new BleManufactureInfo[size];
            }
        }
    }
}
