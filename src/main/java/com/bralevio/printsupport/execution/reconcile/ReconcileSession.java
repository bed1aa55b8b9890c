/*
 * Tracks one in-flight job by polling driver.queryJob until the printer gives a non-BUSY answer,
 * gives up after repeated failures, or the session is cancelled. start() issues the first query;
 * each BUSY reply reports progress and schedules the next poll through PrintDispatcher 2 seconds
 * later. Any final outcome writes progress and state back into the PrintJob before calling
 * onReconciled, onUnchanged or onError. hadPrintingState and lastImpressionsCompleted carry memory
 * across polls; attachCallback uses them to brief a replacement listener.
 */
package com.bralevio.printsupport.execution.reconcile;

import androidx.annotation.NonNull;

import com.bralevio.printsupport.api.callback.PrinterJobListener;
import com.bralevio.printsupport.api.callback.ReconcileListener;
import com.bralevio.printsupport.api.exception.ErrorCode;
import com.bralevio.printsupport.api.exception.PrintException;
import com.bralevio.printsupport.domain.model.Capability;
import com.bralevio.printsupport.domain.model.JobState;
import com.bralevio.printsupport.domain.model.PrintJob;
import com.bralevio.printsupport.domain.model.PrinterDevice;
import com.bralevio.printsupport.domain.model.PrinterState;
import com.bralevio.printsupport.domain.spi.PrinterDriver;
import com.bralevio.printsupport.infra.concurrency.PrintDispatcher;
import com.bralevio.printsupport.infra.utils.Log;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 单个在途任务的对账 Session。
 * <p>
 * 每个有 jobId 的在途任务持有一个 Session，独立轮询自身 jobId 直到任务到达确定状态。
 * </p>
 */
public class ReconcileSession {

    /** 轮询间隔（毫秒） */
    private static final long POLL_INTERVAL_MS = 2000;
    /** 连续查询失败达到该次数后停止轮询 */
    private static final int MAX_CONSECUTIVE_FAILURES = 5;

    private final PrintJob job;
    private final PrinterDevice device;
    private final PrinterDriver driver;
    /**
     * Volatile because attachCallback may swap the listener while polls are running.
     */
    private volatile ReconcileListener callback;

    /** 是否已取消（取消后不再轮询、不再回调） */
    private final AtomicBoolean cancelled = new AtomicBoolean(false);
    /** 连续查询失败计数 */
    private int consecutiveFailures = 0;
    /** 上一次上报的已完成页数，-1 表示尚未收到过 */
    private int lastImpressionsCompleted = -1;
    /** 是否曾观察到打印中（BUSY）状态 */
    private boolean hadPrintingState = false;
    /** 对账轮询 Runnable（同一实例用于 removeMainCallbacks） */
    private final Runnable pollRunnable = this::poll;

    public ReconcileSession(@NonNull PrintJob job,
                            @NonNull PrinterDevice device,
                            @NonNull PrinterDriver driver,
                            @NonNull ReconcileListener callback) {
        this.job = job;
        this.device = device;
        this.driver = driver;
        this.callback = callback;
    }

    /**
     * 启动对账轮询。
     * <p>
     * 无有效 jobId 或驱动不支持任务状态查询时，直接回调未变化；否则开始轮询。
     * </p>
     */
    public void start() {
        if (cancelled.get()) return;

        // 无 jobId 无法查询任务状态，直接完成对账
        Integer jobId = job.getJobId();
        // A missing or non-positive jobId ends the session immediately with onUnchanged.
        if (jobId == null || jobId <= 0) {
            callback.onUnchanged(job);
            return;
        }

        // Without capability bit 32 the job is reported unchanged without any query.
        if (!Capability.hasCapability(driver.capabilities(), Capability.JOB_RECONCILE)) {
            callback.onUnchanged(job);
        } else {
            // The first query is issued on the calling thread; later ones run through the delayed
            // main-thread post.
            poll();
        }
    }

    /**
     * 取消对账轮询。
     */
    public void cancel() {
        cancelled.set(true);
        // Also drops an already-queued poll; a reply already in flight is ignored by the cancelled
        // checks in the listener.
        PrintDispatcher.getInstance().removeMainCallbacks(pollRunnable);
    }

