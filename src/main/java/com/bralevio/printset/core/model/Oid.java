/*
 * An SNMP object identifier in dotted form (a), e.g. "1.3.6.1.2.1.1.1.0".
 */
package com.bralevio.printset.core.model;

public class Oid {
    public final String a;

    public Oid(String oid) {
        this.a = oid;
    }
}
