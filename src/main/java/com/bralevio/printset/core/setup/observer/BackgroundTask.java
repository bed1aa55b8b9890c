/*
 * Runs at most one CallableThread at a time per instance; every read and write of the thread field
 * is synchronized on lock.
 */
package com.bralevio.printset.core.setup.observer;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

public abstract class BackgroundTask {

    public final Object lock;
    public CallableThread thread;

    {
        lock = new Object();
    }

    public BackgroundTask() {
    }

    public final boolean isRunning() {
        synchronized (lock) {
            return thread != null && thread.isAlive();
        }
    }

    public final boolean startTask(@NonNull Callable callable) {
        synchronized (lock) {
            // A finished thread is replaced, which allows restarts. While a thread is still alive,
            // nothing starts and false is returned.
            if (thread == null || !thread.isAlive()) {
                thread = new CallableThread(callable);
                thread.start();
                return true;
            }
        }
        return false;
    }

    public boolean cancelTask() {
        synchronized (lock) {
            if (thread == null) {
                return false;
            }
            // This only interrupts, so the Callable must check the flag to stop. Clearing the
            // field lets startTask begin a new run at once.
            thread.interrupt();
            thread = null;
            return true;
        }
    }
}
