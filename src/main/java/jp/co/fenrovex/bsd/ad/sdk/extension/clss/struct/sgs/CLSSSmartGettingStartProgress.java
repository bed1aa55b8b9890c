/*
 * Holds a progress snapshot: an optional message plus total, remaining and unit counters. The
 * values are set once in the constructor and read through getters. Its equals overload is what
 * CLSSSmartGettingStartContentsUiInfo uses to compare progress values.
 */
package jp.co.fenrovex.bsd.ad.sdk.extension.clss.struct.sgs;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

public class CLSSSmartGettingStartProgress {
    @VisibleForTesting
    public String mMessage;

    @VisibleForTesting
    public int mProcessingTotal;

    @VisibleForTesting
    public int mProcessingRemain;

    @VisibleForTesting
    public int mProcessingUnit;

    public CLSSSmartGettingStartProgress(@Nullable String message,
                                         int processingTotal,
                                         int processingRemain,
                                         int processingUnit) {
        this.mMessage = message;
        this.mProcessingTotal = processingTotal;
        this.mProcessingRemain = processingRemain;
        this.mProcessingUnit = processingUnit;
    }

    public String getMessage() {
        return this.mMessage;
    }

    public int getProcessingTotal() {
        return this.mProcessingTotal;
    }

    public int getProcessingRemain() {
        return this.mProcessingRemain;
    }

    public int getProcessingUnit() {
        return this.mProcessingUnit;
    }

    /**
     * Null gives false and the same instance gives true. Otherwise both messages must be null or
     * equal strings, and all three counters must match, so total 10 with remain 4 differs from
     * total 10 with remain 5.
     */
    public boolean equals(CLSSSmartGettingStartProgress progress) {
        if (progress == null) {
            return false;
        }

        if (this == progress) {
            return true;
        }

        if (this.getMessage() == null) {
            if (progress.getMessage() != null) {
                return false;
            }
        } else if (!this.getMessage().equals(progress.getMessage())) {
            return false;
        }

        return (this.getProcessingRemain() == progress.getProcessingRemain()
                && this.getProcessingTotal() == progress.getProcessingTotal()
                && this.getProcessingUnit() == progress.getProcessingUnit());
    }
}
