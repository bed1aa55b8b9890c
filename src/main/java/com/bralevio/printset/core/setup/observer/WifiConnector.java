/*
 * Controls device Wi-Fi through the legacy WifiManager API to join a given access point and later
 * undo the change. connect removes any enabled configuration with the same SSID; tryConnect then
 * adds a fresh WPA-PSK or open configuration, enables it, and pollConnection checks every 500 ms
 * until that SSID is current. On failure, connect resets Wi-Fi and tries once more. With
 * background usage, the previous and added SSIDs and the fact that Wi-Fi was switched on are saved
 * to SharedPreferences so restoreWifi can undo them. Blocking methods record their thread in
 * workerThread and return early once it is interrupted.
 */
package com.bralevio.printset.core.setup.observer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Size;
import androidx.annotation.WorkerThread;

import com.bralevio.printset.core.setup.net.Timeout;

import java.util.List;

@SuppressWarnings("UnusedReturnValue")
@SuppressLint("MissingPermission")
public final class WifiConnector {
	/*
	 * Global variables
	 */
	// Manage Activity and Wi-Fi
	public final @NonNull Context appContext;
	public final @Nullable WifiManager wifiManager;		// null if wifi network is unavailable

	public final @Nullable String prefsName;					// null for no saving/restoring

	// Asynchronous access
	public @Nullable volatile Thread workerThread;
	/**
	 * Latest scan list, replaced on the main thread by ScanResultsReceiver when a broadcast
	 * reports updated results; it is null until the first such broadcast.
	 */
	public List<ScanResult> scanResults;

	/**
	 * Constructor
	 * Registers a receiver for scan results and, if requested, turns Wi-Fi on.
	 * When Wi-Fi is turned on here, this is saved in order to restore it later.
	 *
	 * @param context Context
	 * @param usage K_USAGE_BACKGROUND or K_USAGE_APPLICATION
	 * @param autoEnable Turn Wi-Fi on if it is off
	 *
	 * @throws IllegalArgumentException Invalid usage
	 */
	public WifiConnector(@NonNull Context context, int usage, boolean autoEnable) {

		// Checked explicitly because the @NonNull annotation is not enforced at runtime.
		if (context == null) {
			throw new IllegalArgumentException("context cannot be null.");
		}

		// Keeping the application context avoids holding a shorter-lived context such as an
		// Activity.
		appContext = context.getApplicationContext();
		wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);

