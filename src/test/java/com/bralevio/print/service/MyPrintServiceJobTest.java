/*
 * Drives MyPrintService and PrinterHelp2.PosAdapter as the Android print framework would, using
 * reflection to reach the framework's hidden methods and constructors. The first test binds a
 * discovered printer in PrinterKit, then opens a discovery session. It checks that the session
 * reports just that printer, that tracking gives it media sizes, that queued or blocked jobs get
 * started and that a cancel request cancels. The second test writes the second page of a
 * three-page PDF twice, with ShadowPdfDocument rendering the pages, and checks that one page is
 * produced and reported each time. A dynamic proxy plays the framework's client end, which holds a
 * job's state.
 */
package com.bralevio.print.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.CancellationSignal;
import android.os.IBinder;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintDocumentAdapter;
import android.print.PrintJobId;
import android.print.PrintJobInfo;
import android.print.PrinterId;
import android.print.PrinterInfo;
import android.printservice.IPrintServiceClient;
import android.printservice.PrintJob;
import android.printservice.PrinterDiscoverySession;

import com.bralevio.picker.bean.PickerBean;
import com.bralevio.print.ShadowPdfDocument;
import com.bralevio.print.helps.PrinterHelp2;
import com.bralevio.printsupport.KitFixture;
import com.bralevio.printsupport.PrinterKit;
import com.bralevio.printsupport.PrinterKitConfig;
import com.bralevio.printsupport.domain.model.PrinterDevice;
import com.bralevio.stubprinter.StubNetwork;
import com.bralevio.stubprinter.StubPrinter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** The app's print service: its session reports the printer bound in the app; jobs are started or cancelled as the service says. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MyPrintServiceJobTest {

    @Test
    public void sessionReportsBoundPrinterAndJobsFollowTheService() throws Exception {
        StubPrinter printer = StubNetwork.connect();
        PrinterKit kit = PrinterKit.getInstance();
        // The kit is initialised with the app context before discovery and binding, because
        // bindDevice needs a set-up kit.
        kit.init(RuntimeEnvironment.getApplication(), PrinterKitConfig.builder(() -> null).build());
        // The filter accepts any device found, without waiting for a particular set of endpoints.
        PrinterDevice found = KitFixture.discover(printer, d -> true);
        kit.bindDevice(found);

        MyPrintService service = Robolectric.setupService(MyPrintService.class);
        // as the framework drives a session: observer, start of discovery, tracking of one printer
        PrinterDiscoverySession session = service.onCreatePrinterDiscoverySession();
        // The observer is a client proxy with no job info; the session's reports to it fall to the
        // proxy's default branch.
        ReflectionHelpers.callInstanceMethod(session, "setObserver", ClassParameter.from(IPrintServiceClient.class, client(null)));
        // An empty priority list starts plain discovery, after which the bound printer must be the
        // only one listed.
        ReflectionHelpers.callInstanceMethod(session, "startPrinterDiscovery", ClassParameter.from(List.class, new ArrayList<>()));
        List<PrinterInfo> printers = session.getPrinters();
        assertEquals(1, printers.size());
        assertEquals(found.getName(), printers.get(0).getName());
        // Tracking the printer is what fills in its capabilities, so media sizes are checked only
        // after this call.
        ReflectionHelpers.callInstanceMethod(session, "startPrinterStateTracking", ClassParameter.from(PrinterId.class, printers.get(0).getId()));
        assertTrue(session.getPrinters().get(0).getCapabilities().getMediaSizes().size() > 0);

        PrintJob queued = job(service, PrintJobInfo.STATE_QUEUED);
        service.onPrintJobQueued(queued);
        // onPrintJobQueued starts the job through the proxy's setPrintJobState, which writes the
        // state into the same info that getInfo reads back.
        assertEquals(PrintJobInfo.STATE_STARTED, queued.getInfo().getState());
        PrintJob blocked = job(service, PrintJobInfo.STATE_BLOCKED);
        service.onPrintJobQueued(blocked);
        // A job arriving in the blocked state is started as well.
        assertEquals(PrintJobInfo.STATE_STARTED, blocked.getInfo().getState());
        service.onRequestCancelPrintJob(blocked);
        // The cancel request moves the started job to CANCELED through the same client path.
        assertEquals(PrintJobInfo.STATE_CANCELED, blocked.getInfo().getState());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = ShadowPdfDocument.class)
    public void systemPrintOfAPageRangeReportsThosePages() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File pdf = new File(app.getCacheDir(), "three.pdf");
        // Three blank pages are saved with PDFBox as the source file for the adapter.
        try (PDDocument doc = new PDDocument()) {
            for (int i = 0; i < 3; i++) doc.addPage(new PDPage());
            doc.save(pdf);
        }
        PrintDocumentAdapter adapter = new PrinterHelp2.PosAdapter(app, new PickerBean(pdf), null);
        // PageRange is zero-based, so (1,1) selects only the second page.
        PageRange[] second = {new PageRange(1, 1)};
        for (int run = 0; run < 2; run++) { // the second write is served from the adapter's cache
            AtomicReference<PageRange[]> written = new AtomicReference<>();
            // Each run truncates the spool file and uses a fresh callback holder, so the second
            // run's result cannot be the first run's.
            try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(new File(app.getCacheDir(), "spooled.pdf"),
                    ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_WRITE_ONLY | ParcelFileDescriptor.MODE_TRUNCATE)) {
                adapter.onWrite(second, fd, new CancellationSignal(), new PrintDocumentAdapter.WriteResultCallback() {
                    @Override
                    public void onWriteFinished(PageRange[] pages) {
                        written.set(pages);
                    }
                });
                // The write may finish off the calling thread, so the result is awaited for up to
                // 20 s.
                assertTrue(StubNetwork.await(() -> written.get() != null, 20_000));
            }
            assertEquals(1, ShadowPdfDocument.lastPages.size()); // only the selected page is in the file
            // The adapter must report back exactly the range it was asked for.
            assertArrayEquals(second, written.get());
        }
    }

    /** A print job as the framework hands it over, its state kept by a client stand-in. */
    private static PrintJob job(MyPrintService service, int state) {
        // PrintJobInfo's no-argument constructor and its setters are hidden, so reflection builds
        // a job with a fresh id and the given state.
        PrintJobInfo info = ReflectionHelpers.callConstructor(PrintJobInfo.class);
        ReflectionHelpers.callInstanceMethod(info, "setId", ClassParameter.from(PrintJobId.class, new PrintJobId()));
        ReflectionHelpers.callInstanceMethod(info, "setState", ClassParameter.from(int.class, state));
        // PrintJob takes the context, the info and the client; its state changes go through that
        // client.
        return ReflectionHelpers.callConstructor(PrintJob.class,
                ClassParameter.from(android.content.Context.class, service),
                ClassParameter.from(PrintJobInfo.class, info),
                ClassParameter.from(IPrintServiceClient.class, client(info)));
    }

    /** The framework's side of the service: keeps the job's state; printers reported to it are taken. */
    private static IPrintServiceClient client(PrintJobInfo info) {
        return (IPrintServiceClient) Proxy.newProxyInstance(IPrintServiceClient.class.getClassLoader(),
                new Class<?>[]{IPrintServiceClient.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getPrintJobInfo":
                            return info;
                        case "setPrintJobState":
                            // setPrintJobState takes the job id, the state and an error, so
                            // args[1] is the new state; returning true makes the job accept the
                            // change.
                            ReflectionHelpers.callInstanceMethod(info, "setState", ClassParameter.from(int.class, (int) args[1]));
                            return true;
                        case "asBinder":
                            // No binder is needed because the proxy is called directly, not across
                            // processes.
                            return (IBinder) null;
                        default:
                            Class<?> r = method.getReturnType();
                            // A proxy may not return null for a primitive boolean result, so
                            // boolean methods get false and every other method gets null.
                            return r == boolean.class ? false : null;
                    }
                });
    }
}
