/*
 * Talks to one USB printer, chosen by a hashed name/serial id, as a socket. open only validates
 * and records the UsbDevice. read, write and softReset each find the printer-class interface, open
 * a new connection, claim the interface, transfer, then release and close, all while holding this
 * instance and the class-wide LOCK. close only drops the device, so open must succeed first; until
 * then every transfer fails at findPrinterInterface.
 */
package com.bralevio.printset.core.network;

import android.content.Context;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.bralevio.printset.core.setup.net.NetUtil;
import com.bralevio.printset.core.setup.net.Timeout;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public final class UsbSocket implements IjSocket {

    /**
     * Class-wide monitor held around each open/claim/transfer/release cycle, so transfers from
     * different UsbSocket instances never overlap.
     */
    public static final Object LOCK = new Object();
    public final Context context;
    public UsbDevice device = null;

    public UsbSocket(Context context) {
        this.context = context;
    }

    @Override
    public final synchronized int open(String deviceId) {
        synchronized (this) {
            // Results: -2 for a null id or a device outside the accepted ids, -1 if a device is
            // already held, -3 if none matches, 0 on success.
            if (deviceId == null) return -2;
            if (device != null) return -1;
            UsbDevice d = findDevice(deviceId);
            if (d == null) return -3;
            // accepted vendor id and product id range
            if (d.getVendorId() != 1193) return -2;
            int pid = d.getProductId();
            // Accepted product ids are 4096..8191 inclusive; 4095 or 8192 returns -2.
            if (pid < 4096 || 8191 < pid) return -2;
            device = d;
            return 0;
        }
    }

    @Override
    public final synchronized void close() {
        synchronized (this) {
            device = null;
        }
    }

    @Override
    public final synchronized byte[] read() {
        synchronized (this) {
            UsbManager manager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
            // Setup failures here and below return null; once reading has started, the bytes
            // gathered so far are returned instead.
            if (manager == null) return null;

            byte[] stream = new byte[0];

            synchronized (LOCK) {
                int index = findPrinterInterface(device);
                if (index < 0) return null;
                UsbInterface usbIf = (device == null) ? null : device.getInterface(index);
                UsbEndpoint usbEp = findBulkEndpoint(usbIf, UsbConstants.USB_DIR_IN);
                if (usbEp == null) return null;
                UsbDeviceConnection connection = manager.openDevice(device);
                if (connection == null) return null;

                // Force-claiming detaches any kernel driver bound to the interface; if the claim
                // still fails, the connection is closed so it does not leak.
                if (!connection.claimInterface(usbIf, true)) {
                    connection.close();
                    return null;
                }

                int len = 0x4000;
                byte[] buf = new byte[len];

                // keep reading while full chunks arrive, unless a chunk ends with "</cmd>"
                while (len == 0x4000) {
                    // Each transfer waits at most 100 ms. A chunk shorter than 16384 bytes ends
                    // the loop, e.g. 16384 then 200 bytes yields a 16584-byte result.
                    len = connection.bulkTransfer(usbEp, buf, buf.length, 100);
                    // A timeout, an error or an empty transfer returns what was collected so far,
                    // possibly an empty array.
                    if (len < 0 || len == 0) {
                        connection.releaseInterface(usbIf);
                        connection.close();
                        return stream;
                    }

                    byte[] merged = new byte[stream.length + len];
                    System.arraycopy(stream, 0, merged, 0, stream.length);
                    System.arraycopy(buf, 0, merged, stream.length, len);
                    stream = merged;

                    byte[] cut = {'<', '/', 'c', 'm', 'd', '>'};
                    // Only a full chunk is tested, by its last six bytes, since a short chunk ends
                    // the loop anyway.
                    if (len == buf.length && Arrays.equals(Arrays.copyOfRange(buf, len - cut.length, len), cut)) {
                        connection.releaseInterface(usbIf);
                        connection.close();
                        return stream;
                    }
                }

                connection.releaseInterface(usbIf);
                connection.close();
                return stream;
            }
        }
    }

    @Override
    public final synchronized int write(byte[] buffer, int offset, int length) {
        synchronized (this) {
            if (buffer == null || offset < 0 || length < 0) return -1;
            UsbManager manager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
            if (manager == null) return -1;
            int ret = 0;

            synchronized (LOCK) {
                int index = findPrinterInterface(device);
                if (index < 0) return -1;
                UsbInterface usbIf = (device == null) ? null : device.getInterface(index);
                UsbEndpoint usbEp = findBulkEndpoint(usbIf, UsbConstants.USB_DIR_OUT);
                if (usbEp == null) return -1;
                UsbDeviceConnection connection = manager.openDevice(device);
                if (connection == null) return -1;

                if (!connection.claimInterface(usbIf, true)) {
                    connection.close();
                    return -1;
                }

                // The 500 ms window is not restarted on progress, so sending stops after all bytes
                // are sent or about half a second, and the result may be less than length.
                Timeout timeout = new Timeout(500);
                while (ret < length && !timeout.isTimeoutAndReset()) {
                    // Sends one max-packet-size piece per transfer, e.g. 1000 bytes with 512-byte
                    // packets go as 512 then 488.
                    int len = Math.min(usbEp.getMaxPacketSize(), length - ret);
                    int res = connection.bulkTransfer(usbEp, buffer, offset + ret, len, 100);
                    if (res >= 0) ret += res;
                    else NetUtil.sleep(100);
                }

                connection.releaseInterface(usbIf);
                connection.close();
            }
            return ret;
        }
    }

    /**
     * Sends the printer-class request with no data stage and a 500 ms timeout, under the same
     * locks and connection cycle as read and write; the transfer's result is not inspected.
     */
    public final boolean softReset() {
        synchronized (this) {
            synchronized (LOCK) {
                UsbManager manager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
                if (manager == null) return false;

                int index = findPrinterInterface(device);
                if (index < 0) return false;
                UsbInterface usbIf = (device == null) ? null : device.getInterface(index);
                UsbDeviceConnection connection = manager.openDevice(device);
                if (connection == null) return false;

                if (!connection.claimInterface(usbIf, true)) {
                    connection.close();
                    return false;
                }

                // printer class SOFT_RESET request
                int RequestType = 0x21;
                int Request = 2;
                connection.controlTransfer(RequestType, Request, 0, index, null, 0, 500);

                connection.releaseInterface(usbIf);
                connection.close();
                return true;
            }
        }
    }

    /**
     * An id is the lowercase hex MD5 of productName + "_" + serialNumber, 32 characters; a null
     * name or serial enters the hash as the text "null". Returns the first attached device with a
     * matching id, or null. dest must not be null.
     */
    public final UsbDevice findDevice(String dest) {
        UsbManager mgr = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        if (mgr == null) return null;
        HashMap<String, UsbDevice> devlist = mgr.getDeviceList();
        if (devlist == null) return null;

        for (Map.Entry<String, UsbDevice> entry : devlist.entrySet()) {
            UsbDevice d = entry.getValue();
            String devName = d.getProductName() + "_" + d.getSerialNumber();
            StringBuilder hex = new StringBuilder();
            try {
                MessageDigest md5 = MessageDigest.getInstance("MD5");
                md5.update(devName.getBytes(StandardCharsets.US_ASCII));
                byte[] md5sum = md5.digest();
                // b & 0xff gives 0..255, so each byte prints as exactly two digits, e.g. -1 as ff.
                for (byte b : md5sum) hex.append(String.format("%1$02x", b & 0xff));
            } catch (NoSuchAlgorithmException e) {
                devName = null;
            }
            if (dest.equals((devName == null) ? null : hex.toString())) return entry.getValue();
        }
        return null;
    }

    public static UsbEndpoint findBulkEndpoint(UsbInterface usbIf, int dir) {
        if (usbIf == null) return null;
        for (int i = 0; i < usbIf.getEndpointCount(); i++) {
            UsbEndpoint ep = usbIf.getEndpoint(i);
            if (ep != null && ep.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK && ep.getDirection() == dir) return ep;
        }
        return null;
    }

    /**
     * Returns the position of the first printer-class interface, or -1 for a null device or when
     * none matches; softReset also sends that position as the request index.
     */
    public static int findPrinterInterface(UsbDevice device) {
        if (device != null) {
            int ret = -1;
            int interfaceNum = device.getInterfaceCount();
            for (int i = 0; i < interfaceNum; i++) {
                UsbInterface usbIf = device.getInterface(i);
                // printer class (7), printer subclass (1)
                if (usbIf.getInterfaceClass() == 7 && usbIf.getInterfaceSubclass() == 1) {
                    ret = i;
                    break;
                }
            }
            return ret;
        } else {
            return -1;
        }
    }
}
