/*
 * Contract for a brand-specific provisioning adapter. It can search for provisionable devices, say
 * whether it supports a target, and query the networks a target offers, each reporting through its
 * own callback. start provisions a target onto a ProvisionNetwork and reports to a
 * ProvisionCallback. Searching, network queries and provisioning each have their own stop or
 * cancel call.
 */
package com.bralevio.printsupport.domain.spi;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bralevio.printsupport.domain.model.Brand;
import com.bralevio.printsupport.provision.model.ProvisionCallback;
import com.bralevio.printsupport.provision.model.ProvisionDevice;
import com.bralevio.printsupport.provision.model.ProvisionDeviceCallback;
import com.bralevio.printsupport.provision.model.ProvisionNetwork;
import com.bralevio.printsupport.provision.model.ProvisionNetworkCallback;

public interface ProvisionAdapter {
    @NonNull
    Brand brand();

    void findProvisionDevice(ProvisionDeviceCallback cb);

    boolean supports(ProvisionDevice target);

    void queryProvisionNetwork(ProvisionDevice target, ProvisionNetworkCallback cb);

    void start(@NonNull Context context,
               @NonNull ProvisionDevice target,
               @NonNull ProvisionNetwork network,
               @NonNull ProvisionCallback cb);

    void cancel();

    void stopFindProvisionDevice();

    void stopQueryProvisionNetwork();
}
