/*
 * Decides whether a discovered printer is kept. A device is rejected if its name matches a list of
 * desktop-computer or software-printer keywords. It is also rejected if any endpoint host is
 * blank, link-local, an IPv6 loopback, in a fixed address list, or one of this device's own IPv4
 * addresses. isSanitary combines the name check with a host check on every endpoint. The local
 * address set is static, shared by all callers, and rebuilt at most once every three seconds.
 */
package com.bralevio.printsupport.discovery.filter;

import androidx.annotation.Nullable;

import com.bralevio.printsupport.domain.model.Endpoint;
import com.bralevio.printsupport.domain.model.PrinterDevice;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

public final class DeviceSanitizer {

    /**
     * Case-insensitive and wrapped in .* on both ends, so matches() finds a keyword anywhere in
     * the name. The \s* allows any spacing: "Office MacMini 2" and "Save as PDF" both match.
     */
    private static final Pattern DIRTY_NAME_PATTERN = Pattern.compile(
            "(?i).*(MacBook|iMac|Mac\\s*mini|Mac\\s*Studio|Mac\\s*Pro|Virtual|Print\\s*to\\s*PDF|Save\\s*as\\s*PDF|OneNote).*"
    );

    /**
     * Compared as exact strings after trimming. A host matches only if its text is identical, with
     * no prefix or range logic.
     */
    private static final Set<String> VIRTUAL_GATEWAYS;
    static {
        Set<String> s = new HashSet<>();
        s.add("192.168.49.1");
        s.add("192.168.43.1");
        s.add("192.168.223.1");
        s.add("127.0.0.1");
        s.add("0.0.0.0");
        VIRTUAL_GATEWAYS = Collections.unmodifiableSet(s);
    }

    private static final long LOCAL_IPS_CACHE_TTL_MS = 3000L;
    /**
     * The cached set and its timestamp are two separate volatile writes with no lock, so
     * concurrent callers on a miss may each rebuild. Each rebuild publishes a complete new
     * unmodifiable set, so a reader gets either the old set or the new one.
     */
    private static volatile Set<String> cachedLocalIps;
    private static volatile long lastLocalIpsUpdateTime;

    private DeviceSanitizer() {}

    public static Set<String> getLocalIpv4Addresses() {
        long now = System.currentTimeMillis();
        // Hit when the last rebuild was under 3000 ms ago. Example: rebuilt at t=10000, a call at
        // t=12999 returns the cache and a call at t=13000 enumerates again.
        if (cachedLocalIps != null && (now - lastLocalIpsUpdateTime) < LOCAL_IPS_CACHE_TTL_MS) {
            return cachedLocalIps;
        }

        Set<String> ips = new HashSet<>();
        try {
            Enumeration<NetworkInterface> ifaces = NetworkInterface.getNetworkInterfaces();
            while (ifaces != null && ifaces.hasMoreElements()) {
                Enumeration<InetAddress> addrs = ifaces.nextElement().getInetAddresses();
                while (addrs.hasMoreElements()) {
                    InetAddress addr = addrs.nextElement();
                    // Only non-loopback IPv4 addresses are collected. An endpoint naming one of
                    // this device's IPv6 addresses is not matched by the final check in
                    // isDirtyHost.
                    if (addr instanceof Inet4Address && !addr.isLoopbackAddress()) {
                        ips.add(addr.getHostAddress());
                    }
                }
            }
        } catch (Throwable ignore) {
        }

        cachedLocalIps = Collections.unmodifiableSet(ips);
        lastLocalIpsUpdateTime = now;
        return cachedLocalIps;
    }

    public static boolean isDirtyHost(@Nullable String host) {
        // A missing host counts as dirty, the opposite of a missing name. One endpoint without a
        // host therefore rejects the whole device.
        if (host == null || host.trim().isEmpty()) return true;
        host = host.trim();

        // IPv4 link-local prefix, matched by text.
        if (host.startsWith("169.254.")) return true;
        if (host.equals("::1")) return true;
        if (VIRTUAL_GATEWAYS.contains(host)) return true;

        return getLocalIpv4Addresses().contains(host);
    }

    public static boolean isDirtyName(@Nullable String name) {
        // A missing or blank name is no reason to reject.
        if (name == null || name.trim().isEmpty()) return false;
        return DIRTY_NAME_PATTERN.matcher(name.trim()).matches();
    }

    public static boolean isSanitary(@Nullable PrinterDevice device) {
        if (device == null) return false;
        if (isDirtyName(device.getName())) return false;
        // The first dirty endpoint rejects the device. An empty endpoint list passes whenever the
        // name is clean.
        for (Endpoint endpoint : device.getEndpoints()) {
            if (isDirtyHost(endpoint.getHost())) {
                return false;
            }
        }
        return true;
    }
}
