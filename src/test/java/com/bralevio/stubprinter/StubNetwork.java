package com.bralevio.stubprinter;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;
import java.util.function.BooleanSupplier;

/**
 * Starts the stand-in printer and puts the Robolectric phone on its "Wi-Fi": the phone's Wi-Fi
 * address is the printer's loopback address, and discovery's LAN prefix (printsupport.lanPrefix)
 * is the printer's address.
 */
public final class StubNetwork {
    public static final String SSID = "StubNet";

    private StubNetwork() {
    }

    public static StubPrinter connect() {
        StubPrinter printer = StubPrinter.start();
        String host = printer.host();
        // the printer's own address: stand-in printers of other runs on this machine stay out of sight
        System.setProperty("printsupport.lanPrefix", host);
        try {
            WifiInfo info = ShadowWifiInfo.newInstance();
            shadowOf(info).setInetAddress(InetAddress.getByName(printer.host()));
            shadowOf(info).setSSID(SSID);
            WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
            shadowOf(wifi).setConnectionInfo(info);
            // a phone with free storage (print spooling checks it): 1 GB in 4 KB blocks
            ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().getFilesDir(), 262144, 262144, 262144);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return printer;
    }

    /** Runs the main looper, its clock kept in step with real time, until the condition holds (false on timeout). */
    public static boolean await(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return false;
    }
}
