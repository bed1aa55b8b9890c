/*
 * Declares the Room operations on print_jobs. A job counts as unfinished when its state is neither
 * COMPLETED nor CANCELLED, so the interrupted-job queries treat FAILED jobs as unfinished, and
 * rows with a NULL state fail both != tests and are skipped. getExpiredJobs instead selects
 * COMPLETED, CANCELLED and FAILED jobs created before the cutoff. The document path query drops
 * null and empty values.
 */
package com.bralevio.printsupport.infra.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.bralevio.printsupport.infra.db.entity.JobEntity;

import java.util.List;

/**
 * 任务数据访问对象
 */
@Dao
public interface JobDao {

    /**
     * A job whose key matches an existing row replaces that row in full.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOrUpdate(JobEntity job);

    /**
     * Newest created job first.
     */
    @Query("SELECT * FROM print_jobs ORDER BY create_time DESC")
    List<JobEntity> getAllJobs();

    /**
     * 获取上一次未完成的任务
     */
    @Query("SELECT * FROM print_jobs WHERE state != 'COMPLETED' AND state != 'CANCELLED' ORDER BY create_time DESC LIMIT 1")
    JobEntity getLastInterruptedJob();

    /**
     * 获取除指定任务外的其他未完成任务
     */
    @Query("SELECT * FROM print_jobs WHERE state != 'COMPLETED' AND state != 'CANCELLED' AND id != :excludeJobId")
    List<JobEntity> getOtherUnfinishedJobs(String excludeJobId);

    /**
     * 获取除指定jobId外的最后一个未完成任务
     */
    @Query("SELECT * FROM print_jobs WHERE state != 'COMPLETED' AND state != 'CANCELLED' AND (:excludeJobId IS NULL OR id != :excludeJobId) ORDER BY create_time DESC LIMIT 1")
    JobEntity getLastInterruptedJobExcluding(String excludeJobId);

    /**
     * Returns null when no job has this id.
     */
    @Query("SELECT * FROM print_jobs WHERE id = :id LIMIT 1")
    JobEntity getJobById(String id);

    /**
     * 删除指定任务
     */
    @Query("DELETE FROM print_jobs WHERE id = :id")
    void deleteById(String id);

    /**
     * 获取所有有效的document文档文件名
     */
    @Query("SELECT document FROM print_jobs WHERE document IS NOT NULL AND document != ''")
    List<String> getAllDocumentPaths();

    /**
     * 获取超过指定时间的已完成/已取消/失败任务
     * @param cutoffTime 截止时间（创建时间）
     */
    @Query("SELECT * FROM print_jobs WHERE create_time < :cutoffTime AND state IN ('COMPLETED', 'CANCELLED', 'FAILED')")
    List<JobEntity> getExpiredJobs(long cutoffTime);

    /**
     * 批量删除任务
     * @param jobIds 需要删除的任务ID列表
     */
    @Query("DELETE FROM print_jobs WHERE id IN (:jobIds)")
    void deleteJobsByIds(List<String> jobIds);
}
