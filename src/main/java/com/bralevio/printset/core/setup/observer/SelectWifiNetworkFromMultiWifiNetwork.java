/*
 * Empty marker interface; implementations get no behaviour or methods through it.
 */
package com.bralevio.printset.core.setup.observer;

public interface SelectWifiNetworkFromMultiWifiNetwork {
}
