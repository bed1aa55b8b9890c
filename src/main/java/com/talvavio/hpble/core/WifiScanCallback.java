/*
 * Listener for Wi-Fi scan events; every method is an empty default, so implementers override only
 * the ones they need.
 */
package com.talvavio.hpble.core;

import java.util.List;

public interface WifiScanCallback {
    default void onScanning() {

    }

    default void onError(String errorMessage) {

    }

    default void onResult(String ssidResult) {

    }

    default void onScanCompleteAndWaitData() {

    }

    default void onResultComplete(List<String> totalList) {

    }
}
