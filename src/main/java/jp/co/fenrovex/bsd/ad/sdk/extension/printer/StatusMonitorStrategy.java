/*
 * Lets StatusMonitor build, match and parse status replies for one service type, and create error
 * responses, without knowing the concrete response class.
 */
package jp.co.fenrovex.bsd.ad.sdk.extension.printer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface StatusMonitorStrategy {

    @NonNull
    StatusMonitorResponse createErrorResponse(int errorCode);

    @Nullable
    StatusMonitorResponse parseResponse(int errorCode, @NonNull String xml);

    int getServiceType();

    String buildStatusCommand();
}
