/*
 * Searches a host, or a whole subnet through its broadcast address, for Canon printers over SNMP.
 * The SNMP exchange itself is the native sdk-core library's: searchNative sends the request and
 * returns one "ip\tmac\tdeviceId" record per printer that answered. startSearch runs that on its
 * own thread and hands each answering Canon printer to the callback as an IjCsPrinterExtension,
 * then reports the end through onState: 0 when the search ran out, 1 when it was stopped, 2 when
 * it failed (including when the native library is not loaded).
 */
package jp.co.fenrovex.bsd.ad.sdk.core.search;

import androidx.annotation.NonNull;

import com.bralevio.printset.core.model.ISearchPrinter;
import com.bralevio.printset.core.model.SearchPrinterCallback;
import com.bralevio.printset.core.setup.net.NetUtil;
import com.bralevio.printset.utils.LogUtils;

import jp.co.fenrovex.bsd.ad.sdk.extension.printer.IjCsPrinterExtension;

public class SnmpSearch implements ISearchPrinter {
    private static final int SEARCH_TIME_MS = 3000;

    private final String host;
    private volatile boolean working;
    private volatile boolean stopped;

    public SnmpSearch(@NonNull String host) {
        this.host = host;
    }

    /** @return 0 when started, -1 while a search is still running */
    @Override
    public synchronized int startSearch(@NonNull SearchPrinterCallback callback) {
        if (working) {
            return -1;
        }
        working = true;
        stopped = false;
        new Thread(() -> run(callback), "SnmpSearch").start();
        return 0;
    }

    @Override
    public int stopSearch() {
        stopped = true;
        return 0;
    }

    public boolean isWorking() {
        return working;
    }

    private void run(SearchPrinterCallback callback) {
        int state;
        try {
            String[] records = searchNative(host, SEARCH_TIME_MS);
            if (records != null) {
                for (String record : records) {
                    if (stopped) {
                        break;
                    }
                    String[] parts = record.split("\t", 3);
                    if (parts.length == 3 && NetUtil.containsParamValue(parts[2], "MFG", "Canon")) {
                        IjCsPrinterExtension printer = new IjCsPrinterExtension();
                        printer.setIpAddress(parts[0]);
                        printer.setMacAddress(parts[1]);
                        printer.setDeviceId(parts[2]);
                        printer.setModelName(NetUtil.getParamValue(parts[2], "MDL"));
                        callback.onFind(printer);
                    }
                }
            }
            state = stopped ? 1 : 0;
        } catch (UnsatisfiedLinkError | RuntimeException e) {
            LogUtils.showLog("SnmpSearch: search failed: " + e);
            state = stopped ? 1 : 2;
        }
        working = false;
        callback.onState(state);
    }

    private static native String[] searchNative(String host, int timeoutMs);
}
