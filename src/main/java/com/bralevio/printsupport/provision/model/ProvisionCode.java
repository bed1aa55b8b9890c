/*
 * Lists the progress states and failure reasons that provisioning and discovery report, each tied
 * to one string resource for its user-facing text. ProvisionCoordinator itself raises only
 * ERROR_UNSUPPORTED, when no adapter accepts a device, and resolves its text through getDes with
 * the caller's Context. Other codes come from adapters and pass through unchanged.
 */
package com.bralevio.printsupport.provision.model;

import android.content.Context;

import androidx.annotation.StringRes;

import com.bralevio.printsupport.R;

/**
 * 配网状态码
 */
public enum ProvisionCode {
    VERIFYING(R.string.printsupport_provision_code_verifying),
    WAIT_AUTH(R.string.printsupport_provision_code_wait_auth),
    ERROR_UNSUPPORTED(R.string.printsupport_provision_code_unsupported),
    ERROR_TIMEOUT(R.string.printsupport_provision_code_timeout),
    ERROR_DEVICE(R.string.printsupport_provision_code_device),
    ERROR_NOT_SSID(R.string.printsupport_provision_code_not_ssid),
    ERROR_PASSWORD(R.string.printsupport_provision_code_password),
    ERROR_SEND(R.string.printsupport_provision_code_send),
    ERROR_CHECK(R.string.printsupport_provision_code_check),
    ERROR_WORKING(R.string.printsupport_provision_code_working),
    ERROR_BLE_DISCONNECT(R.string.printsupport_provision_code_ble_disconnect),
    ERROR_BLE_PERMISSION(R.string.printsupport_provision_code_ble_permission),
    /**
     * Uses a general printsupport string rather than a provision-specific one.
     */
    ERROR_UNKNOWN(R.string.printsupport_unknown);

    @StringRes
    private final int desRes;

    ProvisionCode(@StringRes int desRes) {
        this.desRes = desRes;
    }

    /**
     * Looks the text up on every call, so it follows the resources of whichever Context is passed.
     */
    public String getDes(Context context) {
        return context.getString(desRes);
    }

    @StringRes
    public int getDesRes() {
        return desRes;
    }
}
