/*
 * Initializes the kit with setting.json as the driver preference asset and waits until the
 * preference manager reports version 1. It then checks that a device name the preferences match
 * picks the Canon print driver, while a name they don't match gets no preferred driver.
 */
package com.bralevio.printsupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.bralevio.printsupport.domain.model.DriverCode;
import com.bralevio.printsupport.domain.model.PrinterDevice;
import com.bralevio.printsupport.driver.PriorityDriverRouter.RouterType;
import com.bralevio.printsupport.driver.preference.DriverPreferenceManager;
import com.bralevio.stubprinter.StubNetwork;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DriverPreferenceTest {

    @Test
    public void preferencesFromSettingJsonPickTheDriver() {
        // The kit is a singleton, so init here configures the same instance that the other tests
        // use.
        PrinterKit kit = PrinterKit.getInstance();
        kit.init(RuntimeEnvironment.getApplication(), PrinterKitConfig.builder(() -> null)
                .setDriverPreferenceAssetPath("setting.json").build());
        DriverPreferenceManager prefs = kit.getPreferenceManager();
        // The test polls the version instead of reading it right after init, and fails if version
        // 1 isn't reported within 10 seconds.
        assertTrue(StubNetwork.await(() -> prefs.getCurrentVersion() == 1, 10_000));
        assertEquals(DriverCode.PrintCanon, prefs.findPreferredDriver(
                new PrinterDevice("Canon PIXMA TS3100", new ArrayList<>()), RouterType.Print));
        // null means the preferences name no driver for this device.
        assertNull(prefs.findPreferredDriver(new PrinterDevice("Office Laser", new ArrayList<>()), RouterType.Print));
    }
}
