/*
 * The two addresses of an SNMP exchange: sendIp, the printer's address the request is sent to, and
 * hostIp, this device's own address on that network.
 */
package com.bralevio.printset.core.model;

public class IpInfo {
    public final String sendIp;
    public final String hostIp;

    public IpInfo(String sendIp, String hostIp) {
        this.sendIp = sendIp;
        this.hostIp = hostIp;
    }
}
