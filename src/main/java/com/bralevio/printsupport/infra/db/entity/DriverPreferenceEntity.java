/*
 * Room entity for the driver_preference table, with one row per device name. Each row stores a
 * general driver code, optional separate drivers for printing and for querying, a version and an
 * update time. getPreferredDriver combines these by router type, so a type-specific driver
 * overrides the general code when one is set.
 */
package com.bralevio.printsupport.infra.db.entity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.bralevio.printsupport.driver.PriorityDriverRouter;

@Entity(tableName = "driver_preference")
public class DriverPreferenceEntity {
    @ColumnInfo(name = "device_name")
    @PrimaryKey
    @NonNull
    private String deviceName = "";

    @ColumnInfo(name = "driver_code")
    @Nullable
    private String driverCode;

    @ColumnInfo(name = "print_driver")
    @Nullable
    private String printDriver;

    @ColumnInfo(name = "query_driver")
    @Nullable
    private String queryDriver;

    /**
     * No range or meaning is enforced here; version holds whatever the caller sets.
     */
    @ColumnInfo(name = "version")
    private int version;

    @ColumnInfo(name = "update_time")
    private long updateTime;

    @NonNull
    public String getDeviceName() {
        return deviceName;
    }

    @Nullable
    public String getDriverCode() {
        return driverCode;
    }

    /**
     * Tries the driver for the given router type first and then falls back to driverCode. Values
     * that are null or only whitespace are skipped, and the value returned is trimmed. For Print
     * with printDriver "  " and driverCode " x ", the print check fails on the blank value and "x"
     * is returned. For any router type other than QueryInfo or Print, only driverCode is checked.
     * Returns null when nothing usable is set.
     */
    @Nullable
    public String getPreferredDriver(@NonNull PriorityDriverRouter.RouterType routerType) {
        if (routerType == PriorityDriverRouter.RouterType.QueryInfo && queryDriver != null && !queryDriver.trim().isEmpty()) {
            return queryDriver.trim();
        }
        if (routerType == PriorityDriverRouter.RouterType.Print && printDriver != null && !printDriver.trim().isEmpty()) {
            return printDriver.trim();
        }
        if (driverCode != null && !driverCode.trim().isEmpty()) {
            return driverCode.trim();
        }
        return null;
    }

    @Nullable
    public String getPrintDriver() {
        return printDriver;
    }

    @Nullable
    public String getQueryDriver() {
        return queryDriver;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public int getVersion() {
        return version;
    }

    public void setDeviceName(@NonNull String deviceName) {
        // The explicit null check is needed because the annotation alone does not stop a null at
        // runtime.
        if (deviceName == null) {
            throw new NullPointerException("deviceName is marked non-null but is null");
        }
        this.deviceName = deviceName;
    }

    public void setDriverCode(@Nullable String driverCode) {
        this.driverCode = driverCode;
    }

    public void setPrintDriver(@Nullable String printDriver) {
        this.printDriver = printDriver;
    }

    public void setQueryDriver(@Nullable String queryDriver) {
        this.queryDriver = queryDriver;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
