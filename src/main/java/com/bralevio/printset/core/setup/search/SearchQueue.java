package com.bralevio.printset.core.setup.search;

import androidx.annotation.NonNull;

import java.util.ArrayList;

/**
 * 搜索队列
 *
 */
public final class SearchQueue {
    /**
     * 各个搜索共同的控制锁
     */
    public final Object lock = new Object();
    /**
     * 搜索队列中的条目
     */
    @NonNull
    public final ArrayList entries = new ArrayList();
    /**
     * 搜索状态标志
     */
    public boolean searching;
    /**
     * 搜索停止请求标志
     */
    public boolean stopRequested;
    /**
     * Interval to restart each search instance (ms)
     */
    static final int ENTRY_SEARCH_INTERVAL = 200;
}
