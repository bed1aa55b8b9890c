/*
 * Defines printer capabilities as single-bit int flags that are OR-ed into one mask and tested
 * with hasCapability.
 */
package com.bralevio.printsupport.domain.model;

/**
 * 打印机能力
 */
public final class Capability {
    private Capability() {
    }

    public static final int STATUS_QUERY = 1 << 0;
    public static final int JOB_MONITOR = 1 << 1;
    public static final int JOB_CANCEL = 1 << 2;
    public static final int PRINT_SETTINGS = 1 << 3;
    public static final int PRINT_JOB = 1 << 4;
    public static final int JOB_RECONCILE = 1 << 5;
    public static final int PRINT_STATE = 1 << 6;

    /**
     * True only when every bit of capability is set: for flags 5 (STATUS_QUERY|JOB_CANCEL),
     * JOB_CANCEL passes but STATUS_QUERY|JOB_MONITOR (3) fails because 5&3 is 1.
     */
    public static boolean hasCapability(int flags, int capability) {
        return (flags & capability) == capability;
    }
}
