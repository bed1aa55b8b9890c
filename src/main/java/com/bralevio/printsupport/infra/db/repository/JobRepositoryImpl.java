/*
 * Implements the job repository on top of JobDao, converting JobEntity rows through JobMapper so
 * that callers see only PrintJob objects. Saving is a single upsert. Lookups cover a single job by
 * id, the last interrupted job with or without an excluded id, other unfinished jobs, expired jobs
 * and all jobs. Deletion works on a single id or a batch, and document paths are passed through
 * from the DAO without mapping.
 */
package com.bralevio.printsupport.infra.db.repository;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bralevio.printsupport.domain.model.PrintJob;
import com.bralevio.printsupport.domain.repository.IJobRepository;
import com.bralevio.printsupport.infra.db.PrintDatabase;
import com.bralevio.printsupport.infra.db.dao.JobDao;
import com.bralevio.printsupport.infra.db.entity.JobEntity;
import com.bralevio.printsupport.infra.db.mapper.JobMapper;

import java.util.List;

/**
 * 作业仓库实现类
 * <p>
 * 实现IJobRepository 接口，负责打印作业的数据库存取操作
 * </p>
 */
public class JobRepositoryImpl implements IJobRepository {

    private final JobDao jobDao;

    /**
     * 構造函数，初始化 DAO
     *
     * @param context 應用上下文
     */
    public JobRepositoryImpl(Context context) {
        PrintDatabase database = PrintDatabase.getInstance(context);
        this.jobDao = database.jobDao();
    }

    @Override
    public void saveJob(@NonNull PrintJob job) {
        // The whole job is written through one upsert, so saving an existing id replaces its
        // stored row.
        JobEntity entity = JobMapper.toEntity(job);
        if (entity != null) {
            jobDao.insertOrUpdate(entity);
        }
    }

    @Override
    @Nullable
    public PrintJob getJobById(@NonNull String jobId) {
        JobEntity entity = jobDao.getJobById(jobId);
        // A missing row gives null; otherwise the row is mapped with JobMapper's tolerant parsing.
        return entity != null ? JobMapper.toDomain(entity) : null;
    }

    @Override
    @Nullable
    public PrintJob getLastInterruptedJob() {
        JobEntity entity = jobDao.getLastInterruptedJob();
        return entity != null ? JobMapper.toDomain(entity) : null;
    }

    @Override
    @Nullable
    public PrintJob findLastInterruptedJobExcluding(@Nullable String excludeJobId) {
        // A null excludeJobId is passed to the DAO unchanged.
        JobEntity entity = jobDao.getLastInterruptedJobExcluding(excludeJobId);
        return entity != null ? JobMapper.toDomain(entity) : null;
    }

    @Override
    @NonNull
    public List<PrintJob> findOtherUnfinishedJobs(@NonNull String excludeJobId) {
        List<JobEntity> entities = jobDao.getOtherUnfinishedJobs(excludeJobId);
        return JobMapper.toDomainList(entities);
    }

    @Override
    @NonNull
    public List<PrintJob> getAllJobs() {
        List<JobEntity> entities = jobDao.getAllJobs();
        return JobMapper.toDomainList(entities);
    }

    @Override
    public void deleteJob(@NonNull String jobId) {
        jobDao.deleteById(jobId);
    }

    @Override
    public void deleteJobs(@NonNull List<String> jobIds) {
        // A null or empty id list returns early, so the DAO's batch delete never runs with an
        // empty list.
        if (jobIds == null || jobIds.isEmpty()) {
            return;
        }
        jobDao.deleteJobsByIds(jobIds);
    }

    @Override
    @NonNull
    public List<String> getAllDocumentPaths() {
        // Paths come straight from the DAO, with no mapping and no null handling here.
        return jobDao.getAllDocumentPaths();
    }

    @Override
    @NonNull
    public List<PrintJob> getExpiredJobs(long expireTimestamp) {
        // The cutoff timestamp is passed through unchanged, and the result is never null.
        List<JobEntity> entities = jobDao.getExpiredJobs(expireTimestamp);
        return JobMapper.toDomainList(entities);
    }
}
