/*
 * A broadcast receiver for Wi-Fi P2P events that updates WfdStateSingleton through
 * WifiP2pController. It records whether P2P is enabled and asks for the peer list when peers
 * change. On connection changes it either requests connection info or clears the connected state.
 * Every broadcast runs under the controller lock, so it waits while discoverPeers, getGroupInfo or
 * a connect wait hold that lock.
 */
package com.bralevio.printset.core.setup.p2p;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.p2p.WifiP2pManager;

public class P2pStateReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        WifiP2pController controller = WifiP2pController.INSTANCE;
        synchronized (controller) {
            WfdStateSingleton state = controller.state;
            // Set for every broadcast, even before the manager check, to show that the receiver is
            // delivering intents.
            synchronized (state) { state.receiving = true; }
            // Do nothing if the manager and channel have not been initialized.
            if (controller.manager == null || controller.channel == null) return;

            String action = intent.getAction();
            if (WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION.equals(action)) {
                // Check to see if Wi-Fi P2P is enabled
                int wifiState = intent.getIntExtra(WifiP2pManager.EXTRA_WIFI_STATE, -1);

                // A missing extra reads as -1 and, like any value other than enabled, marks P2P as
                // disabled.
                if (wifiState == WifiP2pManager.WIFI_P2P_STATE_ENABLED) {
                    // Wifi P2P is enabled
                    synchronized (state) { state.wifiEnabled = true; }
                } else {
                    // Wi-Fi P2P is not enabled
                    synchronized (state) { state.wifiEnabled = false; }
                }
            }
            else if (WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION.equals(action)) {
                // Request available peers from the wifi p2p manager. This is an
                // asynchronous call and the result arrives in
                // PeerDiscoveryListener.onPeersAvailable()
                controller.manager.requestPeers(controller.channel, new PeerDiscoveryListener(controller));
            }
            else if (WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION.equals(action)) {
                // A missing extra is handled the same way as a disconnect.
                NetworkInfo networkInfo = intent.getParcelableExtra(WifiP2pManager.EXTRA_NETWORK_INFO);
                if (networkInfo != null && networkInfo.isConnected()) {
                    // The group-owner address arrives later through GroupOwnerConnectionListener.
                    controller.manager.requestConnectionInfo(controller.channel, new GroupOwnerConnectionListener(controller));
                } else {
                    // It's a disconnect
                    synchronized (state) { state.groupOwnerAddress = null; }
                    synchronized (state) { state.connected = false; }
                }
            }
        }
    }
}
