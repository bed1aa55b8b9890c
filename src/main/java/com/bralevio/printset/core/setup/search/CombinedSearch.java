/*
 * Runs an SNMP search and a UDP search of the same host at once behind one ISearchPrinter. Each
 * method gets a StateCallback that forwards finds to the caller and records that method's state
 * here under lock.
 */
package com.bralevio.printset.core.setup.search;

import androidx.annotation.NonNull;

import com.bralevio.printset.core.model.ISearchPrinter;
import com.bralevio.printset.core.model.SearchPrinterCallback;

import jp.co.fenrovex.bsd.ad.sdk.core.search.SnmpSearch;

/**
 * 组合搜索。
 */
public final class CombinedSearch implements ISearchPrinter {
    /**
     * SNMP 打印机搜索对象
     */
    public final SnmpSearch snmpSearch;
    /**
     * UDP 搜索对象
     */
    public final UdpSearch udpSearch;
    // SNMP打印机搜索状态
    public int snmpState = -1;
    // UDP搜索状态
    public int udpState = -1;
    // 控制锁
    public final Object lock = new Object();

    /**
     * 构造函数
     *
     * @param host 要搜索的主机名/IP地址/广播地址
     */
    public CombinedSearch(@NonNull String host) {
        snmpSearch = new SnmpSearch(host);
        udpSearch = new UdpSearch(host);
    }

    /**
     * 启动搜索
     *
     * @param callback 搜索结果回调
     * @return 启动成功时为 0，正在搜索时为 -1
     */
    @Override
    public final int startSearch(@NonNull SearchPrinterCallback callback) {
        // Returns -1 while either method is still running; the UDP flag is read under the same
        // UdpSearch lock that its own startSearch uses. Both states go back to -1 until each
        // method reports.
        synchronized (lock) {
            if (snmpSearch.isWorking()) {
                return -1;
            }
            synchronized (udpSearch) {
                if (udpSearch.searching) {
                    return -1;
                }
            }
            udpState = -1;
            snmpState = -1;

            // SNMP
            if (snmpSearch.startSearch(new StateCallback(this, callback, 1)) != 0) {
                throw new RuntimeException();
            }
            // UDP
            if (udpSearch.startSearch(new StateCallback(this, callback, 0)) != 0) {
                throw new RuntimeException();
            }
            return 0;
        }
    }

    /**
     * 停止打印机搜索
     *
     * @return 始终为 0
     */
    @Override
    public final int stopSearch() {
        synchronized (lock) {
            snmpSearch.stopSearch();
            // Setting the flag directly has the same effect as udpSearch.stopSearch; the UDP
            // thread reports its end through onState.
            udpSearch.stopped = true;
        }
        return 0;
    }
}
