/*
 * Describes a network a device can join: its SSID, auth and encryption types, and an optional
 * password. The password can be filled in after creation through setPassword. The auth value alone
 * decides whether a password is needed and which suffix the display name gets.
 */
package com.bralevio.printsupport.provision.model;

import android.content.Context;

import com.bralevio.printsupport.R;

/**
 * 可配网区域网络信息
 */
public final class ProvisionNetwork {
    /**
     * 网络名称
     */
    private String ssid;

    /**
     * 认证类型，0=开放
     */
    public int auth;

    /**
     * 加密类型
     */
    public int encryption;

    /**
     * 密码
     */
    public String password;

    /**
     * Leaves password null until setPassword is called.
     */
    public ProvisionNetwork(String ssid, int auth, int encryption) {
        this.ssid = ssid;
        this.auth = auth;
        this.encryption = encryption;
    }

    public ProvisionNetwork(String ssid, int auth, int encryption, String password) {
        this.ssid = ssid;
        this.auth = auth;
        this.encryption = encryption;
        this.password = password;
    }

    public int getAuth() {
        return auth;
    }

    public String getDisplayName(Context context) {
        // Example: auth 0 gives the SSID followed by the open-network string, and any other auth
        // gives the encrypted-network suffix. A null ssid is printed as "null" here by string
        // concatenation, unlike toString.
        return ssid + (needPassword() ? context.getString(R.string.printsupport_encrypted_network) : context.getString(R.string.printsupport_open_network));
    }

    public int getEncryption() {
        return encryption;
    }

    public String getPassword() {
        return password;
    }

    public String getSsid() {
        return ssid;
    }

    public boolean needPassword() {
        // Only auth 0 counts as open; any other value, including negative ones, requires a
        // password.
        return getAuth() != 0;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    public String toString() {
        return ssid == null ? "" : ssid;
    }
}
