/*
 * Contract for a device discovery engine: startDiscovery takes a context and a listener for
 * results, stopDiscovery ends it, and getEngineCode identifies the engine by a DriverCode.
 */
package com.bralevio.printsupport.domain.spi;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bralevio.printsupport.api.callback.DeviceDiscoveryListener;
import com.bralevio.printsupport.domain.model.DriverCode;

public interface DiscoveryEngine {
    void startDiscovery(@NonNull Context context, @NonNull DeviceDiscoveryListener listener);
    void stopDiscovery();
    @NonNull DriverCode getEngineCode();
}
