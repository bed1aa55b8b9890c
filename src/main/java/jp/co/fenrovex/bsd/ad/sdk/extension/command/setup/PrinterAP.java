/*
 * The printer's own access point (direct connection) as the setup protocol reports or sets it:
 * SSID, security key, address settings and whether security is on. The security value is the
 * shared-profile auth code: 2 means open (no security), any other value means secured.
 */
package jp.co.fenrovex.bsd.ad.sdk.extension.command.setup;

public class PrinterAP {
    public int security = 2;
    public boolean securityEnabled;
    public String ssid;
    public String securityKey;
    public String ipAddress;
    public String subnetMask;
    public String gateway;

    public void set(int security, String ssid, String securityKey, String ipAddress, String subnetMask, String gateway) {
        setValues(security, ipAddress, subnetMask, ssid, gateway, securityKey);
    }

    public void setValues(int security, String ipAddress, String subnetMask, String ssid, String gateway, String securityKey) {
        this.security = security;
        this.securityEnabled = security != 2;
        this.ipAddress = ipAddress;
        this.subnetMask = subnetMask;
        this.ssid = ssid;
        this.gateway = gateway;
        this.securityKey = securityKey;
    }
}
