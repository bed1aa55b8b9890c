/*
 * An SNMP object identifier in dotted form (value), e.g. "1.3.6.1.2.1.1.1.0".
 */
package com.bralevio.printset.core.model;

public class Oid {
    public final String value;

    public Oid(String oid) {
        this.value = oid;
    }
}
