/*
 * Compares wall-clock time since construction with a millisecond limit. Expiry is strict, so
 * Timeout(500) reports it only once more than 500 ms have passed.
 */
package com.bralevio.printset.core.setup.net;

public final class Timeout {
    public long startTime = System.currentTimeMillis();
    public long outTime;

    public Timeout(int millis) {
        this.outTime = millis;
    }

    public boolean isTimeout() {
        long now = System.currentTimeMillis();
        return startTime + outTime < now;
    }

    public boolean isTimeoutAndReset() {
        long now = System.currentTimeMillis();
        if (startTime + outTime < now) {
            // Restarting here means the next check waits another full period.
            startTime = now;
            return true;
        }
        return false;
    }
}
