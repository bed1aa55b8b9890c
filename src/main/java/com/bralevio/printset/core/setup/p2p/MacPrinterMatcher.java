/*
 * A search callback that acts when a found printer's MAC address matches: it copies the printer's
 * IP address, protocols, device ID and model into the caller's IjPrinter and sets found[0]. Any
 * state report clears searching[0] so the caller can restart the search.
 */
package com.bralevio.printset.core.setup.p2p;

import com.bralevio.printset.core.model.Printer;
import com.bralevio.printset.core.model.SearchPrinterCallback;

import jp.co.fenrovex.bsd.ad.sdk.core.printer.IjPrinter;

/**
 * MAC アドレスが一致するプリンタを検出したら、その情報を printer へ写して found を立てるコールバック。
 */
public final class MacPrinterMatcher implements SearchPrinterCallback {
    public final String macAddress;
    public final boolean[] found;
    public final boolean[] searching;
    public final IjPrinter printer;

    /**
     * The one-element arrays are shared with the caller, who polls them for results delivered from
     * the search thread.
     */
    public MacPrinterMatcher(final String macAddress, final IjPrinter printer, final boolean[] found, final boolean[] searching) {
        this.macAddress = macAddress;  // 照合する MAC アドレス
        this.printer = printer;        // 出力先プリンター
        this.found = found;            // アドレス一致検出
        this.searching = searching;
    }

    @Override
    public final void onState(int state) {
        searching[0] = false;
    }

    @Override
    public final void onFind(final Printer p) {
        // The match ignores case and also needs an IjPrinter instance, because the protocol and
        // device-ID getters used below exist only on that type.
        if (macAddress.equalsIgnoreCase(p.getMacAddress()) && p instanceof IjPrinter) {
            // 検出したプリンタの情報を呼び出し元の IjPrinter へ写す
            printer.setIpAddress(p.getIpAddress());
            printer.setProtocolSearching(((IjPrinter) p).getProtocolSearching());
            printer.setProtocolGettingStatus(((IjPrinter) p).getProtocolGettingStatus());
            printer.setDeviceId(((IjPrinter) p).getDeviceId());
            printer.setModelName(p.getModelName());
            printer.setConnectionType(2);
            found[0] = true;
        }
    }
}
