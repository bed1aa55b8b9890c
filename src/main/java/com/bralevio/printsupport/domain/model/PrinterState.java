/*
 * Coarse printer state, where each constant's SerializedName gives a primary name plus alternate
 * spellings, such as "processing" for BUSY and "stopped" for ERROR. isReady turns a state into a
 * yes-or-no for new jobs, and getDisplayName turns it into a label, localized when a context is
 * given.
 */
package com.bralevio.printsupport.domain.model;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bralevio.printsupport.R;

import com.google.gson.annotations.SerializedName;

public enum PrinterState {
    @SerializedName(value = "IDLE", alternate = {"idle", "Idle"})
    IDLE,
    @SerializedName(value = "BUSY", alternate = {"busy", "Busy", "processing", "Processing"})
    BUSY,
    @SerializedName(value = "ERROR", alternate = {"error", "Error", "stopped", "Stopped"})
    ERROR,
    @SerializedName(value = "OFFLINE", alternate = {"offline", "Offline"})
    OFFLINE,
    @SerializedName(value = "UNKNOWN", alternate = {"unknown", "Unknown"})
    UNKNOWN;


    /** 是否可以提交新作业 */
    public boolean isReady() {
        // Only the state is checked here; PrinterInfo and PrinterStateInfo also require a
        // non-blocking reason.
        return this == IDLE;
    }

    @NonNull
    public String getDisplayName(@Nullable Context ctx) {
        // Without a context the bare constant name is returned, e.g. "BUSY".
        if (ctx == null) return this.name();
        switch (this) {
            case IDLE:      return ctx.getString(R.string.printsupport_state_idle);
            case BUSY:      return ctx.getString(R.string.printsupport_state_busy);
            case ERROR:     return ctx.getString(R.string.printsupport_state_error);
            case OFFLINE:   return ctx.getString(R.string.printsupport_state_offline);
            // UNKNOWN reaches this default branch, as would any constant added later without its
            // own case.
            default:        return ctx.getString(R.string.printsupport_state_unknown);
        }
    }
}
