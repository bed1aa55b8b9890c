// Stand-in for com.github.druk.rx2dnssd.BonjourService (Rx2Dnssd is not served): one DNS-SD
// service as browsed, and after resolve/queryRecords with its port, TXT records and address.
package com.github.druk.rx2dnssd;

import java.net.Inet4Address;
import java.util.Collections;
import java.util.Map;

/**
 * Unlike the library's class, which is built through a Builder and also carries a host name,
 * interface index, flags and an IPv6 address, this stub holds only these fields.
 */
public class BonjourService {
    private final String serviceName;
    private final String regType;
    private final String domain;
    private final boolean lost;
    private final int port;
    private final Map<String, String> txtRecords;
    private final Inet4Address inet4Address;

    BonjourService(String serviceName, String regType, String domain, boolean lost, int port,
                   Map<String, String> txtRecords, Inet4Address inet4Address) {
        this.serviceName = serviceName;
        this.regType = regType;
        this.domain = domain;
        this.lost = lost;
        this.port = port;
        this.txtRecords = txtRecords == null ? Collections.emptyMap() : txtRecords;
        this.inet4Address = inet4Address;
    }

    public boolean isLost() {
        return lost;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getRegType() {
        return regType;
    }

    public String getDomain() {
        return domain;
    }

    public int getPort() {
        return port;
    }

    public Map<String, String> getTxtRecords() {
        return txtRecords;
    }

    public Inet4Address getInet4Address() {
        return inet4Address;
    }

    @Override
    public String toString() {
        return "BonjourService{" + serviceName + ", " + regType + domain + ", lost=" + lost
                + ", " + inet4Address + ":" + port + ", txt=" + txtRecords + "}";
    }
}
