/*
 * Names discovery (Find*) and print (Print*) drivers by a short string id, and maps ids back to
 * constants with fromId; toString returns the id, so the id is what appears in any string built
 * from a DriverCode.
 */
package com.bralevio.printsupport.domain.model;

import androidx.annotation.NonNull;

/**
 * 打印机驱动
 */

public enum DriverCode {
    // 发现打印机的驱动
    FindNsd("nsd"),
    FindDnssd("dnssd"),
    FindJmdns("jmdns"),
    FindRxBonjour("bonjour"),
    FindCanon("canon"),

    // 打印的驱动
    PrintIpp("ipp"),
    PrintRaw9100("raw9100"),
    PrintCanon("canon"),
    PrintSystem("system"),

    Custom("Custom"),
    UNKNOWN("unknown");
    private final String id;

    DriverCode(String id) {
        this.id = id;
    }

    public static DriverCode customId(@NonNull String id) {
        return DriverCode.Custom;
    }

    public static @NonNull
    DriverCode fromId(String on) {
        // A null id gives UNKNOWN.
        if (on == null) {
            return DriverCode.UNKNOWN;
        }
        String trimmed = on.trim();

        // 优先打印的驱动,然后查询
        for (DriverCode code : DriverCode.values()) {
            if (code.name().startsWith("Print")) {
                if (code.id.equalsIgnoreCase(trimmed)) {
                    return code;
                }
            }
        }
        // The second pass matches the remaining ids ignoring case, e.g. " NSD " becomes FindNsd.
        for (DriverCode code : DriverCode.values()) {
            if (code.id.equalsIgnoreCase(trimmed)) {
                return code;
            }
        }
        // Any string that matches no id yields the shared Custom constant, whose id stays "Custom".
        return customId(on);
    }

    public String getId() {
        return id;
    }

    @Override
    public @NonNull String toString() {
        return id;
    }
}
