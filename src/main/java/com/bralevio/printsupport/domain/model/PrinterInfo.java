/*
 * Holds one printer's snapshot: name, state and reason, raw state text, copy limit, parameter
 * boxes, supply entries, an optional driver and a string map of extra data. The three constructors
 * all funnel into the nine-argument one, which replaces a null name, state or reason with "",
 * UNKNOWN or NONE and copies the incoming lists into new ones, so later changes to the caller's
 * lists do not show up here. The driver is transient, so a deserialized instance keeps only the
 * stored driverCode until setPrinterDriver is called again. Readiness and status text combine
 * state with reason, and getBox and getSelected look parameter boxes up by group.
 */
package com.bralevio.printsupport.domain.model;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bralevio.printsupport.domain.spi.PrinterDriver;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PrinterInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    /** Canon - 打印能力 XML */
    public static final String EXTRA_XML_CAP_PRINT = "canon_xml_cap_print";
    /** Canon - 打印配置 XML */
    public static final String EXTRA_XML_CONF_PRINT = "canon_xml_conf_print";
    /** Canon - 设备配置 XML */
    public static final String EXTRA_XML_CONF_DEVICE = "canon_xml_conf_device";
    /** Canon - 设备能力 XML */
    public static final String EXTRA_XML_CAP_DEVICE = "canon_xml_cap_device";

    /**
     * Kept apart from the driver so the code survives serialization; it stays mutable so
     * setPrinterDriver and setDriverCode can fill or replace it later.
     */
    private DriverCode driverCode;
    private DocumentType documentType;

    private final String name;
    private final PrinterState state;
    private final PrinterStateReason reason;
    private final String rawState;
    private final int maxCopies;
    private final List<PrintParamBox> paramList = new ArrayList<>();
    private final List<SupplyInfo> supplyInfos;

    /**
     * Skipped by serialization, so this is null after deserialization even if it was set before.
     */
    private transient PrinterDriver printerDriver;

    /**
     * Every accessor recreates this map when it is null, so callers never get a null map back.
     */
    private Map<String, String> extras = new HashMap<>();

    public PrinterInfo(@Nullable String name,
                       @Nullable PrinterState state,
                       @Nullable PrinterStateReason reason,
                       @Nullable String rawState, int maxCopies,
                       @Nullable List<PrintParamBox> paramList,
                       @Nullable List<SupplyInfo> supplyInfos,
                       @Nullable PrinterDriver driver) {

        // The driver's own code is passed on as the explicit code, or null when there is no
        // driver.
        this(name, state, reason, rawState,
                maxCopies, paramList, supplyInfos, driver,
                driver != null ? driver.driverCode() : null);
    }

    public PrinterInfo(@Nullable String name,
                       @Nullable PrinterState state,
                       @Nullable PrinterStateReason reason,
                       @Nullable String rawState, int maxCopies,
                       @Nullable List<PrintParamBox> paramList,
                       @Nullable List<SupplyInfo> supplyInfos,
                       @Nullable PrinterDriver driver,
                       @Nullable DriverCode driverCode) {
        this.name = name != null ? name : "";
        this.state = state != null ? state : PrinterState.UNKNOWN;
        this.reason = reason != null ? reason : PrinterStateReason.NONE;
        this.rawState = rawState;
        // 未给出有效份数时默认 99
        this.maxCopies = maxCopies > 0?maxCopies:PrintSettingsBuilder.MAX_COPIES;
        this.supplyInfos = supplyInfos != null ? new ArrayList<>(supplyInfos) : new ArrayList<>();
        this.printerDriver = driver;
        // An explicit code takes priority over the driver's own; when both are null the field
        // stays null and getDriverCode falls back to the driver at call time.
        this.driverCode = driverCode != null ? driverCode : (driver != null ? driver.driverCode() : null);
        if (paramList != null) {
            this.paramList.addAll(paramList);
        }
    }

    public PrinterInfo(@Nullable String name,
                       @Nullable PrinterState state,
                       @Nullable PrinterStateReason reason,
                       @Nullable String rawState, int maxCopies,
                       @Nullable List<PrintParamBox> paramList,
                       @Nullable List<SupplyInfo> supplyInfos,
                       @Nullable PrinterDriver driver,
                       @Nullable DriverCode driverCode,
                       @Nullable DocumentType documentType) {
        this(name, state, reason, rawState,
                maxCopies, paramList, supplyInfos, driver, driverCode);
        // Set after delegating, because the nine-argument constructor never touches documentType
        // and leaves it null.
        this.documentType = documentType;
    }

    /* ===================== Map 存取 ===================== */
    public void putExtra(@NonNull String key, @Nullable String value) {
        if (extras == null) extras = new HashMap<>();
        // A null value deletes the key, so putExtra(key, null) clears the entry instead of storing
        // null.
        if (value != null) extras.put(key, value);
        else            extras.remove(key);
    }

    @Nullable
    public String getExtra(@NonNull String key) {
        return extras == null ? null : extras.get(key);
    }

    @NonNull
    public Map<String, String> getExtras() {
        if (extras == null) extras = new HashMap<>();
        // Returns the live map and not a copy, so a caller's edits change this object's extras
        // directly.
        return extras;
    }

    /** 批量写入 */
    public void putExtras(@Nullable Map<String, String> map) {
        if (extras == null) extras = new HashMap<>();
        // Keys already present are overwritten by the incoming map; a null map leaves the extras
        // unchanged.
        if (map != null) extras.putAll(map);
    }


    @Nullable
    public PrinterDriver getPrinterDriver() {
        return printerDriver;
    }

    public void setPrinterDriver(@Nullable PrinterDriver driver) {
        this.printerDriver = driver;
        // Fills the code only when none is set, so a code given to the constructor or to
        // setDriverCode is never replaced by the driver's.
        if (driver != null && this.driverCode == null) {
            this.driverCode = driver.driverCode();
        }
    }

    @Nullable
    public DriverCode getDriverCode() {
        if (driverCode != null) {
            return driverCode;
        }
        // Falls back to the driver at call time, so the result can change when the driver is
        // replaced.
        return printerDriver != null ? printerDriver.driverCode() : null;
    }

    public void setDriverCode(@Nullable DriverCode driverCode) {
        this.driverCode = driverCode;
    }

    @Nullable
    public DocumentType getDocumentType() {
        return documentType;
    }

    public void setDocumentType(@Nullable DocumentType documentType) {
        this.documentType = documentType;
    }

    public String getName() { return name; }
    public PrinterState getState() { return state; }
    public PrinterStateReason getReason() { return reason; }
    @Nullable
    public String getRawState() { return rawState; }
    public int getMaxCopies() { return maxCopies;}
    /**
     * These getters hand out the internal lists themselves, and getBoxes returns the very same
     * list as getParamList.
     */
    public List<SupplyInfo> getSupplyInfos() { return supplyInfos;}
    public List<PrintParamBox> getParamList() { return paramList;}
    public List<PrintParamBox> getBoxes() { return paramList;}

    public boolean isReady() {
        // Readiness needs IDLE and a non-blocking reason: IDLE with TONER_LOW is ready, IDLE with
        // MEDIA_JAM is not.
        return state == PrinterState.IDLE && !reason.isBlocking();
    }

    @NonNull
    public String getDisplayStatus( @Nullable Context ctx) {
        // The reason is shown only for ERROR with a real reason; BUSY with TONER_LOW still shows
        // the busy state text.
        if (state == PrinterState.ERROR && reason != PrinterStateReason.NONE) {
            return reason.getDisplayName(ctx);
        }
        return state.getDisplayName(ctx);
    }

    public static String translateReason(@Nullable Context ctx,
                                         @Nullable String ippToken) {
        if (ippToken == null || ippToken.isEmpty()) return "";
        // Without a context the raw token comes back unchanged, e.g. "media-jam-error" stays as it
        // is.
        if (ctx == null) return ippToken;                         // context 没有传，直接返回原始值
        PrinterStateReason enumVal = PrinterStateReason.fromIppReason(ippToken);
        // Tokens the reason parser does not recognize come back as "" rather than the generic
        // "other" label.
        return enumVal == PrinterStateReason.OTHER ? "" : enumVal.getDisplayName(ctx);
    }

    @Nullable
    public PrintParamBox getBox(@NonNull PrintParamGroup group) {
        // A linear scan in which the first box of the group wins if several share it; null when
        // none matches.
        for (PrintParamBox b : paramList) if (b.getGroup() == group) return b;
        return null;
    }

    @Nullable
    public PrintParamItem getSelected(@NonNull PrintParamGroup group) {
        PrintParamBox b = getBox(group);
        // Null both when the group has no box and when the box has nothing selected.
        return b != null ? b.getSelected() : null;
    }
}
