/*
 * Receives network-availability events for a NetworkBinder. Under the binder's lock, it binds the
 * process to the new network in modes 2 and 3, then wakes the threads waiting on readyCondition.
 */
package com.bralevio.printset.core.setup.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.wifi.WifiManager;
import android.os.Build;

import java.util.concurrent.locks.ReentrantLock;

public final class BindNetworkCallback extends ConnectivityManager.NetworkCallback {
    public final NetworkBinder binder;
    public final Context context;

    @Override
    public final void onAvailable(Network network) {
        super.onAvailable(network);
        ReentrantLock lock = this.binder.lock;
        lock.lock();

        int mode = binder.mode;
        if (mode == 2) {
            // On API 31 and later, if there is more than one network and concurrent local-only
            // Wi-Fi is supported, the choice from NetworkBinder.selectNetwork replaces the
            // reported network.
            if (Build.VERSION.SDK_INT >= 31) {
                ConnectivityManager connManager = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
                WifiManager wifiManager = (WifiManager) this.context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                Network[] networkList = connManager.getAllNetworks();
                if (networkList.length > 1 && wifiManager.isStaConcurrencyForLocalOnlyConnectionsSupported()) {
                    network = NetworkBinder.selectNetwork(binder, networkList, connManager);
                }
            }

            binder.bindProcess(network, context);
        } else if (mode == 3) {
            binder.bindProcess(network, context);
        }

        // Signalled in every mode, including 0, so waiters wake even when nothing was bound.
        binder.readyCondition.signalAll();
        lock.unlock();
    }

    public BindNetworkCallback(NetworkBinder myBinder, Context context) {
        this.binder = myBinder;
        this.context = context;
    }
}
