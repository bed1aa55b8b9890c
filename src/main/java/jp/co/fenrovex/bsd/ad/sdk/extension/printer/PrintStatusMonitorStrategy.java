/*
 * Status strategy for service type 0: it builds the GetStatus command for that service type and
 * wraps a reply in a PrintStatusResponse holding a CLSSStatusResponsePrint.
 * StatusMonitor.getPrintStatus uses it through getStatusWithRetry.
 */
package jp.co.fenrovex.bsd.ad.sdk.extension.printer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.fenrovex.bsd.ad.sdk.core.clss.CLSSMakeCommand;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.CLSSStatusResponsePrint;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.CLSS_Exception;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSGetStatusParam;

public final class PrintStatusMonitorStrategy implements StatusMonitorStrategy {

    @NonNull
    @Override
    public final StatusMonitorResponse createErrorResponse(int errorCode) {
        return new PrintStatusResponse(errorCode, null);
    }

    @Nullable
    @Override
    public final StatusMonitorResponse parseResponse(int errorCode, @NonNull String response) {
        try {
            // Unlike the device strategy, any reply that parses is accepted; only a CLSS_Exception
            // yields null, which resolveResponse turns into an error response with code -6.
            return new PrintStatusResponse(errorCode, new CLSSStatusResponsePrint(response, 1));
        } catch (CLSS_Exception exception) {
            exception.toString();
        }
        return null;
    }

    @Override
    public final int getServiceType() {
        return 0;
    }

    @Override
    public final String buildStatusCommand() {
        String command = null;
        try {
            CLSSGetStatusParam statusParam = new CLSSGetStatusParam();
            statusParam.setServiceType(0);
            command = new CLSSMakeCommand().getGetStatus(statusParam);
        } catch (CLSS_Exception exception) {
            exception.toString();
        }
        return command;
    }
}
