/*
 * Watches one print job on a network printer by polling the printer's status over a fresh socket
 * until the job finishes, is cancelled, stays in a hardware fault too long, or fails. run() is the
 * polling loop and is meant for its own thread. It writes the latest status, the printed count,
 * the intervention state and the error into volatile and atomic fields. On exit it sets finished
 * and notifies lock. waitForCompletion blocks another thread on that lock and maps the final state
 * to a MonitorResult. cancel and stop only raise flags; the loop itself sends the cancel command
 * to the printer once it exits.
 */
package com.bralevio.printcanon.print;

import android.os.SystemClock;

import com.bralevio.printset.core.setup.net.Timeout;
import com.bralevio.printset.utils.LogUtils;
import com.bralevio.printsupport.api.callback.PrintJobListener;
import com.bralevio.printsupport.api.exception.ErrorCode;
import com.bralevio.printsupport.api.exception.PrintException;
import com.bralevio.printsupport.domain.model.InterventionReason;
import com.bralevio.printsupport.domain.model.JobState;
import com.bralevio.printsupport.execution.PrintJobHandle;

import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import jp.co.fenrovex.bsd.ad.sdk.core.clss.CLSSMakeCommand;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.CLSSStatusResponsePrint;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSCancelJobParam;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSGetStatusParam;
import jp.co.fenrovex.bsd.ad.sdk.core.network.ChmpSocket;

/**
 * 佳能打印机实时监听类
 *
 */
public class CanonPrintMonitor implements PrintJobHandle.Cancellable, Runnable {


    /**
     * Outcome returned by waitForCompletion. The three fault values are read from the last status
     * seen, so they can appear after the three-minute intervention limit ends the loop.
     */
    public enum MonitorResult {
        SUCCESS,
        CANCELLED,
        LACK_PAPER,
        MEDIA_JAM,
        DOOR_OPEN,
        TIMEOUT,
        FAILED
    }

    /**
     * One shared builder makes both the status request in queryStatus and the cancel command in
     * sendCancelJob.
     */
    public final CLSSMakeCommand makeCommand = new CLSSMakeCommand();

    public final String address;
    public final int jobId;
    public final String jobDescription;
    public final boolean duplex;
    public final int totalImpressions;
    public final PrintJobListener listener;
    public final PrintJobHandle jobHandle;

    /**
     * running is set by the compareAndSet in run, so a second start is ignored. finished is set
     * only in run's finally block, and waitForCompletion waits for it.
     */
    public final AtomicBoolean running = new AtomicBoolean(false);
    public final AtomicBoolean finished = new AtomicBoolean(false);
    /**
     * Checked both before and after each sleep, so a cancel takes effect within one polling
     * interval.
     */
    public final AtomicBoolean cancelRequested = new AtomicBoolean(false);
    // 数据流发送完毕标识，代表作业已完成缓冲写入
    public final AtomicBoolean sendDataCompleted = new AtomicBoolean(false);
    /**
     * Used only for wait and notifyAll between run or cancel and waitForCompletion; no field is
     * guarded by it.
     */
    public final Object lock = new Object();

    /**
     * Set true only when the data was sent and the printer then reported status 1 or idle.
     */
    public volatile boolean succeeded = false;

    /**
     * Written only by the polling loop. It never decreases and never exceeds totalImpressions.
     */
    public volatile int printedImpressions = 0;
    /**
     * Remembers the current fault so the listener is told once per new reason rather than on every
     * poll.
     */
    public volatile boolean interventionActive = false;
    public volatile InterventionReason interventionReason = null;
    /**
     * Most recent non-null response. It is kept when later queries fail.
     */
    public volatile CLSSStatusResponsePrint lastStatus = null;

    /**
     * Set only when the same intervention outlasts three minutes.
     */
    public volatile PrintException error = null;

    public CanonPrintMonitor(
            String address,
            int jobId,
            String jobDescription,
            boolean duplex,
            int totalImpressions,
            PrintJobListener listener,
            PrintJobHandle jobHandle) {
        this.address = address;
        this.jobId = jobId;
        this.jobDescription = jobDescription;
        this.duplex = duplex;
        this.totalImpressions = totalImpressions;
        this.listener = listener;
        this.jobHandle = jobHandle;
    }

    public int getPrintedImpressions() {
        return printedImpressions;
    }

    public PrintException getError() {
        return error;
    }

