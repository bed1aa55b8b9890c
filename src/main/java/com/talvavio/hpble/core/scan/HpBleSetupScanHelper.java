/*
 * Runs a filtered BLE scan through RxAndroidBle and turns matching advertisements into a list of
 * BlePrinterInfo entries sorted by MAC. startBleScan refuses to start while a scan subscription is
 * live, clears the shared result lists, gets the client lazily and checks device state and
 * permissions; startScan then subscribes with two service UUID filters. Each result goes through
 * onScanResult on the main thread. A printer is stored, re-sorted and reported only if the result
 * has manufacturer key 101, a MAC, a name that passes the optional filter, a first sighting of
 * that MAC and one of the two service UUIDs. When the scan ends or is disposed, onScanFinally
 * stops the timer and releases the subscription.
 */
package com.talvavio.hpble.core.scan;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.ParcelUuid;
import android.util.SparseArray;

import androidx.core.content.ContextCompat;

import com.talvavio.hpble.core.BlePrinterInfo;
import com.talvavio.hpble.core.BleClientManager;
import com.polidea.rxandroidble2.RxBleClient;
import com.polidea.rxandroidble2.RxBleDevice;
import com.polidea.rxandroidble2.scan.ScanFilter;
import com.polidea.rxandroidble2.scan.ScanRecord;
import com.polidea.rxandroidble2.scan.ScanResult;
import com.polidea.rxandroidble2.scan.ScanSettings;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class HpBleSetupScanHelper extends HpBleScan {

    /**
     * Callers compare the int returned by startBleScan against these codes; SCAN_EXPIRED equals
     * the -1 literal returned while a scan is still active.
     */
    public static final int BLE_NOT_SUPPORTED = 2; // no context, BLE feature or adapter
    public static final int PERMISSION_DENIED = 3; // missing runtime permission
    public static final int BLUETOOTH_DISABLED = 1;
    public static final int SCAN_SUCCESS = 1000;
    public static final int SCAN_EXPIRED = -1; // previous scan not disposed yet

    /**
     * Exposed through the getScanPeriod override.
     */
    public final long scanPeriodMs = 10_000L; // scan period: 10s
    /**
     * Declared with the raw Comparator type so it can be passed straight to Collections.sort on
     * the printer list.
     */
    public final java.util.Comparator printerComparator = new MacAddressComparator();
    /**
     * Filled lazily in startBleScan from BleClientManager when still null and a context is given;
     * if it stays null, startScan subscribes to nothing.
     */
    public RxBleClient bleClient ;

    public int startBleScan(Context context, BleScanCallback bleScanCallback) {
        // Delegates with an empty filter list, which matchesServiceFilter treats as accepting
        // every name.
        return startBleScan(context, new ArrayList<String>(), bleScanCallback);
    }

    public int startBleScan(Context context, List<String> printers,
                            BleScanCallback bleScanCallback) {
        // A scan is still running
        if (scanDisposable != null && !scanDisposable.isDisposed()) {
            // The running scan and its collected lists are left untouched because this check comes
            // before the reset below.
            return -1;
        }

        setBleScanCallback(bleScanCallback);

        // reset
        getPrinterInfoList().clear();
        // Clearing happens before the state check, so a call that later returns PERMISSION_DENIED
        // or another failure still empties the previous results.
        getRawScanResultList().clear();


        if(bleClient == null && context !=null){
            // The null-context guard keeps getInstance from being called without a context;
            // checkBleState then returns BLE_NOT_SUPPORTED for that case.
            bleClient = BleClientManager.getInstance(context ).getBleClient();
        }
        int bleStatus = checkBleState(context );
        if (bleStatus != SCAN_SUCCESS) {
            return bleStatus;
        }

        startScan(printers);
        return SCAN_SUCCESS;
    }


    public final int checkBleState(Context context) {
        if (context == null) {
            return BLE_NOT_SUPPORTED;
        }

        // Checks run in a fixed order (context, BLE feature, adapter, permissions, enabled state),
        // so a device with no adapter reports BLE_NOT_SUPPORTED even when permissions are also
        // missing.
        if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            return BLE_NOT_SUPPORTED;
        }

        BluetoothManager btManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = btManager != null ? btManager.getAdapter() : null;

        if (adapter == null) {
            return BLE_NOT_SUPPORTED;
        }
        // Permission is checked before the enabled state; with both missing the caller gets
        // PERMISSION_DENIED.
        if (!checkBluetoothPermission(context)) {
            return PERMISSION_DENIED;
        }
        if (!adapter.isEnabled()) {
            return BLUETOOTH_DISABLED;
        }

        return SCAN_SUCCESS;
    }


    /**
     * Public and callable directly, bypassing startBleScan's guards; it always disposes any
     * current subscription first so two scans never feed the same lists.
     */
    public final void startScan(List<String> printers) {
        // Clear previous scan first to ensure a clean state
        disposeScanDisposable("Before starting new scan");

        // Low-power mode with every matching advertisement delivered; repeated packets from one
        // device are deduplicated later by addRawResultIfNew.
        final ScanSettings scanSettings = new ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_POWER)
                .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
                .build();

        // A device passes if it advertises either service UUID; findHpServiceUuid later checks the
        // same two values against the record.
        final ScanFilter[] scanFilters = new ScanFilter[]{
                new ScanFilter.Builder()
                        .setServiceUuid(
                                ParcelUuid.fromString("0000fdb4-0000-1000-8000-00805f9b34fb")
                        ).build(),

                new ScanFilter.Builder()
                        .setServiceUuid(
                                ParcelUuid.fromString("0000fe77-0000-1000-8000-00805f9b34fb")
                        ).build()
        };

        //noinspection CheckResult
        Disposable tempDisposable = null;
        if (bleClient != null) {
            // Results are moved to the main thread before onScanResult touches the shared lists
            // and callback; doFinally fires on completion, error or disposal.
            tempDisposable = bleClient.scanBleDevices(scanSettings, scanFilters)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .doFinally(this::onScanFinally)
                    .subscribe(
                            scanResult -> onScanResult(printers, scanResult),
                            throwable -> handleScanError(throwable)
                    );
        }

        // Stored even when null, replacing the subscription disposed above.
        setScanDisposable(tempDisposable);

        // The timer is started after subscribing and restarted for every newly accepted printer.
        resetScanTimer(true, "Start BLE scan");
    }

    public final void onScanFinally() {
        // Runs when the scan flow terminates or is disposed
        resetScanTimer(false, "Scan finished (doFinally)");
        // Runs for completion, error and external disposal alike, so this cleanup happens once per
        // subscription end whatever the cause.
        disposeScanDisposable("Scan finished (doFinally)");
    }

    @Override
    public long getScanPeriod() {
        return scanPeriodMs;
    }

    public final void handleScanError(Throwable throwable) {
        // Errors are only forwarded; doFinally still runs afterwards, so no cleanup is needed
        // here.
        onScanFailure(throwable);
    }

    @SuppressLint({"MissingPermission"})
    public final void onScanResult(@NonNull List<String> printers, @NonNull ScanResult result) {

        // Records without manufacturer key 101 are dropped before any device field is read.
        if (!hasHpManufacturerData(result)) {
            return;
        }
        RxBleDevice bleDevice = result.getBleDevice();
        String mac = bleDevice.getMacAddress();
        String bleDeviceName = bleDevice.getName();
        ScanRecord scanRecord = result.getScanRecord();
        List<ParcelUuid> scanServices =
                scanRecord != null ? scanRecord.getServiceUuids() : null;

        String advName = scanRecord != null ? scanRecord.getDeviceName() : null;

        // ✅ RULE 1: MAC must be present
        if (isBlankMac(mac)) {
            return;
        }


        // ✅ RULE 2: User-provided name filter (on BLE / Adv names)
        if (!matchesServiceFilter(printers, bleDeviceName, advName)) {
            return;
        }

        // ✅ RULE 3: Store raw scan result, skip already seen MACs
        if (addRawResultIfNew(result)) {
            // true means skip: the result had no device or MAC, or its MAC was already recorded,
            // so a repeated advertisement never re-notifies the callback or restarts the timer.
            return;
        }

        // Extract parsed manufacturer data
        HpBleScan.BleManufactureInfo bleInfo =
                parseManufactureInfo(result).second;

        //  Find BLE service UUID


        String foundedBleService = findHpServiceUuid(scanServices);

        // Empty means neither filter UUID appears in the record's service list; the MAC is already
        // in the raw list, so this device stays excluded for the rest of the scan.
        if(foundedBleService.isEmpty()){
            return;
        }


        // BlePrinterInfo
        BlePrinterInfo printer = new BlePrinterInfo(
                bleDeviceName,
                mac,
                advName,
                foundedBleService,
                bleInfo
        );

        getPrinterInfoList().add(printer);
        // Re-sorted after every insertion, keeping the list ascending by MAC, e.g. "0A:.." before
        // "B1:..".
        Collections.sort(getPrinterInfoList(), printerComparator);


        // Restart the scan timer
        resetScanTimer(true, "New HP printer found: " + mac);

        // Notify listener
        BleScanCallback bleScanCallback = getBleScanCallback();
        if (bleScanCallback != null) {
            // The second argument is always false here.
            bleScanCallback.bleDeviceDiscovered(printer, false);
        }
    }


    /**
     * true tells onScanResult to skip: a null result, null device, null MAC or a MAC already
     * present (compared case-insensitively). false means the result was just appended. Example:
     * the list holds "aa:bb:.." and a result for "AA:BB:.." arrives, giving true.
     */
    public final boolean addRawResultIfNew(ScanResult scanResult) {

        if (scanResult == null || scanResult.getBleDevice() == null) {
            return true;
        }

        List<ScanResult> scanResultList = getRawScanResultList();

        // First result → always add
        if (scanResultList.isEmpty()) {
            // The first result is added without reading its MAC, so it is stored even if that MAC
            // is null.
            scanResultList.add(scanResult);
            return false;
        }

        String mac = scanResult.getBleDevice().getMacAddress();
        if (mac == null) {
            return true;
        }

        for (ScanResult result : scanResultList) {
            if (result.getBleDevice() == null) {
                continue;
            }

            if (mac.equalsIgnoreCase(
                    result.getBleDevice().getMacAddress())) {
                return true; // already exists
            }
        }

        // New MAC → add
        scanResultList.add(scanResult);
        return false;
    }

    /**
     * Compares device names, not services, using exact case-sensitive List.contains. Example:
     * printers ["Office"] with bleDeviceName null and advName "Office" gives true; advName
     * "office" gives false.
     */
    public final boolean matchesServiceFilter(List<String> printers,
                                         String bleDeviceName,
                                         String advName) {

        // If list is null or empty, match all printers
        if (printers == null || printers.isEmpty()){
            return true;
        }

        boolean bleServiceMatch = false;
        boolean advServiceMatch = false;

        // Check friendly name
        if (bleDeviceName != null && printers.contains(bleDeviceName)) {
            bleServiceMatch = true;
        }

        // Check advertised name
        if (advName != null && printers.contains(advName)) {
            advServiceMatch = true;
        }

        // Match if at least ONE matches
        return bleServiceMatch ||advServiceMatch;
    }


    public final boolean isBlankMac(String mac) {
        // Whitespace-only strings such as "  " count as blank.
        return mac == null || mac.trim().isEmpty();
    }


    public final boolean hasHpManufacturerData(ScanResult scanResult) {
        if (scanResult == null) {
            return false;
        }

        ScanRecord record = scanResult.getScanRecord();
        if (record == null) {
            return false;
        }

        SparseArray<byte[]> data = record.getManufacturerSpecificData();
        if (data == null) {
            return false;
        }

        // Only the presence of key 101 is tested; the byte content is not inspected.
        return data.indexOfKey(101) >= 0;
    }



    /**
     * Returns the first UUID when both are advertised; callers treat the empty string as no match.
     */
    public final String findHpServiceUuid(List<ParcelUuid> scanServices) {
        if (scanServices == null || scanServices.isEmpty()) {
            return "";
        }

        // Preferred HP service UUID
        if (scanServices.contains(ParcelUuid.fromString(
                "0000fdb4-0000-1000-8000-00805f9b34fb"))) {
            return "0000fdb4-0000-1000-8000-00805f9b34fb";
        }

        // Fallback HP service UUID
        if (scanServices.contains(ParcelUuid.fromString(
                "0000fe77-0000-1000-8000-00805f9b34fb"))) {
            return "0000fe77-0000-1000-8000-00805f9b34fb";
        }

        return "";
    }

    /**
     * String.compareTo is case-sensitive, so "aa:.." sorts after "BB:..". Null entries sort first,
     * and a null MAC compares as "", so it also sorts before any non-empty MAC.
     */
    public static class MacAddressComparator implements java.util.Comparator<BlePrinterInfo> {
        @Override
        public int compare(BlePrinterInfo o1, BlePrinterInfo o2) {
            if (o1 == null && o2 == null) return 0;
            if (o1 == null) return -1;
            if (o2 == null) return 1;

            String mac1 = o1.getMacAddress();
            String mac2 = o2.getMacAddress();

            if (mac1 == null) mac1 = "";
            if (mac2 == null) mac2 = "";

            return mac1.compareTo(mac2);
        }
    }


    /**
     * On API 31+ both BLUETOOTH_SCAN and BLUETOOTH_CONNECT must be granted; either one alone
     * returns false.
     */
    public static boolean checkBluetoothPermission(@NonNull Context context) {

        // API 31+ (Android 12+)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {

            boolean scanGranted =
                    ContextCompat.checkSelfPermission(
                            context,
                            Manifest.permission.BLUETOOTH_SCAN
                    ) == PackageManager.PERMISSION_GRANTED;

            boolean connectGranted =
                    ContextCompat.checkSelfPermission(
                            context,
                            Manifest.permission.BLUETOOTH_CONNECT
                    ) == PackageManager.PERMISSION_GRANTED;

            return scanGranted && connectGranted;
        }

        // Below API 31: location permission depends on the target SDK
        int target = context.getApplicationContext()
                .getApplicationInfo()
                .targetSdkVersion;

        // Below API 31 the required permission follows the app's targetSdkVersion: target 29 or
        // higher needs fine location, 28 or lower coarse. Example: on an API 30 device with target
        // 28, ACCESS_COARSE_LOCATION is checked.
        String locationPermission = target > 28
                ? Manifest.permission.ACCESS_FINE_LOCATION
                : Manifest.permission.ACCESS_COARSE_LOCATION;

        return ContextCompat.checkSelfPermission(
                context,
                locationPermission
        ) == PackageManager.PERMISSION_GRANTED;
    }


}
