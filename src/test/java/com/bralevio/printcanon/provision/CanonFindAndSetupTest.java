/*
 * Runs Canon discovery and the Canon Wi-Fi setup adapter on the stub network. Discovery must end
 * through onDiscoveryStopped with the FindCanon code and never report a device. Querying the setup
 * networks of a printer with a Canon setup-style name must end in onError with ERROR_DEVICE rather
 * than a network list. Each result arrives through a callback, so the test waits up to 10 s for
 * it.
 */
package com.bralevio.printcanon.provision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.annotation.NonNull;

import com.bralevio.printcanon.CanonInit;
import com.bralevio.printcanon.find.CanonFind;
import com.bralevio.printsupport.api.callback.DeviceDiscoveryListener;
import com.bralevio.printsupport.domain.model.DriverCode;
import com.bralevio.printsupport.domain.model.PrinterDevice;
import com.bralevio.printsupport.infra.network.NetInfo;
import com.bralevio.printsupport.provision.model.ProvisionCode;
import com.bralevio.printsupport.provision.model.ProvisionDevice;
import com.bralevio.printsupport.provision.model.ProvisionNetwork;
import com.bralevio.printsupport.provision.model.ProvisionNetworkCallback;
import com.bralevio.stubprinter.StubNetwork;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Canon discovery and Wi-Fi setup on a phone that is on an ordinary Wi-Fi: the SNMP search needs
 * the native library and ends as a stopped discovery; the setup refuses to query a printer whose
 * setup network the phone is not on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CanonFindAndSetupTest {

    @Test
    public void discoveryEndsAndSetupAsksForThePrintersNetwork() {
        // The stub network puts the phone on an ordinary Wi-Fi before Canon is initialised.
        StubNetwork.connect();
        Application app = RuntimeEnvironment.getApplication();
        new CanonInit().initialize(app);

        AtomicReference<DriverCode> stopped = new AtomicReference<>();
        new CanonFind().startDiscovery(app, new DeviceDiscoveryListener() {
            @Override
            public void onDeviceFound(@NonNull PrinterDevice device) {
                throw new AssertionError("no SNMP search without the native library");
            }

            @Override
            public void onDiscoveryStopped(@NonNull DriverCode driverCode) {
                stopped.set(driverCode);
            }
        });
        assertTrue(StubNetwork.await(() -> stopped.get() != null, 10_000));
        // The stop is reported with the discovery's driver code, FindCanon.
        assertEquals(DriverCode.FindCanon, stopped.get());

        AtomicReference<ProvisionCode> error = new AtomicReference<>();
        // The device carries a Canon_ij_ style name, both as its own name and in its NetInfo, and
        // the adapter must accept it.
        ProvisionDevice printer = new ProvisionDevice("Canon_ij_A1B2", new NetInfo(null, null, "Canon_ij_A1B2"));
        // the adapter PrinterKit.provision() loads (ServiceLoader) for Canon setup networks
        CanonProvisionAdapter adapter = new CanonProvisionAdapter();
        assertTrue(adapter.supports(printer));
        // The phone is not on this printer's network, so the query must fail rather than list
        // networks.
        adapter.queryProvisionNetwork(printer, new ProvisionNetworkCallback() {
            @Override
            public void onResult(List<ProvisionNetwork> networks) {
                throw new AssertionError("the phone is not on the printer's setup network");
            }

            @Override
            public void onError(ProvisionCode code, String message) {
                error.set(code);
            }
        });
        assertTrue(StubNetwork.await(() -> error.get() != null, 10_000));
        assertEquals(ProvisionCode.ERROR_DEVICE, error.get());
    }
}
