/*
 * Room entity for the discovered_devices table. It has the same key, name, brand, SSID and
 * endpoint columns as the bound-device entity, but it stores a create time instead of a bound time
 * and has no current-flag or printer-info columns. Room reaches the private fields through the
 * getter and setter pairs. The setters for non-null columns throw on null.
 */
package com.bralevio.printsupport.infra.db.entity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "discovered_devices")
public class DiscoveredDeviceEntity {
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

    @ColumnInfo(name = "create_time")
    private long createTime;

    @ColumnInfo(name = "online")
    private int online;

    @ColumnInfo(name = "update_time")
    private long updateTime;

    @NonNull
    public String getBrand() {
        return brand;
    }

    public long getCreateTime() {
        return createTime;
    }

    @NonNull
    public String getEndpointsJson() {
        return endpointsJson;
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
    public String getSsid() {
        return ssid;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setBrand(@NonNull String brand) {
        if (brand == null) {
            throw new NullPointerException("brand is marked non-null but is null");
        }
        this.brand = brand;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setEndpointsJson(@NonNull String endpointsJson) {
        if (endpointsJson == null) {
            throw new NullPointerException("endpointsJson is marked non-null but is null");
        }
        this.endpointsJson = endpointsJson;
    }

    public void setKeyId(@NonNull String keyId) {
        // Throws rather than storing null, since the key column is a non-null primary key.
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

    public void setSsid(@Nullable String ssid) {
        this.ssid = ssid;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
