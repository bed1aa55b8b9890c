/*
 * Status strategy for service type 1: it builds the GetStatus command for that service type and
 * turns a reply into a DeviceStatusResponse. StatusMonitor calls buildStatusCommand before sending
 * and getServiceType to match replies. It calls parseResponse on a received reply and
 * createErrorResponse when no usable reply exists.
 */
package jp.co.fenrovex.bsd.ad.sdk.extension.printer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.fenrovex.bsd.ad.sdk.core.clss.CLSSMakeCommand;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.CLSSStatusResponseDevice;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.CLSS_Exception;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSGetStatusParam;

public final class DeviceStatusMonitorStrategy implements StatusMonitorStrategy {

    @NonNull
    @Override
    public final StatusMonitorResponse createErrorResponse(int errorCode) {
        return new DeviceStatusResponse(errorCode, null);
    }

    @Nullable
    @Override
    public final StatusMonitorResponse parseResponse(int errorCode, @NonNull String response) {
        try {
            CLSSStatusResponseDevice device = new CLSSStatusResponseDevice(response);
            // A reply is accepted only if all five addresses were parsed; if any is missing the
            // result is null, which StatusMonitor.resolveResponse turns into an error response
            // with code -6.
            if (device.macAddressWired == null || device.macAddressWireless == null ||
                    device.macAddressAPmode == null || device.macAddressWFD == null ||
                    device.bluetoothAddress == null) {
                return null;
            }
            return new DeviceStatusResponse(errorCode, device);
        } catch (CLSS_Exception exception) {
            exception.toString();
        }
        return null;
    }

    @Override
    public final int getServiceType() {
        return 1;
    }

    @Override
    public final String buildStatusCommand() {
        String command = null;
        try {
            CLSSGetStatusParam statusParam = new CLSSGetStatusParam();
            statusParam.setServiceType(1);
            // On CLSS_Exception the command stays null, and queryStatusXml then returns null
            // without opening a socket.
            command = new CLSSMakeCommand().getGetStatus(statusParam);
        } catch (CLSS_Exception exception) {
            exception.toString();
        }
        return command;
    }
}
