/*
 * The listener for PrinterConnector's connect request. Failure sets the shared flag that ends its
 * wait, and success triggers a network-info request so the connected state is refreshed.
 */
package com.bralevio.printset.core.setup.p2p;

import android.net.wifi.p2p.WifiP2pManager;

public final class ConnectActionListener implements WifiP2pManager.ActionListener {
    public final WifiP2pController controller;
    public final boolean[] failed;

    public ConnectActionListener(WifiP2pController controller, boolean[] failed) {
        this.controller = controller;
        this.failed = failed;
    }

    @Override
    public final void onFailure(final int reason) {
        failed[0] = true;
    }

    @Override
    public final void onSuccess() {
        // 接続要求の受付後にネットワーク情報を取得し直す
        controller.requestNetworkInfo();
    }
}
