/*
 * Pairs a search method with its index and a started flag, which is changed under the entry's
 * lock.
 */
package com.bralevio.printset.core.setup.search;

import com.bralevio.printset.core.model.ISearchPrinter;

public class SearchEntry {
    public final int index;
    public final ISearchPrinter printer;
    public boolean started;

    public SearchEntry(int index, ISearchPrinter printer) {
        this.index = index;
        this.printer = printer;
    }
}
