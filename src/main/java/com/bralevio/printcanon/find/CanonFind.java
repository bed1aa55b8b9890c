/*
 * Finds printers on the local Wi‑Fi network by running an SNMP search against the subnet broadcast
 * address. Each hit is reported as a PrinterDevice with one Endpoint, whose extra data is the
 * CanonConvert map of the printer. startDiscovery first stops any earlier search, then works out
 * the broadcast address, starts a new SnmpSearch and stores it. stopDiscovery later stops that
 * stored search. The snmpSearch field is the only state shared between these calls.
 */
package com.bralevio.printcanon.find;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.bralevio.printcanon.CanonConvert;
import com.bralevio.printcanon.R;
import com.bralevio.printset.core.model.Printer;
import com.bralevio.printset.core.model.SearchPrinterCallback;
import com.bralevio.printset.utils.Utils;
import com.bralevio.printsupport.api.callback.DeviceDiscoveryListener;
import com.bralevio.printsupport.api.exception.ErrorCode;
import com.bralevio.printsupport.api.exception.PrintException;
import com.bralevio.printsupport.domain.model.Brand;
import com.bralevio.printsupport.domain.model.DriverCode;
import com.bralevio.printsupport.domain.model.Endpoint;
import com.bralevio.printsupport.domain.model.PrinterDevice;
import com.bralevio.printsupport.domain.spi.DiscoveryEngine;
import com.bralevio.printsupport.infra.utils.Log;

import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.Locale;

import jp.co.fenrovex.bsd.ad.sdk.core.search.SnmpSearch;
import jp.co.fenrovex.bsd.ad.sdk.extension.printer.IjCsPrinterExtension;

public class CanonFind implements DiscoveryEngine{
    /**
     * Holds the search started by the latest startDiscovery, or null after stopDiscovery. At most
     * one search is tracked at a time.
     */
    public SnmpSearch snmpSearch = null;

    public final String getBroadcastAddress() {
        try {
            WifiManager wifiManager = (WifiManager) Utils.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            if (wifiInfo == null) {
                return null;
            }
            String ipAddress;
            int intIP = wifiInfo.getIpAddress();
            if (intIP != 0) {
                ipAddress = String.format(Locale.ENGLISH, "%d.%d.%d.%d",
                        (intIP & 0xff), (intIP >> 8 & 0xff), (intIP >> 16 & 0xff),
                        (intIP >> 24 & 0xff));
                InetAddress inetAddress = InetAddress.getByName(ipAddress);
                NetworkInterface networkInterface = NetworkInterface.getByInetAddress(inetAddress);
                if (networkInterface != null) {
                    // Picks the entry whose host address text matches the Wi‑Fi IP exactly, and
                    // uses that entry's broadcast address.
                    for (InterfaceAddress interfaceAddress : networkInterface.getInterfaceAddresses()) {
                        if (ipAddress.equals(interfaceAddress.getAddress().getHostAddress())) {
                            InetAddress broadcastAddress = interfaceAddress.getBroadcast();
                            String broadcast = broadcastAddress == null ? null : broadcastAddress.getHostAddress();
                            if (broadcast == null)
                                broadcast = "255.255.255.255";
                            return broadcast;
                        }
                    }
                }
            }
        } catch (SocketException | UnknownHostException e) {
            e.printStackTrace();
        }
        // This is reached when the IP is 0, no interface matches, no address entry matches, or a
        // socket or lookup exception was caught.
        return "255.255.255.255";
    }

    @Override
    public DriverCode getEngineCode() {
        return DriverCode.FindCanon;
    }

    @Override
    public void startDiscovery(Context context, DeviceDiscoveryListener listener) {
        // Stops the previous search first, so a second call does not leave two searches running.
        if (snmpSearch != null){
            snmpSearch.stopSearch();
        }
        String addr = getBroadcastAddress();
        // A null address means there is no Wi‑Fi connection info. The error goes to the listener
        // and no search starts.
        if (addr == null){
            listener.onDiscoveryError(getEngineCode(), new PrintException(ErrorCode.WIFI_NOT_CONNECTED,context.getString(R.string.printcanon_error_wifi_not_connected)));
            return;
        }
        SnmpSearch search = new SnmpSearch(addr);
        search.startSearch(new SearchPrinterCallback() {
            @Override
            public void onFind(Printer printer) {
                // The cast relies on the search handing back IjCsPrinterExtension objects; any
                // other Printer type would throw ClassCastException. The endpoint carries the
                // converted map so printing code can rebuild the extension later.
                Endpoint endpoint = new Endpoint(getEngineCode().getId(), printer.getIpAddress(), 0, null, getEngineCode(),CanonConvert.convertMap((IjCsPrinterExtension) printer));
                PrinterDevice device = new PrinterDevice(printer.getModelName(),Collections.singletonList(endpoint), Brand.CANON);
                listener.onDeviceFound(device);
            }
            @Override
            public void onState(int status) {
                String statusStr;
                switch (status) {
                    case 0:
                        statusStr = "扫描完成";
                        break;
                    case 1:
                        statusStr = "已取消扫描";
                        break;
                    default:
                        statusStr = "扫描异常";
                        break;
                }
                Log.log("snmpSearch state = " + status + " --> " + statusStr);
                listener.onDiscoveryStopped(getEngineCode());
            }
        });
        // The field is set after startSearch returns, so stopDiscovery can stop this search.
        snmpSearch = search;
    }
    @Override
    public void stopDiscovery() {
        // Setting the field to null makes any later call do nothing until a new search starts.
        if (snmpSearch != null) {
            snmpSearch.stopSearch();
            snmpSearch = null;
        }
    }
}
