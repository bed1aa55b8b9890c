/*
 * Broadcast receiver that copies the latest Wi-Fi scan list into its WifiConnector's shared
 * scanResults field whenever the system reports refreshed results.
 */
package com.bralevio.printset.core.setup.observer;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;

/**
 * BroadcastReceiver for SCAN_RESULTS_AVAILABLE_ACTION
 */
public final class ScanResultsReceiver extends BroadcastReceiver {

	public final WifiConnector scanner;

	/**
	 * Constructor
	 * @param scanner WifiConnector instance
	 */
    public ScanResultsReceiver(WifiConnector scanner){
        this.scanner = scanner;
    }

	@SuppressLint("MissingPermission")
	@Override
	public final void onReceive(Context context, Intent intent) {
		// Broadcasts whose results were not refreshed are ignored, so stale results never replace
		// the stored list.
		if(intent.getBooleanExtra(WifiManager.EXTRA_RESULTS_UPDATED, false)) {
			WifiConnector scanner = this.scanner;
			// wifiManager is null when the Wi-Fi service is unavailable; scanResults is then left
			// as it is.
			if(scanner.wifiManager != null){
				scanner.scanResults = scanner.wifiManager.getScanResults();
			}
		}
	}

}
