/*
 * Enumerates printer brands, each with a display name and lowercase keyword aliases such as
 * "hewlett-packard" for HP; UNKNOWN carries an empty keyword array, so matching over keywords can
 * never select it.
 */
package com.bralevio.printsupport.domain.model;

import androidx.annotation.NonNull;

/**
 * 打印机品牌
 */
public enum Brand {
    HP("HP", new String[]{"hp", "hewlett-packard"}),
    CANON("Canon", new String[]{"canon"}),
    EPSON("Epson", new String[]{"epson"}),
    BROTHER("Brother", new String[]{"brother"}),
    PANTUM("Pantum", new String[]{"pantum"}),
    FUJI_XEROX("Fuji Xerox", new String[]{"fuji xerox", "fujifilm", "xerox"}),
    UNKNOWN("Unknown", new String[]{});

    private final String displayName;
    private final String[] keywords;

    Brand(String displayName, String[] keywords) {
        this.displayName = displayName;
        this.keywords = keywords;
    }

    public String getDisplayName() {
        return displayName;
    }

    /**
     * Returns the internal array itself, not a copy, so writes to it change the constant for every
     * caller.
     */
    public String[] getKeywords() {
        return keywords;
    }

    public @NonNull String getName() {
        return displayName;
    }
}
