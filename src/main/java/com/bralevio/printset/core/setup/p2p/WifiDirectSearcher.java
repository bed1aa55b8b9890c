/*
 * Implements ISearchPrinter by starting a SearchThread on each start call and interrupting it on
 * stop. Both calls return 0 on success and -1 when refused.
 */
package com.bralevio.printset.core.setup.p2p;

import com.bralevio.printset.core.model.ISearchPrinter;
import com.bralevio.printset.core.model.SearchPrinterCallback;

/**
 * Wi-Fi Direct プリンター検索実装。
 * 検索は SearchThread で行い、同時に動くのはひとつだけとする。
 */
public final class WifiDirectSearcher implements ISearchPrinter {

    public SearchThread searchThread;
    public final Object lock = new Object();

    @Override
    public final int startSearch(final SearchPrinterCallback callback) {
        synchronized (lock) {

            // A thread that has not finished makes a new start fail with -1; a finished or stopped
            // one is replaced.
            if (searchThread != null && Thread.State.TERMINATED != searchThread.getState()) {
                return -1;
            }
            searchThread = new SearchThread(callback);
            searchThread.start();

            return 0;
        }
    }

    @Override
    public final int stopSearch() {
        synchronized (lock) {
            if (searchThread == null) return -1;

            searchThread.interrupt();
            searchThread = null;

            return 0;
        }
    }
}
