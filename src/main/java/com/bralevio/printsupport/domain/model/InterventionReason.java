/*
 * Lists reasons a print needs human action, each with a code string and a default Chinese
 * description, and maps raw IPP printer-state reasons onto them by keyword matching in
 * fromIppReason.
 */
package com.bralevio.printsupport.domain.model;

import androidx.annotation.NonNull;

import java.util.Locale;

/**
 * 人工干预原因。
 */
public enum InterventionReason {
    /**
     * 双面打印为手动翻面，需要人工放回纸张。
     */
    MANUAL_DUPLEX("manual-duplex", "需要手动放回纸张"),
    /**
     * 打印机纸盒缺纸。
     */
    PAPER_OUT("paper-out", "打印机缺纸"),
    /**
     * 打印机发生卡纸。
     */
    PAPER_JAM("paper-jam", "打印机卡纸"),
    /**
     * 打印机机盖打开。
     */
    DOOR_OPEN("door-open", "打印机机盖打开"),
    /**
     * 进纸盒为空。
     */
    MEDIA_EMPTY("media-empty", "进纸盒为空"),
    /**
     * 纸张尺寸或类型不符，需要人工更换。
     */
    MEDIA_MISMATCH("media-mismatch", "纸张尺寸不符"),
    /**
     * 打印机已暂停。
     */
    PAUSED("paused", "打印机已暂停"),
    /**
     * 耗材已耗尽。
     */
    SUPPLY_EMPTY("supply-empty", "耗材已耗尽"),
    /**
     * 打印机持续繁忙。
     */
    BUSY("printer-busy", "打印机持续繁忙"),
    OTHER("other", "打印机异常需要干预");

    private final String code;
    private final String defaultDescription;

    InterventionReason(String code, String defaultDescription) {
        this.code = code;
        this.defaultDescription = defaultDescription;
    }

    public static @NonNull
    InterventionReason fromIppReason(String rawReason) {
        if (rawReason == null) {
            // A null reason maps to OTHER rather than failing.
            return OTHER;
        }
        // Lower-casing with Locale.US makes matching case-insensitive on any device locale. Checks
        // run in a fixed order and the first keyword found wins, so "media-jam" becomes PAPER_JAM
        // because "jam" is tested first.
        String reason = rawReason.toLowerCase(Locale.US);
        if (reason.contains("jam")) {
            return PAPER_JAM;
        }
        if (reason.contains("empty") && (reason.contains("toner")
                || reason.contains("marker")
                || reason.contains("ink")
                || reason.contains("supply"))) {
            return SUPPLY_EMPTY;
        }
        // Example: "media-needed" matches "needed" and returns PAPER_OUT.
        if (reason.contains("empty") || reason.contains("needed") || reason.contains("out-of-paper")) {
            return PAPER_OUT;
        }
        if (reason.contains("door") || reason.contains("cover") || reason.contains("interlock")) {
            return DOOR_OPEN;
        }
        if (reason.contains("paused") || reason.contains("stopped")) {
            return PAUSED;
        }
        if (reason.contains("busy") || reason.contains("processing")) {
            return BUSY;
        }
        // Example: "marker-supply-low" reaches this check and returns SUPPLY_EMPTY.
        if (reason.contains("toner")
                || reason.contains("ink")
                || reason.contains("supply")) {
            return SUPPLY_EMPTY;
        }
        if (reason.contains("media-match") || reason.contains("media-mismatch")) {
            return MEDIA_MISMATCH;
        }
        // Reasons matching no keyword, such as "spool-area-full", fall back to OTHER.
        return OTHER;
    }

    public @NonNull
    String getCode() {
        return code;
    }

    public @NonNull
    String getDefaultDescription() {
        return defaultDescription;
    }
}
