/*
 * Thread that runs a single Callable, discards its result and catches any Exception it throws, so
 * the thread ends quietly.
 */
package com.bralevio.printset.core.setup.observer;

import android.util.Log;

import java.util.concurrent.Callable;

public class CallableThread extends Thread {

    public final Callable callable;

    public CallableThread(Callable callable) {
        this.callable = callable;
    }

    @Override
    public final void run() {
        try {
            callable.call();
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
    }
}
