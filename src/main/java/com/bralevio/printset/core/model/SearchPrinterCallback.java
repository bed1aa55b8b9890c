/*
 * Receives the printers a search finds, then its end state (0 finished, 1 stopped, other values
 * failed).
 */
package com.bralevio.printset.core.model;

public interface SearchPrinterCallback {
    void onFind(Printer printer);

    void onState(int state);
}
