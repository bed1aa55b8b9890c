/*
 * A background thread for one Wi-Fi Direct printer search. It waits for a peer discovery, turns
 * each filtered peer into an IjCsPrinterExtension reported through onFind, and then reports state
 * 0. It reports state 2 instead when discovery yields nothing.
 */
package com.bralevio.printset.core.setup.p2p;

import android.net.wifi.p2p.WifiP2pDevice;
import android.os.Process;

import com.bralevio.printset.core.model.SearchPrinterCallback;

import java.util.ArrayList;

import jp.co.fenrovex.bsd.ad.sdk.extension.printer.IjCsPrinterExtension;

public class SearchThread extends Thread {
    public final SearchPrinterCallback callback;

    public SearchThread(SearchPrinterCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        ArrayList<WifiP2pDevice> peers = null;
        try {
            peers = WifiP2pController.INSTANCE.discoverPeers();

        } catch (InterruptedException e) {
            // Restores the interrupt flag; peers stays null, so the search ends with state 2.
            currentThread().interrupt();
        }
        if (peers == null) callback.onState(2);
        else {
            // 検出したピアをプリンタとして通知する
            for (WifiP2pDevice device : peers) {
                IjCsPrinterExtension printer = new IjCsPrinterExtension();
                printer.setNickname(device.deviceName);
                // No IP address is known before connecting, only the peer's MAC address and name.
                printer.setIpAddress(null);
                printer.setMacAddress(device.deviceAddress);
                printer.setConnectionType(2);
                callback.onFind(printer);
            }
            callback.onState(0);
        }
    }
}
