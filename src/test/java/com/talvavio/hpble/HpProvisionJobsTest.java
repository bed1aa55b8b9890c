/*
 * Runs the PrinterKit provisioning flow against a simulated BLE printer chosen through the
 * hpble.client system property. The tests cover finding the printer, listing the networks it
 * reports, provisioning with the right password, reporting a wrong one, cancelling a run, and
 * refusing a printer whose postcard is signed outside the bundled roots. Before each test, the
 * singletons and app context are reset, Bluetooth LE is enabled with scan and connect permission,
 * and the kit is initialised on a worker thread. Callbacks append strings to a thread-safe events
 * list; runUntil advances the main looper's clock until an expected event appears, and assertions
 * then check the list.
 */
package com.talvavio.hpble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothManager;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.bralevio.printsupport.PrinterKit;
import com.bralevio.printsupport.PrinterKitConfig;
import com.bralevio.printsupport.domain.spi.ProvisionAdapter;
import com.bralevio.printsupport.provision.model.*;
import com.talvavio.hpble.core.BleClientManager;
import com.talvavio.hpble.core.NetSetManager;
import com.talvavio.hpble.standin.StandInBleClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The Wi-Fi setup jobs as the demo screen runs them (PrinterKit provisioning) against the stand-in BLE printer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HpProvisionJobsTest {

    /**
     * Thread-safe lists, because callbacks may add entries from threads other than the test thread
     * while runUntil reads them.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();
    private final List<ProvisionDevice> devices = new CopyOnWriteArrayList<>();
    /**
     * The kit is a shared singleton, so tearDown cancels provisioning and discovery to keep one
     * test's run from reaching the next.
     */
    private final PrinterKit kit = PrinterKit.getInstance();

    @Before
    public void setUp() throws InterruptedException {
        System.setProperty("hpble.client", StandInBleClient.class.getName());
        // Clearing the app context and the NetSetManager and BleClientManager instances lets each
        // test start free of state a previous test left.
        HpInit.appContext = null;
        NetSetManager.instance = null;
        BleClientManager.instance = null;
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        app.getSystemService(BluetoothManager.class).getAdapter().enable();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        // PrinterKit.init reads the bound printer from Room, which refuses the main thread.
        Thread init = new Thread(() -> kit.init(app, PrinterKitConfig.builder(() -> null).build()));
        init.start();
        init.join();
    }

    @After
    public void tearDown() {
        kit.cancelProvision();
        kit.stopFindProvisionDevice();
        // Removes the setup mode that the refusal test sets, so later tests get the default
        // printer.
        System.clearProperty("hpble.standin.setup");
    }

    private void runUntil(String event, int seconds) throws InterruptedException {
        // Each pass moves the looper clock 100 ms and sleeps 10 ms of real time, so seconds counts
        // looper time: 30 gives up to 300 passes. It returns quietly on timeout, and the caller's
        // assertions report the failure.
        for (int ms = 0; ms < seconds * 1000 && !events.contains(event); ms += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    private ProvisionDevice findPrinter() throws InterruptedException {
        kit.findProvisionDevice(new ProvisionDeviceCallback() {
            public void onFind(ProvisionAdapter a, ProvisionDevice device) {
                assertTrue(a instanceof HpProvisionAdapter);
                devices.add(device);
                events.add("found " + device.getName());
            }

            public void onComplete(ProvisionAdapter a) {
                events.add("complete");
            }

            public void onError(ProvisionAdapter a, ProvisionCode code, String des) {
                events.add("error " + code + " " + des);
            }
        });
        // Waits for onComplete; devices.get(0) throws if no printer was found before then.
        runUntil("complete", 30);
        return devices.get(0);
    }

    private ProvisionCallback provisionCallback() {
        return new ProvisionCallback() {
            public void onSuccess(String ip) { events.add("success " + ip); }
            public void onError(ProvisionCode code, String error) { events.add("error " + code); }
            public void onState(ProvisionCode code, String state) { events.add("state " + code); }
            public void passwordError(ProvisionNetwork network) { events.add("password " + network.getSsid()); }
            public void waitUserAuth(ProvisionNetwork network) { events.add("auth"); }
        };
    }

    @Test
    public void findsTheStandInPrinter() throws InterruptedException {
        findPrinter();
        // An exact string match: one found event, then complete, and no error.
        assertEquals("[found StandIn BLE Printer, complete]", events.toString());
    }

    @Test
    public void queriesTheNetworksThePrinterSees() throws InterruptedException {
        kit.queryProvisionNetwork(findPrinter(), networks -> {
            for (ProvisionNetwork n : networks) {
                events.add(n.getSsid() + " " + n.getAuth() + "/" + n.getEncryption());
            }
            events.add("done");
        });
        runUntil("done", 30);
        // subList(2, ...) skips the two discovery events; each network is printed as ssid
        // auth/encryption, e.g. StandIn-Home 1/2.
        assertEquals("[StandIn-Home 1/2, StandIn-Guest 0/2, StandIn-Legacy 1/1, done]",
                events.subList(2, events.size()).toString());
    }

    @Test
    public void provisionsTheChosenNetworkAndReportsTheIp() throws InterruptedException {
        ProvisionDevice printer = findPrinter();
        // Uses StandIn-Home with the values 1 and 2 seen in the query and password 12345678, which
        // the simulated printer accepts, answering with 127.0.0.1.
        kit.startProvision(RuntimeEnvironment.getApplication(), printer,
                new ProvisionNetwork("StandIn-Home", 1, 2, "12345678"), provisionCallback());
        runUntil("success 127.0.0.1", 20);
        assertTrue(events.contains("state VERIFYING"));
        assertTrue(events.contains("success 127.0.0.1"));
    }

    @Test
    public void wrongPasswordIsReportedAndCancelStopsAProvision() throws InterruptedException {
        ProvisionDevice printer = findPrinter();
        kit.startProvision(RuntimeEnvironment.getApplication(), printer,
                new ProvisionNetwork("StandIn-Home", 1, 2, "wrong"), provisionCallback());
        runUntil("password StandIn-Home", 20);
        assertTrue(events.contains("state ERROR_PASSWORD"));

        // Clears events so the second run is judged on its own; the printer found earlier is
        // reused.
        events.clear();
        kit.startProvision(RuntimeEnvironment.getApplication(), printer,
                new ProvisionNetwork("StandIn-Home", 1, 2, "12345678"), provisionCallback());
        runUntil("state VERIFYING", 5);
        // Cancels once verifying is reported, then allows 5 s more looper time to show that no
        // success arrives.
        kit.cancelProvision();
        runUntil("success 127.0.0.1", 5);
        assertFalse(events.toString(), events.contains("success 127.0.0.1"));
    }

    @Test
    public void refusesAPostcardSignedOutsideTheBundledRoots() throws InterruptedException {
        // Setup mode 2 makes the simulated printer present a postcard the bundled roots don't
        // accept; it is set before discovery, and tearDown clears it.
        System.setProperty("hpble.standin.setup", "2");
        kit.startProvision(RuntimeEnvironment.getApplication(), findPrinter(),
                new ProvisionNetwork("StandIn-Home", 1, 2, "12345678"), provisionCallback());
        runUntil("error ERROR_DEVICE", 20);
        assertTrue(events.toString(), events.contains("error ERROR_DEVICE"));
        assertFalse(events.contains("success 127.0.0.1"));
    }
}
