/*
 * Fixed-key variant of the communication observer that acts only for type 1, using the constant
 * key "setup_via_wifi". Every other type is silently ignored by both methods, with no exception
 * and no interrupt.
 */
package com.bralevio.printset.core.setup.observer;

import androidx.annotation.WorkerThread;

import com.bralevio.printset.core.setup.net.NetworkConfiguratorWrapper;

public final class SetupCommunicationObserverImpl implements CommunicationObserver {
    public final static SetupCommunicationObserverImpl INSTANCE = new SetupCommunicationObserverImpl();

    @WorkerThread
    @Override
    public final void startCommunication(int type) {
        if (type == 1) {
            NetworkConfiguratorWrapper.showSecondToast("setup_via_wifi");
        }
    }

    @WorkerThread
    @Override
    public final void awaitCommunication(int type) {
        try {
            if (type == 1) {
                NetworkConfiguratorWrapper.acquireWifi("setup_via_wifi");
            }
        } catch (InterruptedException ignore) {
            // Only InterruptedException is handled here; it is turned back into the interrupt flag
            // so the worker's later checks still see it.
            Thread.currentThread().interrupt();
        }
    }
}
