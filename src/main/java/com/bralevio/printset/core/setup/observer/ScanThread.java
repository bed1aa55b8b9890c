/*
 * Background-priority thread that performs one blocking resetWifi on its WifiConnector, so callers
 * such as restoreWifi do not wait for the off/on cycle.
 */
package com.bralevio.printset.core.setup.observer;

import android.os.Process;

/**
 * A thread to which resetWifi() is delegated
 */
 public final class ScanThread extends Thread {

	public final WifiConnector scanner;

	 public ScanThread(WifiConnector scanner){
       this.scanner = scanner;
    }

	@Override
    public final void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        scanner.resetWifi();
    }
}
