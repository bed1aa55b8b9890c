/*
 * Declares storage for print jobs: saving, lookup by id, listing, deleting one or many jobs,
 * finding interrupted or unfinished jobs with one job left out, listing document paths and
 * fetching jobs expired relative to a timestamp.
 */
package com.bralevio.printsupport.domain.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bralevio.printsupport.domain.model.PrintJob;

import java.util.List;

public interface IJobRepository {
    /**
     * save is only a synonym for saveJob, so implementations need to provide saveJob alone.
     */
    default void save(@NonNull PrintJob job) {
        saveJob(job);
    }

    void saveJob(@NonNull PrintJob job);

    @Nullable
    PrintJob getJobById(@NonNull String jobId);

    @NonNull
    List<PrintJob> getAllJobs();

    @Nullable
    PrintJob getLastInterruptedJob();

    @Nullable
    default PrintJob findLastInterruptedJob() {
        return getLastInterruptedJob();
    }

    @Nullable
    PrintJob findLastInterruptedJobExcluding(@Nullable String excludeJobId);

    @NonNull
    List<PrintJob> findOtherUnfinishedJobs(@NonNull String excludeJobId);

    void deleteJob(@NonNull String jobId);

    void deleteJobs(@NonNull List<String> jobIds);

    @NonNull
    List<String> getAllDocumentPaths();

    @NonNull
    List<PrintJob> getExpiredJobs(long sinceTimestamp);
}
