/*
 * The first step of the chain begun by WifiP2pController.requestNetworkInfo. When network info
 * arrives, it ignores the content and asks the framework for connection info, which
 * GroupOwnerAddressListener then writes into the shared state.
 */
package com.bralevio.printset.core.setup.p2p;

import android.net.NetworkInfo;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.Build;

import androidx.annotation.RequiresApi;

/**
 * ネットワーク情報の取得後に接続情報を要求するリスナー。
 */
@RequiresApi(api = Build.VERSION_CODES.Q)
public final class NetworkInfoHandler implements WifiP2pManager.NetworkInfoListener {
    public final WifiP2pController controller;

    public NetworkInfoHandler(WifiP2pController controller) {
        this.controller = controller;
    }

    @Override
    public final void onNetworkInfoAvailable(final NetworkInfo networkInfo) {
        // Read once into a local because unregister may clear the field from another thread.
        WifiP2pManager manager = controller.manager;
        if (manager != null) {
            manager.requestConnectionInfo(controller.channel, new GroupOwnerAddressListener(controller));
        }
    }
}
