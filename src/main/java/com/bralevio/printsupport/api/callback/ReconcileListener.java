/*
 * Receives the outcome of reconciling a print job: changed state, unchanged state, progress and
 * errors.
 */
package com.bralevio.printsupport.api.callback;

import androidx.annotation.NonNull;

import com.bralevio.printsupport.api.exception.PrintException;
import com.bralevio.printsupport.domain.model.PrintJob;

/**
 * 打印对帐回调
 */
public interface ReconcileListener {

    /**
     * 同步状态变更后回调
     */
    void onReconciled(@NonNull PrintJob job, boolean completed, int progress, int total);

    /**
     * 状态未变时回调（默认转发 {@link #onReconciled}）
     */
    default void onUnchanged(@NonNull PrintJob job) {
        // Unless overridden, an unchanged job is reported like a change, with its current
        // completion flag, printed pages and total pages.
        onReconciled(job, job.isCompleted(), job.getPrintProgress(), job.getTotalPage());
    }

    /**
     * 打印对帐进度
     * <p>
     * @param job 打印对帐任务
     * @param progress 已打印页数
     * @param total 总页数
     */
    default void onPrinting(@NonNull PrintJob job, int progress, int total) {}

    /**
     * 异常
     */
    void onError(@NonNull PrintException error);
}
