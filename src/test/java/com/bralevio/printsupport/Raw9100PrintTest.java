/*
 * Tests Raw9100Driver, which sends documents over a raw port 9100 connection. A PDF printed
 * through PrinterKit goes out as PCLm inside a PJL header. Raw PCL reaches the port 9100 endpoint
 * even when it is not listed first. Cancelling stops only the job it belongs to, both while that
 * job's input is still arriving and while another job is also in progress. The helpers build
 * endpoints, jobs and listeners to drive the driver directly. Named pipes let the test decide when
 * a document's bytes become available, so each cancel lands at a chosen stage.
 */
package com.bralevio.printsupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.bralevio.printsupport.api.callback.PrintJobListener;
import com.bralevio.printsupport.api.exception.PrintException;
import com.bralevio.printsupport.domain.model.DriverCode;
import com.bralevio.printsupport.domain.model.Endpoint;
import com.bralevio.printsupport.domain.model.JobState;
import com.bralevio.printsupport.domain.model.PrintJob;
import com.bralevio.printsupport.domain.model.PrintSetting;
import com.bralevio.printsupport.domain.model.PrinterDevice;
import com.bralevio.printsupport.driver.raw9100.Raw9100Driver;
import com.bralevio.printsupport.driver.raw9100.Raw9100PayloadPolicy;
import com.bralevio.printsupport.execution.PrintJobHandle;
import com.bralevio.stubprinter.StubNetwork;
import com.bralevio.stubprinter.StubPrinter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class Raw9100PrintTest {

    @Test
    public void pdfOverPort9100IsRasterisedToPclmUnderPjl() throws Exception {
        KitFixture f = new KitFixture();
        f.kit.bindDevice(f.discover("_pdl-datastream._tcp"));
        // The count is taken before printing so that received() returns the job this test created,
        // not an earlier one.
        int before = f.printer.jobs().size();
        // the default payload policy (RASTER_PJL_EXPERIMENTAL) lets a PDF go out as PCLm framed by PJL
        f.print(f.pdf(2), new PrintSetting.Builder().setCopies(1).setTotalPage(2)
                .setDriverCode(DriverCode.PrintRaw9100).build());
        assertTrue(f.awaitEnd());
        assertEquals(JobState.COMPLETED, f.done.get());
        StubPrinter.Job job = received(f.printer, before);
        assertEquals("raw", job.protocol);
        // Only the first 200 bytes are decoded. ISO-8859-1 maps each byte to one char, so the
        // escape byte and the ASCII header compare byte for byte.
        String head = new String(job.bytes(), 0, 200, StandardCharsets.ISO_8859_1);
        // The job must open with the PJL universal exit language sequence followed straight away
        // by a PJL command.
        assertTrue(head, head.startsWith("\u001b%-12345X@PJL"));
        assertTrue(head, head.contains("@PJL ENTER LANGUAGE = PCLM"));
        // PCLm is PDF-based, so "%PDF" follows the PJL header.
        assertTrue(head, head.contains("%PDF"));
    }

    @Test
    public void rawDataGoesToThePort9100EndpointThatIsNotFirst() throws Exception {
        KitFixture f = new KitFixture();
        File pcl = new File(f.app.getCacheDir(), "page.pcl");
        // The bytes are written as ISO-8859-1 so that what the printer stores decodes back to the
        // same string.
        Files.write(pcl.toPath(), "\u001bE PCL PAGE".getBytes(StandardCharsets.ISO_8859_1));
        int before = f.printer.jobs().size();
        // an IPP endpoint first, then one on port 9100 with no raw service type
        PrinterDevice device = new PrinterDevice("Stub", Arrays.asList(
                endpoint("_ipp._tcp", f.printer, f.printer.ippPort()), endpoint("", f.printer, 9100)));
        AtomicReference<JobState> end = new AtomicReference<>();
        driver().submit(f.app, job(pcl, device), listener(end));
        assertTrue(StubNetwork.await(() -> end.get() != null, 30_000));
        assertEquals(JobState.COMPLETED, end.get());
        assertEquals("\u001bE PCL PAGE", new String(received(f.printer, before).bytes(), StandardCharsets.ISO_8859_1));
        // Exactly one new job means nothing was also sent to the IPP endpoint.
        assertEquals(before + 1, f.printer.jobs().size());
    }

    @Test
    public void cancelStopsThatJobOnlyAtAnyStage() throws Exception {
        KitFixture f = new KitFixture();
        Raw9100Driver driver = driver();
        PrinterDevice device = new PrinterDevice("Stub", endpoint("_pdl-datastream._tcp", f.printer, f.printer.rawPort()));
        // a document still being converted when the user cancels: it is read only as it arrives
        File slow = KitFixture.fifo(new File(f.app.getCacheDir(), "slow.pdf"));
        AtomicReference<JobState> converting = new AtomicReference<>();
        PrintJobHandle convertingHandle = driver.submit(f.app, job(slow, device), listener(converting));
        // whenOpened returns only once the driver has opened the pipe for reading. The cancel
        // therefore comes after the driver has started on this job, and the later write lets the
        // driver's read finish so that it can observe the cancel.
        try (OutputStream in = whenOpened(slow)) {
            convertingHandle.cancel();
            in.write(Files.readAllBytes(f.pdf(1).toPath()));
        }
        assertTrue(StubNetwork.await(() -> converting.get() != null, 30_000));
        assertEquals(JobState.CANCELLED, converting.get());

        // job A is cancelled while job B is the later transfer in progress
        File a = KitFixture.fifo(new File(f.app.getCacheDir(), "a.pcl"));
        File b = KitFixture.fifo(new File(f.app.getCacheDir(), "b.pcl"));
        AtomicReference<JobState> endA = new AtomicReference<>();
        AtomicReference<JobState> endB = new AtomicReference<>();
        PrintJobHandle handleA = driver.submit(f.app, job(a, device), listener(endA));
        // The nesting keeps A's pipe open while B's is opened and fed. A is cancelled while both
        // jobs are under way, and B gets its bytes and is closed before A's input arrives.
        try (OutputStream inA = whenOpened(a)) {
            driver.submit(f.app, job(b, device), listener(endB));
            try (OutputStream inB = whenOpened(b)) {
                handleA.cancel();
                inB.write("PCL B".getBytes(StandardCharsets.ISO_8859_1));
            }
            inA.write("PCL A".getBytes(StandardCharsets.ISO_8859_1));
        }
        // Both outcomes are awaited together. A ending CANCELLED while B ends COMPLETED shows that
        // the cancel reached only handle A.
        assertTrue(StubNetwork.await(() -> endA.get() != null && endB.get() != null, 30_000));
        assertEquals(JobState.CANCELLED, endA.get());
        assertEquals(JobState.COMPLETED, endB.get());
    }

    /** The job the printer listed after the first {@code before}, once its bytes are stored: the driver ends on closing the socket. */
    private static StubPrinter.Job received(StubPrinter printer, int before) {
        // The job at index before is the first one listed after the earlier count. It is returned
        // only once its file is set, within 10 seconds.
        assertTrue(StubNetwork.await(() -> printer.jobs().size() > before && printer.jobs().get(before).file != null, 10_000));
        return printer.jobs().get(before);
    }

    private static Raw9100Driver driver() {
        // Each call builds a new driver with the PJL raster policy. The cancel test reuses one
        // driver instance for all three jobs.
        return new Raw9100Driver(RuntimeEnvironment.getApplication(), Raw9100PayloadPolicy.RASTER_PJL_EXPERIMENTAL, false);
    }

    private static Endpoint endpoint(String type, StubPrinter printer, int port) {
        // Every endpoint advertises PCL and PCLm in its pdl TXT entry and carries the raw 9100
        // driver code.
        Map<String, String> txt = Collections.singletonMap("pdl", "application/vnd.hp-pcl,application/PCLm");
        return new Endpoint(type, printer.host(), port, txt, DriverCode.PrintRaw9100);
    }

    private static PrintJob job(File doc, PrinterDevice device) {
        // The settings carry only a copy count, with no page total or driver code.
        return new PrintJob(doc.getAbsolutePath(), null, device, new PrintSetting.Builder().setCopies(1).build());
    }

    private static PrintJobListener listener(AtomicReference<JobState> end) {
        return new PrintJobListener() {
            @Override
            public void onJobFinished(JobState state, String message) {
                end.set(state);
            }

            @Override
            public void onError(PrintException error) {
                // An error is recorded as FAILED so that await ends at once and the equality
                // assertion shows the failure, instead of the test waiting out the timeout.
                end.set(JobState.FAILED);
            }
        };
    }

    /** The writing end of a named pipe, given once the driver has opened it for reading. */
    private static OutputStream whenOpened(File fifo) throws Exception {
        // Opening a FileOutputStream on a FIFO blocks until a reader opens the other end, so the
        // open runs on the common pool. If the driver never opens the pipe, get fails after 30
        // seconds with a TimeoutException.
        return CompletableFuture.supplyAsync(() -> {
            try {
                return (OutputStream) new FileOutputStream(fifo);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }).get(30, TimeUnit.SECONDS);
    }
}
