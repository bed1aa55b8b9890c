/*
 * Forwards system Wi-Fi and connectivity broadcasts to registered listeners. The first
 * registerListener call creates one shared receiver and registers it on the context from Utils;
 * later calls only append listeners. onReceive turns radio state changes into onOpen or onClose.
 * When the active network is Wi-Fi, it turns connected or disconnected states into onConnected or
 * onDisConnected.
 */
package com.bralevio.printset.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import java.util.ArrayList;
import java.util.List;

public class PrintCanonWifiChangeReceiver extends BroadcastReceiver {

    public String tag = PrintCanonWifiChangeReceiver.class.getSimpleName();

    /**
     * Shared receiver, created lazily on the first registration; unregisterListener only edits the
     * list and leaves this receiver registered with the context.
     */
    public static PrintCanonWifiChangeReceiver instance;

    /**
     * Plain ArrayList that every callback loop iterates; a listener added twice appears twice and
     * gets each event twice.
     */
    public final List<PrintCanonWifiChangeCallBack> listeners = new ArrayList<>();

    public static void registerListener(PrintCanonWifiChangeCallBack listener) {
        // Only the first call builds the filter and registers with the context, so one receiver
        // serves every listener.
        if (instance == null) {
            instance = new PrintCanonWifiChangeReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
            filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            Utils.getContext().registerReceiver(instance, filter);
        }
        instance.listeners.add(listener);
    }

    public static void unregisterListener(PrintCanonWifiChangeCallBack listener) {
        if (instance != null) {
            // remove drops only the first matching entry and does nothing if the listener was
            // never added or no receiver exists yet.
            instance.listeners.remove(listener);
        }
    }

    public final void log(String msg) {
        LogUtils.showLog(tag + " --> " + msg);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            // A missing extra defaults to 0, the value of WIFI_STATE_DISABLING, so it is handled
            // as a close.
            switch (intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0)) {
                // Close fires when disabling begins, not at DISABLED; ENABLING, DISABLED and
                // UNKNOWN reach no case and notify nobody.
                case WifiManager.WIFI_STATE_DISABLING:
                    log("WIFI已关闭");
                    for (PrintCanonWifiChangeCallBack listener : listeners) {
                        listener.onClose();
                    }
                    break;
                case WifiManager.WIFI_STATE_ENABLED:
                    log("WIFI已启用");
                    for (PrintCanonWifiChangeCallBack listener : listeners) {
                        listener.onOpen();
                    }
                    break;
            }
        }

        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            // The active network is queried fresh from ConnectivityManager on each broadcast
            // rather than read from intent extras.
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            // With no active network nothing is logged here; a lost Wi-Fi network is reported
            // below from the network info carried by the broadcast.
            if (activeNetworkInfo != null) {
                log(String.format("网路有变化: type_name='%s', state_name='%s', isConnected=%b, isAvailable=%b",
                        activeNetworkInfo.getTypeName(),
                        activeNetworkInfo.getState().name(),
                        activeNetworkInfo.isConnected(),
                        activeNetworkInfo.isAvailable()));
                // Only an active Wi-Fi network reaches listeners here; other network types are
                // logged but not forwarded.
                if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    // Connected needs all three checks to agree; states such as CONNECTING match
                    // neither branch and are dropped.
                    if (NetworkInfo.State.CONNECTED == activeNetworkInfo.getState()
                            && activeNetworkInfo.isConnected()
                            && activeNetworkInfo.isAvailable()) {
                        for (PrintCanonWifiChangeCallBack listener : listeners) {
                            listener.onConnected(activeNetworkInfo);
                        }
                    } else if (NetworkInfo.State.DISCONNECTED == activeNetworkInfo.getState()) {
                        // Only an explicit DISCONNECTED state produces the disconnect callback.
                        for (PrintCanonWifiChangeCallBack listener : listeners) {
                            listener.onDisConnected(activeNetworkInfo);
                        }
                    }
                }
            }
            NetworkInfo changedNetworkInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
            if ((activeNetworkInfo == null || activeNetworkInfo.getType() != ConnectivityManager.TYPE_WIFI)
                    && changedNetworkInfo != null
                    && changedNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI
                    && NetworkInfo.State.DISCONNECTED == changedNetworkInfo.getState()) {
                for (PrintCanonWifiChangeCallBack listener : listeners) {
                    listener.onDisConnected(changedNetworkInfo);
                }
            }
        }
    }
}