		// From here on, scan broadcasts keep scanResults current for as long as this registration
		// lasts.
		ScanResultsReceiver receiverWifi = new ScanResultsReceiver(this);
		IntentFilter intentFilterWifi = new IntentFilter();
		intentFilterWifi.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
		// API 33 added the flags argument; RECEIVER_NOT_EXPORTED keeps other apps from sending
		// broadcasts to this receiver.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			appContext.registerReceiver(receiverWifi, intentFilterWifi,
					Context.RECEIVER_NOT_EXPORTED);
		} else {
			appContext.registerReceiver(receiverWifi, intentFilterWifi);
		}

		// Usage 0 turns on persistence in the preferences file, usage 2 turns it off by leaving
		// prefsName null, and any other value, for example 1, throws.
		switch(usage) {
		case K_USAGE_BACKGROUND :
			prefsName = PREF_NM_SAVE_DATA;
			break;
		case K_USAGE_APPLICATION :
			prefsName = null;
			break;
		default :
			throw new IllegalArgumentException("Unknown usage: "+usage);
		}

		if (autoEnable && wifiManager != null) {
			if (!wifiManager.isWifiEnabled()) {
				// The switch-on is recorded before Wi-Fi is enabled, so restoreWifi can later turn
				// it back off. Without persistence nothing is recorded, and Wi-Fi stays on after
				// restore.
				if (prefsName != null) {
					SharedPreferences.Editor editor = appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
					editor.putBoolean(PREF_MODIFY_WIFI, true);
					editor.apply();
				}
				wifiManager.setWifiEnabled(true);
			}
		}
	}


	/*================================================================================================================================
	 ====================================================================================================================================
	 		Wi-Fi network

			The following functions try to control the status of wireless LAN (Wi-Fi) and return
		after a limited time. Some of them may take several seconds, e.g. resetWifi() while the
		Wi-Fi state changes.
			All these functions must be called from a background thread.
	 ====================================================================================================================================
	 ====================================================================================================================================*/
	private static final int DEFAULT_TIMEOUT_MSEC = 60000;


	// Max time for APs to be detected in scanWifiNetworks() in milliseconds
	private static final int TIMEOUT_DELTA_MSEC = 10000;


	/**
	 * Connects to the given AP
	 * 1) Removes a configured network with the same SSID, if any.
	 * 2) Resets Wi-Fi and tries once more if the first attempt fails.
	 *
	 * @param timeout Timeout in milliseconds (>0) or 0 for default timeout
	 * @param ssid SSID of AP to connect
	 * @param key Passphrase of the AP or null
	 * @return true for successful connection
	 */
	@WorkerThread
	public final boolean connect(@Size(min=0) int timeout, @NonNull String ssid, final @Nullable String key) {

		WifiInfo wi;

		// The blocking thread is stored in the shared volatile field, visible to other threads,
		// before any early return.
		workerThread = Thread.currentThread();

		if(wifiManager == null)
		{
			return false;
		}


		// Failing to read connection info is not fatal here; wi becomes null, and the next block
		// ends with false.
		try {
			wi = wifiManager.getConnectionInfo();
		} catch (Exception e) {
			e.toString();
			wi = null;
		}

		// false if a configured network with this SSID was removed first
		boolean new_network = true;

		try {
			if (wi == null)
				throw new Exception("");


			int cur_networkID = wi.getNetworkId();
			// Only enabled configurations count, because findNetworkId skips DISABLED entries, so
			// a disabled duplicate is neither matched nor removed.
			int specified_networkID = findNetworkId(ssid, true);


			// The device is already on an enabled configuration for this SSID, so nothing is done.
			// Two -1 ids cannot pass this test because of the >= 0 check.
			if( cur_networkID == specified_networkID && specified_networkID >= 0) {
				return true;
			}
			else {
				if (specified_networkID >= 0) {
					// The existing configuration is removed so a new one with the given key
					// replaces it. new_network then becomes false, so saveApSettings does not
					// record the SSID as added here.
					wifiManager.removeNetwork(specified_networkID);

					try {
						Thread.sleep(500);
						new_network = false;
					} catch (InterruptedException e) {
						Thread.currentThread().interrupt();
						return false;
					}
				}

				// Interruption is checked between stages, so a cancelled worker stops before the
				// next long wait.
				if (Thread.currentThread().isInterrupted())
				{
					return false;
				}

				if(tryConnect(ssid, key, timeout, wi, new_network))
				{
					return true;
				}

				if (Thread.currentThread().isInterrupted())
				{
					return false;
				}

				// The second and final attempt does a full off/on cycle (up to about 20 s), waits
				// 3 s, then calls tryConnect again with the same timeout. With timeout 0 the worst
				// case is about 60 + 20 + 3 + 60 seconds.
				resetWifi();

				try {
					Thread.sleep(3000);
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
					return false;
				}

				return tryConnect(ssid, key, timeout, wi, new_network);
			}
		} catch (Exception e) {
			// Any exception, including the one thrown deliberately for missing WifiInfo, ends the
			// attempt with false.
			e.toString();
			return false;
		}
	}

	/**
	 * Starts a scan and re-reads the scan list every 500 ms within a 10 s window, returning the
	 * last list read. It returns null when Wi-Fi is absent or not enabled, or when the scan
	 * request is refused.
	 */
	@Nullable
	@WorkerThread
	public final List scanWifiNetworks() {

		workerThread = Thread.currentThread();

		WifiManager wm = wifiManager;
		if (wm == null)
			return null;

		if (wm.getWifiState() != WifiManager.WIFI_STATE_ENABLED) {
			return null;
		}

		List<ScanResult> nwlist = null;

		// Snapshot taken before the new scan; if it is null, the loop stops after its first read.
		List<ScanResult>  lastWifiList = wm.getScanResults();

		if(!wm.startScan())
		{
			return null;
		}

		Timeout timeout = new Timeout(TIMEOUT_DELTA_MSEC);

		for(;;){

			// The loop exits only when this 10 s window expires or when the initial snapshot was
			// null.
			if ( timeout.isTimeout() ) {
				break;
			}

			nwlist = wm.getScanResults();

			if( lastWifiList == null )
			{
				break;
			}

			if( nwlist != null && nwlist.size() == lastWifiList.size()) {
				boolean sameSSIDs = true;

				for (int i = 0; i < nwlist.size(); i++) {
					ScanResult result = nwlist.get(i);
					if (!result.SSID.equals(lastWifiList.get(i).SSID)) {
						sameSSIDs = false;
						break;
					}
				}
			}
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				break;
			}
		}

		return nwlist;
	}

	/**
	 * Waits in two phases for the SSID to become current: a first poll, then a Wi-Fi reset with a
	 * 3 s pause, then a second poll. An interrupt at any stage yields false.
	 */
	@WorkerThread
	public final boolean waitForConnected(@Size(min=0) int timeout, @NonNull String ssid) {

		boolean result, default_timeout;

		workerThread = Thread.currentThread();

		WifiManager wm = wifiManager;
		if (wm == null)
		{
			return false;
		}

		// Zero means the default timeout; the flag remembers this so the second poll also uses the
		// default rather than a computed value.
		if (timeout == 0) {
			timeout = DEFAULT_TIMEOUT_MSEC;
			default_timeout = true;
		}
		else {
			default_timeout = false;
		}

		// Half the timeout is offered first, but maxWait 10000 caps that poll at 10 s. For
		// example, timeout 0 becomes 60000, half is 30000, and the first poll waits at most 10000
		// ms.
		int first_timeout = timeout/2;

			WaitResult wr = pollConnection(first_timeout, 10000, ssid);
			// An interrupt during the first poll returns false before any reset.
			if (Thread.currentThread().isInterrupted())
			{
				return false;
			}
			if (wr.connected) {
				return true;
			}

		// Budget for the second poll when an explicit timeout was given. With timeout 8000, the
		// first poll waits up to 4000 ms; if it ran out, this is 4000 + 4000 = 8000.
		int remaining_timeout = first_timeout + wr.elapsed;
		resetWifi();

		try {
			Thread.sleep(3000);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			return false;
		}

			// After the reset, a default timeout polls again for the full 60000 ms; otherwise the
			// computed budget serves as both timeout and cap.
			wr = pollConnection(default_timeout?0:remaining_timeout, default_timeout?0:remaining_timeout, ssid);
		result = !Thread.currentThread().isInterrupted() && wr.connected;


		return result;
	}

	/**
	 * Adds a network for the given AP and waits until connected to it
	 *
	 * @param ssid SSID of AP to connect
	 * @param key Passphrase of the AP or null
	 * @param timeout Timeout in milliseconds (>0) or 0 for default timeout
	 * @param previousInfo Connection info before connecting
	 * @param new_network false if a configured network with this SSID was removed first
	 * @return true for successful connection
	 */
	@WorkerThread
	public final boolean tryConnect(@NonNull String ssid, @Nullable String key, @Size(min=0) int timeout, @NonNull WifiInfo previousInfo, boolean new_network) {

		workerThread = Thread.currentThread();

		WifiManager wm = wifiManager;
		if (wm == null)
		{
			return false;
		}

		WifiConfiguration config = createConfiguration(ssid, key);
		if (config == null)
		{
			return false;
		}

		// addNetwork returns -1 on failure, which ends the attempt before anything is saved.
		int networkId = wm.addNetwork(config);
		if (networkId < 0)
		{
			return false;
		}

		// Records the SSID that was current before this attempt, as WifiInfo reports it and
		// possibly quoted. The SSID added here is recorded only when no configuration was removed
		// first. This happens before enabling, so a failed attempt still leaves a record for
		// restoreWifi.
		saveApSettings(previousInfo.getSSID(), new_network ? ssid : null);

		// Passing true disables the other configured networks, so the device tries this one.
		if (!wm.enableNetwork(networkId, true))
		{
			return false;
		}

		// The timeout doubles as maxWait, so one poll covers the whole timeout (60000 ms when 0 is
		// given).
		WaitResult wr = pollConnection(timeout, timeout, ssid);
		return !Thread.currentThread().isInterrupted() && wr.connected;
	}

	/**
	 * Creates a network configuration for the given AP
	 *
	 * @param ssid SSID of AP
	 * @param key WPA2 passphrase of the AP or null for an open network
	 * @return Network configuration
	 */
	@Nullable
	@WorkerThread
	public final WifiConfiguration createConfiguration(@NonNull String ssid, @Nullable String key) {

		WifiConfiguration config = new WifiConfiguration();
		// WifiConfiguration reads a quoted value as a literal SSID or passphrase; an unquoted
		// value would be taken as hex.
		config.SSID = "\"" + ssid + "\"";
		// Only a null key gives an open network; any non-null key, even an empty one, gives
		// WPA-PSK.
		if (key == null) {
			config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
		}
		else {
			config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
			config.preSharedKey = "\"" + key + "\"";
		}
		return config;
	}

	/**
	 * Returns the id of the first configured network whose SSID matches, or -1. It also returns -1
	 * when the manager is absent, the SSID is empty or the lookup throws.
	 */
	public final int findNetworkId(@NonNull String ssid, boolean except_disabled) {

		WifiManager wm = wifiManager;
		if (wm == null)
			return -1;

		if (ssid.equals("")) {
			return -1;
		}

		try {
			// A null list and an exception from the manager both fall through to -1.
			List<WifiConfiguration> nwlist = wm.getConfiguredNetworks();
			if (nwlist != null) {
				for (WifiConfiguration nw : nwlist) {
					if( except_disabled ){
						// When except_disabled is set, configurations the system marked DISABLED
						// are skipped and can never be returned.
						if( nw.status == WifiConfiguration.Status.DISABLED )
						{
							continue;
						}
					}
					// Quotes may be on either side. For example, ssid Net matches a stored "Net",
					// and an already quoted ssid matches a stored bare name.
					if (ssid.equals(nw.SSID) || ("\"" + ssid + "\"").equals(nw.SSID)) {
						return nw.networkId;
					}
					if (ssid.equals("\"" + nw.SSID + "\"")) {
						return nw.networkId;
					}
				}
			}
		} catch (Exception e) {
			e.toString();
		}
		return -1;
	}

	@WorkerThread
	public final boolean isConnectedTo(String ssid) {

		workerThread = Thread.currentThread();

		WifiManager wm = wifiManager;
		if (wm != null) {
			WifiInfo wi = wm.getConnectionInfo();
			if (wi != null) {
				// A null ssid only asks whether any association has finished, that is, whether the
				// supplicant state is COMPLETED.
				if (ssid == null) {
					return wi.getSupplicantState() == SupplicantState.COMPLETED;
				}
				else {
					String connected_ssid = wi.getSSID();
					return ssid.equals(connected_ssid) || ("\"" + ssid + "\"").equals(connected_ssid) || ssid.equals("\"" + connected_ssid + "\"");		// Either SSID may be surrounded by double quotes
				}
			}
		}
		return false;
	}

	/**
	 * With no prefsName, every field keeps its default, so restoreWifi then does nothing beyond
	 * releasing the requested network.
	 */
	@NonNull
	public final SavedSettings loadSavedState() {

		SavedSettings savedSet = new SavedSettings();
		String prefsName = this.prefsName;
		if (prefsName != null) {
			SharedPreferences prefs = appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
			savedSet.previousAp = prefs.getString(PREF_PRE_AP, null);
			savedSet.addedAp = prefs.getString(PREF_ADD_AP, null);
			savedSet.wifiModified = prefs.getBoolean(PREF_MODIFY_WIFI, false);
		}
		return savedSet;
	}

	/**
	 * Undoes changes in priority order: it releases any ConnectivityManager request, then turns
	 * Wi-Fi off if this connector turned it on, or otherwise resets Wi-Fi in the background if an
	 * access point change was saved.
	 */
	public final void restoreWifi() {

		WifiManager wm = wifiManager;
		if (wm == null)
			return;

		SavedSettings savedSet = loadSavedState();
		// Either saved SSID marks the network list as changed; the saved SSIDs are left in place
		// here.
		boolean network_modified = savedSet.previousAp != null || savedSet.addedAp != null;
		boolean wifi_modified_after_save = (savedSet.wifiModified);
		String prefsName = this.prefsName;

		Context context = appContext;

		WifiNetworkManager.releaseWifiNetwork(context);

		if (wifi_modified_after_save) {		// Turn Wi-Fi back off if it was turned on by the constructor
			wm.setWifiEnabled(false);
			if (prefsName != null) {
				SharedPreferences.Editor editor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
				// Clearing the flag keeps a later restoreWifi from turning Wi-Fi off again.
				editor.putBoolean(PREF_MODIFY_WIFI, false);
				editor.apply();
			}
		} else if (network_modified) {
			new ScanThread(this).start();	// Reset Wi-Fi in the background
		}

	}

	/**
	 * A null value removes the stored entry, which loadSavedState then reads back as null. apply
	 * writes asynchronously, but the new values are visible to readers at once. Without prefsName
	 * nothing is saved.
	 */
	public final void saveApSettings(String previousAp, String addedAp) {
		String prefsName = this.prefsName;
		if (prefsName != null) {
			SharedPreferences.Editor editor = appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
			editor.putString(PREF_PRE_AP, previousAp);
			editor.putString(PREF_ADD_AP, addedAp);
			editor.apply();
		}
	}

	/**
	 * Turns Wi-Fi off and back on, waiting up to 20 × 500 ms = 10 s for each change. It does
	 * nothing when Wi-Fi is already off or the manager is absent.
	 */
	@WorkerThread
	public final void resetWifi() {

		workerThread = Thread.currentThread();

			WifiManager wm = wifiManager;

			if( wm == null)
			{
				return;
			}

			if( wm.isWifiEnabled() )
			{
				wm.setWifiEnabled(false);

				int count = 0;
				// The wait ends early once the state changes; after 10 s the method goes on
				// regardless.
				while( count < 20 && wm.isWifiEnabled()) {
					try {
						Thread.sleep(500);
						count++;
					} catch (InterruptedException e) {
						// An interrupt during the switch-off wait returns before Wi-Fi is turned
						// back on; the restored flag lets the caller notice.
						Thread.currentThread().interrupt();
						return;
					}
				}
				wm.setWifiEnabled(true);

				count=0;
				while( count < 20 && !wm.isWifiEnabled()) {
					try {
						Thread.sleep(500);
						count++;
					} catch (InterruptedException e) {
						Thread.currentThread().interrupt();
						return;
					}
				}
			}
	}

	/**
	 * Checks and waits until connected to the target AP for the specified period
	 *
	 * @param timeout Timeout duration in milliseconds (>0) or 0 for default timeout
	 * @param maxWait Maximum time to wait in this call in milliseconds or 0 for the whole timeout
	 * @param ssid SSID of Wi-Fi network to verify
	 * @return WaitResult object with the result of connecting status and the elapsed time
	 */
	@WorkerThread
	public final WaitResult pollConnection(@Size(min=0) int timeout, @Size(min=0) int maxWait, @NonNull String ssid) {

		workerThread = Thread.currentThread();

		WaitResult result = new WaitResult();

		if (timeout == 0) {
			timeout = DEFAULT_TIMEOUT_MSEC;
		}
		// The wait equals the timeout unless a smaller nonzero maxWait is given. For example,
		// timeout 0 with maxWait 10000 waits 10000, and timeout 4000 with maxWait 10000 waits
		// 4000.
		int wait = (maxWait == 0 || maxWait > timeout) ? timeout : maxWait;

		// The connection is checked before each sleep, so an SSID that is already current returns
		// at once with elapsed 0. elapsed counts only the sleeps, not time spent in isConnectedTo.
		while (result.elapsed < wait) {
			if (isConnectedTo(ssid)) {
				result.connected = true;
				break;
			}
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
				// An interrupt ends the poll with connected false; callers test the restored flag
				// to tell this apart from a timeout.
				Thread.currentThread().interrupt();
				break;
			}
			result.elapsed += 500;
		}

		return result;
	}

	// Values of usage
	private static final int K_USAGE_BACKGROUND = 0;
	private static final int K_USAGE_APPLICATION = 2;

	// For Wi-Fi network: SharedPreferences file and keys for its entries
	private final static String PREF_NM_SAVE_DATA = "wifi_setting_info";

	/* Parameters to detect change of APs */
	private final static String PREF_ADD_AP = "WifiAutoSetting.PREF_ADD_AP";
	private final static String PREF_PRE_AP = "WifiAutoSetting.PREF_PRE_AP";
	/**
	 * These keys live in the wifi_setting_info file. PREF_MODIFY_WIFI is set by the constructor
	 * and cleared by restoreWifi.
	 */
	private final static String PREF_MODIFY_WIFI = "WifiAutoSetting.PREF_MODIFY_WIFI";
}
