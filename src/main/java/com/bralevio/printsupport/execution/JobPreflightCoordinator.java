/*
 * Blocks a worker thread before print data is sent until the printer reports ready, the job is
 * cancelled, or the thread is interrupted. checkReadyAndWait registers this object as the handle's
 * monitor, then loops: it queries state with a 3-second wait, forwards each non-ready state to the
 * listener on the main thread, and sleeps between rounds. After 30 seconds of non-ready rounds it
 * asks the listener for intervention. It then parks in waitForResume until probe() resumes it or
 * cancel()/stop() ends it. The lock and the two flags are shared between that worker thread and
 * the callers of probe and cancel.
 */
package com.bralevio.printsupport.execution;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bralevio.printsupport.R;
import com.bralevio.printsupport.api.callback.PrintJobListener;
import com.bralevio.printsupport.api.callback.PrinterStateListener;
import com.bralevio.printsupport.api.exception.ErrorCode;
import com.bralevio.printsupport.api.exception.PrintException;
import com.bralevio.printsupport.domain.model.Capability;
import com.bralevio.printsupport.domain.model.InterventionReason;
import com.bralevio.printsupport.domain.model.PrinterDevice;
import com.bralevio.printsupport.domain.model.PrinterState;
import com.bralevio.printsupport.domain.model.PrinterStateInfo;
import com.bralevio.printsupport.domain.model.PrinterStateReason;
import com.bralevio.printsupport.domain.spi.PrinterDriver;
import com.bralevio.printsupport.infra.concurrency.PrintDispatcher;
import com.bralevio.printsupport.infra.utils.Log;
import com.bralevio.printsupport.infra.utils.Timeout;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 打印前就绪探测协调器。
 * <p>在发送打印数据之前，查询打印机设备状态，并在 {@link PrintJobHandle} 下
 * 以轮询的方式挂起等待，直到打印机就绪或用户放弃。</p>
 */
public class JobPreflightCoordinator implements PrintJobHandle.Cancellable {
    /**
     * Monitor that waitForResume waits on; cancel() and probe() notify it so a parked worker
     * re-checks the flags.
     */
    private final Object lock = new Object();

    /**
     * Set by probe() and cleared by enterWaiting() before each intervention prompt; waitForResume
     * returns true only while it is set.
     */
    private final AtomicBoolean resumeRequested = new AtomicBoolean(false);
    /**
     * Sticky cancellation flag: it is set by cancel(), stop() or an interrupt inside
     * waitForResume, and nothing here resets it, so an instance serves one preflight only.
     */
    private final AtomicBoolean cancelled = new AtomicBoolean(false);

    /** 打印前就绪检测轮询间隔（毫秒） */
    public static final long PREFLIGHT_POLL_INTERVAL_MS = 1500;

    /** 打印前就绪检测单次最长等待时间（毫秒），超时后触发人工干预 */
    public static final int PREFLIGHT_POLL_TIMEOUT_MS = 30000;

    /**
     * Returns the default text when the context is null or the resource lookup throws, so message
     * building never fails the job.
     */
    private static String getStringSafe(@Nullable Context context, int resId, String defaultValue) {
        if (context != null) {
            try {
                return context.getString(resId);
            } catch (Exception ignored) {
            }
        }
        return defaultValue;
    }

    @Override
    public void cancel() {
        // The flag is set before notifying, so a woken waiter re-checking its loop condition sees
        // the cancellation.
        cancelled.set(true);
        synchronized (lock) {
            lock.notifyAll();
        }
    }

