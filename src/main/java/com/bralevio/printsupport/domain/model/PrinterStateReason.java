/*
 * Reduces IPP printer-state-reason keywords to a small fixed set of reasons. isBlocking splits the
 * reasons that stop printing from mere warnings, and getDisplayName gives a label, localized when
 * a context is given. Null or empty input becomes NONE, while any token not listed becomes OTHER,
 * which PrinterInfo.translateReason turns into "".
 */
package com.bralevio.printsupport.domain.model;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bralevio.printsupport.R;

import java.util.Locale;

import com.google.gson.annotations.SerializedName;

public enum PrinterStateReason {
    @SerializedName("NONE")                  NONE,
    @SerializedName("MEDIA_EMPTY")           MEDIA_EMPTY,
    @SerializedName("MEDIA_JAM")             MEDIA_JAM,
    @SerializedName("TONER_EMPTY")           TONER_EMPTY,
    @SerializedName("TONER_LOW")             TONER_LOW,
    @SerializedName("COVER_OPEN")            COVER_OPEN,
    @SerializedName("OUTPUT_AREA_FULL")      OUTPUT_AREA_FULL,
    @SerializedName("OFFLINE")               OFFLINE,
    @SerializedName("JOB_CANCELED_BY_USER")  JOB_CANCELED_BY_USER,
    @SerializedName("OTHER")                 OTHER;

    @NonNull
    public static PrinterStateReason fromIppReason(@Nullable String raw) {
        // Missing input means no reason at all, so it maps to NONE and not to OTHER.
        if (raw == null || raw.isEmpty()) return NONE;

        // Lowercasing with a fixed English locale keeps the match stable on devices whose locale
        // changes how letters such as "I" are lowercased.
        String token = raw.toLowerCase(Locale.ENGLISH);

        /* 去 IPP 后缀 */
        if (token.endsWith("-error"))   token = token.substring(0, token.length() - 6);
        else if (token.endsWith("-warning")) token = token.substring(0, token.length() - 8);
        else if (token.endsWith("-report"))  token = token.substring(0, token.length() - 7);

        // After at most one severity suffix is removed, "Toner-Low-Warning" becomes "toner-low"
        // and maps to TONER_LOW, the same as "toner-low-error".
        switch (token) {
            /* ===== 介质 ===== */
            case "media-empty":
                return MEDIA_EMPTY;
            case "media-needed":
                return MEDIA_EMPTY;
            case "media-jam":
                return MEDIA_JAM;

            /* ===== 耗材 ===== */
            case "toner-empty":
            case "ink-empty":
                return TONER_EMPTY;
            case "toner-low":
            case "ink-low":
                return TONER_LOW;
            case "marker-supply-low":
                // The generic marker-supply keywords are treated as toner or ink, so they share
                // TONER_LOW and TONER_EMPTY.
                return TONER_LOW;
            case "marker-supply-empty":
                return TONER_EMPTY;

            /* ===== 盖 / 门 ===== */
            case "cover-open":
            case "door-open":
                return COVER_OPEN;

            /* ===== 出纸区 ===== */
            case "output-area-full":
                return OUTPUT_AREA_FULL;
            case "output-area-almost-full":
                // A nearly full output area is only a warning, so it maps to OTHER, which
                // isBlocking does not count as blocking.
                return OTHER;

            /* ===== 离线 ===== */
            case "offline":
                return OFFLINE;

            /* ===== 用户取消 ===== */
            case "job-canceled-by-user":
                return JOB_CANCELED_BY_USER;

            default:
                // The keyword "none" has no case, so it returns OTHER, unlike null or empty input,
                // which returns NONE.
                return OTHER;
        }
    }

    public boolean isBlocking() {
        // NONE, TONER_LOW, JOB_CANCELED_BY_USER and OTHER fall to the default branch and do not
        // block.
        switch (this) {
            case MEDIA_EMPTY:
            case MEDIA_JAM:
            case TONER_EMPTY:
            case COVER_OPEN:
            case OUTPUT_AREA_FULL:
            case OFFLINE:
                return true;
            default:
                return false;
        }
    }


    @NonNull
    public String getDisplayName(@Nullable Context ctx) {
        // Without a context the constant name is returned, e.g. "MEDIA_JAM".
        if (ctx == null) return this.name();
        switch (this) {
            case NONE:                 return ctx.getString(R.string.printsupport_reason_none);
            case MEDIA_EMPTY:          return ctx.getString(R.string.printsupport_reason_media_empty);
            case MEDIA_JAM:            return ctx.getString(R.string.printsupport_reason_media_jam);
            case TONER_EMPTY:          return ctx.getString(R.string.printsupport_reason_toner_empty);
            case TONER_LOW:            return ctx.getString(R.string.printsupport_reason_toner_low);
            case COVER_OPEN:           return ctx.getString(R.string.printsupport_reason_cover_open);
            case OUTPUT_AREA_FULL:     return ctx.getString(R.string.printsupport_reason_output_area_full);
            case OFFLINE:              return ctx.getString(R.string.printsupport_reason_offline);
            // A user cancel reuses a print-result cancel string instead of a string from the
            // reason set.
            case JOB_CANCELED_BY_USER: return ctx.getString(R.string.printsupport_print_code_cancel);
            default:                   return ctx.getString(R.string.printsupport_reason_other);
        }
    }
}
