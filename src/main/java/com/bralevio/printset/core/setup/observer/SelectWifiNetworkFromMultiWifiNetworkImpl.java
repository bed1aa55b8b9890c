/*
 * Stateless implementation of the empty selection interface, offered as one eagerly created shared
 * INSTANCE.
 */
package com.bralevio.printset.core.setup.observer;

public final class SelectWifiNetworkFromMultiWifiNetworkImpl implements SelectWifiNetworkFromMultiWifiNetwork {
    public final static SelectWifiNetworkFromMultiWifiNetworkImpl INSTANCE = new SelectWifiNetworkFromMultiWifiNetworkImpl();
}
