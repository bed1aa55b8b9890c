/*
 * Connects HP BLE printers to the provisioning SPI. HpBleSetupScanHelper scans for printers, and
 * each one found is wrapped in a ProvisionDevice that carries its BlePrinterInfo. Network queries,
 * provisioning and cancellation are handed to NetSetManager, but only for devices that supports()
 * accepts. The scanning flag, changed inside the synchronized find and stop methods, rejects
 * overlapping scans. It is cleared when a scan completes, fails, cannot start, or is stopped.
 * User-facing messages come from resolveString.
 */
package com.talvavio.hpble;

import android.content.Context;
import android.text.TextUtils;

import com.bralevio.printsupport.domain.model.Brand;
import com.bralevio.printsupport.domain.spi.ProvisionAdapter;
import com.bralevio.printsupport.provision.model.ProvisionCallback;
import com.bralevio.printsupport.provision.model.ProvisionCode;
import com.bralevio.printsupport.provision.model.ProvisionDevice;
import com.bralevio.printsupport.provision.model.ProvisionDeviceCallback;
import com.bralevio.printsupport.provision.model.ProvisionNetwork;
import com.bralevio.printsupport.provision.model.ProvisionNetworkCallback;
import com.talvavio.hpble.core.BlePrinterInfo;
import com.talvavio.hpble.core.NetSetManager;
import com.talvavio.hpble.core.scan.BleScanCallback;
import com.talvavio.hpble.core.scan.HpBleSetupScanHelper;

import java.util.List;

/**
 * HP provision adapter implementation.
 */
public final class HpProvisionAdapter implements ProvisionAdapter {

    /**
     * Created on the first scan and reused by later scans and by stopFindProvisionDevice.
     */
    public HpBleSetupScanHelper scanHelper;
    /**
     * True from just before startBleScan until completion, a scan error, a failed start, or a
     * stop.
     */
    public boolean scanning = false;

    @Override
    public Brand brand() {
        return Brand.HP;
    }

    @Override
    public boolean supports(ProvisionDevice device) {
        // Accepts exactly the devices this adapter builds during a scan: BlePrinterInfo as
        // original info with a non-empty MAC address.
        return device != null
                && device.getOriginalInfo() instanceof BlePrinterInfo
                && !TextUtils.isEmpty(((BlePrinterInfo) device.getOriginalInfo()).getMacAddress());
    }

    /**
     * Returns "" when no context can be obtained, so error callbacks still fire, only with empty
     * text. Arguments, if any, are applied as format args.
     */
    private static String resolveString(int resId, Object... args) {
        Context context = HpInit.getAppContext();
        if (context == null) {
            return "";
        }
        if (args == null || args.length <= 0) {
            return context.getString(resId);
        } else {
            return context.getString(resId, args);
        }
    }

