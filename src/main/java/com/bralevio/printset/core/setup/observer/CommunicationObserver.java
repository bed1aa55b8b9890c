/*
 * Worker-thread contract to start, then await, communication of an integer-selected type.
 */
package com.bralevio.printset.core.setup.observer;

import androidx.annotation.WorkerThread;

public interface CommunicationObserver {
    @WorkerThread
    void startCommunication(int type);

    @WorkerThread
    void awaitCommunication(int type);
}
