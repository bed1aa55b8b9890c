/*
 * Contract every printer driver fulfils so PriorityDriverRouter can choose among them. support
 * says whether a device is handled, priority orders drivers, and capabilities is a bit mask
 * checked against a scene's mask. queryInfo reports printer info to a listener, and submit starts
 * a job and returns a handle for it. The state, job and cancel queries do nothing by default, and
 * adaptCachedInfo returns null by default.
 */
package com.bralevio.printsupport.domain.spi;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bralevio.printsupport.api.callback.PrintJobListener;
import com.bralevio.printsupport.api.callback.PrinterInfoListener;
import com.bralevio.printsupport.api.callback.PrinterJobListener;
import com.bralevio.printsupport.api.callback.PrinterStateListener;
import com.bralevio.printsupport.domain.model.DocumentType;
import com.bralevio.printsupport.domain.model.DriverCode;
import com.bralevio.printsupport.domain.model.PrintJob;
import com.bralevio.printsupport.domain.model.PrinterDevice;
import com.bralevio.printsupport.domain.model.PrinterInfo;
import com.bralevio.printsupport.execution.PrintJobHandle;

public interface PrinterDriver {
    @NonNull
    DriverCode driverCode();

    boolean support(@NonNull PrinterDevice device);

    int priority();

    /**
     * The router tests these bits against 1 for info queries, 16 for printing and 32 for job
     * queries; any shared bit qualifies the driver for that scene.
     */
    int capabilities();

    void queryInfo(@NonNull PrinterDevice device,
                   @Nullable DocumentType documentType,
                   @NonNull PrinterInfoListener listener);

    @NonNull
    PrintJobHandle submit(@NonNull Context context, @NonNull PrintJob request, @NonNull PrintJobListener listener);

    default void queryState(@NonNull PrinterDevice device, @NonNull PrinterStateListener listener) {
        // 默认实现为空，由具体驱动实现
    }
    /**
     * Querying without a job id forwards null as the id to the three-argument overload.
     */
    default void queryJob(@NonNull PrinterDevice device, @NonNull PrinterJobListener listener) {
        queryJob(device, null, listener);
    }

    default void queryJob(@NonNull PrinterDevice device,
                          @Nullable Integer jobId,
                          @NonNull PrinterJobListener listener) {
        // 默认实现为空，由具体驱动实现
    }

    @Nullable
    default PrinterInfo adaptCachedInfo(@NonNull PrinterDevice device,
                                        @NonNull PrinterInfo cachedInfo,
                                        @NonNull DocumentType documentType) {
        return null;
    }

    default void cancelQueryInfo(@NonNull PrinterDevice device) {
        // 默认实现为空，由具体驱动实现
    }
}
