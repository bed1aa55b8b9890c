/*
 * Restores the '=' padding that base64url segments (JWT header, payload, keys) leave off, so the
 * Base64 decoders accept them: the length is brought up to a multiple of four.
 */
package com.talvavio.hpble.core;

public final class Base64PaddingUtils {

    private Base64PaddingUtils() {
    }

    public static String addBase64Padding(String value) {
        if (value == null) {
            return null;
        }
        StringBuilder padded = new StringBuilder(value.trim());
        while (padded.length() % 4 != 0) {
            padded.append('=');
        }
        return padded.toString();
    }
}
