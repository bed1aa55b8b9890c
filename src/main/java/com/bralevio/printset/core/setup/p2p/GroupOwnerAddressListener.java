/*
 * Receives the connection info requested through NetworkInfoHandler and records it in
 * WfdStateSingleton. A group-owner address means connected, and the address is stored as a string;
 * anything else clears both.
 */
package com.bralevio.printset.core.setup.p2p;

import android.net.wifi.p2p.WifiP2pInfo;
import android.net.wifi.p2p.WifiP2pManager;

import com.bralevio.printset.core.setup.net.NetUtil;

import java.net.InetAddress;

public final class GroupOwnerAddressListener implements WifiP2pManager.ConnectionInfoListener {
    public final WifiP2pController controller;

    public GroupOwnerAddressListener(WifiP2pController controller) {
        this.controller = controller;
    }

    @Override
    public final void onConnectionInfoAvailable(final WifiP2pInfo info) {
        WfdStateSingleton state = controller.state;
        final InetAddress address = (info != null) ? info.groupOwnerAddress : null;
        if (address != null) {
            final String ip = NetUtil.ipToString(address.getAddress());
            synchronized (state) { state.groupOwnerAddress = ip; }
            synchronized (state) { state.connected = true; }
        }
        else {
            synchronized (state) { state.groupOwnerAddress = null; }
            synchronized (state) { state.connected = false; }
        }
    }
}