    /**
     * 标记数据流已发送完毕
     */
    public void notifySendDataCompleted() {
        LogUtils.showLog("CanonPrintMonitor.notifySendDataCompleted: 数据流发送完毕，等待硬件出纸与就绪");
        // Without this flag the loop never declares success by itself. It then ends only by
        // cancel, an intervention timeout or an exception.
        sendDataCompleted.set(true);
    }

    @Override
    public void cancel() {
        LogUtils.showLog("CanonPrintMonitor.cancel: 收到外部取消请求");
        // Clearing running as well stops the loop at its next check. The notifyAll wakes
        // waitForCompletion at once instead of after its one-second wait slice.
        cancelRequested.set(true);
        running.set(false);
        synchronized (lock) {
            lock.notifyAll();
        }
    }

    /**
     * Each call opens and always closes its own socket, sends one GetStatus request for this job
     * and reads one reply. A nonzero open code, a null command, a short write, an empty read or
     * any Throwable all yield null, which run counts as a failed query.
     */
    public final CLSSStatusResponsePrint queryStatus() {
        final ChmpSocket socket = new ChmpSocket(0);
        socket.setTimeoutForNoContent(new Timeout(2_000));

        try {
            int ret = socket.open(address);
            if (ret != 0) return null;

            CLSSGetStatusParam param = new CLSSGetStatusParam();
            param.setServiceType(0);
            // The job id is zero-padded to eight digits, so jobId 42 becomes "00000042".
            param.setJobID(String.format(Locale.ENGLISH, "%1$08d", jobId));

            String requestStr = makeCommand.getGetStatus(param);
            if (requestStr == null) return null;

            byte[] requestBytes = requestStr.getBytes(StandardCharsets.UTF_8);
            int writeRet = socket.write(requestBytes, 0, requestBytes.length);
            if (writeRet != requestBytes.length) return null;

            byte[] responseBytes = socket.read();
            if (responseBytes == null || responseBytes.length == 0) return null;

            String responseStr = new String(responseBytes, StandardCharsets.UTF_8);
            return jobDescription != null
                    ? new CLSSStatusResponsePrint(responseStr, jobDescription, 1)
                    : new CLSSStatusResponsePrint(responseStr, 1);
        } catch (Throwable ignored) {
            return null;
        } finally {
            try {
                socket.close();
            } catch (Throwable ignored2) {
            }
        }
    }

