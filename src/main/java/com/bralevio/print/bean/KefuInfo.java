/*
 * Read-only pair of kefuTell and kefuWx strings whose getters return "" when a value is null.
 */
package com.bralevio.print.bean;

public class KefuInfo {

    private String kefuTell;
    private String kefuWx;

    public String getKefuTell() {
        return kefuTell == null ? "" : kefuTell;
    }

    public String getKefuWx() {
        return kefuWx == null ? "" : kefuWx;
    }


}
