/*
 * Looks for one particular printer. The MAC addresses to accept are gathered first, and a
 * SearchLoop runs the registered ISearchPrinter methods on a HandlerThread. search polls every 100
 * ms until an EntryCallback has stored a printer whose MAC is in the list, or until the timeout
 * passes. queue, macAddresses and the result array are shared with the loop thread, and addSearch
 * must be called at least once before search.
 */
package com.bralevio.printset.core.setup.search;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.bralevio.printset.core.model.ISearchPrinter;
import com.bralevio.printset.core.model.Printer;
import com.bralevio.printset.core.setup.net.Timeout;

import java.util.ArrayList;
import java.util.Locale;

import jp.co.fenrovex.bsd.ad.sdk.core.printer.IjPrinter;

/**
 * 打印机搜索类
 */
public final class PrinterSearch {
    public final SearchQueue queue = new SearchQueue();
    public int nextIndex = 0;
    public final ArrayList<String> macAddresses = new ArrayList<>();
    public int timeoutMillis = 10 * 1000;

    /**
     * 添加搜索方法
     *
     * @param search 搜索对象
     */
    public final void addSearch(ISearchPrinter search) {
        // Entries keep the order they were added in, with indexes counting from 0.
        int index = nextIndex++;
        synchronized (queue.lock) {
            queue.entries.add(new SearchEntry(index, search));
        }
    }

    /**
     *   * 添加搜索的mac地址
     *
     *   * @param macAddr 搜索的mac地址
     *   
     */
    public final void addMacAddress(String macAddr) {
        if (macAddr == null) {
            throw new IllegalArgumentException();
        }
        // Lowercasing with Locale.ENGLISH matches EntryCallback, which lowercases found MACs the
        // same way, so "AB" and "ab" become one entry.
        macAddr = macAddr.toLowerCase(Locale.ENGLISH);
        if (!macAddresses.contains(macAddr))
            macAddresses.add(macAddr);
    }

    /**
     * 对打印机执行搜索
     *
     * @param printer 打印机的搜索目标
     * @return 搜索结果 (搜索到的打印机实例)
     */
    public final Printer search(Printer printer) {
        if (printer != null) {
            // A given printer replaces the accepted MACs; with null, the ones added earlier
            // through addMacAddress stay.
            macAddresses.clear();
            ArrayList<String> macs = collectMacAddresses(printer);
            for (String mac : macs) {
                addMacAddress(mac);
            }
        }

        // A zero or negative timeout falls back to 10 seconds.
        if (timeoutMillis <= 0)
            timeoutMillis = 10 * 1000;

        final Printer[] result = {null};
        ResultHolder listener = new ResultHolder(this, result);

        ArrayList<SearchEntry> entries = new ArrayList<>();
        boolean started = false;
        while (!started) {
            synchronized (queue.lock) {
                if (queue.entries.size() == 0) {
                    throw new IllegalStateException();
                }
                // If a loop is already running, this call waits until it has ended and then starts
                // its own loop with its own result array.
                if (!queue.searching) {
                    queue.searching = true;
                    queue.stopRequested = false;
                    for (Object entry : queue.entries) {
                        entries.add((SearchEntry) entry);
                    }
                    HandlerThread thread = new HandlerThread("SearchCoreThread", 10);
                    thread.start();
                    Looper looper = null;
                    // Waits until the new thread has a Looper, so the SearchLoop can be posted to it.
                    while (looper == null) {
                        looper = thread.getLooper();
                    }
                    new Handler(looper).post(new SearchLoop(queue, entries, listener, thread));
                    started = true;
                }
            }
            if (!started) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }

        // result[0] is written by EntryCallback on the search threads and read here every 100 ms.
        Timeout timeout = new Timeout(timeoutMillis);
        while (!timeout.isTimeoutAndReset()) {
            Printer found = result[0];
            if (found != null) {
                found.getModelName();
                break;
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        // This is set whether or not a printer was found, and SearchLoop stops every method within
        // one 200 ms round. A timeout returns null.
        queue.stopRequested = true;

        return result[0];
    }

    /**
     * 获取消息搜索的MAC地址
     */
    public static ArrayList<String> collectMacAddresses(@NonNull Printer printer) {
        // The primary MAC is required. The IjPrinter addresses are added only when they are
        // non-null and differ from it. The check is case-sensitive, so a wired "AB" beside a
        // primary "ab" is listed here and merged later by addMacAddress.
        if (printer == null) {
            throw new IllegalArgumentException("");
        }
        ArrayList<String> macs = new ArrayList<>();
        // MAC address
        String mac = printer.getMacAddress();
        if (mac == null) {
            throw new IllegalArgumentException("");
        }
        macs.add(mac);
        // WFD MAC address, etc...
        if (printer instanceof IjPrinter) {
            IjPrinter pix = (IjPrinter) printer;
            if (pix.getWfdMacAddress() != null && !mac.equals(pix.getWfdMacAddress())) {
                macs.add(pix.getWfdMacAddress());
            }
            // wired MAC
            if (pix.getWiredMacAddress() != null && !mac.equals(pix.getWiredMacAddress())) {
                macs.add(pix.getWiredMacAddress());
            }
            // 无线 MAC
            if (pix.getWirelessMacAddress() != null && !mac.equals(pix.getWirelessMacAddress())) {
                macs.add(pix.getWirelessMacAddress());
            }
            // AP mode MAC
            if (pix.getWirelessApMacAddress() != null && !mac.equals(pix.getWirelessApMacAddress())) {
                macs.add(pix.getWirelessApMacAddress());
            }
        }
        return macs;
    }
}
