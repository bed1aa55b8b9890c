/*
 * Checks end to end that PrinterKit, bound to a printer discovered under the IPP service type,
 * reads that printer's options and then prints a PDF with chosen colour, duplex, page selection
 * and copies. StubPrinter then records the job with matching IPP attributes. Each listener stores
 * its result in an AtomicReference, which StubNetwork.await polls while running the main looper.
 * The info query must finish before the print, because the option boxes sent with the job are
 * built from the returned PrinterInfo.
 */
package com.bralevio.printsupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.annotation.NonNull;

import com.bralevio.printsupport.api.callback.PrintJobListener;
import com.bralevio.printsupport.api.callback.PrinterInfoListener;
import com.bralevio.printsupport.api.exception.PrintException;
import com.bralevio.printsupport.domain.model.DocumentType;
import com.bralevio.printsupport.domain.model.JobState;
import com.bralevio.printsupport.domain.model.PrintParamBox;
import com.bralevio.printsupport.domain.model.PrintParamGroup;
import com.bralevio.printsupport.domain.model.PrintParamItemId;
import com.bralevio.printsupport.domain.model.PrintSetting;
import com.bralevio.printsupport.domain.model.PrinterInfo;
import com.bralevio.stubprinter.StubNetwork;
import com.bralevio.stubprinter.StubPrinter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrinterKitIppTest {

    @Test
    public void discoverBindAndPrintPdfOverIpp() throws Exception {
        KitFixture f = new KitFixture();
        StubPrinter printer = f.printer;
        PrinterKit kit = f.kit;
        kit.bindDevice(f.discover("_ipp._tcp"));

        AtomicReference<PrinterInfo> info = new AtomicReference<>();
        // onError throws instead of storing anything, so await can only succeed on a real
        // PrinterInfo.
        kit.queryPrinterInfo(DocumentType.DOCUMENT, new PrinterInfoListener() {
            @Override
            public void onPrinterInfo(@NonNull PrinterInfo printerInfo) {
                info.set(printerInfo);
            }

            @Override
            public void onError(@NonNull PrintException error) {
                throw new AssertionError(error);
            }
        });
        // await runs the main looper so that callbacks posted there are delivered, and gives up
        // after 20 seconds.
        assertTrue(StubNetwork.await(() -> info.get() != null, 20_000));
        List<PrintParamBox> boxes = new ArrayList<>();
        for (PrintParamBox box : info.get().getParamList()) {
            // The selection is made on a copy, not on the box held by the PrinterInfo. Only the
            // COLOR and DUPLEX groups are changed; every other box keeps its own selection.
            PrintParamBox copy = box.copy();
            if (copy.getGroup() == PrintParamGroup.COLOR) copy.setSelectedParamId(PrintParamItemId.COLOR_MONO);
            if (copy.getGroup() == PrintParamGroup.DUPLEX) copy.setSelectedParamId(PrintParamItemId.DUPLEX_LONG_EDGE);
            boxes.add(copy);
        }

        File pdf = f.pdf(3);
        // Pages 1 and 3 of a three-page PDF, twice each; the range text spells out the same page
        // list.
        PrintSetting setting = new PrintSetting.Builder().setCopies(2).setTotalPage(3)
                .setPages(Arrays.asList(1, 3)).setRangeText("1,3").addParamBoxes(boxes).build();
        AtomicReference<JobState> done = new AtomicReference<>();
        kit.print(pdf.getAbsolutePath(), null, setting, new PrintJobListener() {
            @Override
            public void onJobFinished(@NonNull JobState state, @NonNull String message) {
                done.set(state);
            }

            @Override
            public void onError(@NonNull PrintException error) {
                throw new AssertionError(error);
            }
        });
        assertTrue(StubNetwork.await(() -> done.get() != null, 30_000));
        assertEquals(JobState.COMPLETED, done.get());
        // The last entry in the printer's job list is taken as the job this print produced.
        StubPrinter.Job job = printer.jobs().get(printer.jobs().size() - 1);
        assertNotNull(job.file);
        assertEquals("application/pdf", job.attributes.get("document-format"));
        assertEquals("4", job.attributes.get("job-impressions-completed")); // pages 1,3 x 2 copies
        // Keyword attributes are stored in bracketed list form, so a single value reads as
        // "[monochrome]".
        assertEquals("[monochrome]", job.attributes.get("print-color-mode"));
        assertEquals("[two-sided-long-edge]", job.attributes.get("sides"));
    }
}