    @Override
    public synchronized void findProvisionDevice(ProvisionDeviceCallback callback) {
        // A second request during a scan reports ERROR_WORKING and leaves the running scan
        // untouched.
        if (scanning) {
            callback.onError(this, ProvisionCode.ERROR_WORKING,
                    resolveString(R.string.hp_ble_finding_device));
            return;
        }

        Context context = HpInit.getAppContext();
        if (context == null) {
            callback.onError(this, ProvisionCode.ERROR_UNKNOWN,
                    resolveString(R.string.hp_ble_unknown_error));
            return;
        }

        if (scanHelper == null) {
            scanHelper = new HpBleSetupScanHelper();
        }

        // Set before the scan starts so the flag covers the whole scan; it is reset below if the
        // start result is not 1000.
        scanning = true;
        int ret = scanHelper.startBleScan(context, new BleScanCallback() {
            @Override
            public void bleDevicesDiscovered(List list) {
                // Each printer was already reported through onFind; the end of the scan is reported
                // once, by the bleScanFinished call that follows.
                scanning = false;
            }

            @Override
            public void bleDeviceDiscovered(BlePrinterInfo result, boolean bleScanFinished) {
                if (result != null) {
                    // Display name falls back from model name to device name to MAC. For example,
                    // an empty model name with device name "X" gives "X".
                    String name = !TextUtils.isEmpty(result.getModelName())
                            ? result.getModelName()
                            : (!TextUtils.isEmpty(result.getDeviceName())
                                    ? result.getDeviceName()
                                    : result.getMacAddress());
                    callback.onFind(HpProvisionAdapter.this, new ProvisionDevice(name, result));
                }

                // The helper marks its last result with bleScanFinished, which ends the scan for
                // the caller.
                if (bleScanFinished) {
                    scanning = false;
                    callback.onComplete(HpProvisionAdapter.this);
                }
            }

            @Override
            public void bleError(Exception e) {
                scanning = false;
                // Prefers the exception's own message and falls back to the generic unknown-error
                // text when it is null or empty.
                String msg = (e != null && !TextUtils.isEmpty(e.getMessage()))
                        ? e.getMessage()
                        : resolveString(R.string.hp_ble_unknown_error);
                callback.onError(HpProvisionAdapter.this, ProvisionCode.ERROR_DEVICE, msg);
            }
        });

        // Any result other than 1000 means the scan did not start.
        if (ret != 1000) {
            scanning = false;
            // Turns a failed start into a provisioning code: 1 gives ERROR_DEVICE, 3 gives
            // ERROR_BLE_PERMISSION, -1 gives ERROR_WORKING, and anything else gives
            // ERROR_UNSUPPORTED.
            switch (ret) {
                case 1:
                    callback.onError(this, ProvisionCode.ERROR_DEVICE, resolveString(R.string.hp_ble_bluetooth_disabled));
                    break;
                case 3:
                    callback.onError(this, ProvisionCode.ERROR_BLE_PERMISSION, resolveString(R.string.hp_ble_permission_denied));
                    break;
                case -1:
                    callback.onError(this, ProvisionCode.ERROR_WORKING, resolveString(R.string.hp_ble_finding_device));
                    break;
                default:
                    callback.onError(this, ProvisionCode.ERROR_UNSUPPORTED, resolveString(R.string.hp_ble_unsupported_device));
                    break;
            }
        }
    }

    @Override
    public synchronized void stopFindProvisionDevice() {
        // Cleared even when no helper exists, so the next findProvisionDevice is not rejected as
        // busy.
        scanning = false;
        if (scanHelper != null) {
            scanHelper.stopBleScan();
        }
    }

    @Override
    public void queryProvisionNetwork(ProvisionDevice device, ProvisionNetworkCallback callback) {
        // Rejects devices that did not come from this adapter's scan before casting their original
        // info.
        if (!supports(device)) {
            callback.onError(ProvisionCode.ERROR_UNSUPPORTED,
                    resolveString(R.string.hp_ble_unsupported_device));
            return;
        }

        Context context = HpInit.getAppContext();
        if (context == null) {
            callback.onError(ProvisionCode.ERROR_UNKNOWN,
                    resolveString(R.string.hp_ble_unknown_error));
            return;
        }

        BlePrinterInfo info = (BlePrinterInfo) device.getOriginalInfo();
        // NetSetManager reports the found networks and any errors straight to the caller's
        // callback.
        NetSetManager.getInstance(context).queryWifiNetworks(info, callback);
    }

    @Override
    public void stopQueryProvisionNetwork() {
        Context context = HpInit.getAppContext();
        if (context != null) {
            NetSetManager.getInstance(context).stopQueryWifiNetworks();
        }
    }

    @Override
    public void start(Context context, ProvisionDevice device, ProvisionNetwork network, ProvisionCallback callback) {
        // Makes sure the managers exist before getInstance below. This is a no-op if the module
        // was already initialized.
        HpInit.init(context);

        if (!supports(device)) {
            callback.onError(ProvisionCode.ERROR_UNSUPPORTED,
                    resolveString(R.string.hp_ble_unsupported_device));
            return;
        }

        BlePrinterInfo info = (BlePrinterInfo) device.getOriginalInfo();
        NetSetManager.getInstance(context).startProvision(context, info, network, callback);
    }

    @Override
    public void cancel() {
        Context context = HpInit.getAppContext();
        if (context != null) {
            NetSetManager.getInstance(context).cancel();
        }
        // Provisioning is cancelled first, then any device scan still running is stopped.
        stopFindProvisionDevice();
    }
}
