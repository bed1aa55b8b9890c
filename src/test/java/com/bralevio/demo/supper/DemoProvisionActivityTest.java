package com.bralevio.demo.supper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothManager;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.talvavio.hpble.HpInit;
import com.talvavio.hpble.core.BleClientManager;
import com.talvavio.hpble.core.NetSetManager;
import com.talvavio.hpble.standin.StandInBleClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The Wi-Fi setup as a user runs it on the SDK's demo screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DemoProvisionActivityTest {

    private ActivityController<DemoProvisionActivity> controller;
    private DemoProvisionActivity screen;

    @Before
    public void setUp() {
        // The phone: Bluetooth LE on, the permissions granted; the printer: the stand-in BLE printer.
        System.setProperty("hpble.client", StandInBleClient.class.getName());
        HpInit.appContext = null;
        NetSetManager.instance = null;
        BleClientManager.instance = null;
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        app.getSystemService(BluetoothManager.class).getAdapter().enable();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION);
        controller = Robolectric.buildActivity(DemoProvisionActivity.class).setup();
        screen = controller.get();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    private void runUntil(BooleanSupplier done) throws InterruptedException {
        for (int ms = 0; ms < 30000 && !done.getAsBoolean(); ms += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    private String status() {
        return screen.binding.tvStatus.getText().toString();
    }

    @Test
    public void findsThePrinterListsItsNetworksAndProvisionsIt() throws InterruptedException {
        runUntil(() -> screen.deviceAdapter.getCount() > 0);
        assertEquals("StandIn BLE Printer", screen.deviceAdapter.getItem(0).getName());

        // The device list selects the printer it shows, which asks the printer for its networks.
        runUntil(() -> screen.networkAdapter.getCount() > 0);
        assertEquals("StandIn-Home", screen.networkAdapter.getItem(0).getSsid());

        screen.binding.spinnerNetworks.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        screen.binding.etPassword.setText("12345678");
        assertTrue(screen.binding.btnStart.performClick());
        runUntil(() -> status().contains("address"));
        assertTrue(status(), status().contains("\nProvision success device address: 127.0.0.1\n"));
    }
}
