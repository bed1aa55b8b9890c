/*
 * Worker-thread callbacks for starting and then awaiting communication of an integer-selected
 * type.
 */
package com.bralevio.printset.core.setup.observer;

import androidx.annotation.WorkerThread;

public interface CommunicationListener {
    @WorkerThread
    void startCommunication(int type);

    @WorkerThread
    void awaitCommunication(int type);
}
