/*
 * Pairs a state, a reason and a message, with null replaced by UNKNOWN, NONE and "", and derives a
 * readiness flag and one label to show. The label is picked in priority order: a blocking reason,
 * then the busy state, then any other reason that is not NONE, then the message, and last the
 * state's constant name.
 */
package com.bralevio.printsupport.domain.model;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bralevio.printsupport.R;

public class PrinterStateInfo  {
    private final PrinterState printerState;
    private final PrinterStateReason printerStateReason;
    private final String stateMsg;
    public PrinterStateInfo(@Nullable PrinterState state,
                            @Nullable PrinterStateReason reason,
                            @Nullable String stateMsg) {
        this.printerState = state != null ? state : PrinterState.UNKNOWN;
        this.printerStateReason = reason != null ? reason : PrinterStateReason.NONE;
        this.stateMsg = stateMsg != null ? stateMsg : "";
    }

    public PrinterState getPrinterState() {
        return printerState;
    }

    public PrinterStateReason getPrinterStateReason() {
        return printerStateReason;
    }

    public String getStateMsg() {
        return stateMsg;
    }
    public boolean isReady() {
        // Readiness follows the same rule as PrinterInfo: IDLE and no blocking reason.
        return this.printerState ==  PrinterState.IDLE
                && (printerStateReason == null || !printerStateReason.isBlocking());
    }
    @NonNull
    public String getDisplayName(@Nullable Context ctx) {

        // Blocking reasons come first, so BUSY with MEDIA_JAM shows the jam text, not the busy
        // text.
        if (printerStateReason != null && printerStateReason.isBlocking()) {
            return printerStateReason.getDisplayName(ctx);
        }
        if (printerState == PrinterState.BUSY) {
            // Uses a busy string of its own rather than the state's label, with a fixed Chinese
            // fallback when there is no context.
            return ctx != null
                    ? ctx.getString(R.string.printsupport_printer_busy)
                    : "打印机忙碌中";
        }
        // Non-blocking reasons such as TONER_LOW land here and take priority over the message
        // text.
        if (printerStateReason != null && printerStateReason != PrinterStateReason.NONE) {
            return printerStateReason.getDisplayName(ctx);
        }
        if (stateMsg != null && !stateMsg.isEmpty()) return stateMsg;
        // The last fallback is the constant name, e.g. "IDLE", and it is not localized even when a
        // context is available.
        return printerState != null ? printerState.name() : "";
    }


    @NonNull
    @Override
    public String toString() {
        // The ready flag is computed when the string is built, not stored.
        return "PrinterStateInfo{" +
                "printerState=" + printerState +
                ", printerStateReason=" + printerStateReason +
                ", stateMsg='" + stateMsg + '\'' +
                ", ready=" + isReady() +
                '}';
    }
}