    /**
     * 判断指定 job 是否与当前 Session 跟踪的 job 是同一个任务。
     */
    public boolean isSameJob(PrintJob other) {
        // A cancelled session never matches, so lookups skip sessions that have finished or been
        // abandoned.
        if (cancelled.get() || other == null) return false;
        if (other.getId().equals(this.job.getId())) return true; // 优先 UUID 精确匹配
        // 兜底：UUID 不一致但 jobId 相同也可匹配
        if (other.getJobId() != null && this.job.getJobId() != null) {
            return other.getJobId().equals(this.job.getJobId());
        }
        return false;
    }

    /**
     * 挂载新的业务层回调。
     * <p>
     * attach 本身不启动任何查询，只做绑定。
     * 仅在曾报告打印中时，用已有内存状态向新回调报告打印进度。
     * </p>
     */
    public void attachCallback(@NonNull ReconcileListener newCallback) {
        this.callback = newCallback;
        // 未曾打印中 → 静默等待，交给 Session 自身轮询
        if (!hadPrintingState) {
            return;
        }

        // 仅用已有内存状态向新回调报告进度，不查询打印机
        int offset = job.getProgressOffset();
        // Example: offset 3, last count 2 and recorded progress 4 give carrier 5, then max(5,4)=5,
        // clamped to the total. Without a count, carrier equals the recorded progress.
        int delta = lastImpressionsCompleted >= 0 ? lastImpressionsCompleted : -1;
        int carrierProgress = (delta >= 0) ? offset + delta : job.getPrintProgress();
        // A total of at least 1 keeps the clamp from forcing progress to 0 for jobs without a page
        // count.
        int totalPages = job.getTotalPage() > 0 ? job.getTotalPage() : 1;
        final int currentProgress = Math.min(Math.max(carrierProgress, job.getPrintProgress()), totalPages);
        final ReconcileListener cb = newCallback;
        PrintDispatcher.getInstance().postToMain(() -> cb.onPrinting(job, currentProgress, totalPages));
    }

    // ---- Private ----