    /**
     * Uses the same connect-and-build steps as queryStatus but sends the cancel command. The write
     * result is not checked, no reply is read, and failures are only logged.
     */
    public final void sendCancelJob() {
        final ChmpSocket socket = new ChmpSocket(0);
        socket.setTimeoutForNoContent(new Timeout(2_000));
        try {
            int ret = socket.open(address);
            if (ret == 0) {
                CLSSCancelJobParam param = new CLSSCancelJobParam();
                param.setServiceType(0);
                param.setJobID(String.format(Locale.ENGLISH, "%1$08d", jobId));

                String cmdStr = makeCommand.getCancelJob(param);
                if (cmdStr != null) {
                    byte[] cmdBytes = cmdStr.getBytes(StandardCharsets.UTF_8);
                    socket.write(cmdBytes, 0, cmdBytes.length);
                    LogUtils.showLog("CanonPrintMonitor: 已向 CHMP 发送 CancelJob 指令, jobId=" + jobId);
                }
            }
        } catch (Throwable e) {
            LogUtils.showLog("CanonPrintMonitor: 发送 CancelJob 失败: " + e.getMessage());
        } finally {
            try {
                socket.close();
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * 阻塞等待监听结果
     */
    public MonitorResult waitForCompletion(int timeoutSeconds) {
        // The wall-clock deadline uses long multiplication, so a large timeoutSeconds cannot
        // overflow int.
        long deadline = System.currentTimeMillis() + timeoutSeconds * 1000L;
        LogUtils.showLog("CanonPrintMonitor.waitForCompletion: 开始等待硬件出纸终态, 最大等待=" + timeoutSeconds + "s");
        synchronized (lock) {
            // Waits in slices of at most one second, so the deadline is rechecked even if no
            // notify arrives. An interrupt restores the thread's flag and stops the wait.
            while (!finished.get() && !cancelRequested.get()) {
                long remaining = deadline - System.currentTimeMillis();
                if (remaining <= 0) break;
                try {
                    lock.wait(Math.min(remaining, 1000L));
                } catch (InterruptedException ie) {
                    Thread.currentThread().interrupt();
                    break;
                }
            }
        }

        // Cancel wins over success, and the success flag wins over faults. For example, if the
        // loop ended on the paper-out timeout, the result is LACK_PAPER.
        if (cancelRequested.get()) return MonitorResult.CANCELLED;
        if (succeeded) return MonitorResult.SUCCESS;

        CLSSStatusResponsePrint last = lastStatus;
        if (last != null) {
            if (last.isLackPaper()) return MonitorResult.LACK_PAPER;
            if (last.isMediaJam()) return MonitorResult.MEDIA_JAM;
            if (last.isDoorOpen()) return MonitorResult.DOOR_OPEN;

            if (last.isIdle() && printedImpressions >= totalImpressions) {
                return MonitorResult.SUCCESS;
            }
        }

        // Reaching the full count counts as success even without the idle confirmation. Otherwise
        // the result is TIMEOUT once the deadline has passed, or FAILED if waiting ended early,
        // for example after an exception or an interrupt.
        if (printedImpressions >= totalImpressions) return MonitorResult.SUCCESS;
        return System.currentTimeMillis() >= deadline ? MonitorResult.TIMEOUT : MonitorResult.FAILED;
    }

    @Override
    public boolean isRunning() {
        return running.get();
    }

    @Override
    public void probe() {
        // 状态由 run() 中的定时轮询获取
    }

    @Override
    public void run() {
        // If cancel was called before run, this still succeeds. The loop then exits at once, and
        // the cancel command is sent.
        if (!running.compareAndSet(false, true)) {
            LogUtils.showLog("CanonPrintMonitor: 监控器已经在运行中，忽略重复启动");
            return;
        }

        try {
            LogUtils.showLog("CanonPrintMonitor: 开始实时出纸监听 jobId=" + jobId
                    + ", jobDescription=" + jobDescription
                    + ", totalImpressions=" + totalImpressions
                    + ", isDuplex=" + duplex);

            listener.onJobProgress(JobState.PRINTING, 0, totalImpressions);

            int consecutiveQueryFailures = 0;
            int pollingIntervalMs = 1000;
            long interventionStartTime = 0;

            while (running.get() && !cancelRequested.get()) {
                // Sleeps before each query, so the first status arrives after one second. The
                // interval then becomes 2000 ms while printing and 1000 ms otherwise.
                SystemClock.sleep(pollingIntervalMs);
                if (cancelRequested.get()) break;

                CLSSStatusResponsePrint st = queryStatus();
                // Failed queries never end the loop, which keeps polling. Only every fifth
                // consecutive failure is logged, such as the 5th and the 10th.
                if (st == null) {
                    consecutiveQueryFailures++;
                    if (consecutiveQueryFailures % 5 == 0) {
                        LogUtils.showLog("CanonPrintMonitor: 连续 " + consecutiveQueryFailures + " 次获取状态未收到响应");
                    }
                    continue;
                }

                consecutiveQueryFailures = 0;
                lastStatus = st;

                LogUtils.showLog("CanonPrintMonitor: 状态响应 -> result=" + st.result
                        + ", status=" + st.status + " (" + st.getStateMsg() + ")"
                        + ", statusDetail=" + st.statusDetail
                        + ", complete_impression=" + st.complete_impression
                        + ", sendDataCompleted=" + sendDataCompleted.get());

                // --- 1. 检查硬件干预与排障 ---
                boolean isPaperOut = st.isLackPaper();
                boolean isJam = st.isMediaJam();
                boolean isDoorOpen = st.isDoorOpen();

                // When several faults are reported together, paper-out takes priority over a jam,
                // and a jam over an open door.
                if (isPaperOut || isJam || isDoorOpen) {
                    InterventionReason reason;
                    String reasonStr;
                    if (isPaperOut) {
                        reason = InterventionReason.PAPER_OUT;
                        reasonStr = "打印机缺纸，请补充纸张";
                    } else if (isJam) {
                        reason = InterventionReason.PAPER_JAM;
                        String jamCode = st.support_codeID != null ? st.support_codeID : "";
                        reasonStr = "打印机卡纸" + (!jamCode.isEmpty() ? " (代码: " + jamCode + ")" : "") + "，请清除卡纸";
                    } else {
                        reason = InterventionReason.DOOR_OPEN;
                        reasonStr = "打印机面盖打开，请合上面盖";
                    }

                    // A change of reason, such as a jam becoming an open door, notifies the
                    // listener again and restarts the three-minute clock.
                    if (!interventionActive || interventionReason != reason) {
                        interventionActive = true;
                        interventionReason = reason;
                        interventionStartTime = System.currentTimeMillis();
                        LogUtils.showLog("CanonPrintMonitor: 检测到硬件需要干预 -> " + reason + ": " + reasonStr);
                        listener.onInterventionRequired(reason, reasonStr, jobHandle);
                    } else {
                        if (System.currentTimeMillis() - interventionStartTime > 3 * 60 * 1000L) {
                            LogUtils.showLog("CanonPrintMonitor: 人工干预等待超时 (3分钟)");
                            error = new PrintException(ErrorCode.PRINT_DEVICE_HAS_ERROR, reasonStr);
                            running.set(false);
                            break;
                        }
                    }
                    pollingIntervalMs = 1000;
                    // Skips the progress and completion checks for as long as a fault persists.
                    continue;
                } else {
                    if (interventionActive) {
                        interventionActive = false;
                        interventionReason = null;
                        LogUtils.showLog("CanonPrintMonitor: 打印机异常已排除，恢复正常打印出纸");
                        // After recovery the listener is sent the current progress again.
                        listener.onJobProgress(JobState.PRINTING, printedImpressions, totalImpressions);
                    }
                }

                // --- 2. 检查打印进度推动 ---
                int hardwareCompleteImpressions = st.complete_impression;
                // Values of 0 and 65535 are ignored, and others are capped at the total. Each step
                // is reported on its own: with 1 printed, a hardware count of 4 and a total of 3,
                // the listener gets 2 and then 3.
                if (hardwareCompleteImpressions > 0 && hardwareCompleteImpressions != 65535) {
                    int newCappedImpressions = Math.min(hardwareCompleteImpressions, totalImpressions);
                    if (newCappedImpressions > printedImpressions) {
                        while (printedImpressions < newCappedImpressions) {
                            printedImpressions++;
                            LogUtils.showLog("CanonPrintMonitor: 硬件物理出纸推进 -> " + printedImpressions + "/" + totalImpressions
                                    + " (complete_impression=" + hardwareCompleteImpressions + ")");
                            listener.onJobProgress(JobState.PRINTING, printedImpressions, totalImpressions);
                        }
                    }
                }

                // --- 3. 数据发送完毕且打印机空闲时，补齐剩余出纸并判定完成 ---
                boolean isNormalPrinting = st.isPrinting() || st.status == 2;
                if (!isNormalPrinting) {
                    st.isBusy();
                }

                // Any impressions not yet reported are filled in one at a time, so the listener
                // always reaches the total. For example, 2 of 5 yields callbacks for 3, 4 and 5.
                if (sendDataCompleted.get() && (st.status == 1 || st.isIdle())) {
                    // 直接补齐所有未推出的份数，判定完成
                    while (printedImpressions < totalImpressions) {
                        printedImpressions++;
                        LogUtils.showLog("CanonPrintMonitor: 终态空闲自动补齐最后出纸 -> " + printedImpressions + "/" + totalImpressions);
                        listener.onJobProgress(JobState.PRINTING, printedImpressions, totalImpressions);
                    }

                    LogUtils.showLog("CanonPrintMonitor: 物理出纸确认全部完成 (impressions=" + printedImpressions + "/" + totalImpressions + ", status=" + st.status + ")");
                    succeeded = true;
                    running.set(false);
                    break;
                }

                pollingIntervalMs = isNormalPrinting ? 2000 : 1000;
            }

            // The cancel command is sent only after a requested cancel, never after an
            // intervention timeout or a success.
            if (cancelRequested.get()) sendCancelJob();

        } catch (Throwable t) {
            // An exception ends monitoring without setting error or succeeded, so
            // waitForCompletion decides from the count and the last status.
            LogUtils.showLog("CanonPrintMonitor 运行异常: " + t.getMessage());
            t.printStackTrace();
        } finally {
            // Runs on every exit path, so finished is always set and waiters are always woken.
            running.set(false);
            finished.set(true);
            synchronized (lock) {
                lock.notifyAll();
            }
            LogUtils.showLog("CanonPrintMonitor: 监控线程退出");
        }
    }

    @Override
    public void stop() {
        // Behaves exactly like cancel.
        cancel();
    }
}
