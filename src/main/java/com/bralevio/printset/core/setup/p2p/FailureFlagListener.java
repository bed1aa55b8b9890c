/*
 * An action listener that only records failure in a shared one-element array, which the
 * discoverPeers polling loop checks so it can stop waiting early; success needs no action.
 */
package com.bralevio.printset.core.setup.p2p;

import android.net.wifi.p2p.WifiP2pManager;

public final class FailureFlagListener implements WifiP2pManager.ActionListener {
    public final boolean[] failed;

    public FailureFlagListener(boolean[] failed) {
        this.failed = failed;
    }

    @Override
    public final void onSuccess() {
    }

    @Override
    public final void onFailure(final int reason) {
        failed[0] = true;
    }
}
