/*
 * The two addresses of an SNMP exchange: a, the printer's address the request is sent to, and b,
 * this device's own address on that network.
 */
package com.bralevio.printset.core.model;

public class IpInfo {
    public final String a;
    public final String b;

    public IpInfo(String sendIp, String hostIp) {
        this.a = sendIp;
        this.b = hostIp;
    }
}
