/*
 * Holds the typ, alg and x5c values of a secure postcard header, each tied by SerializedName to the key of
 * the same name. The no-argument constructor leaves all three null.
 */
package com.talvavio.hpble.core;

import androidx.annotation.Keep;

import java.util.Arrays;

@Keep
public class SecurePostcardHeader {
    @com.google.gson.annotations.SerializedName("typ")
    private String typ;
    @com.google.gson.annotations.SerializedName("alg")
    private String alg;
    @com.google.gson.annotations.SerializedName("x5c")
    private String[] x5c;

    public SecurePostcardHeader() {
    }

    public SecurePostcardHeader(String typ, String alg, String[] x5c) {
        this.typ = typ;
        this.alg = alg;
        this.x5c = x5c;
    }

    public String getAlg() {
        return alg;
    }

    public String getTyp() {
        return typ;
    }

    public String[] getX5c() {
        return x5c;
    }

    @Override
    public String toString() {
        // Arrays.toString prints the x5c entries themselves, or null.
        return "SecurePostcardHeader(" +
                "typ=" + typ +
                ", alg=" + alg +
                ", x5c=" + Arrays.toString(x5c) +
                ')';
    }
}
