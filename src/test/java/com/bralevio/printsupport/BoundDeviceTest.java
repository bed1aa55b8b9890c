/*
 * Takes one discovered IPP printer through the bound-device lifecycle (bind, unbind, switch back
 * by key, delete) and checks the current binding and the stored history after each step.
 */
package com.bralevio.printsupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.bralevio.printsupport.domain.model.PrinterDevice;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BoundDeviceTest {

    @Test
    public void bindUnbindSwitchBackAndDelete() throws Exception {
        KitFixture f = new KitFixture();
        PrinterDevice device = f.discover("_ipp._tcp");
        f.kit.bindDevice(device);
        assertEquals(device.getKey(), f.kit.getBoundDevice().getKey());

        f.kit.unbindDevice();
        assertFalse(f.kit.isBindDevice());
        assertEquals(1, f.kit.getAllBoundDevices().size()); // kept in the history

        // switchBoundDevice rebinds a device from the history by its key and returns true on
        // success.
        assertTrue(f.kit.switchBoundDevice(device.getKey()));
        assertEquals(device.getKey(), f.kit.getBoundDevice().getKey());

        // Deleting the bound device both unbinds it and removes its history entry.
        f.kit.deleteBoundDevice(device.getKey());
        assertFalse(f.kit.isBindDevice());
        assertTrue(f.kit.getAllBoundDevices().isEmpty());
    }
}
