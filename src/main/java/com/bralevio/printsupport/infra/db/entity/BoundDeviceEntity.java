/*
 * Room entity that maps one row of the bound_devices table, keyed by key_id. Each row holds a
 * device's name, brand and SSID, its endpoint list and printer info as JSON text, two timestamps
 * and two int status columns. Room reads and writes the private fields through the paired getters
 * and setters, so every column needs both. Setters for non-null columns throw NullPointerException
 * on null, so a row holds either its default or a real value when Room writes it.
 */
package com.bralevio.printsupport.infra.db.entity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "bound_devices")
public class BoundDeviceEntity {
    @ColumnInfo(name = "key_id")
    @PrimaryKey
    @NonNull
    private String keyId = "";

    @ColumnInfo(name = "name")
    @Nullable
    private String name;

    @ColumnInfo(name = "brand")
    @NonNull
    private String brand = "UNKNOWN";

    @ColumnInfo(name = "ssid")
    @Nullable
    private String ssid;

    @ColumnInfo(name = "endpoints_json")
    @NonNull
    private String endpointsJson = "[]";

    @ColumnInfo(name = "bound_time")
    private long boundTime;

    @ColumnInfo(name = "online")
    private int online;

    @ColumnInfo(name = "is_current")
    private int isCurrent;

    @ColumnInfo(name = "printer_info_json")
    @Nullable
    private String printerInfoJson;

    @ColumnInfo(name = "update_time")
    private long updateTime;

    public long getBoundTime() {
        return boundTime;
    }

    @NonNull
    public String getBrand() {
        return brand;
    }

    @NonNull
    public String getEndpointsJson() {
        return endpointsJson;
    }

    public int getIsCurrent() {
        return isCurrent;
    }

    @NonNull
    public String getKeyId() {
        return keyId;
    }

    @Nullable
    public String getName() {
        return name;
    }

    public int getOnline() {
        return online;
    }

    @Nullable
    public String getPrinterInfoJson() {
        return printerInfoJson;
    }

    @Nullable
    public String getSsid() {
        return ssid;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setBoundTime(long boundTime) {
        this.boundTime = boundTime;
    }

    public void setBrand(@NonNull String brand) {
        // The explicit check is needed because @NonNull is only an annotation and does not stop a
        // null at runtime.
        if (brand == null) {
            throw new NullPointerException("brand is marked non-null but is null");
        }
        this.brand = brand;
    }

    public void setEndpointsJson(@NonNull String endpointsJson) {
        if (endpointsJson == null) {
            throw new NullPointerException("endpointsJson is marked non-null but is null");
        }
        this.endpointsJson = endpointsJson;
    }

    public void setIsCurrent(int isCurrent) {
        this.isCurrent = isCurrent;
    }

    public void setKeyId(@NonNull String keyId) {
        if (keyId == null) {
            throw new NullPointerException("keyId is marked non-null but is null");
        }
        this.keyId = keyId;
    }

    public void setName(@Nullable String name) {
        this.name = name;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public void setPrinterInfoJson(@Nullable String printerInfoJson) {
        this.printerInfoJson = printerInfoJson;
    }

    public void setSsid(@Nullable String ssid) {
        this.ssid = ssid;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
