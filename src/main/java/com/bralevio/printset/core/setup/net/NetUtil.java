/*
 * Static helpers for byte and address work in network setup. They cover hex, IPv4 and MAC
 * formatting and parsing, little-endian reads, joining and searching byte arrays, and finding the
 * Wi-Fi IPv4 address and its broadcast address. They also parse semicolon-separated "id:value"
 * parameter strings and provide short sleeps that keep the interrupt status. The methods share no
 * state.
 */
package com.bralevio.printset.core.setup.net;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import androidx.annotation.NonNull;

import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;

public final class NetUtil {

    /**
     * Masking with 0xFF avoids sign extension, so (byte)-1 gives "FF", and 10 gives "0A" after
     * zero padding.
     */
    public static String toHex(byte b) {
        String hex = Integer.toHexString(b & 0xFF).toUpperCase(Locale.getDefault());
        return hex.length() < 2 ? "0" + hex : hex;
    }

    /**
     * With a non-null dst, returns a new array of dst followed by the first srcSize bytes of src.
     * For example, {1,2} and {3,4,5} with 2 give {1,2,3,4}. Every other path, including a srcSize
     * larger than src.length, returns null.
     */
    public static byte[] concatBytes(byte[] dst, byte[] src, int srcSize) {
        try {
            if (dst != null) {
                byte[] result = new byte[dst.length + srcSize];
                System.arraycopy(dst, 0, result, 0, dst.length);
                System.arraycopy(src, 0, result, dst.length, srcSize);
                return result;
            } else if (srcSize > 0) {
                int srcLength = src.length;
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    /**
     * Reads two bytes little-endian, so {0x34, 0x12} at offset 0 gives 0x1234 (4660). A result of
     * -1 means too few bytes, since real results lie between 0 and 65535.
     */
    public static int readShort(int offset, byte[] data) {
        if (data.length < offset + 2) return -1;
        int result = 0;
        for (int pos = 0; pos < 2; pos++) {
            result |= (data[offset + pos] & 0xFF) << (pos * 8);
        }
        return result;
    }

    /**
     * Reads four bytes little-endian into a long so the value stays unsigned: four 0xFF bytes give
     * 4294967295, and -1 is left free to mean too few bytes.
     */
    public static long readInt(int offset, byte[] data) {
        if (data.length < offset + 4) return -1;
        long result = 0;
        for (int pos = 0; pos < 4; pos++) {
            result |= (long) (data[offset + pos] & 0xFF) << (pos * 8);
        }
        return result;
    }

    /**
     * Finds the first size bytes of dst inside src and returns src from the start of the match.
     * For example, with dst {1,2}, src {9,1,2,5} and size 2, k becomes 1 and a copy {1,2,5} is
     * returned. A match at index 0 returns src itself, not a copy.
     */
    public static byte[] findSequence(byte[] dst, byte[] src, int size) {
        if (src == null || dst.length < size || src.length < size) return null;

        int j = 0;
        int k = 0;
        for (int i = 0; i < src.length; i++) {
            if (src[i] - dst[j] == 0) {
                if (j == 0) k = i;
                if (++j == size) break;
            } else if (j != 0) {
                i = k;
                j = 0;
            }
        }

        if (j != size) return null;
        else if (k != 0) return Arrays.copyOfRange(src, k, src.length);
        else return src;
    }

    public static byte[] toUtf8Bytes(String str) {
        byte[] data = null;
        if (str != null) {
            data = str.getBytes(StandardCharsets.UTF_8);
        }
        return data;
    }

    public static String ipToString(byte[] data) {
        if (data != null && data.length == 4) {
            return (data[0] & 0xFF) + "."
                + (data[1] & 0xFF) + "."
                + (data[2] & 0xFF) + "."
                + (data[3] & 0xFF);
        }
        return null;
    }

    /**
     * Exactly six bytes give uppercase pairs joined by colons, such as "0A:1B:..."; any other
     * length gives null.
     */
    public static String macToString(byte[] data) {
        if (data != null && data.length == 6) {
            return toHex(data[0]) + ":"
                + toHex(data[1]) + ":"
                + toHex(data[2]) + ":"
                + toHex(data[3]) + ":"
                + toHex(data[4]) + ":"
                + toHex(data[5]);
        }
        return null;
    }

    /**
     * Needs exactly six colon-separated parts, each parsed as hex, so "ff" becomes (byte)-1. A
     * part that is not hex throws NumberFormatException.
     */
    public static byte[] parseMac(String mac) {
        if (mac == null) return null;
        String[] macBytes = mac.split(":");
        if (macBytes.length != 6) return null;
        byte[] bytes = new byte[6];
        for (int i = 0; i < macBytes.length; i++) {
            bytes[i] = (byte)(Integer.parseInt(macBytes[i], 16));
        }
        return bytes;
    }

    public static String getWifiIpAddress(Context context) {
        String ipAddress = null;
        if (context != null) {
            WifiManager wm = (WifiManager)(context.getSystemService(Context.WIFI_SERVICE));
            WifiInfo wi = wm.getConnectionInfo();
            if (wi != null) {
                // The int holds the first octet in its low byte, so 0x0A01A8C0 gives 192.168.1.10.
                // A value of 0 means no address and leaves the result null.
                int ipNum = wi.getIpAddress();
                if (ipNum != 0) {
                    ipAddress = String.format(
                        Locale.ENGLISH,
                        "%d.%d.%d.%d",
                        ipNum & 0xFF,
                        (ipNum >> 8) & 0xFF,
                        (ipNum >> 16) & 0xFF,
                        (ipNum >> 24) & 0xFF);
                }
            }
        }
        return ipAddress;
    }

    @NonNull
    public static String getBroadcastAddress(@NonNull Context context) {
        // The limited broadcast address is kept whenever no Wi-Fi address or matching interface is
        // found.
        String targetAddress = "255.255.255.255";
        String senderAddress = getWifiIpAddress(context.getApplicationContext());
        if (senderAddress != null) {
            try {
                InetAddress inetAddress = InetAddress.getByName(senderAddress);
                NetworkInterface networkInterface = NetworkInterface.getByInetAddress(inetAddress);
                if (networkInterface != null) {
                    List<InterfaceAddress> interfaceAddresses = networkInterface.getInterfaceAddresses();
                    // Takes the broadcast of the interface address that equals the Wi-Fi address.
                    for (InterfaceAddress interfaceAddress : interfaceAddresses) {
                        if (interfaceAddress.getAddress().getHostAddress().equals(senderAddress)) {
                            InetAddress broadcast = interfaceAddress.getBroadcast();
                            targetAddress = broadcast != null ? broadcast.getHostAddress() : null;
                            if (targetAddress == null) {
                                targetAddress = "255.255.255.255";
                            }
                            return targetAddress;
                        }
                    }
                }
            } catch (SocketException | UnknownHostException e) {
                // 取得失敗時は全インターフェースから探す
            }
            // Fallback scan of all interfaces; if one carries the Wi-Fi address, that address
            // string itself is returned.
            try {
                Enumeration<NetworkInterface> interfaceEnum = NetworkInterface.getNetworkInterfaces();
                if (interfaceEnum != null) {
                    while (interfaceEnum.hasMoreElements()) {
                        NetworkInterface networkInterface = interfaceEnum.nextElement();
                        if (networkInterface == null) {
                            continue;
                        }
                        List<InterfaceAddress> interfaceAddresses = networkInterface.getInterfaceAddresses();
                        for (InterfaceAddress interfaceAddress : interfaceAddresses) {
                            if (interfaceAddress == null) {
                                continue;
                            }
                            InetAddress address = interfaceAddress.getAddress();
                            String addressStr = address != null ? address.getHostAddress() : null;
                            if (addressStr != null && addressStr.equals(senderAddress)) {
                                return addressStr;
                            }
                        }
                    }
                }
            } catch (SocketException e) {
                // 取得失敗時はブロードキャストアドレスを返す
            }
        }
        return targetAddress;
    }

    public static void logBytes(byte[] bytes) {

        for (byte b : bytes) {
            toHex(b);
        }
    }

    /**
     * Splits on ";" and returns the rest of the first entry that starts with id plus ":". For
     * example, ("a:1,2;b:3", "a") gives "1,2", and the colon keeps id "a" from matching "ab:5".
     */
    public static String getParamValue(String params, String id) {
        if (params != null) {
            String[] defs = params.split(";");
            String entry = id + ":";
            for (String def : defs) {
                if (def.startsWith(entry)) {
                    return def.substring(entry.length());
                }
            }
        }
        return null;
    }

    /**
     * Needs an exact match among the comma-separated values: ("a:1,2;b:3", "a", "2") is true,
     * while the value "1,2" or a missing id gives false.
     */
    public static boolean containsParamValue(String params, String id, String value) {
        String definition = getParamValue(params, id);
        if (definition != null) {
            String[] ids = definition.split(",");
            for (String s : ids) {
                if (s.equals(value)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void sleepBriefly() {
        sleep(200);
    }

    /**
     * Restores the interrupt flag instead of throwing, so callers can still see the interruption
     * after the shortened sleep.
     */
    public static void sleep(int millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
