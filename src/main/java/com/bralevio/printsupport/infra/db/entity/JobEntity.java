/*
 * Room entity for the print_jobs table, with one row per job keyed by the string id. A row stores
 * the document reference, file name, current and original settings JSON, an optional password, a
 * device snapshot, a driver code, a device name, and the job's page count, progress, offset and
 * state. All fields are private and Room reaches them through the getter and setter pairs. There
 * is no logic beyond null checks on the non-null columns: id, document and state. Nothing here
 * ties the page, progress and offset fields together, so callers must keep them consistent.
 */
package com.bralevio.printsupport.infra.db.entity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "print_jobs")
public class JobEntity {
    @ColumnInfo(name = "id")
    @PrimaryKey
    @NonNull
    private String id = "";

    @ColumnInfo(name = "document")
    @NonNull
    private String document = "";

    @ColumnInfo(name = "file_name")
    @Nullable
    private String fileName;

    @ColumnInfo(name = "settings_json")
    @Nullable
    private String settingsJson;

    @ColumnInfo(name = "document_password")
    @Nullable
    private String documentPassword;

    @ColumnInfo(name = "job_id")
    @Nullable
    private Integer jobId;

    @ColumnInfo(name = "global_total_page")
    private int globalTotalPage;

    @ColumnInfo(name = "print_progress")
    private int printProgress;

    @ColumnInfo(name = "state")
    @NonNull
    private String state = "PENDING";

    @ColumnInfo(name = "device_snapshot_json")
    @Nullable
    private String deviceSnapshotJson;

    @ColumnInfo(name = "driver_code")
    @Nullable
    private String driverCode;

    @ColumnInfo(name = "original_settings_json")
    @Nullable
    private String originalSettingsJson;

    @ColumnInfo(name = "device_name")
    @Nullable
    private String deviceName;

    @ColumnInfo(name = "progress_offset")
    private int progressOffset;

    @ColumnInfo(name = "create_time")
    private long createTime;

    @ColumnInfo(name = "update_time")
    private long updateTime;

    public long getCreateTime() {
        return createTime;
    }

    @Nullable
    public String getDeviceName() {
        return deviceName;
    }

    @Nullable
    public String getDeviceSnapshotJson() {
        return deviceSnapshotJson;
    }

    @NonNull
    public String getDocument() {
        return document;
    }

    @Nullable
    public String getDocumentPassword() {
        return documentPassword;
    }

    @Nullable
    public String getDriverCode() {
        return driverCode;
    }

    @Nullable
    public String getFileName() {
        return fileName;
    }

    public int getGlobalTotalPage() {
        return globalTotalPage;
    }

    @NonNull
    public String getId() {
        return id;
    }

    @Nullable
    public Integer getJobId() {
        return jobId;
    }

    @Nullable
    public String getOriginalSettingsJson() {
        return originalSettingsJson;
    }

    public int getPrintProgress() {
        return printProgress;
    }

    public int getProgressOffset() {
        return progressOffset;
    }

    @Nullable
    public String getSettingsJson() {
        return settingsJson;
    }

    @NonNull
    public String getState() {
        return state;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDeviceName(@Nullable String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceSnapshotJson(@Nullable String deviceSnapshotJson) {
        this.deviceSnapshotJson = deviceSnapshotJson;
    }

    public void setDocument(@NonNull String document) {
        if (document == null) {
            // The check keeps null out of the non-null document column.
            throw new NullPointerException("document is marked non-null but is null");
        }
        this.document = document;
    }

    public void setDocumentPassword(@Nullable String documentPassword) {
        this.documentPassword = documentPassword;
    }

    public void setDriverCode(@Nullable String driverCode) {
        this.driverCode = driverCode;
    }

    public void setFileName(@Nullable String fileName) {
        this.fileName = fileName;
    }

    public void setGlobalTotalPage(int globalTotalPage) {
        this.globalTotalPage = globalTotalPage;
    }

    public void setId(@NonNull String id) {
        if (id == null) {
            // Rejects null so the primary key column never receives one.
            throw new NullPointerException("id is marked non-null but is null");
        }
        this.id = id;
    }

    public void setJobId(@Nullable Integer jobId) {
        this.jobId = jobId;
    }

    public void setOriginalSettingsJson(@Nullable String originalSettingsJson) {
        this.originalSettingsJson = originalSettingsJson;
    }

    public void setPrintProgress(int printProgress) {
        this.printProgress = printProgress;
    }

    public void setProgressOffset(int progressOffset) {
        this.progressOffset = progressOffset;
    }

    public void setSettingsJson(@Nullable String settingsJson) {
        this.settingsJson = settingsJson;
    }

    public void setState(@NonNull String state) {
        // Rejects null, so every row has a state: the "PENDING" default if it was never set.
        if (state == null) {
            throw new NullPointerException("state is marked non-null but is null");
        }
        this.state = state;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
