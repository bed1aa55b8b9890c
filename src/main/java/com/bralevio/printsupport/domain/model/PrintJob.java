/*
 * Models one print job without UI state: the document path or URI, optional password, target
 * device with a snapshot and name, current and original PrintSetting, DriverCode, printer job id,
 * JobState and progress counters. The no-arg constructor sets only a random UUID id, both
 * timestamps and PENDING; the full constructor chains to it and derives fileName, deviceName and
 * driverCode. Page totals come from settings unless a global total for multi-batch printing has
 * been set.
 */
package com.bralevio.printsupport.domain.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.Serializable;
import java.util.List;
import java.util.UUID;

/**
 * 不包含界面状态的打印任务。
 */
public class PrintJob implements Serializable {

    private static final long serialVersionUID = 1L;

    private @NonNull String id;
    /**
     * Timestamps are epoch milliseconds; after construction, only setCompleted and setUpdateTime
     * change updateTime.
     */
    private long createTime;
    private long updateTime;
    private @NonNull String document;
    private @Nullable String documentPassword;
    private @Nullable String fileName;
    private @Nullable PrinterDevice device;
    /**
     * The full constructor sets this to the same reference as device; it changes only through
     * setDeviceSnapshot.
     */
    private @Nullable PrinterDevice deviceSnapshot;
    private @Nullable String deviceName;
    private @Nullable PrintSetting settings;
    private @Nullable PrintSetting originalSettings;
    private @Nullable DriverCode driverCode;
    /**
     * Null until setJobId is called; neither constructor sets it.
     */
    private @Nullable Integer jobId;

    private @NonNull JobState state;

    // ========== 进度相关字段 ==========
    private int printProgress;

    /**
     * 进度偏移量：用于多批次打印时累加进度
     */
    private int progressOffset = 0;

    /**
     * 全局总页数：所有批次的页数总和
     */
    private int globalTotalPage = 0;

    public PrintJob() {
        this.id = UUID.randomUUID().toString();
        this.createTime = System.currentTimeMillis();
        this.updateTime = System.currentTimeMillis();
        this.state = JobState.PENDING;
    }

    public PrintJob(@NonNull String document,
                    @Nullable String documentPassword,
                    @NonNull PrinterDevice device,
                    @NonNull PrintSetting settings) {
        this();
        this.document = document;
        this.documentPassword = documentPassword;
        // Takes the last path segment, e.g. "/sdcard/docs/a.pdf" gives "a.pdf".
        this.fileName = new File(document).getName();
        this.device = device;
        this.deviceSnapshot = device;
        this.deviceName = device.getName();
        this.settings = settings;
        // The driver is read from settings once here; later setSettings calls do not update
        // driverCode.
        this.driverCode = settings.getDriverCode();
    }

