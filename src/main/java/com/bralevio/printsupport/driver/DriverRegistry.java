/*
 * Builds the list of printer drivers once, at construction: the IPP, raw 9100 and system print
 * drivers, plus any PrinterDriver found through ServiceLoader, sorted by descending priority. The
 * list is not changed after the constructor, and getAllDrivers returns a read-only view, so
 * callers see drivers highest priority first.
 */
package com.bralevio.printsupport.driver;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bralevio.printsupport.domain.spi.PrinterDriver;
import com.bralevio.printsupport.driver.ipp.IppDriver;
import com.bralevio.printsupport.driver.raw9100.Raw9100Driver;
import com.bralevio.printsupport.driver.raw9100.Raw9100PayloadPolicy;
import com.bralevio.printsupport.driver.system.SystemPrintDriver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ServiceLoader;

public final class DriverRegistry {
    private final List<PrinterDriver> registeredDrivers = new ArrayList<>();

    public DriverRegistry(@NonNull Context context,
                          boolean enableDriverLog,
                          @NonNull Raw9100PayloadPolicy raw9100PayloadPolicy) {
        // Defaults: single write enforced and a 5-second minimum print interval, both of which
        // only IppDriver receives.
        this(context, enableDriverLog, raw9100PayloadPolicy, true, 5);
    }

    public DriverRegistry(@NonNull Context context,
                          boolean enableDriverLog,
                          @NonNull Raw9100PayloadPolicy raw9100PayloadPolicy,
                          boolean enforceRaw9100SingleWrite,
                          int minPrintIntervalSeconds) {
        registeredDrivers.add(new IppDriver(context, enableDriverLog, enforceRaw9100SingleWrite, minPrintIntervalSeconds));
        registeredDrivers.add(new Raw9100Driver(context, raw9100PayloadPolicy, enableDriverLog));
        registeredDrivers.add(new SystemPrintDriver(context));
        ServiceLoader<PrinterDriver> serviceLoader = ServiceLoader.load(PrinterDriver.class);
        for (PrinterDriver driver : serviceLoader) {
            registeredDrivers.add(driver);
        }
        // Comparing right to left sorts in descending order, so priorities 10, 50, 30 become 50,
        // 30, 10; List.sort is stable, so equal priorities keep insertion order, with built-in
        // drivers ahead of ServiceLoader ones.
        registeredDrivers.sort((left, right) -> Integer.compare(right.priority(), left.priority()));
    }

    @NonNull
    public List<PrinterDriver> getAllDrivers() {
        return Collections.unmodifiableList(registeredDrivers);
    }
}
