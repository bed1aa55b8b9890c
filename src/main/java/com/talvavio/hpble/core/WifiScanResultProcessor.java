/*
 * Turns one Wi-Fi scan notification of the printer into text and reads fields back out of it.
 * A notification describes one network as type-length-value items: type 1 SSID, 2 auth mode,
 * 3 encryption (UTF-8 text each), 4 signal strength (one signed byte, dBm). formatScanResult writes
 * one "Name: value" line per known item, in the order they came; unknown types are skipped and a
 * truncated item ends the record. extractFieldValue returns the value of the first line with that
 * name, or null.
 */
package com.talvavio.hpble.core;

import java.nio.charset.StandardCharsets;

public final class WifiScanResultProcessor {

    public static final int TYPE_SSID = 1;
    public static final int TYPE_AUTH_MODE = 2;
    public static final int TYPE_ENCRYPTION = 3;
    public static final int TYPE_SIGNAL = 4;

    private WifiScanResultProcessor() {
    }

    public static String formatScanResult(byte[] data) {
        StringBuilder text = new StringBuilder();
        if (data == null) {
            return "";
        }
        int i = 0;
        while (i + 2 <= data.length) {
            int type = data[i] & 0xFF;
            int length = data[i + 1] & 0xFF;
            if (i + 2 + length > data.length) {
                break;
            }
            String value = new String(data, i + 2, length, StandardCharsets.UTF_8);
            String name = null;
            switch (type) {
                case TYPE_SSID:
                    name = "SSID";
                    break;
                case TYPE_AUTH_MODE:
                    name = "Auth Mode";
                    break;
                case TYPE_ENCRYPTION:
                    name = "Encryption";
                    break;
                case TYPE_SIGNAL:
                    name = "Signal";
                    value = length == 1 ? data[i + 2] + " dBm" : null;
                    break;
                default:
                    break;
            }
            if (name != null && value != null) {
                text.append(name).append(": ").append(value.replace('\n', ' ')).append('\n');
            }
            i += 2 + length;
        }
        return text.toString();
    }

    public static String extractFieldValue(String field, String result) {
        if (field == null || result == null) {
            return null;
        }
        String prefix = field + ": ";
        for (String line : result.split("\n")) {
            if (line.startsWith(prefix)) {
                return line.substring(prefix.length()).trim();
            }
        }
        return null;
    }
}
