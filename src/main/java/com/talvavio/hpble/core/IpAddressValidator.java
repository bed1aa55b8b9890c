/*
 * Checks the IPv4 address the printer reports after joining Wi-Fi: four decimal parts of 0-255.
 * 0.0.0.0 is what a printer without an address reports, so it does not count as an address.
 */
package com.talvavio.hpble.core;

public class IpAddressValidator {

    public boolean isValid(String ip) {
        if (ip == null || "0.0.0.0".equals(ip)) {
            return false;
        }
        String[] parts = ip.split("\\.", -1);
        if (parts.length != 4) {
            return false;
        }
        for (String part : parts) {
            if (part.isEmpty() || part.length() > 3) {
                return false;
            }
            for (int i = 0; i < part.length(); i++) {
                if (!Character.isDigit(part.charAt(i))) {
                    return false;
                }
            }
            if (Integer.parseInt(part) > 255) {
                return false;
            }
        }
        return true;
    }
}
