/*
 * Follows one submitted IPP job until it ends and reports its state to a PrintJobListener.
 * pollTick is posted on the main looper and hands each poll to a single-thread executor. poll
 * sends Get-Job-Attributes and probes the printer state; handleResponse then turns the result into
 * progress, intervention and finish callbacks, and the next tick is posted 3 s later. The running
 * flag gates everything: finish, stop and abandon clear it once, and release then drops pending
 * ticks, shuts the executor down and nulls the listener. Five failed polls in a row end the job as
 * FAILED, and cancelJob and abandon send at most one Cancel-Job off the polling thread.
 */
package com.bralevio.printsupport.driver.ipp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.hp.jipp.encoding.AttributeType;
import com.hp.jipp.encoding.IppPacket;
import com.hp.jipp.encoding.Tag;
import com.hp.jipp.model.JobState;
import com.hp.jipp.model.PrinterState;
import com.hp.jipp.model.Status;
import com.hp.jipp.model.Types;
import com.hp.jipp.trans.IppClientTransport;
import com.hp.jipp.trans.IppPacketData;
import com.bralevio.printsupport.R;
import com.bralevio.printsupport.api.callback.PrintJobListener;
import com.bralevio.printsupport.domain.model.InterventionReason;
import com.bralevio.printsupport.domain.model.PrinterInfo;
import com.bralevio.printsupport.execution.PrintJobHandle;
import com.bralevio.printsupport.infra.concurrency.PrintDispatcher;
import com.bralevio.printsupport.infra.utils.Log;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PrintJobMonitor implements PrintJobHandle.Cancellable {

    private static final long POLL_INTERVAL_MS = 3000;
    private static final int MAX_CONSECUTIVE_FAILURES = 5;
    private static final String REQUESTING_USER = "printsupport";

    private final Context context;
    private final IppClientTransport transport;
    private final URI uri;
    private final int jobId;
    /**
     * Runs polls one at a time. lastState, lastReasons and consecutiveFailures are touched only
     * from tasks on this executor.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler loopHandler = new Handler(Looper.getMainLooper());
    /**
     * True from construction until the first call to finish or stop. Every callback and every
     * reschedule checks it.
     */
    private final AtomicBoolean running = new AtomicBoolean(true);
    /**
     * Set while a poll task is queued or running, so a tick that arrives meanwhile (scheduled, or
     * from probe) is dropped instead of overlapping.
     */
    private final AtomicBoolean polling = new AtomicBoolean();
    /**
     * Ensures at most one Cancel-Job is sent, whether cancelJob, abandon or both are called.
     */
    private final AtomicBoolean cancelSent = new AtomicBoolean(false);

    private boolean started;
    /**
     * -1 means no completed count has been seen yet, or the job did not report one.
     */
    private volatile int lastImpressionsCompleted = -1;

    private JobState lastState;
    private int consecutiveFailures;
    @Nullable
    private volatile PrintJobListener callback;
    @Nullable
    private volatile PrintJobHandle jobHandle;
    /**
     * Limits interventions to one per pause episode. It is cleared when the job is neither paused
     * nor printer-blocked, when the job ends, and by probe.
     */
    private volatile boolean interventionShown;
    @Nullable
    private volatile List<String> printerReasons;
    @Nullable
    private List<String> lastReasons;
    /**
     * Both printer fields are reset at the start of every probe, so a failed or non-OK probe reads
     * as not blocked.
     */
    private volatile boolean printerBlocked;
    @Nullable
    private final String initialStateName;
    private final Runnable pollTick = () -> {
        // The compare-and-set admits only one poll at a time.
        if (!running.get() || !polling.compareAndSet(false, true)) {
            return;
        }
        executor.execute(() -> {
            long delay = 0L;
            try {
                delay = poll();
            } catch (Throwable ex) {
                // 网络超时只记一条简短日志，其余异常记录完整信息
                if (ex instanceof SocketTimeoutException) {
                    Log.log("PrintJobMonitor: 轮询状态响应等待超时 (打印机处理中，稍后重试)");
                } else {
                    Log.log(ex);
                }
                // Any thrown poll counts toward the failure limit, including the IOException for a
                // non-OK job status. onFailure returns 0 at the limit, which stops rescheduling.
                delay = onFailure();
            } finally {
                // Cleared before scheduleNext, so the next tick is not rejected as overlapping.
                polling.set(false);
            }
            scheduleNext(delay);
        });
    };

    public PrintJobMonitor(Context context, IppClientTransport transport, URI uri,
                    int jobId, @Nullable String initialStateName, PrintJobListener callback) {
        // Only the application context is kept; the caller's context is not referenced afterwards.
        this.context = context.getApplicationContext();
        this.transport = transport;
        this.uri = uri;
        this.jobId = jobId;
        this.initialStateName = initialStateName;
        this.callback = callback;
    }

    // IPP 作业状态 → 统一 JobState：
    //  - processing         → PRINTING
    //  - processing-stopped → PAUSED
    //  - pending-held       → 原因含 incoming/insufficient 时 TRANSMITTING；真实作业暂停时 PAUSED；否则 PENDING
    //  - pending            → PENDING
    //  - completed          → COMPLETED
    //  - canceled           → CANCELLED
    //  - aborted            → FAILED
    //  - 其他               → PRINTING
    public static com.bralevio.printsupport.domain.model.JobState toDomainJobState(JobState jobState) {
        // Null reasons make pending-held map to PENDING every time.
        return toDomainJobState(jobState, null);
    }

    // 带原因重载：用原因区分 pending-held 的过渡态（incoming/insufficient）与真实作业暂停
    public static com.bralevio.printsupport.domain.model.JobState toDomainJobState(JobState jobState, @Nullable List<String> reasons) {
        // Examples: pending-held with ['job-data-insufficient'] gives TRANSMITTING, and with
        // ['resources-are-not-ready'] gives PAUSED.
        if (JobState.processing.equals(jobState)) {
            return com.bralevio.printsupport.domain.model.JobState.PRINTING;
        }
        if (JobState.processingStopped.equals(jobState)) {
            return com.bralevio.printsupport.domain.model.JobState.PAUSED;
        }
        if (JobState.pendingHeld.equals(jobState)) {
            if (isIncomingReason(reasons)) {
                return com.bralevio.printsupport.domain.model.JobState.TRANSMITTING;
            }
            return isRealJobPaused(jobState, reasons)
                    ? com.bralevio.printsupport.domain.model.JobState.PAUSED
                    : com.bralevio.printsupport.domain.model.JobState.PENDING;
        }
        if (JobState.pending.equals(jobState)) {
            return com.bralevio.printsupport.domain.model.JobState.PENDING;
        }
        if (JobState.completed.equals(jobState)) {
            return com.bralevio.printsupport.domain.model.JobState.COMPLETED;
        }
        if (JobState.canceled.equals(jobState)) {
            return com.bralevio.printsupport.domain.model.JobState.CANCELLED;
        }
        if (JobState.aborted.equals(jobState)) {
            return com.bralevio.printsupport.domain.model.JobState.FAILED;
        }
        // 其余状态按进行中处理
        return com.bralevio.printsupport.domain.model.JobState.PRINTING;
    }

    // 终态文案：完成时报"打印完成"（有页数时带页数）；取消/中止报原因
    private String describeTerminal(com.bralevio.printsupport.domain.model.JobState state, Integer pages) {
        // pages is used only for COMPLETED. A negative value, passed when no completed count was
        // reported, selects the message without a page count.
        switch (state) {
            case COMPLETED:
                return pages != null && pages >= 0
                        ? context.getString(R.string.printsupport_print_completed_with_pages, pages)
                        : context.getString(R.string.printsupport_print_completed);
            case CANCELLED:
                return context.getString(R.string.printsupport_print_task_cancelled);
            case FAILED:
                return context.getString(R.string.printsupport_print_task_aborted);
            default:
                return context.getString(R.string.printsupport_print_ended);
        }
    }

    private void finish(com.bralevio.printsupport.domain.model.JobState state, String message) {
        // Only the first caller of finish or stop gets past this check, so onJobFinished fires at
        // most once and never after stop.
        if (!running.compareAndSet(true, false)) {
            return;
        }
        PrintJobListener currentCallback = callback;
        if (currentCallback != null) {
            currentCallback.onJobFinished(state, message);
        }
        release();
    }

    // 处理 Get-Job-Attributes 响应；作业属性缺失时 safeGetValue 返回 null
    private void handleResponse(IppPacket resp) throws IOException {
        int code = resp.getCode();
        // 作业已不存在：按完成收尾
        if (code == Status.clientErrorNotFound.getCode()) {
            finish(com.bralevio.printsupport.domain.model.JobState.COMPLETED,
                    context.getString(R.string.printsupport_print_task_removed));
            return;
        }
        // Any status outside the successful range 0x0000-0x00FF throws and is counted by
        // onFailure.
        if (code < 0x0000 || code > 0x00FF) {
            throw new IOException(context.getString(R.string.printsupport_query_job_state_failed, Integer.toHexString(code)));
        }
        JobState jobState = safeGetValue(resp, Types.jobState);
        if (jobState == null) {
            // 未返回作业状态：仅当打印机级阻塞时按打印机暂停抛干预
            if (printerBlocked && !interventionShown) {
                interventionShown = true;
                postIntervention(resolveInterventionReason(printerReasons), summarizeReasons(printerReasons, context.getString(R.string.printsupport_printer_paused_check)));
            }
            return;
        }
        List<String> reasons = resp.getStrings(Tag.jobAttributes, Types.jobStateReasons);
        Integer impressions = safeGetValue(resp, Types.jobImpressions);
        Integer impressionsCompleted = safeGetValue(resp, Types.jobImpressionsCompleted);
        int completed = impressionsCompleted == null ? -1 : impressionsCompleted;
        int t = impressions == null ? -1 : impressions;

        // 进度补发：页数跳变（如 1→4）时把中间页（2、3）也发出去
        if (completed > 0) {
            // 首次时 lastImpressionsCompleted 为 -1，从 1 开始发
            int startFrom = lastImpressionsCompleted < 0 ? 1 : lastImpressionsCompleted + 1;
            // Example: last seen 1, now 4: the loop posts 2 and 3, and the changed-state post
            // below sends 4. On a first poll reporting 3, it posts 1 and 2, then 3. Every
            // backfilled page carries the current state and total.
            for (int n = startFrom; n < completed; n++) {
                postProgress(toDomainJobState(jobState, reasons), n, t);
            }
        }

        // lastReasons starts null, so the first response that has a job state always posts
        // progress.
        boolean reasonsChanged = !reasons.equals(lastReasons);
        boolean stateChanged = !jobState.equals(lastState)
                || completed != lastImpressionsCompleted
                || reasonsChanged;
        lastState = jobState;
        lastImpressionsCompleted = completed;
        lastReasons = reasons;

        if (stateChanged) {
            postProgress(toDomainJobState(jobState, reasons), completed, t);
        }

        // 终态 completed / canceled / aborted：收尾
        if (isTerminal(jobState.getName())) {
            interventionShown = false;
            com.bralevio.printsupport.domain.model.JobState domain = parseJobState(jobState.getName());
            finish(domain, describeTerminal(domain, completed));
            return;
        }

        // 暂停检测：作业真实暂停时用作业原因，否则在打印机级阻塞时用打印机原因；每次暂停只抛一次干预
        boolean jobPaused = isRealJobPaused(jobState, reasons);
        if (jobPaused || printerBlocked) {
            if (!interventionShown) {
                interventionShown = true;
                List<String> actionable = jobPaused ? reasons : printerReasons;
                postIntervention(resolveInterventionReason(actionable), summarizeReasons(actionable, context.getString(R.string.printsupport_printer_paused_check)));
            }
        } else {
            interventionShown = false;
        }
    }

    /**
     * Any reason ending in '-error' blocks, e.g. 'media-jam-error'; a '-warning' suffix does not.
     */
    private static boolean hasBlockingReason(List<String> reasons) {
        for (String reason : reasons) {
            if (reason != null && reason.endsWith("-error")) {
                return true;
            }
        }
        return false;
    }

    // pending-held 的过渡态原因（子串匹配 incoming / insufficient）
    public static boolean isIncomingReason(@Nullable List<String> reasons) {
        if (reasons == null) {
            return false;
        }
        for (String r : reasons) {
            if (r == null) {
                continue;
            }
            // Matching ignores case and works by substring, so 'job-incoming' and
            // 'job-data-insufficient' both match.
            String lower = r.toLowerCase(Locale.US);
            if (lower.contains("incoming") || lower.contains("insufficient")) {
                return true;
            }
        }
        return false;
    }

    // 真实作业暂停：
    //   1. state = processing-stopped
    //   2. pending-held 且原因非过渡态，并含 held / suspended / not-ready / paused
    public static boolean isRealJobPaused(@Nullable JobState jobState, @Nullable List<String> reasons) {
        if (jobState == null) {
            return false;
        }
        if (JobState.processingStopped.equals(jobState)) {
            return true;
        }
        if (JobState.pendingHeld.equals(jobState)) {
            // Transitional reasons win: a held job that is still receiving data is not paused,
            // even if another reason contains 'held'.
            if (isIncomingReason(reasons)) {
                return false;
            }
            if (reasons != null) {
                for (String r : reasons) {
                    if (r != null) {
                        String lower = r.toLowerCase(Locale.US);
                        if (lower.contains("held")
                                || lower.contains("suspended")
                                || lower.contains("not-ready")
                                || lower.contains("paused")) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    // 终态识别：completed / canceled / aborted
    private static boolean isTerminal(@Nullable String jobStateName) {
        if (jobStateName == null) {
            return false;
        }
        return "completed".equals(jobStateName)
                || "canceled".equals(jobStateName)
                || "aborted".equals(jobStateName);
    }

    /**
     * Both call sites check isTerminal first, so this class never reaches the COMPLETED fallback.
     */
    private static com.bralevio.printsupport.domain.model.JobState parseJobState(@Nullable String jobStateName) {
        if ("completed".equals(jobStateName)) {
            return com.bralevio.printsupport.domain.model.JobState.COMPLETED;
        }
        if ("canceled".equals(jobStateName)) {
            return com.bralevio.printsupport.domain.model.JobState.CANCELLED;
        }
        if ("aborted".equals(jobStateName)) {
            return com.bralevio.printsupport.domain.model.JobState.FAILED;
        }
        // 兜底：非终态名按完成处理
        return com.bralevio.printsupport.domain.model.JobState.COMPLETED;
    }

    // 查询一次作业状态并返回下次轮询的延迟
    private long poll() throws IOException {
        // Asks only for the four job attributes that handleResponse reads.
        IppPacket req = IppPacket.getJobAttributes(uri, jobId,
                Types.jobState, Types.jobStateReasons,
                Types.jobImpressions, Types.jobImpressionsCompleted)
                .putOperationAttributes(Types.requestingUserName.of(REQUESTING_USER))
                .build();
        IppPacketData resp = transport.sendData(uri, new IppPacketData(req));
        // 查询打印机级状态，用于区分"作业自身暂停"与"打印机暂停/故障"
        probePrinterState();
        handleResponse(resp.getPacket());
        // The failure count resets only after the whole poll, including handleResponse, has
        // succeeded.
        consecutiveFailures = 0;
        return POLL_INTERVAL_MS;
    }

    // 通知需要用户干预（带原因、文案与作业句柄）
    private void postIntervention(InterventionReason reason, String fallback) {
        // The callback is read once into a local because release may null the field from another
        // thread. jobHandle stays null until attachHandle is called.
        PrintJobListener currentCallback = callback;
        if (!running.get() || currentCallback == null) {
            return;
        }
        currentCallback.onInterventionRequired(reason, fallback, jobHandle);
    }

    private void postProgress(com.bralevio.printsupport.domain.model.JobState state, int value, int total) {
        PrintJobListener currentCallback = callback;
        if (!running.get() || currentCallback == null) {
            return;
        }
        currentCallback.onJobProgress(state, value, total);
    }

    // 原因摘要：每条原因经 PrinterInfo.translateReason 翻译，用顿号拼接；无可用文案时返回 fallback
    private String summarizeReasons(@Nullable List<String> reasons, String fallback) {
        if (reasons == null || reasons.isEmpty()) {
            return fallback;
        }
        StringBuilder sb = new StringBuilder();
        for (String r : reasons) {
            // Reasons that translate to an empty string are skipped. Example: translations 'X', ''
            // and 'Y' give 'X、Y'; if all are empty, the fallback is returned.
            String s = PrinterInfo.translateReason(context, r);
            if (!s.isEmpty()) {
                if (sb.length() > 0) {
                    sb.append('、');
                }
                sb.append(s);
            }
        }
        return sb.length() == 0 ? fallback : sb.toString();
    }

    // 打印机级状态探测：查询 printer-state / printer-state-reasons，
    // 打印机处于 stopped 或有 *-error 原因时视为阻塞
    private void probePrinterState() {
        printerBlocked = false;
        printerReasons = null;
        if (!running.get()) {
            return;
        }
        try {
            IppPacket req = IppPacket.getPrinterAttributes(uri)
                    .putOperationAttributes(
                            Types.requestingUserName.of(REQUESTING_USER),
                            Types.requestedAttributes.of(
                                    Types.printerState.getName(),
                                    Types.printerStateReasons.getName()))
                    .build();
            IppPacket resp = transport.sendData(uri, new IppPacketData(req)).getPacket();
            // A non-OK status keeps the reset values, meaning not blocked.
            if (resp.getCode() != 0x0000) {
                return;
            }
            PrinterState ps = resp.getValue(Tag.printerAttributes, Types.printerState);
            printerReasons = resp.getStrings(Tag.printerAttributes, Types.printerStateReasons);
            printerBlocked = PrinterState.stopped.equals(ps) || hasBlockingReason(printerReasons);
        } catch (Throwable ex) {
            Log.log("probe printer state failed: " + ex);
        }
    }

    // 返回第一个可识别（非 OTHER）的干预原因；都无法识别时按 PAUSED
    private static InterventionReason resolveInterventionReason(@Nullable List<String> reasons) {
        if (reasons != null) {
            for (String r : reasons) {
                InterventionReason ir = InterventionReason.fromIppReason(r);
                if (ir != InterventionReason.OTHER) {
                    return ir;
                }
            }
        }
        return InterventionReason.PAUSED;
    }

    @Nullable
    private static <T> T safeGetValue(IppPacket resp, AttributeType<T> type) {
        try {
            return resp.getValue(Tag.jobAttributes, type);
        } catch (IndexOutOfBoundsException ignored) {
            return null;
        }
    }

    private void scheduleNext(long delayMs) {
        // A delay of 0, returned by onFailure at the limit, ends the polling chain.
        if (running.get() && delayMs > 0) {
            loopHandler.postDelayed(pollTick, delayMs);
        }
    }

    private long onFailure() {
        consecutiveFailures++;
        // Example: five consecutive failed polls, about 3000 ms apart, end the job as FAILED. Any
        // successful poll in between resets the count to 0.
        if (consecutiveFailures >= MAX_CONSECUTIVE_FAILURES) {
            finish(com.bralevio.printsupport.domain.model.JobState.FAILED, context.getString(R.string.printsupport_lost_printer_contact));
            return 0;
        }
        return POLL_INTERVAL_MS;
    }

    public synchronized void start() {
        // synchronized together with the started flag, so repeated start calls post only one
        // initial tick.
        if (!running.get() || started) {
            return;
        }
        started = true;
        // A job that is already terminal when monitoring begins finishes at once, without polling
        // and without a page count.
        if (isTerminal(initialStateName)) {
            com.bralevio.printsupport.domain.model.JobState finalState = parseJobState(initialStateName);
            finish(finalState, describeTerminal(finalState, null));
            return;
        }
        // The first poll is posted with no delay.
        loopHandler.post(pollTick);
    }

    @Override
    public void stop() {
        // Unlike finish, stop never calls onJobFinished.
        if (running.compareAndSet(true, false)) {
            release();
        }
    }

    private void release() {
        // Removes a queued tick, lets a poll already on the executor run to completion, and nulls
        // the listener so its remaining posts are skipped.
        loopHandler.removeCallbacks(pollTick);
        executor.shutdown();
        callback = null;
    }

    public void attachHandle(@Nullable PrintJobHandle handle) {
        this.jobHandle = handle;
    }

    // 主动探测：清除干预去重标记后立即轮询一次，仍处于暂停时会再次抛干预
    @Override
    public void probe() {
        // Runs the tick on the caller's thread. If a poll is already in flight, the tick is
        // dropped, but the cleared flag still applies to later polls.
        interventionShown = false;
        pollTick.run();
    }

    @Override
    public boolean isRunning() {
        return running.get();
    }

    @Override
    public void cancel() {
        cancelJob();
    }

    public void cancelJob() {
        // 异步发送 Cancel-Job，不等待回包即收尾
        sendCancelRequestAsync();
        // The listener gets CANCELLED immediately, whatever the printer answers later. The page
        // count is ignored for CANCELLED.
        finish(com.bralevio.printsupport.domain.model.JobState.CANCELLED, describeTerminal(com.bralevio.printsupport.domain.model.JobState.CANCELLED, lastImpressionsCompleted));
    }

    // 放弃作业：异步发送 Cancel-Job 并停止轮询，不回调终态
    public void abandon() {
        // Sends Cancel-Job but ends through stop, so no onJobFinished is delivered.
        sendCancelRequestAsync();
        stop();
    }

    private void sendCancelRequestAsync() {
        if (!cancelSent.compareAndSet(false, true)) {
            return;
        }
        // The request is handed to PrintDispatcher.executeIO. cancelSent stays set even if the
        // send fails, so no second request is made.
        PrintDispatcher.getInstance().executeIO(this::sendCancelRequestAsyncBody);
    }

    private void sendCancelRequestAsyncBody() {
        try {
            IppPacket checkReq = IppPacket.cancelJob(uri, jobId)
                    .putOperationAttributes(Types.requestingUserName.of(REQUESTING_USER))
                    .build();
            Log.log("cancel job --> " + uri + " jobId=" + jobId);
            IppPacketData check = transport.sendData(uri, new IppPacketData(checkReq));
            // The response code is only logged; it does not change the monitor's state.
            int code = check.getPacket().getCode();
            Log.log("cancel job response --> jobId=" + jobId + " code=0x" + Integer.toHexString(code));
        } catch (IOException e) {
            Log.log("cancel job failed: " + e);
        }
    }
}
