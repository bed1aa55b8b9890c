/*
 * Control point shared by the job executor and the business side. It keeps a sticky cancelled
 * flag, an optional cancel action and the current Cancellable monitor. cancel() fans out to both
 * the monitor and the action. Attaching a monitor or an action after cancellation cancels it
 * immediately, so a late attachment is not left running. probe and stop simply forward to
 * whichever monitor is attached at the time.
 */
package com.bralevio.printsupport.execution;

import androidx.annotation.Nullable;

import com.bralevio.printsupport.infra.utils.Log;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 打印任务外部控制柄。
 * <p>执行器通过 {@link #attachCancelAction(Runnable)} 把执行期可用的取消动作写回，
 * 业务面通过它调用 {@link #cancel()} 触发兜底取消。</p>
 */
public final class PrintJobHandle {

    /**
     * 标准可干预工作流接口
     */
    public interface Cancellable {
        /** 请求探测/恢复继续执行 */
        void probe();
        /** 彻底停止当前阶段的执行并放弃后续流转 */
        void stop();
        /** 当前工作流是否仍在运行 */
        boolean isRunning();
        /** 强制取消 */
        void cancel();
    }

    /**
     * Once true it stays true; nothing in this class resets it.
     */
    private final AtomicBoolean cancelled = new AtomicBoolean(false);

    @Nullable
    private volatile Runnable cancelAction;

    @Nullable
    private volatile Cancellable monitor;

    /**
     * 由执行器注入当前执行期可用的取消动作。
     */
    public void attachCancelAction(@Nullable Runnable runnable) {
        this.cancelAction = runnable;
        // When the job was already cancelled, the action is cleared and run now instead of being
        // stored for a cancel() that has already happened.
        if (runnable != null && cancelled.get()) {
            this.cancelAction = null;
            try {
                runnable.run();
            } catch (Throwable e) {
                Log.log("attachCancelAction error: " + e);
            }
        }
    }

    /**
     * 注入执行期工作流器
     */
    public void attachMonitor(@Nullable Cancellable monitor) {
        this.monitor = monitor;
        if (monitor != null && cancelled.get()) {
            Log.log("PrintJobHandle: attachMonitor while already cancelled, immediately triggering cancel()");
            monitor.cancel();
        }
    }

    /**
     * 标记任务已取消，并取消当前工作流、执行已注入的取消动作。
     */
    public void cancel() {
        // compareAndSet only feeds the log line; the monitor and the action are still invoked on
        // every call.
        final boolean firstCancel = cancelled.compareAndSet(false, true);
        Log.log("PrintJobHandle: cancel() invoked, firstCancel=" + firstCancel);
        Cancellable current = monitor;
        if (current != null) {
            current.cancel();
        }

        Runnable action = cancelAction;
        // Cleared before running, so a repeated cancel() cannot run the same action twice.
        cancelAction = null;
        if (action != null) {
            try {
                action.run();
            } catch (Throwable e) {
                Log.log("cancelAction execution error: " + e);
            }
        }
    }

    /**
     * No-op when no monitor is attached, e.g. after JobPreflightCoordinator detaches on success.
     */
    public void probe() {
        Cancellable current = monitor;
        if (current != null) {
            current.probe();
        }
    }

    public void stop() {
        Cancellable current = monitor;
        if (current != null) {
            current.stop();
        }
    }

    @Nullable
    public Cancellable getMonitor() { return monitor; }
    public boolean hasMonitor() { return monitor != null; }
    /**
     * False both when no monitor is attached and when the attached one has been cancelled.
     */
    public boolean isActive() {
        Cancellable current = monitor;
        return current != null && current.isRunning();
    }
    public boolean isCancelled() {
        return cancelled.get();
    }
}
