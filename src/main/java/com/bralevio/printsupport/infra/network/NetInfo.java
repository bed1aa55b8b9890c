/*
 * Mutable record of one network as NetManager tracks it: the Network, its latest
 * NetworkCapabilities and a Wi-Fi SSID. Fields start null and are filled through setters as
 * callbacks arrive, so isWifi() stays false until capabilities have been set.
 */
package com.bralevio.printsupport.infra.network;

import android.net.Network;
import android.net.NetworkCapabilities;

public class NetInfo {
    private Network network;
    private NetworkCapabilities networkCapabilities;
    /**
     * NetManager sets this to null whenever the capabilities lack Wi-Fi transport, and it can also
     * stay null when no SSID could be read.
     */
    private String ssid;

    public Network getNetwork() {
        return network;
    }

    public NetworkCapabilities getNetworkCapabilities() {
        return networkCapabilities;
    }

    public String getSsid() {
        return ssid;
    }

    //是否是wifi
    public boolean isWifi() {
        return networkCapabilities != null && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }

    public NetInfo() {
    }

    public NetInfo(Network network, NetworkCapabilities networkCapabilities, String ssid) {
        this.network = network;
        this.networkCapabilities = networkCapabilities;
        this.ssid = ssid;
    }

    public void setNetwork(Network network) {
        this.network = network;
    }

    public void setNetworkCapabilities(NetworkCapabilities networkCapabilities) {
        this.networkCapabilities = networkCapabilities;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }
}
