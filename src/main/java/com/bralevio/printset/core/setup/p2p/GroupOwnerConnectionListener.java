/*
 * Receives the connection info requested by P2pStateReceiver after a connected broadcast. When a
 * group-owner address is present, it stores the address as a string and marks WfdStateSingleton
 * connected.
 */
package com.bralevio.printset.core.setup.p2p;

import android.net.wifi.p2p.WifiP2pInfo;
import android.net.wifi.p2p.WifiP2pManager;

import com.bralevio.printset.core.setup.net.NetUtil;

import java.net.InetAddress;

/**
 * 接続相手の Wi-Fi Direct 情報取得時のリスナー。
 */
public final class GroupOwnerConnectionListener implements WifiP2pManager.ConnectionInfoListener {
    public final WifiP2pController controller;

    public GroupOwnerConnectionListener(WifiP2pController controller) {
        this.controller = controller;
    }

    @Override
    public final void onConnectionInfoAvailable(final WifiP2pInfo info) {
        final InetAddress address = (info != null) ? info.groupOwnerAddress : null;
        // Unlike GroupOwnerAddressListener, missing info leaves the state untouched; clearing
        // happens in the receiver's disconnect branch.
        if (address != null) {
            WfdStateSingleton state = controller.state;
            final String ip = NetUtil.ipToString(address.getAddress());
            synchronized (state) { state.groupOwnerAddress = ip; }
            synchronized (state) { state.connected = true; }
        }
    }
}
