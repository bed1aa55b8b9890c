/*
 * Mutable holder for a printer configuration's SSID, password and session ID. equals and hashCode
 * are value-based over all three fields, and a static copy merges new values into an existing
 * config.
 */
package com.talvavio.hpble.core;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@Keep
public final class PrinterConfig {
    @Nullable
    private String ssid;

    @Nullable
    private String password;

    @Nullable
    private String sessionId;

    public PrinterConfig(@Nullable String ssid, @Nullable String password, @Nullable String sessionId) {
        this.ssid = ssid;
        this.password = password;
        this.sessionId = sessionId;
    }

    /**
     * Sets sessionId to an empty string, not null, so such a config is not equal to one built with
     * a null session ID.
     */
    public PrinterConfig(String ssid, String password) {
        this(ssid, password, "");
    }

    /**
     * Arguments passed as null keep old's values, while a non-null argument, even an empty one,
     * replaces them. For example, copy(old, "Home", null, null) changes only the SSID.
     */
    public static PrinterConfig copy(@NonNull PrinterConfig old, @Nullable String ssid, @Nullable String password, @Nullable String sessionId) {
        ssid = ssid == null ? old.ssid : ssid;
        password = password == null ? old.password : password;
        sessionId = sessionId == null ? old.sessionId : sessionId;

        return new PrinterConfig(ssid, password, sessionId);
    }

    @NonNull
    public PrinterConfig copy(@Nullable String ssid, @Nullable String password, @Nullable String sessionId) {
        return new PrinterConfig(ssid, password, sessionId);
    }

    @NonNull
    @Override
    public String toString() {
        return "PrinterSetupConfigurationData(ssid=" + this.ssid + ", password=" + this.password + ", sessionId=" + this.sessionId + ")";
    }

    @Override
    public int hashCode() {
        // Multiplies by 31 at each step and counts a null field as 0, which matches equals, so
        // equal configs hash alike; a config with all three fields null hashes to 0.
        int result = this.ssid != null ? this.ssid.hashCode() : 0;
        result = result * 31 + (this.password != null ? this.password.hashCode() : 0);
        result = result * 31 + (this.sessionId != null ? this.sessionId.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof PrinterConfig)) {
            return false;
        }

        PrinterConfig printerSetupConfigurationData = (PrinterConfig) other;
        if (!equals(this.ssid, printerSetupConfigurationData.ssid)) return false;
        if (!equals(this.password, printerSetupConfigurationData.password)) return false;
        if (!equals(this.sessionId, printerSetupConfigurationData.sessionId)) return false;

        return true;
    }

    /**
     * Null-safe comparison: two nulls are equal, and a null against a non-null is not.
     */
    private boolean equals(@Nullable Object a, @Nullable Object b) {
        if (a == b) {
            return true;
        }
        if (a == null) {
            return false;
        }
        return a.equals(b);
    }

    @Nullable
    public String getPassword() {
        return this.password;
    }

    @Nullable
    public String getPasswordComponent() {
        return this.password;
    }

    @Nullable
    public String getSessionId() {
        return this.sessionId;
    }

    @Nullable
    public String getSessionIdComponent() {
        return this.sessionId;
    }

    @Nullable
    public String getSsid() {
        return this.ssid;
    }

    @Nullable
    public String getSsidComponent() {
        return this.ssid;
    }

    public void setPassword(@Nullable String password) {
        this.password = password;
    }

    public void setSessionId(@Nullable String sessionId) {
        this.sessionId = sessionId;
    }

    public void setSsid(@Nullable String ssid) {
        this.ssid = ssid;
    }

}
