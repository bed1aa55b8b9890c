/*
 * Listener for Wi-Fi changes; open and close default to doing nothing.
 */
package com.bralevio.printset.utils;

import android.net.NetworkInfo;

public interface PrintCanonWifiChangeCallBack {
    void onConnected(NetworkInfo networkInfo);
    void onDisConnected(NetworkInfo networkInfo);
    default void onOpen(){}
    default void onClose(){}
}