    /**
     * 核心工作流：查询打印机就绪状态。
     * 若已就绪，直接放行；否则轮询等待就绪，超时后请求人工干预，直到就绪或用户取消。
     */
    public boolean checkReadyAndWait(@Nullable Context context, @NonNull PrinterDriver driver,
                                     @NonNull PrinterDevice device, @NonNull PrintJobHandle handle,
                                     @NonNull PrintJobListener listener) throws PrintException {
        // When neither capability bit 64 nor bit 1 is set, no query is attempted and the job
        // proceeds immediately.
        int caps = driver.capabilities();
        // 仅对支持状态查询的驱动进行就绪探测
        if (!Capability.hasCapability(caps, Capability.PRINT_STATE) &&
                !Capability.hasCapability(caps, Capability.STATUS_QUERY)) {
            Log.log("JobPreflightCoordinator: 驱动 " + driver.driverCode() + " 不支持状态查询，跳过打印前就绪探测");
            return true; // 不支持查询，直接放行（乐观执行）
        }

        // If the handle was already cancelled, attachMonitor calls cancel() on this object at
        // once, so the loop below never runs and the method ends in the final throw.
        handle.attachMonitor(this); // 将就绪等待标记为可感知的执行阶段

        // 初始化 30 秒的累计超时计时器
        Timeout preflightTimeout = new Timeout(PREFLIGHT_POLL_TIMEOUT_MS);

        // 轮询查询就绪状态循环
        while (!isCancelled() && !handle.isCancelled() && !Thread.currentThread().isInterrupted()) {
            // 同步等待本轮状态查询的结果
            final AtomicReference<PrinterStateInfo> stateRef = new AtomicReference<>();
            final AtomicReference<PrintException> errRef = new AtomicReference<>();
            // Fresh references and latch each round, so a late reply from an earlier round writes
            // into that round's objects and cannot be mistaken for this round's state.
            final CountDownLatch latch = new CountDownLatch(1);

            PrinterStateInfo state = null;
            try {
                // The await result is ignored: a reply slower than 3 seconds, an onError other than
                // DRIVER_NOT_SUPPORTED, or a thrown exception all leave stateRef null, and the round
                // is then treated as busy.
                driver.queryState(device, new PrinterStateListener() {
                    @Override
                    public void onPrinterState(@NonNull PrinterStateInfo st) {
                        stateRef.set(st);
                        latch.countDown();
                    }

                    @Override
                    public void onError(@NonNull PrintException err) {
                        errRef.set(err);
                        latch.countDown();
                    }
                });

                // 阻塞等待当前 queryState 的响应，最多等待 3 秒，防止长时间挂起
                latch.await(3, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // Restores the interrupt flag before turning the interruption into a cancelled-job
                // exception.
                Thread.currentThread().interrupt();
                throw new PrintException(ErrorCode.PRINT_JOB_CANCELLED, getStringSafe(context, R.string.printsupport_print_task_cancelled, "Print job cancelled"));
            } catch (Exception e) {
                // Non-interrupt failures are only logged; the loop continues and the round counts
                // as not ready.
                Log.log("JobPreflightCoordinator: 单次 queryState 调用异常: " + e.getMessage());
            }

            // A driver that answers that it cannot query state is let through, as one without the
            // capability is above.
            PrintException err = errRef.get();
            if (err != null && err.getErrorCode() == ErrorCode.DRIVER_NOT_SUPPORTED) {
                handle.attachMonitor(null);
                return true;
            }
            state = stateRef.get();
            if (state != null) {
                // 状态为就绪，放行退出探测并返回 true
                if (state.isReady()) {
                    Log.log("JobPreflightCoordinator: 打印前就绪检测通过 (IDLE), driver=" + driver.driverCode());
                    // Detaches before returning so later handle probe, stop or cancel calls no
                    // longer reach this coordinator.
                    handle.attachMonitor(null); // 检测顺利，解绑 Monitor 放行执行阶段
                    return true;
                }

                Log.log("JobPreflightCoordinator: 设备未就绪 (" + state + ")，通知业务层");

                // 回调给上层业务方展示当前设备状态
                final PrinterStateInfo s = state;
                PrintDispatcher.getInstance().postToMain(() -> listener.onPrinterStateUpdate(s));
            } else {
                // A synthesized BUSY state, so the listener still sees an update and the timeout
                // check below has a non-null state to classify.
                state = new PrinterStateInfo(PrinterState.BUSY, PrinterStateReason.OTHER, "设备繁忙，重试连接中...");
                final PrinterStateInfo s = state;
                PrintDispatcher.getInstance().postToMain(() -> listener.onPrinterStateUpdate(s));
            }

            final PrinterStateInfo currentState = state;

            // 累计轮询非就绪状态达到 30 秒上限，暂停检测并请求人工干预
            if (preflightTimeout.isTimeout()) {
                // The timer keeps running across rounds and is reset only after the user resumes.
                // At 1.5 s of sleep plus up to 3 s of query, a round lasts about 1.5–4.5 s, so the
                // prompt comes after roughly 7 to 20 non-ready rounds.
                Log.log("JobPreflightCoordinator: 打印前等待就绪超时 (" + PREFLIGHT_POLL_TIMEOUT_MS + "ms)，触发人工干预");
                // 若为 ERROR 或阻塞性原因，报告机器自身的错误原因；否则报告打印机正繁忙
                final boolean isBlocked = currentState.getPrinterState() == PrinterState.ERROR ||
                        (currentState.getPrinterStateReason() != null && currentState.getPrinterStateReason().isBlocking());
                // ERROR states and blocking reasons map to OTHER with the printer's own display
                // text; everything else maps to BUSY with a "continue waiting?" prompt.
                final InterventionReason interceptReason = isBlocked ? InterventionReason.OTHER : InterventionReason.BUSY;
                // Without a context, the error text is always the default string, because
                // getStringSafe is called with null and skips the lookup.
                final String interceptMsg = isBlocked ?
                        (context != null ? currentState.getDisplayName(context) :
                                getStringSafe(null, R.string.printsupport_printer_has_error, "Printer has error")) :
                        getStringSafe(context, R.string.printsupport_printer_busy_prompt, "Printer is busy, continue waiting?");

                // 进入无超时挂起等待
                enterWaiting();
                // enterWaiting ran before this post, so a probe() issued by the listener, however
                // fast, is not wiped out by clearing the flag afterwards.
                PrintDispatcher.getInstance().postToMain(() -> listener.onInterventionRequired(interceptReason, interceptMsg, handle));

                // Parks with no deadline; a resume is honoured only if neither this object nor the
                // handle was cancelled meanwhile.
                if (waitForResume() && !isCancelled() && !handle.isCancelled() && !Thread.currentThread().isInterrupted()) {
                    // 被 probe() 显式唤醒，重置 30 秒超时计时器继续状态轮询
                    Log.log("JobPreflightCoordinator: 用户确认继续等待，重置 30 秒超时计时器并继续探测");
                    // Gives another full 30 seconds of polling before the next prompt.
                    preflightTimeout.resetStartTime();
                } else {
                    // 被 cancel() / stop() / 线程打断唤醒，终止执行并抛出异常
                    Log.log("JobPreflightCoordinator: 用户在干预中取消任务或中断");
                    throw new PrintException(ErrorCode.PRINT_JOB_CANCELLED, getStringSafe(context, R.string.printsupport_print_task_cancelled, "Print job cancelled"));
                }
            } else {
                // 未达到探测上限，休眠一个间隔，等待下一个状态探测轮次
                try {
                    // cancel() only notifies the lock, so a cancellation during this sleep takes
                    // effect when the sleep ends and the loop condition is re-checked.
                    Thread.sleep(PREFLIGHT_POLL_INTERVAL_MS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    throw new PrintException(ErrorCode.PRINT_JOB_CANCELLED, getStringSafe(context, R.string.printsupport_print_task_cancelled, "Print job cancelled"));
                }
            }
        }

        // Reached when the loop condition fails because of cancellation or a set interrupt flag.
        throw new PrintException(ErrorCode.PRINT_JOB_CANCELLED, getStringSafe(context, R.string.printsupport_print_task_cancelled, "Print job cancelled"));
    }

    public void enterWaiting() {
        // Clears any earlier probe so that a stale resume cannot skip the upcoming wait.
        resumeRequested.set(false);
    }

    public boolean waitForResume() {
        synchronized (lock) {
            // The 1-second timed wait re-checks both flags periodically, even if a notification is
            // missed.
            while (!resumeRequested.get() && !cancelled.get()) {
                try {
                    lock.wait(1000);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    // An interrupt becomes a sticky cancellation, so the caller's follow-up checks
                    // also see the job as cancelled.
                    cancelled.set(true);
                    break;
                }
            }
            // True only for a resume without cancellation; if both flags are set, cancellation
            // wins.
            return resumeRequested.get() && !cancelled.get();
        }
    }

    @Override
    public boolean isRunning() { 
        // Reports running until the first cancellation, including the time spent parked for
        // intervention.
        return !cancelled.get(); 
    }

    @Override
    public void probe() {
        // The flag is set before notifying, under the same lock the waiter checks it in, so the
        // wake-up cannot be lost.
        resumeRequested.set(true);
        synchronized (lock) {
            lock.notifyAll();
        }
    }

    @Override
    public void stop() {
        // Stop has the same effect as cancel and ends the wait with a cancelled-job exception.
        cancel();
    }

    public boolean isCancelled() { 
        return cancelled.get(); 
    }
}
