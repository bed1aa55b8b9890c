/*
 * Checks the fallback to Android system printing. The first test covers a printer that accepts no
 * format the IPP driver can produce, with raw 9100 set to PDL_DIRECT, so PrinterKit hands the PDF
 * to PrintManager. The same test then unbinds the printer and submits jobs asking for system
 * print, twice in a row. A proxied IPrintManager captures the print call, and the test drives the
 * captured PrintDocumentAdapter through start, write and finish as the spooler would. The second
 * test drives SystemPrintAdapter directly to confirm that a missing document, an unwritable output
 * and a mid-copy cancel are reported as error or CANCELLED, never COMPLETED.
 */
package com.bralevio.printsupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.IPrintManager;
import android.print.PageRange;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;

import com.bralevio.printsupport.api.callback.PrintJobListener;
import com.bralevio.printsupport.api.exception.PrintException;
import com.bralevio.printsupport.domain.model.DriverCode;
import com.bralevio.printsupport.domain.model.JobState;
import com.bralevio.printsupport.domain.model.PrintJob;
import com.bralevio.printsupport.domain.model.PrintSetting;
import com.bralevio.printsupport.driver.raw9100.Raw9100PayloadPolicy;
import com.bralevio.printsupport.driver.system.SystemPrintAdapter;
import com.bralevio.stubprinter.StubNetwork;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SystemPrintFallbackTest {

    @Test
    public void pdfNoDirectDriverTakesGoesToAndroidSystemPrint() throws Exception {
        // The activity is set up fully because the kit config receives it through its provider
        // lambda.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Android's print service: print() hands over the framework's adapter delegate
        AtomicReference<Object[]> printed = new AtomicReference<>();
        // Every IPrintManager call returns null; only the print call's arguments are kept.
        IPrintManager service = (IPrintManager) Proxy.newProxyInstance(IPrintManager.class.getClassLoader(),
                new Class<?>[]{IPrintManager.class}, (proxy, method, args) -> {
                    if (method.getName().equals("print")) printed.set(args);
                    return null;
                });
        ((ShadowContextImpl) Shadow.extract(activity.getBaseContext())).setSystemService(Context.PRINT_SERVICE, ReflectionHelpers.callConstructor(
                PrintManager.class, ClassParameter.from(Context.class, activity),
                ClassParameter.from(IPrintManager.class, service), ClassParameter.from(int.class, 0),
                ClassParameter.from(int.class, 0)));
        // connect sets the discovery LAN prefix property and the phone's Wi-Fi address before the
        // kit is initialised with PDL_DIRECT.
        StubNetwork.connect();
        PrinterKit.getInstance().init(RuntimeEnvironment.getApplication(), PrinterKitConfig.builder(() -> activity)
                .setRaw9100PayloadPolicy(Raw9100PayloadPolicy.PDL_DIRECT).build());
        KitFixture f = new KitFixture();
        // the printer takes no format the IPP driver can make, and raw 9100 takes PDL files only
        f.printer.setDocumentFormats("application/x-unknown");
        int before = f.printer.jobs().size();
        f.kit.bindDevice(f.discover("_pdl-datastream._tcp"));
        f.print(f.pdf(2), new PrintSetting.Builder().setCopies(1).setTotalPage(2).build());
        // The wait ends on either outcome. Asserting that no error was stored proves the fallback
        // happened rather than a failure.
        assertTrue(StubNetwork.await(() -> printed.get() != null || f.error.get() != null, 40_000));
        assertNull(f.error.get());
        // the print spooler drives the adapter as Android does: start, layout, write, finish
        PrintDocumentAdapter adapter = ReflectionHelpers.getField(printed.get()[1], "mDocumentAdapter");
        File out = new File(f.app.getCacheDir(), "spooled.pdf");
        adapter.onStart();
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(out,
                ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_WRITE_ONLY)) {
            // The callback overrides nothing, so its results are ignored; the outcome is read
            // through the kit's listener.
            adapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, fd, new CancellationSignal(),
                    new PrintDocumentAdapter.WriteResultCallback() {});
        }
        adapter.onFinish();
        assertTrue(f.awaitEnd());
        assertEquals(JobState.COMPLETED, f.done.get());
        // The spooled file starting with "%PDF" shows that the PDF bytes themselves were written
        // to the spooler's descriptor.
        assertTrue(new String(Files.readAllBytes(out.toPath()), "ISO-8859-1").startsWith("%PDF"));
        assertEquals(before, f.printer.jobs().size()); // nothing reached the printer directly

        // with no printer bound, a job asking for system print goes there, and so does the next one
        f.kit.unbindDevice();
        for (int i = 0; i < 2; i++) {
            // This job carries no device: only a document, settings and the system driver code.
            PrintJob job = new PrintJob();
            job.setDocument(f.pdf(1).getAbsolutePath());
            job.setSettings(new PrintSetting.Builder().setCopies(1).setTotalPage(1).build());
            job.setDriverCode(DriverCode.PrintSystem);
            // printed is cleared each round, so the second round proves a fresh print call and not
            // the one left over from the first.
            printed.set(null);
            f.kit.printing().submit(job, f.listener());
            assertTrue(StubNetwork.await(() -> printed.get() != null || f.error.get() != null, 40_000));
            assertNull(f.error.get());
        }
    }

    @Test
    public void failedOrCancelledWriteIsNotReportedCompleted() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        File doc = new File(app.getCacheDir(), "big.pdf");
        // A 1000-byte document of zeros, for the read-only descriptor case.
        Files.write(doc.toPath(), new byte[1000]);
        File out = new File(app.getCacheDir(), "spooled.pdf");
        Files.write(out.toPath(), new byte[0]);
        // gone.pdf is never created, so reading the document fails and the listener is told only
        // "error".
        assertEquals("[error]", spool(new File(app.getCacheDir(), "gone.pdf"), out, ParcelFileDescriptor.MODE_WRITE_ONLY,
                new CancellationSignal()).toString());
        // a descriptor the copy cannot write to
        assertEquals("[error]", spool(doc, out, ParcelFileDescriptor.MODE_READ_ONLY, new CancellationSignal()).toString());
        // the spooler cancels once the copy has begun: the document is a pipe fed only after that
        File pipe = KitFixture.fifo(new File(app.getCacheDir(), "pipe.pdf"));
        CancellationSignal cancelledMidCopy = new CancellationSignal();
        // Opening the pipe for writing blocks until the adapter opens it for reading. The cancel
        // therefore fires after the copy has begun and before any byte arrives.
        CompletableFuture<Void> feed = CompletableFuture.runAsync(() -> {
            try (FileOutputStream in = new FileOutputStream(pipe)) {
                cancelledMidCopy.cancel();
                in.write(new byte[100]);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        assertEquals("[CANCELLED]", spool(pipe, out, ParcelFileDescriptor.MODE_WRITE_ONLY, cancelledMidCopy).toString());
        // Joining the feeder surfaces any exception it threw and keeps its thread from outliving
        // the test.
        feed.get(30, TimeUnit.SECONDS);
    }

    /** Drives the adapter as the print spooler does and gives what its listener was told. */
    private static List<String> spool(File doc, File out, int mode, CancellationSignal signal) throws Exception {
        List<String> told = new ArrayList<>();
        // The listener records each report in order: a state name, or "error" for onError. The
        // returned list therefore shows both which reports arrived and how many.
        SystemPrintAdapter adapter = new SystemPrintAdapter(RuntimeEnvironment.getApplication(), doc.getAbsolutePath(),
                "job", 1, new PrintJobListener() {
            @Override
            public void onJobFinished(JobState state, String message) {
                told.add(state.name());
            }

            @Override
            public void onError(PrintException error) {
                told.add("error");
            }
        });
        adapter.onStart();
        // The descriptor is opened in the given mode and closed once onWrite returns, before
        // onFinish runs.
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(out, mode)) {
            adapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, fd, signal, new PrintDocumentAdapter.WriteResultCallback() {});
        }
        adapter.onFinish();
        return told;
    }
}
