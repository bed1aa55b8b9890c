/*
 * Runs on the search HandlerThread. Every 200 ms it starts each entry whose started flag is false,
 * so a method that reported its end through EntryCallback.onState is started again. This continues
 * until PrinterSearch sets stopRequested.
 */
package com.bralevio.printset.core.setup.search;

import android.os.HandlerThread;

import com.bralevio.printset.core.setup.net.NetUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Searching loop
 *
 */

public final class SearchLoop implements Runnable {
    public final SearchQueue queue;
    public final List<SearchEntry> entries;
    public final SearchContext listener;
    public final HandlerThread thread;

    public SearchLoop(SearchQueue queue, ArrayList<SearchEntry> entries, ResultHolder listener, HandlerThread thread) {
        this.queue = queue;
        this.entries = entries;
        this.listener = listener;
        this.thread = thread;
    }

    @Override
    public final void run() {
        while (true) {
            // Every method is stopped, the HandlerThread quits, and searching is cleared so a
            // later search call can start a new loop.
            if (queue.stopRequested) {
                for (SearchEntry entry : entries) {
                    entry.printer.stopSearch();
                }
                thread.quit();
                queue.searching = false;
                return;
            }

            for (SearchEntry entry : entries) {
                boolean started;
                synchronized (entry) {
                    started = entry.started;
                }
                if (!started) {
                    synchronized (entry) {
                        entry.started = true;
                    }
                    int r = entry.printer.startSearch(new EntryCallback(entry, listener));
                    synchronized (entry) {
                        // started stays true only when startSearch returned 0, so a method that
                        // refuses with -1 because it is busy is tried again next round.
                        if (r != 0) {
                            entry.started = false;
                        }
                    }
                }
            }

            NetUtil.sleep(SearchQueue.ENTRY_SEARCH_INTERVAL);
        }
    }
}