    /**
     * 执行一次任务状态查询，按结果决定继续轮询或结束对账。
     */
    private void poll() {
        if (cancelled.get()) return;

        driver.queryJob(device, job.getJobId(), new PrinterJobListener() {
            @Override
            public void onPrinterJob(@NonNull PrinterState state, Integer jobId, Integer impressionsCompleted, Integer printJobTotalPage) {
                Log.log("onPrinterJob %s jobId = %d %d/%d", state.name(), jobId, impressionsCompleted, printJobTotalPage);
                // A reply that arrives after cancel() is dropped without touching job state.
                if (cancelled.get()) return;

                // 查询成功，重置连续失败计数
                consecutiveFailures = 0;

                // 总页数：优先用任务自身的值，其次用本轮上报的，最后兜底 1
                int offset = job.getProgressOffset();
                int totalPage = job.getTotalPage() > 0 ? job.getTotalPage()
                        : (printJobTotalPage != null && printJobTotalPage > 0 ? printJobTotalPage : 1);
                // 优先采用本轮上报的进度；取不到再用上一次记录的值
                if (impressionsCompleted != null && impressionsCompleted >= 0) {
                    lastImpressionsCompleted = impressionsCompleted;
                }
                // Falls back to the last count, or to -1 if the printer has never reported one.
                int delta = (impressionsCompleted != null && impressionsCompleted >= 0) ? impressionsCompleted : lastImpressionsCompleted;

                // ERROR 状态下当前页未完成，不计入进度
                if (state == PrinterState.ERROR && delta > 0){
                    // Example: 4 completed impressions under ERROR count as 3, since the page in
                    // progress failed.
                    delta -= 1;
                }

                // Example: offset 2 plus delta 3 gives 5; with totalPage 4 the clamp yields 4. A
                // delta of -1 keeps the job's recorded progress.
                int currentProgress = delta >= 0 ? offset + delta : job.getPrintProgress();
                // 进度不回退，且不超过总页数
                currentProgress = Math.min(Math.max(currentProgress, job.getPrintProgress()), totalPage);

                // 中间态：BUSY — 任务仍在执行
                if (state == PrinterState.BUSY) {
                    // Only BUSY keeps the session alive; any other state ends polling, because
                    // nothing else reschedules.
                    hadPrintingState = true;
                    callback.onPrinting(job, currentProgress, totalPage);
                    scheduleNextPoll();
                    return;
                }

                boolean isFullyCompleted = currentProgress >= totalPage || job.isCompleted();

                // A job never seen printing, with progress unchanged and not complete, is left
                // untouched.
                if (!hadPrintingState && currentProgress == job.getPrintProgress() && !isFullyCompleted) {
                    callback.onUnchanged(job);
                } else {
                    job.setPrintProgress(currentProgress);
                    if (isFullyCompleted) {
                        job.setState(JobState.COMPLETED);
                    } else {
                        // A job already marked CANCELLED keeps that state rather than becoming
                        // PAUSED.
                        if (job.getState() != JobState.CANCELLED) {
                            job.setState(JobState.PAUSED);
                        }
                    }
                    callback.onReconciled(job, isFullyCompleted, currentProgress, totalPage);
                }
            }
            @Override
            public void onError(@NonNull PrintException e) {
                if (cancelled.get()) return;
                final boolean isJobNotFound = (e.getErrorCode() == ErrorCode.PRINT_JOB_NOT_FOUND);
                // When the printer no longer knows the job, it reconciles from memory rather than
                // retrying.
                if (isJobNotFound) {
                    // 打印机已无此任务记录
                    int offset = job.getProgressOffset();
                    int totalPage = job.getTotalPage() > 0 ? job.getTotalPage() : 1;
                    int currentProgress = lastImpressionsCompleted >= 0 ? offset + lastImpressionsCompleted : job.getPrintProgress();

                    // 只有曾观察到打印中才按已知进度对账，否则回调未变化
                    if (!hadPrintingState) {
                        callback.onUnchanged(job);
                        return;
                    }

                    // 进度不回退，且不超过总页数
                    currentProgress = Math.min(Math.max(currentProgress, job.getPrintProgress()), totalPage);
                    boolean isFullyCompleted = currentProgress >= totalPage || job.isCompleted();

                    job.setPrintProgress(currentProgress);
                    if (isFullyCompleted) {
                        job.setState(JobState.COMPLETED);
                    } else if (job.getState() != JobState.CANCELLED) {
                        job.setState(JobState.PAUSED);
                    }
                    callback.onReconciled(job, isFullyCompleted, currentProgress, totalPage);
                } else {
                    // 其他错误 → 重试，累计失败计数
                    consecutiveFailures++;

                    // With a limit of 5, four failures are retried 2 seconds apart, and the fifth
                    // consecutive one ends the session.
                    if (consecutiveFailures < MAX_CONSECUTIVE_FAILURES) {
                        scheduleNextPoll();
                    } else {
                        int offset = job.getProgressOffset();
                        int totalPage = job.getTotalPage() > 0 ? job.getTotalPage() : 1;
                        int currentProgress = lastImpressionsCompleted >= 0 ? offset + lastImpressionsCompleted : job.getPrintProgress();

                        // 只有曾观察到打印中才按已知进度对账，否则上报错误
                        if (hadPrintingState) {
                            // 进度不回退，且不超过总页数
                            currentProgress = Math.min(Math.max(currentProgress, job.getPrintProgress()), totalPage);
                            boolean isFullyCompleted = currentProgress >= totalPage || job.isCompleted();
                            job.setPrintProgress(currentProgress);
                            if (isFullyCompleted) {
                                job.setState(JobState.COMPLETED);
                            } else if (job.getState() != JobState.CANCELLED) {
                                job.setState(JobState.PAUSED);
                            }
                            callback.onReconciled(job, isFullyCompleted, currentProgress, totalPage);
                        } else {
                            // The error is surfaced only when no printing was ever observed, since
                            // there is no progress to reconcile.
                            callback.onError(e);
                        }
                    }
                }
            }
        });
    }

    private void scheduleNextPoll() {
        // Prevents a reply that raced with cancel() from queuing another poll.
        if (cancelled.get()) return;
        PrintDispatcher.getInstance().postToMainDelayed(pollRunnable, POLL_INTERVAL_MS);
    }
}
