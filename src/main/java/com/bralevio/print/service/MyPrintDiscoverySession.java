/*
 * The discovery session of the app's print service: it reports the printers bound in the app
 * (PrinterKit's bound devices) to Android's print framework, each idle; their capabilities (A4 and Letter,
 * 300 dpi, colour or monochrome) follow when the framework starts tracking a printer.
 */
package com.bralevio.print.service;

import android.print.PrintAttributes;
import android.print.PrinterCapabilitiesInfo;
import android.print.PrinterId;
import android.print.PrinterInfo;
import android.printservice.PrintService;
import android.printservice.PrinterDiscoverySession;

import com.bralevio.printsupport.PrinterKit;
import com.bralevio.printsupport.api.DeviceManager;
import com.bralevio.printsupport.domain.model.PrinterDevice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builds PrinterInfo records in two stages. Discovery lists every bound device without
 * capabilities. When the framework starts tracking one of those ids, the same printer is reported
 * again with capabilities. The stop, validate and destroy callbacks do nothing, so no state is
 * kept between calls apart from what addPrinters has already recorded.
 */
public class MyPrintDiscoverySession extends PrinterDiscoverySession {
    private final PrintService service;

    public MyPrintDiscoverySession(PrintService service) {
        this.service = service;
    }

    @Override
    public void onStartPrinterDiscovery(List<PrinterId> priorityList) {
        List<PrinterInfo> printers = new ArrayList<>();
        DeviceManager devices = PrinterKit.getInstance().devices();
        // With no device manager the list stays empty, yet addPrinters is still called with it.
        if (devices != null) {
            for (PrinterDevice device : devices.getAllBoundDevices()) {
                // Ids come from the device key, so one bound device gets the same id in each
                // discovery.
                printers.add(info(service.generatePrinterId(device.getKey()), device.getName(), false));
            }
        }
        addPrinters(printers);
    }

    @Override
    public void onStopPrinterDiscovery() {
    }

    @Override
    public void onValidatePrinters(List<PrinterId> printerIds) {
    }

    @Override
    public void onStartPrinterStateTracking(PrinterId printerId) {
        // Only ids this session already reported are answered; an unknown id gets no capabilities.
        for (PrinterInfo printer : getPrinters()) {
            if (printer.getId().equals(printerId)) {
                // Adding a PrinterInfo whose id is already present replaces the earlier entry, so
                // this upgrades it in place with capabilities and keeps its name.
                addPrinters(Collections.singletonList(info(printerId, printer.getName(), true)));
            }
        }
    }

    @Override
    public void onStopPrinterStateTracking(PrinterId printerId) {
    }

    @Override
    public void onDestroy() {
    }

    private PrinterInfo info(PrinterId id, String name, boolean withCapabilities) {
        // Every printer is reported idle; no status is read from the device.
        PrinterInfo.Builder builder = new PrinterInfo.Builder(id, name, PrinterInfo.STATUS_IDLE);
        if (withCapabilities) {
            // A4 is the default media size and 300 dpi the only resolution. Colour is the default
            // of the two modes, and the minimum margins are zero.
            builder.setCapabilities(new PrinterCapabilitiesInfo.Builder(id)
                    .addMediaSize(PrintAttributes.MediaSize.ISO_A4, true)
                    .addMediaSize(PrintAttributes.MediaSize.NA_LETTER, false)
                    .addResolution(new PrintAttributes.Resolution("300", "300 dpi", 300, 300), true)
                    .setColorModes(PrintAttributes.COLOR_MODE_COLOR | PrintAttributes.COLOR_MODE_MONOCHROME,
                            PrintAttributes.COLOR_MODE_COLOR)
                    .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                    .build());
        }
        return builder.build();
    }
}
