/*
 * Describes a discovered printer endpoint: host, port, normalised DNS-SD service type, TXT
 * records, the DriverCode that found it and an optional extra string map. The full constructor
 * copies both maps into unmodifiable ones. equals and hashCode compare only host, port and TXT
 * records, key and keyDedup build string identities, and getLevel ranks endpoints. findState is
 * the only mutable field and defaults to Verified.
 */
package com.bralevio.printsupport.domain.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

/**
 * 打印端点
 */
public class Endpoint implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String host;
    private final int port;
    private final Map<String, String> objectMap;
    private final DriverCode form;
    private final String serviceType;
    private final @NonNull Map<String, String> txtRecords;
    /**
     * Not part of equals or hashCode, so changing it leaves set and map membership unaffected.
     */
    private FindState findState = FindState.Verified;

    public Endpoint() {
        this.host = "";
        this.port = 0;
        // Unlike the full constructor, this leaves txtRecords as a plain mutable LinkedHashMap and
        // objectMap null.
        txtRecords = new LinkedHashMap<>();
        form = DriverCode.UNKNOWN;
        serviceType = "";
        objectMap = null;
    }

    public Endpoint(String serviceType, @NonNull String host, int port,
                    Map<String, String> txtRecords, DriverCode form) {
        this(serviceType, host, port, txtRecords, form, null);
    }

    public Endpoint(String serviceType,
                    @NonNull String host,
                    int port,
                    Map<String, String> txtRecords,
                    DriverCode form,
                    Map<String, String> objectMap) {
        this.host = host;
        this.port = port;
        // Copying before wrapping means later changes to the caller's map do not reach this
        // endpoint; null becomes an empty map, keeping getTxtRecords non-null.
        this.txtRecords = txtRecords == null
                ? Collections.emptyMap()
                : Collections.unmodifiableMap(new LinkedHashMap<>(txtRecords));
        this.serviceType = normalizeServiceType(serviceType);
        this.form = form;
        this.objectMap = objectMap == null
                ? null
                : Collections.unmodifiableMap(new LinkedHashMap<>(objectMap));
    }

    private static @NonNull String normalizeServiceType(String serviceType) {
        if (serviceType == null) {
            return "";
        }
        // Example: "._IPP._tcp.local." loses its outer dots, then ".local", then is lower-cased to
        // "_ipp._tcp".
        String normalized = serviceType.trim();
        while (normalized.startsWith(".")) {
            normalized = normalized.substring(1);
        }
        while (normalized.endsWith(".")) {
            normalized = normalized.substring(0, normalized.length() - 1);
        }
        if (normalized.length() > 6 && normalized.toLowerCase().endsWith(".local")) {
            normalized = normalized.substring(0, normalized.length() - ".local".length());
        }
        // Removes dots exposed by cutting the suffix, e.g. "_ipp._tcp..local" ends as "_ipp._tcp".
        while (normalized.endsWith(".")) {
            normalized = normalized.substring(0, normalized.length() - 1);
        }
        return normalized.toLowerCase();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Endpoint)) return false;
        Endpoint endpoint = (Endpoint) o;
        // serviceType and form are ignored, so the same host and port found by two drivers with
        // identical TXT records compare equal even though their key() values differ.
        return port == endpoint.port &&
                Objects.equals(host, endpoint.host) &&
                txtRecords.equals(endpoint.txtRecords);
    }

    public FindState getFindState() {
        return findState;
    }

    public DriverCode getForm() {
        return this.form;
    }

    public String getHost() {
        return host;
    }

    @Nullable
    public InetAddress getInetAddress() {
        if (!TextUtils.isEmpty(host)) {
            try {
                // getByName may perform a DNS lookup for a hostname, so this can block; an
                // unresolvable host yields null.
                return InetAddress.getByName(host);
            } catch (UnknownHostException ignored) {

            }
        }
        return null;
    }

    /**
     * 端点等级(权重)
     *
     * @return 等级
     */
    public int getLevel() {
        // Canon-discovered endpoints rank highest; on port 631 "ipps" is tested before "ipp"
        // because every "ipps" type also contains "ipp". Example: "_ipps._tcp" on 631 gives 10,
        // "_ipp._tcp" gives 8, any other port gives 0.
        if (getForm() == DriverCode.FindCanon) {
            return 20;
        } else {
            if (port == 631) {
                if (getServiceType().toLowerCase().contains("ipps")) {
                    return 10;
                } else if (getServiceType().toLowerCase().contains("ipp")) {
                    return 8;
                } else {
                    return 6;
                }
            }
        }
        return 0;
    }

    public Map<String, String> getObjectMap() {
        return objectMap;
    }

    public int getPort() {
        return port;
    }

    public String getServiceType() {
        return serviceType;
    }

    public @NonNull
    Map<String, String> getTxtRecords() {
        return txtRecords;
    }

    @Override
    public int hashCode() {
        return ((host == null ? 0 : host.hashCode()) * 31 + port) * 31 + txtRecords.hashCode();
    }

    public boolean isVerify() {
        return findState == FindState.Verified;
    }

    public String key() {
        // Includes form through DriverCode.toString (its id), so the same address found by
        // different drivers gets distinct keys; keyDedup drops form to merge them.
        return host + ":" + port + "@" + form + "@" + serviceType;
    }

    public String keyDedup() {
        return host + ":" + port + "@" + serviceType;
    }

    public void setFindState(FindState findState) {
        this.findState = findState;
    }

    @Override
    public @NonNull
    String toString() {
        return key() + (isVerify() ? "✅" : "⌛");
    }
}
