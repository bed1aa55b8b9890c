/*
 * Shared set-up for the job tests. It connects to the stub network, initializes the PrinterKit
 * singleton, discovers the stub printer, generates blank PDFs and listens for a job's outcome. A
 * test creates one fixture, discovers and binds the printer, starts a job with print or kit.print
 * and a Listener, then calls awaitEnd. The listeners write the done and error slots, and the
 * fixture never clears them, so a test that runs several jobs resets done itself.
 */
package com.bralevio.printsupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.annotation.NonNull;

import com.bralevio.printsupport.api.callback.DeviceDiscoveryListener;
import com.bralevio.printsupport.api.callback.PrintJobListener;
import com.bralevio.printsupport.api.exception.PrintException;
import com.bralevio.printsupport.domain.model.JobState;
import com.bralevio.printsupport.domain.model.PrintSetting;
import com.bralevio.printsupport.domain.model.PrinterDevice;
import com.bralevio.stubprinter.StubNetwork;
import com.bralevio.stubprinter.StubPrinter;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

/** Test set-up shared by the job tests: the stand-in printer found over mDNS and bound through PrinterKit. */
public final class KitFixture {
    /**
     * Connected when the fixture is built; tests set this printer's timing and read back the jobs
     * it received.
     */
    final StubPrinter printer = StubNetwork.connect();
    final Application app = RuntimeEnvironment.getApplication();
    final PrinterKit kit = PrinterKit.getInstance();
    final AtomicReference<JobState> done = new AtomicReference<>();
    /**
     * awaitEnd also returns true on an error, so tests assert done's value afterwards.
     */
    final AtomicReference<PrintException> error = new AtomicReference<>();

    KitFixture() {
        kit.init(app, PrinterKitConfig.builder(() -> null).build());
    }

    PrinterDevice discover(String serviceType) {
        // String.valueOf turns a missing service type into "null" instead of throwing, so such
        // endpoints simply don't match.
        return discover(printer, d -> d.getEndpoints().stream()
                .anyMatch(e -> String.valueOf(e.getServiceType()).contains(serviceType)));
    }

    /** Scans until the stand-in printer is reported as wanted, stops the scan and gives its latest such report. */
    public static PrinterDevice discover(StubPrinter printer, Predicate<PrinterDevice> wanted) {
        AtomicReference<PrinterDevice> found = new AtomicReference<>();
        PrinterKit.getInstance().startScan(new DeviceDiscoveryListener() {
            @Override
            public void onDeviceFound(@NonNull PrinterDevice device) {
                // Only reports for the stub printer's host that pass the filter are kept; a later
                // match overwrites an earlier one.
                if (printer.host().equals(device.getHost()) && wanted.test(device)) found.set(device);
            }

            @Override
            public void onDeviceRefresh(@NonNull PrinterDevice device) {
                // A refreshed device is judged like a new one, so endpoints that appear later can
                // still satisfy the filter.
                onDeviceFound(device);
            }
        });
        assertTrue("stub printer discovered", StubNetwork.await(() -> found.get() != null, 20_000));
        PrinterKit.getInstance().stopScan();
        return found.get();
    }

    File pdf(int pages) throws Exception {
        // Named by page count, so two calls with the same count write to the same file.
        File pdf = new File(app.getCacheDir(), "doc" + pages + ".pdf");
        try (PDDocument doc = new PDDocument()) {
            // The pages are blank, default-size pages; only their number matters to the tests.
            for (int i = 0; i < pages; i++) doc.addPage(new PDPage());
            doc.save(pdf);
        }
        return pdf;
    }

    PrintJobListener listener() {
        return new Listener();
    }

    /** Records the job's end; a test overrides the callbacks it acts on. */
    class Listener implements PrintJobListener {
        @Override
        public void onJobFinished(@NonNull JobState state, @NonNull String message) {
            done.set(state);
        }

        @Override
        public void onError(@NonNull PrintException e) {
            error.set(e);
        }
    }

    void print(File file, PrintSetting setting) {
        // Passes null as the second argument to kit.print and attaches a fresh Listener that
        // records into this fixture.
        kit.print(file.getAbsolutePath(), null, setting, listener());
    }

    boolean awaitEnd() {
        // True as soon as the job ends or reports an error; false after 40 seconds.
        return StubNetwork.await(() -> done.get() != null || error.get() != null, 40_000);
    }

    /** A named pipe at file: what reads it gets only what a test writes into it, when it does. */
    static File fifo(File file) throws Exception {
        file.delete();
        // Needs a mkfifo command on the host, and a non-zero exit fails the test; the delete above
        // keeps mkfifo from failing on an existing file.
        assertEquals(0, new ProcessBuilder("mkfifo", file.getAbsolutePath()).start().waitFor());
        return file;
    }
}
