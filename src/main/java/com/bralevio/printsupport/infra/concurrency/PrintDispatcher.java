/*
 * Process-wide thread dispatcher of the printing SDK: a growing pool for blocking IO (sockets,
 * files, database), a pool sized to the CPU count for rendering and conversion, a scheduler for
 * watchdogs, and a main-thread Handler. shutdown stops the pools and drops the instance, so a
 * later getInstance starts fresh ones.
 */
package com.bralevio.printsupport.infra.concurrency;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class PrintDispatcher {

    private static volatile PrintDispatcher instance;

    private final ExecutorService ioExecutor = Executors.newCachedThreadPool(factory("print-io"));
    private final ExecutorService computeExecutor = Executors.newFixedThreadPool(
            Math.max(2, Runtime.getRuntime().availableProcessors()), factory("print-compute"));
    private final ScheduledExecutorService monitorExecutor =
            Executors.newSingleThreadScheduledExecutor(factory("print-monitor"));
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private PrintDispatcher() {
    }

    public static PrintDispatcher getInstance() {
        if (instance == null) {
            synchronized (PrintDispatcher.class) {
                if (instance == null) {
                    instance = new PrintDispatcher();
                }
            }
        }
        return instance;
    }

    /** 阻塞型任务（网络、文件、数据库） */
    public void executeIO(@NonNull Runnable task) {
        ioExecutor.execute(task);
    }

    /** 计算型任务（渲染、转换） */
    public void executeCompute(@NonNull Runnable task) {
        computeExecutor.execute(task);
    }

    public void postToMain(@NonNull Runnable task) {
        mainHandler.post(task);
    }

    public void postToMainDelayed(@NonNull Runnable task, long delayMs) {
        mainHandler.postDelayed(task, delayMs);
    }

    public void removeMainCallbacks(@NonNull Runnable task) {
        mainHandler.removeCallbacks(task);
    }

    /** 看门狗：在 delay 之后于调度线程执行 task，可通过返回值取消 */
    @NonNull
    public ScheduledFuture<?> scheduleMonitor(@NonNull Runnable task, long delay, @NonNull TimeUnit unit) {
        return monitorExecutor.schedule(task, delay, unit);
    }

    public void shutdown() {
        synchronized (PrintDispatcher.class) {
            if (instance == this) {
                instance = null;
            }
        }
        ioExecutor.shutdownNow();
        computeExecutor.shutdownNow();
        monitorExecutor.shutdownNow();
    }

    private static ThreadFactory factory(String name) {
        AtomicInteger count = new AtomicInteger();
        return r -> {
            Thread t = new Thread(r, name + "-" + count.incrementAndGet());
            t.setDaemon(true);
            return t;
        };
    }
}
