/*
 * Maps PrintJob domain objects to JobEntity rows and back, storing the device snapshot and the two
 * print settings as JSON and the driver code and state as enum constant names. Reading tolerates
 * bad data: an unknown driver code or unparsable JSON leaves that field unset, and an unreadable
 * state becomes PENDING. Each JSON column is parsed separately, so one bad column does not affect
 * the others.
 */
package com.bralevio.printsupport.infra.db.mapper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.bralevio.printsupport.domain.model.DriverCode;
import com.bralevio.printsupport.domain.model.JobState;
import com.bralevio.printsupport.domain.model.PrintJob;
import com.bralevio.printsupport.domain.model.PrintSetting;
import com.bralevio.printsupport.domain.model.PrinterDevice;
import com.bralevio.printsupport.infra.db.entity.JobEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 作业数据映射工具类
 * <p>
 * 负责JobEntity 与PrintJob 之间的相互转换
 * </p>
 */
public final class JobMapper {

    /**
     * Gson 实例（用于JSON 序列化/反序列化）
     */
    private static final Gson GSON = new Gson();

    /**
     * 私有构造函数，防止实例化
     */
    private JobMapper() {
    }

    /**
     * 将JobEntity 转换为PrintJob
     *
     * @param entity 作业数据库实体（允许null）
     * @return 作业领域模型（允许null，如果输入为null）
     */
    @Nullable
    public static PrintJob toDomain(@Nullable JobEntity entity) {
        if (entity == null) {
            return null;
        }

        // Id, document, password and file name are copied unchanged.
        PrintJob job = new PrintJob();
        job.setId(entity.getId());
        job.setDocument(entity.getDocument());
        job.setDocumentPassword(entity.getDocumentPassword());
        job.setFileName(entity.getFileName());

        // 驱动代码枚举转换
        if (entity.getDriverCode() != null) {
            try {
                // A null driver code skips parsing entirely; a name that no longer matches a
                // DriverCode constant leaves the field unset instead of failing the whole job.
                job.setDriverCode(DriverCode.valueOf(entity.getDriverCode()));
            } catch (Exception e) {
                // 无法识别的驱动代码，忽略
            }
        }

        job.setDeviceName(entity.getDeviceName());

        // 设备快照反序列化
        if (entity.getDeviceSnapshotJson() != null) {
            try {
                // The single parsed object is set as both the snapshot and the live device, so
                // after loading both refer to the same instance. A parse failure leaves both
                // unset.
                PrinterDevice snapshot = GSON.fromJson(entity.getDeviceSnapshotJson(), PrinterDevice.class);
                job.setDeviceSnapshot(snapshot);
                job.setDevice(snapshot);  // 同时设置快照和引用
            } catch (Exception e) {
                // JSON 解析失败，忽略
            }
        }

        // 打印设置反序列化
        if (entity.getSettingsJson() != null) {
            try {
                // Settings and original settings are parsed independently, so a failure in one
                // leaves the other intact.
                job.setSettings(GSON.fromJson(entity.getSettingsJson(), PrintSetting.class));
            } catch (Exception e) {
                // JSON 解析失败，忽略
            }
        }

        // 原始设置反序列化
        if (entity.getOriginalSettingsJson() != null) {
            try {
                job.setOriginalSettings(GSON.fromJson(entity.getOriginalSettingsJson(), PrintSetting.class));
            } catch (Exception e) {
                // JSON 解析失败，忽略
            }
        }

        job.setProgressOffset(entity.getProgressOffset());
        job.setGlobalTotalPage(entity.getGlobalTotalPage());
        job.setPrintProgress(entity.getPrintProgress());

        // 状态枚举转换
        try {
            // A null or unrecognised state name falls back to PENDING.
            job.setState(JobState.valueOf(entity.getState()));
        } catch (Exception e) {
            job.setState(JobState.PENDING);
        }

        // The jobId column is copied separately from the row id set at the top.
        job.setJobId(entity.getJobId());
        job.setCreateTime(entity.getCreateTime());
        job.setUpdateTime(entity.getUpdateTime());

        return job;
    }

    /**
     * 将JobEntityList 轉換為PrintJobList
     *
     * @param entities 作业實體List（允許null）
     * @return 作业領域模型List（永不為null）
     */
    @NonNull
    public static java.util.List<PrintJob> toDomainList(@Nullable java.util.List<JobEntity> entities) {
        // Always returns a new list, empty for null input, with null rows skipped.
        java.util.List<PrintJob> jobs = new java.util.ArrayList<>();
        if (entities != null) {
            for (JobEntity entity : entities) {
                PrintJob job = toDomain(entity);
                if (job != null) {
                    jobs.add(job);
                }
            }
        }
        return jobs;
    }

    /**
     * 将 PrintJob 转换为JobEntity
     *
     * @param job 作业领域模型（允许null）
     * @return 作业数据库实体（允许null，如果输入为null）
     */
    @Nullable
    public static JobEntity toEntity(@Nullable PrintJob job) {
        if (job == null) {
            return null;
        }

        JobEntity entity = new JobEntity();
        entity.setId(job.getId());
        entity.setDocument(job.getDocument());
        entity.setDocumentPassword(job.getDocumentPassword());
        entity.setFileName(job.getFileName());
        entity.setDriverCode(job.getDriverCode() != null ? job.getDriverCode().name() : null);
        entity.setDeviceName(job.getDeviceName());

        // 设备快照序列化
        if (job.getDeviceSnapshot() != null) {
            // The snapshot is preferred and the live device is used only when there is no
            // snapshot; with neither, the column stays null and loading leaves both fields unset.
            entity.setDeviceSnapshotJson(GSON.toJson(job.getDeviceSnapshot().copy()));
        } else if (job.getDevice() != null) {
            // 快照为空时使用当前设备
            entity.setDeviceSnapshotJson(GSON.toJson(job.getDevice().copy()));
        }

        // 打印设置序列化
        if (job.getSettings() != null) {
            entity.setSettingsJson(GSON.toJson(job.getSettings()));
        }

        // 原始设置序列化
        if (job.getOriginalSettings() != null) {
            entity.setOriginalSettingsJson(GSON.toJson(job.getOriginalSettings()));
        }

        entity.setProgressOffset(job.getProgressOffset());
        entity.setGlobalTotalPage(job.getGlobalTotalPage());
        entity.setPrintProgress(job.getPrintProgress());
        entity.setState(job.getState().name());
        entity.setJobId(job.getJobId());
        entity.setCreateTime(job.getCreateTime());
        // Both timestamps are copied as-is, with no fallback to the current time.
        entity.setUpdateTime(job.getUpdateTime());

        return entity;
    }
}
