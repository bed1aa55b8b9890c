/*
 * Pairs an error code with the parsed device status; device is null for responses made by
 * createErrorResponse.
 */
package jp.co.fenrovex.bsd.ad.sdk.extension.printer;

import androidx.annotation.Nullable;

import jp.co.fenrovex.bsd.ad.sdk.core.clss.CLSSStatusResponseDevice;

public class DeviceStatusResponse extends StatusMonitorResponse {

    public final int status;

    @Nullable
    public final CLSSStatusResponseDevice device;

    public DeviceStatusResponse(int status, @Nullable CLSSStatusResponseDevice device) {
        this.status = status;
        this.device = device;
    }

}
