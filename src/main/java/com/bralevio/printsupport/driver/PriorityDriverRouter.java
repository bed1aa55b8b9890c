/*
 * Chooses the order in which printer drivers are tried for a device in a given scene. route keeps
 * the registry's priority-sorted drivers that support the device and share a capability bit with
 * the scene. It then moves the stored preferred driver to the front, and after that any explicitly
 * requested driver, so the requested one ends up first. findDriver looks a driver up by code
 * alone.
 */
package com.bralevio.printsupport.driver;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bralevio.printsupport.domain.model.Capability;
import com.bralevio.printsupport.domain.model.DriverCode;
import com.bralevio.printsupport.domain.model.PrinterDevice;
import com.bralevio.printsupport.domain.spi.PrinterDriver;
import com.bralevio.printsupport.driver.preference.DriverPreferenceManager;
import com.bralevio.printsupport.driver.raw9100.Raw9100PayloadPolicy;
import com.bralevio.printsupport.infra.utils.Log;

import java.util.ArrayList;
import java.util.List;

public final class PriorityDriverRouter {
    private final DriverRegistry registry;
    @Nullable
    private DriverPreferenceManager preferenceManager;

    public PriorityDriverRouter(@NonNull Context context,
                                boolean enableDriverLog,
                                @NonNull Raw9100PayloadPolicy raw9100PayloadPolicy) {
        this(context, enableDriverLog, raw9100PayloadPolicy, null);
    }

    public PriorityDriverRouter(@NonNull Context context,
                                boolean enableDriverLog,
                                @NonNull Raw9100PayloadPolicy raw9100PayloadPolicy,
                                @Nullable DriverPreferenceManager preferenceManager) {
        this(context, enableDriverLog, raw9100PayloadPolicy, preferenceManager, true, 5);
    }

    public PriorityDriverRouter(@NonNull Context context,
                                boolean enableDriverLog,
                                @NonNull Raw9100PayloadPolicy raw9100PayloadPolicy,
                                @Nullable DriverPreferenceManager preferenceManager,
                                boolean enforceRaw9100SingleWrite,
                                int minPrintIntervalSeconds) {
        this.registry = new DriverRegistry(context, enableDriverLog, raw9100PayloadPolicy, enforceRaw9100SingleWrite, minPrintIntervalSeconds);
        this.preferenceManager = preferenceManager;
    }

    @NonNull
    public List<PrinterDriver> route(@NonNull PrinterDevice device, @NonNull RouterType scene) {
        return route(device, scene, null);
    }

    @NonNull
    public List<PrinterDriver> route(@NonNull PrinterDevice device, @NonNull RouterType scene, @Nullable DriverCode requestedDriverCode) {
        List<PrinterDriver> matchedDrivers = new ArrayList<>();
        // Capabilities 17 match Print (mask 16) and QueryInfo (mask 1) but not QueryJob (mask 32),
        // since only a non-zero AND counts.
        for (PrinterDriver driver : registry.getAllDrivers()) {
            // 同时检查协议支持和场景能力
            if (driver.support(device) && (driver.capabilities() & scene.getCapabilityMask()) > 0) {
                matchedDrivers.add(driver);
            }
        }

        // No match yields an empty list, never null.
        if (matchedDrivers.isEmpty()) {
            Log.log("驱动路由结果 [" + scene.name() + "]: 无支持驱动");
            return matchedDrivers;
        }

        // Read once into a local so the null check and the call use the same instance even if
        // setPreferenceManager runs in between.
        DriverPreferenceManager preferenceManager = this.preferenceManager;
        if (preferenceManager != null) {
            DriverCode preferredCode = preferenceManager.findPreferredDriver(device, scene);
            if (preferredCode != null) {
                promoteDriverToTop(matchedDrivers, preferredCode);
            }
        }
        // Applied last so it wins: matches [A, B, C] with preferred C and requested B become [C,
        // A, B], then [B, C, A].
        if (requestedDriverCode != null) {
            promoteDriverToTop(matchedDrivers, requestedDriverCode);
        }

        StringBuilder summary = new StringBuilder();
        for (PrinterDriver driver : matchedDrivers) {
            if (summary.length() > 0) {
                summary.append(" -> ");
            }
            summary.append(driver.driverCode().getId())
                    .append("(p=")
                    .append(driver.priority())
                    .append(")");
        }
        Log.log("驱动路由结果 [" + scene.name() + "]: " + summary);
        return matchedDrivers;
    }

    /**
     * Moves the first driver with a matching code to index 0 and keeps the others in their order;
     * nothing changes if no driver matches or the match is already first.
     */
    private void promoteDriverToTop(@NonNull List<PrinterDriver> candidateDrivers, @NonNull DriverCode preferredCode) {
        for (int index = 0; index < candidateDrivers.size(); index++) {
            if (candidateDrivers.get(index).driverCode() == preferredCode) {
                if (index > 0) {
                    PrinterDriver preferredDriver = candidateDrivers.remove(index);
                    candidateDrivers.add(0, preferredDriver);
                }
                return;
            }
        }
    }

    /**
     * Ignores device support and capabilities, returning the highest-priority driver with this
     * code, or null.
     */
    @Nullable
    public PrinterDriver findDriver(@NonNull DriverCode driverCode) {
        for (PrinterDriver driver : registry.getAllDrivers()) {
            if (driver.driverCode() == driverCode) {
                return driver;
            }
        }
        return null;
    }

    public void setPreferenceManager(@Nullable DriverPreferenceManager preferenceManager) {
        this.preferenceManager = preferenceManager;
    }

    public enum RouterType {
        QueryInfo(1, Capability.STATUS_QUERY),
        QueryJob(3, Capability.JOB_RECONCILE),
        Print(2, Capability.PRINT_JOB);

        private final int code;
        private final int capabilityMask;

        RouterType(int code, int capabilityMask) {
            this.code = code;
            this.capabilityMask = capabilityMask;
        }

        public int getCode() {
            return code;
        }

        public int getCapabilityMask() {
            return capabilityMask;
        }

        /**
         * Unknown codes fall back to Print instead of failing, so fromCode(7) returns Print.
         */
        @NonNull
        public static RouterType fromCode(int code) {
            for (RouterType scene : values()) {
                if (scene.code == code) {
                    return scene;
                }
            }
            return Print;
        }
    }
}
