/*
 * Pairs an error code with the parsed print status; printStatus is null when the response was made
 * by createErrorResponse.
 */
package jp.co.fenrovex.bsd.ad.sdk.extension.printer;

import androidx.annotation.Nullable;

import jp.co.fenrovex.bsd.ad.sdk.core.clss.CLSSStatusResponsePrint;

public class PrintStatusResponse extends StatusMonitorResponse {

    public final int status;

    @Nullable
    public final CLSSStatusResponsePrint printStatus;

    public PrintStatusResponse(int status, @Nullable CLSSStatusResponsePrint printStatus) {
        this.status = status;
        this.printStatus = printStatus;
    }

}
