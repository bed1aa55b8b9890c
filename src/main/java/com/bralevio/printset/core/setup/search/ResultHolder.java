/*
 * Carries the PrinterSearch whose MAC list filters finds, and the one-slot array that search polls
 * and EntryCallback fills.
 */
package com.bralevio.printset.core.setup.search;

import com.bralevio.printset.core.model.Printer;

/**
 * Search listener that holds the found printer
 */
public class ResultHolder implements SearchContext {
    public final PrinterSearch owner;
    public final Printer[] result;

    public ResultHolder(PrinterSearch owner, Printer[] result) {
        this.owner = owner;
        this.result = result;
    }
}
