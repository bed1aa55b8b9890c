/*
 * Requests one Wi-Fi network by exact SSID through ConnectivityManager and releases it later,
 * tracking the request in static state shared by the whole process. requestWifiNetwork first tears
 * down any open Wi-Fi P2P channel, then files a request that does not require internet capability.
 * releaseWifiNetwork, which WifiConnector.restoreWifi calls, unregisters the single shared
 * callback.
 */
package com.bralevio.printset.core.setup.observer;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.PatternMatcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bralevio.printset.core.setup.p2p.WifiP2pController;

public final class WifiNetworkManager {


        /**
         * True from a filed request until its release; it ensures releaseWifiNetwork unregisters
         * only after a request was made.
         */
        public static boolean networkRequested;
        /**
         * One callback instance is reused for every request, so release can unregister whichever
         * request is outstanding.
         */
        public static WifiNetworkCallback networkCallback;

        public static void requestWifiNetwork(@NonNull Context context, @NonNull String ssid, @Nullable String wPa2Passphrase) {

            WifiP2pController c = WifiP2pController.INSTANCE;
            // Any open P2P channel on the shared controller is closed, unregistered and cleared
            // before the Wi-Fi request, so a later call skips this step.
            if (c.channel != null) {
                c.channel.close();
                c.unregister(context);
                c.channel = null;
            }
            WifiNetworkSpecifier.Builder builder = new WifiNetworkSpecifier.Builder();
            // PATTERN_LITERAL matches the SSID exactly, not as a prefix or glob.
            builder.setSsidPattern(new PatternMatcher(ssid, PatternMatcher.PATTERN_LITERAL));
            if (wPa2Passphrase != null)
                builder.setWpa2Passphrase(wPa2Passphrase);
            // Removing NET_CAPABILITY_INTERNET lets the request match an access point that has no
            // internet access.
            NetworkRequest request = new NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI).removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).setNetworkSpecifier(builder.build()).build();
            ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            releaseWifiNetwork(context);
            if (networkCallback == null)
                networkCallback = new WifiNetworkCallback();
            if (connManager != null && networkCallback != null) {
                networkRequested = true;
                // The request gives up if no matching network becomes available within 30000 ms.
                connManager.requestNetwork(request, networkCallback, 30000);
            }
        }

        public static void releaseWifiNetwork(@NonNull Context context) {
            // Without a pending request nothing is unregistered, which also makes a second release
            // do nothing.
            if (networkRequested) {
                ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (networkCallback == null)
                    networkCallback = new WifiNetworkCallback();
                if (connManager != null && networkCallback != null) {
                    networkRequested = false;
                    connManager.unregisterNetworkCallback(networkCallback);
                }
            }
        }
    }
