package jp.co.fenrovex.bsd.ad.sdk.core.printer;

import android.net.Uri;

/**
 * <p>Printer capability related constants.</p>
 */
public final class IjPrinterCapabilityData {

    /**
     * Printer capability contents provider uri.
     *
     */
    public static final Uri CAPABILITY_DATA_URI = Uri.parse(
            "content://canon.ij.printer.capability.data2");
}
