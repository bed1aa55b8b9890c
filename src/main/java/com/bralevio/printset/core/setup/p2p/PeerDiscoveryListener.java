/*
 * Handles peer lists requested by P2pStateReceiver. It keeps only devices whose primaryDeviceType
 * starts with one of WifiP2pController.primaryDeviceTypePrefixes, stores them in WfdStateSingleton
 * and increments peerUpdateCount so that discoverPeers can return them.
 */
package com.bralevio.printset.core.setup.p2p;

import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pDeviceList;
import android.net.wifi.p2p.WifiP2pManager;

import java.util.ArrayList;

/**
 * デバイスリスト更新リスナー。
 */
public final class PeerDiscoveryListener implements WifiP2pManager.PeerListListener {
    public final WifiP2pController controller;

    public PeerDiscoveryListener(WifiP2pController controller) {
        this.controller = controller;
    }

    @Override
    public final void onPeersAvailable(final WifiP2pDeviceList peers) {
        ArrayList<WifiP2pDevice> devices = new ArrayList<>(peers.getDeviceList());
        ArrayList<WifiP2pDevice> devicesForPrinters = new ArrayList<>();
        for (WifiP2pDevice device : devices) {
            // primaryDeviceType が接頭辞に一致するデバイスを抽出する
            for (String prefix : WifiP2pController.primaryDeviceTypePrefixes) {
                String primaryDeviceType = device.primaryDeviceType;
                if (primaryDeviceType != null && primaryDeviceType.startsWith(prefix)) {
                    devicesForPrinters.add(device);
                }
            }
        }
        WfdStateSingleton state = controller.state;
        // 該当するデバイスが無い場合は状態を更新しない
        if (devicesForPrinters.size() == 0) devicesForPrinters = null;
        if (devicesForPrinters != null) {
            // The list and the counter change under one lock, so a reader that sees the new count
            // also sees the new list.
            synchronized (state) { state.peers = devicesForPrinters; state.peerUpdateCount.incrementAndGet(); }
        }
    }
}
