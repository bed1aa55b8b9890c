/*
 * Holds a secure postcard's public_key and dpp_uri, each tied by SerializedName to the key of the same
 * name; the empty constructor leaves both null.
 */
package com.talvavio.hpble.core;

import androidx.annotation.Keep;

@Keep
public class SecurePostcardPayload {
    @com.google.gson.annotations.SerializedName("public_key")
    private String public_key;
    @com.google.gson.annotations.SerializedName("dpp_uri")
    private String dpp_uri;
    public SecurePostcardPayload() {
    }

    public SecurePostcardPayload(String public_key, String dpp_uri) {
        this.public_key = public_key;
        this.dpp_uri = dpp_uri;
    }

    public String getDpp_uri() {
        return dpp_uri;
    }

    public String getPublic_key() {
        return public_key;
    }
}
