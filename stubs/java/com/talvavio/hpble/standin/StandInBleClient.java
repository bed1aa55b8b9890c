/*
 * Stand-in for the RxAndroidBle client talking to a real Bluetooth stack: a world with one BLE
 * printer in setup mode (StandInBlePrinter). Selected with -Dhpble.client=<this class>
 * (BleClientManager). Scanning advertises the printer once a second to filters that match it.
 */
package com.talvavio.hpble.standin;

import android.content.Context;
import android.os.ParcelUuid;

import com.polidea.rxandroidble2.RxBleClient;
import com.polidea.rxandroidble2.RxBleDevice;
import com.polidea.rxandroidble2.RxBleScanResult;
import com.polidea.rxandroidble2.scan.BackgroundScanner;
import com.polidea.rxandroidble2.scan.ScanFilter;
import com.polidea.rxandroidble2.scan.ScanResult;
import com.polidea.rxandroidble2.scan.ScanSettings;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class StandInBleClient extends RxBleClient {

    private final StandInBlePrinter printer = new StandInBlePrinter();

    public StandInBleClient(Context context) {
    }

    public StandInBlePrinter getPrinter() {
        return printer;
    }

    @Override
    public RxBleDevice getBleDevice(String macAddress) {
        if (!printer.getMacAddress().equalsIgnoreCase(macAddress)) {
            throw new IllegalArgumentException("No such device: " + macAddress);
        }
        return printer;
    }

    @Override
    public Set<RxBleDevice> getBondedDevices() {
        return Collections.emptySet();
    }

    @Override
    public Set<RxBleDevice> getConnectedPeripherals() {
        return Collections.emptySet();
    }

    @Override
    public Observable<RxBleScanResult> scanBleDevices(UUID... filterServiceUUIDs) {
        return Observable.error(new UnsupportedOperationException("legacy scan"));
    }

    @Override
    public Observable<ScanResult> scanBleDevices(ScanSettings scanSettings, ScanFilter... scanFilters) {
        // Scan settings are ignored: the printer is advertised once a second from subscription
        // until disposal, not as a Bluetooth radio reports devices.
        return Observable.interval(0, 1, TimeUnit.SECONDS, Schedulers.computation())
                .map(tick -> printer.advertise())
                .filter(result -> matches(result, scanFilters));
    }

    private static boolean matches(ScanResult result, ScanFilter... filters) {
        if (filters == null || filters.length == 0) {
            return true;
        }
        for (ScanFilter filter : filters) {
            ParcelUuid uuid = filter.getServiceUuid();
            // Only a filter's service UUID is compared, and a filter without one matches, so a
            // name, address or manufacturer data set on it is not checked, unlike RxAndroidBle.
            if (uuid == null || result.getScanRecord().getServiceUuids().contains(uuid)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public BackgroundScanner getBackgroundScanner() {
        throw new UnsupportedOperationException("background scan");
    }

    @Override
    public Observable<State> observeStateChanges() {
        return Observable.never();
    }

    @Override
    public State getState() {
        return State.READY;
    }

    @Override
    public boolean isScanRuntimePermissionGranted() {
        return true;
    }

    @Override
    public boolean isConnectRuntimePermissionGranted() {
        return true;
    }

    @Override
    public String[] getRecommendedScanRuntimePermissions() {
        return new String[0];
    }

    @Override
    public String[] getRecommendedConnectRuntimePermissions() {
        return new String[0];
    }
}
