/*
 * The fields of a device-service status reply: the printer's MAC addresses per interface and its
 * Bluetooth address ("" when not reported), the EID section and the two setup sections (setup
 * from outside and setup on the printer), each kept as the XML text of the section. init() clears
 * them all.
 */
package jp.co.fenrovex.bsd.ad.sdk.core.clss.struct;

public class CLSSStatusDeviceInfo {
    public String macAddressWired;
    public String macAddressWireless;
    public String macAddressAPmode;
    public String macAddressWFD;
    public String bluetoothAddress;

    public String eid_url_id;
    public String eid_url;
    public String eid_redirect_url;
    public String setup_info;
    public String setup_on_printer_info;

    public void init() {
        macAddressWired = "";
        macAddressWireless = "";
        macAddressAPmode = "";
        macAddressWFD = "";
        bluetoothAddress = "";
        eid_url_id = null;
        eid_url = null;
        eid_redirect_url = null;
        setup_info = null;
        setup_on_printer_info = null;
    }

    /** The EID section, or null when the reply had none. */
    public CLSSEidInfo getEidInfo() {
        if (eid_url_id == null && eid_url == null && eid_redirect_url == null) {
            return null;
        }
        CLSSEidInfo info = new CLSSEidInfo();
        info.url_id = eid_url_id;
        info.url = eid_url;
        info.redirect_url = eid_redirect_url;
        return info;
    }

    public SetupInfo getSetupInfo() {
        return new SetupInfo(setup_info);
    }

    public SetupInfo getSetupOnPrinterInfo() {
        return new SetupInfo(setup_on_printer_info);
    }

    /** One setup section of the reply. */
    public static class SetupInfo {
        public final String xml;

        public SetupInfo(String xml) {
            this.xml = xml;
        }

        /** Whether the section was present, i.e. has a root element. */
        public boolean hasRootTag() {
            return xml != null && xml.trim().startsWith("<");
        }
    }
}
