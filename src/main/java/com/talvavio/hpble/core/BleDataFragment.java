/*
 * One fragment of a value the printer hands out in pieces (the Setup2 signed postcard is read
 * chunk by chunk). Byte 0 is the 1-based index of this fragment, byte 1 the number of fragments,
 * the rest is payload. A value shorter than the two header bytes gives a count of 0, which the
 * reader treats as broken.
 */
package com.talvavio.hpble.core;

import java.util.Arrays;

public final class BleDataFragment {

    public final int currentFragmentIndex;
    public final int totalFragmentCount;
    public final byte[] payloadBytes;

    public BleDataFragment(byte[] rawData) {
        if (rawData == null || rawData.length < 2) {
            currentFragmentIndex = 0;
            totalFragmentCount = 0;
            payloadBytes = new byte[0];
            return;
        }
        currentFragmentIndex = rawData[0] & 0xFF;
        totalFragmentCount = rawData[1] & 0xFF;
        payloadBytes = Arrays.copyOfRange(rawData, 2, rawData.length);
    }
}