    /**
     * 获取当前批次的总页数。
     */
    public int getBatchTotalPage() {
        // With no settings the batch is treated as one page.
        if (settings == null) return 1;
        List<Integer> pages = settings.getPages();
        // Counts listed pages when a page list exists, else the document total, then multiplies by
        // copies: pages [1,3,5] with 2 copies gives 6; no list, 10 pages, 1 copy gives 10; a
        // product of 0 or less becomes 1.
        int range = (pages == null || pages.isEmpty()) ? settings.getTotalPage() : pages.size();
        return Math.max(1, range * settings.getCopies());
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public @Nullable PrinterDevice getDevice() {
        return device;
    }

    public void setDevice(@Nullable PrinterDevice device) {
        this.device = device;
    }

    public @Nullable String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(@Nullable String deviceName) {
        this.deviceName = deviceName;
    }

    public @Nullable PrinterDevice getDeviceSnapshot() {
        return deviceSnapshot;
    }

    public void setDeviceSnapshot(@Nullable PrinterDevice deviceSnapshot) {
        this.deviceSnapshot = deviceSnapshot;
    }

    public @NonNull String getDocument() {
        return document;
    }

    public void setDocument(@NonNull String document) {
        if (document == null) {
            // Enforces the non-null contract at runtime with a NullPointerException.
            throw new NullPointerException("document is marked non-null but is null");
        }
        this.document = document;
    }

    public @Nullable String getDocumentPassword() {
        return documentPassword;
    }

    public void setDocumentPassword(@Nullable String documentPassword) {
        this.documentPassword = documentPassword;
    }

    /**
     * 根据文件名和文档路径的扩展名判定文档类型。
     */
    public @NonNull DocumentType getDocumentType() {
        // The file name decides first; only a DOCUMENT result is re-checked against the full
        // document path, and that second answer is returned, while IMAGE or UNKNOWN from the name
        // is returned directly.
        DocumentType type = DocumentType.fromPath(fileName);
        if (type == DocumentType.DOCUMENT) {
            return document != null ? DocumentType.fromPath(document) : type;
        }
        return type;
    }

    /**
     * 获取文档的URI或路径
     *
     * @return 文档URI或路径字符串
     */
    public String getDocumentUri() {
        return document;
    }

    /**
     * 获取正在使用或特定的打印机驱动。
     */
    public @Nullable DriverCode getDriverCode() {
        return driverCode;
    }

    public void setDriverCode(@Nullable DriverCode driverCode) {
        this.driverCode = driverCode;
    }

    public @Nullable String getFileName() {
        return fileName;
    }

    public void setFileName(@Nullable String fileName) {
        this.fileName = fileName;
    }

    public @NonNull String getId() {
        return id;
    }

    public void setId(@NonNull String id) {
        if (id == null) {
            throw new NullPointerException("id is marked non-null but is null");
        }
        this.id = id;
    }

    public @Nullable Integer getJobId() {
        return jobId;
    }

    public void setJobId(@Nullable Integer jobId) {
        this.jobId = jobId;
    }

    /**
     * 获取用户选择的原始打印设置（未经过调整）。
     *
     * @return 原始打印设置
     */
    public @Nullable PrintSetting getOriginalSettings() {
        return originalSettings;
    }

    public void setOriginalSettings(@Nullable PrintSetting originalSettings) {
        this.originalSettings = originalSettings;
    }

    public int getPrintProgress() {
        return printProgress;
    }

    public void setPrintProgress(int printProgress) {
        this.printProgress = printProgress;
    }

    /**
     * 获取进度偏移量
     *
     * @return 进度偏移量
     */
    public int getProgressOffset() {
        return progressOffset;
    }

    /**
     * 设置进度偏移量
     *
     * @param progressOffset 进度偏移量
     */
    public void setProgressOffset(int progressOffset) {
        this.progressOffset = progressOffset;
    }

    /**
     * getSetting/setSetting and getSettings/setSettings read and write the same field.
     */
    public PrintSetting getSetting() {
        return settings;
    }

    public void setSetting(PrintSetting settings) {
        this.settings = settings;
    }

    public @Nullable PrintSetting getSettings() {
        return settings;
    }

    public void setSettings(@Nullable PrintSetting settings) {
        this.settings = settings;
    }

    public @NonNull JobState getState() {
        return state;
    }

    public void setState(@NonNull JobState state) {
        if (state == null) {
            throw new NullPointerException("state is marked non-null but is null");
        }
        this.state = state;
    }

    public boolean isCompleted() {
        return state == JobState.COMPLETED;
    }

    public void setCompleted(boolean completed) {
        // Passing false leaves the state unchanged; in both cases updateTime is refreshed.
        if (completed) {
            this.state = JobState.COMPLETED;
        }
        this.updateTime = System.currentTimeMillis();
    }

    /**
     * 获取全局总页数。
     */
    public int getTotalPage() {
        // A positive globalTotalPage, the sum over all batches, overrides the per-batch
        // computation; otherwise the result equals getBatchTotalPage. Example: global 0, pages
        // [2,4], 3 copies gives 6.
        if (globalTotalPage > 0) return globalTotalPage;
        if (settings == null) return 1;
        List<Integer> pages = settings.getPages();
        int range = (pages == null || pages.isEmpty()) ? settings.getTotalPage() : pages.size();
        return Math.max(1, range * settings.getCopies());
    }

    /** 全局总页数（0 表示未设置，按批次计算） */
    public int getGlobalTotalPage() {
        return globalTotalPage;
    }

    /**
     * 设置全局总页数
     *
     * @param globalTotalPage 全局总页数
     */
    public void setGlobalTotalPage(int globalTotalPage) {
        // Setting 0 or a negative value restores the per-batch computation in getTotalPage.
        this.globalTotalPage = globalTotalPage;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public @NonNull String toString() {
        // Calls getTotalPage, so the shown total reflects globalTotalPage when one is set.
        return "PrintJob{" +
                "id='" + id + '\'' +
                ", file='" + fileName + '\'' +
                ", progress=" + printProgress + "/" + getTotalPage() +
                ", state=" + state +
                ", jobId=" + jobId +
                '}';
    }
}
