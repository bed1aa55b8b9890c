package com.bralevio.demo.supper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothManager;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;

import com.bralevio.printsupport.infra.network.NetManager;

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
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowWifiInfo;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The Wi-Fi setup as a user runs it on the SDK's demo screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DemoProvisionActivityTest {

    private ActivityController<DemoProvisionActivity> controller;
    private DemoProvisionActivity screen;

    private final Application app = RuntimeEnvironment.getApplication();
    private final Network canonWifi = ShadowNetwork.newInstance(7);

    @Before
    public void setUp() {
        // The BLE printer around is the stand-in; the phone's network events reach this test's phone.
        System.setProperty("hpble.client", StandInBleClient.class.getName());
        HpInit.appContext = null;
        NetSetManager.instance = null;
        BleClientManager.instance = null;
        NetManager.getInstance().stopListener();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private void open() {
        controller = Robolectric.buildActivity(DemoProvisionActivity.class).setup();
        screen = controller.get();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        // The phone leaves any Wi-Fi a test put it on (the network manager outlives the test).
        for (ConnectivityManager.NetworkCallback c : shadowOf(app.getSystemService(ConnectivityManager.class)).getNetworkCallbacks()) {
            c.onLost(canonWifi);
        }
    }

    private void runUntil(BooleanSupplier done) throws InterruptedException {
        runUntil(done, 30);
    }

    /** Runs the main looper, its clock in step with real time, until done or the seconds pass. */
    private void runUntil(BooleanSupplier done, int seconds) throws InterruptedException {
        for (long end = System.currentTimeMillis() + seconds * 1000L; System.currentTimeMillis() < end && !done.getAsBoolean(); ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    private String status() {
        return screen.binding.tvStatus.getText().toString();
    }

    @Test
    public void findsThePrinterListsItsNetworksAndProvisionsIt() throws InterruptedException {
        // The phone has Bluetooth LE and it is on.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        app.getSystemService(BluetoothManager.class).getAdapter().enable();
        open();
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

    @Test
    public void canonSetupNetworkIsListedAndItsQueryStopsWithoutTheNativeLibrary() throws InterruptedException {
        System.setProperty("canon.setupApAddress", "127.0.0.1");
        open();
        // The phone joins a Canon printer's setup Wi-Fi.
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setSSID("Canon_ij_A1B2");
        shadowOf(app.getSystemService(WifiManager.class)).setConnectionInfo(wifi);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        for (ConnectivityManager.NetworkCallback c : shadowOf(app.getSystemService(ConnectivityManager.class)).getNetworkCallbacks()) {
            c.onCapabilitiesChanged(canonWifi, caps);
        }
        runUntil(() -> screen.deviceAdapter.getCount() > 0);
        assertEquals("Canon_ij_A1B2", screen.deviceAdapter.getItem(0).getName());

        // Selected, the printer is asked for its device ID over SNMP: that needs the native library,
        // whose missing calls end the query's worker, so the screen stays at this step, no networks.
        runUntil(() -> status().endsWith("正在加载设备ID"));
        runUntil(() -> false, 2);
        assertTrue(status(), status().endsWith("Querying provision wifi\n正在加载设备ID"));
        assertEquals(0, screen.networkAdapter.getCount());
        assertEquals(View.VISIBLE, screen.binding.progressProvision.getVisibility());
    }
}
