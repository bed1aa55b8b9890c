/*
 * Empty ConnectivityManager callback, used only as the handle for requesting and releasing a
 * network.
 */
package com.bralevio.printset.core.setup.observer;

import android.net.ConnectivityManager;

public final class WifiNetworkCallback extends ConnectivityManager.NetworkCallback {
    }
