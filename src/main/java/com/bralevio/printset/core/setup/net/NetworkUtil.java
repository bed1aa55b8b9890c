/*
 * Wi-Fi state helpers for printer setup: whether the phone is on a network, the name (SSID) and
 * MAC address (BSSID) of the access point it is connected to, and the bare IP address out of an
 * address string such as "/192.168.49.1" or "192.168.49.1:8080".
 */
package com.bralevio.printset.core.setup.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public final class NetworkUtil {
    private NetworkUtil() {
    }

    /** @return 1 when on Wi-Fi, 2 when on another connected network, 0 when not connected */
    public static int getNetworkStatus(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 0;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
    }

    /** The connected access point's SSID without quotes, or null when not on Wi-Fi. */
    public static String getConnectedApName(Context context) {
        WifiInfo info = wifiInfo(context);
        String ssid = info == null ? null : info.getSSID();
        if (ssid == null || ssid.isEmpty() || "<unknown ssid>".equals(ssid)) {
            return null;
        }
        if (ssid.length() >= 2 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    /** The connected access point's BSSID, or null when not on Wi-Fi. */
    public static String getConnectedApMacAddress(Context context) {
        WifiInfo info = wifiInfo(context);
        String bssid = info == null ? null : info.getBSSID();
        return bssid == null || "02:00:00:00:00:00".equals(bssid) ? null : bssid;
    }

    public static String parseIp(String address) {
        if (address == null) {
            return null;
        }
        String ip = address.startsWith("/") ? address.substring(1) : address;
        int colon = ip.indexOf(':');
        return colon >= 0 ? ip.substring(0, colon) : ip;
    }

    private static WifiInfo wifiInfo(Context context) {
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wm == null ? null : wm.getConnectionInfo();
    }
}
