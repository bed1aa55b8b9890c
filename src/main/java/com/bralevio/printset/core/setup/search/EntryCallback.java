/*
 * Filters and records finds for one entry; listener must be a ResultHolder, or the cast fails. A
 * printer is stored only when its lowercased MAC is in the owner's list, and a later match
 * overwrites an earlier one.
 */
package com.bralevio.printset.core.setup.search;

import com.bralevio.printset.core.model.Printer;
import com.bralevio.printset.core.model.SearchPrinterCallback;

import java.util.Locale;

/**
 * Callback for search method
 */

public final class EntryCallback implements SearchPrinterCallback {
    public final SearchEntry entry;
    public final SearchContext listener;

    public EntryCallback(SearchEntry entry, SearchContext listener) {
        this.entry = entry;
        this.listener = listener;
    }

    @Override
    public final void onFind(Printer printer) {
        ResultHolder holder = (ResultHolder) listener;
        if (printer.getMacAddress() != null) {
            if (holder.owner.macAddresses.contains(printer.getMacAddress().toLowerCase(Locale.ENGLISH)))
                holder.result[0] = printer;
        }
    }

    @Override
    public final void onState(int state) {
        // The search has ended; let the loop start it again
        synchronized (entry) {
            // Clearing the flag lets SearchLoop start this method again in its next round.
            entry.started = false;
        }
    }
}
