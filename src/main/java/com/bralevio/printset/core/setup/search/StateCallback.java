/*
 * Wraps the caller's callback for one method of CombinedSearch. Finds are forwarded unchanged.
 * State reports are stored under outer.lock, in snmpState for index 1 and udpState for index 0,
 * and are not passed on; any other index throws on the first report.
 */
package com.bralevio.printset.core.setup.search;

import com.bralevio.printset.core.model.Printer;
import com.bralevio.printset.core.model.SearchPrinterCallback;

/**
 * 组合搜索中各搜索方式的回调
 *
 */
public final class StateCallback implements SearchPrinterCallback {
    public final CombinedSearch outer;
    public final SearchPrinterCallback callback;
    public final int stateIndex;

    public StateCallback(CombinedSearch outer, SearchPrinterCallback callback, int stateIndex) {
        this.outer = outer;
        this.callback = callback;
        this.stateIndex = stateIndex;
    }

    @Override
    public final void onFind(Printer printer) {
        callback.onFind(printer);
    }

    @Override
    public final void onState(int state) {
        synchronized (outer.lock) {
            if (stateIndex == 1) {
                outer.snmpState = state;
            } else if (stateIndex == 0)
                outer.udpState = state;
            else
                throw new IllegalArgumentException();
        }
    }
}
