/*
 * Checks elapsed wall-clock time against a fixed millisecond budget, counted from construction or
 * the last resetStartTime. For example, a budget of 500 reports timed out once 500 ms have passed,
 * and 0 reports it immediately.
 */
package com.bralevio.printsupport.infra.utils;

public class Timeout {
    private final int timeout; // 超时时间（毫秒）
    private long startTime; // 开始计时的时间点

    public Timeout(int timeout) {
        this.timeout = timeout;
        this.startTime = System.currentTimeMillis();
    }

    // 检查是否超时
    public boolean isTimeout() {
        return System.currentTimeMillis() - startTime >= timeout;
    }

    // 重置开始计时的时间点
    public void resetStartTime() {
        this.startTime = System.currentTimeMillis();
    }
}
