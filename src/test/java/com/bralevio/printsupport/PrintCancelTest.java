/*
 * Starts a slow one-page print and cancels it through the kit once the stub printer has received
 * the document. It then checks that the kit reports CANCELLED and that the printer's own job ends
 * up canceled.
 */
package com.bralevio.printsupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.bralevio.printsupport.domain.model.JobState;
import com.bralevio.printsupport.domain.model.PrintSetting;
import com.bralevio.stubprinter.StubNetwork;
import com.bralevio.stubprinter.StubPrinter;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrintCancelTest {

    @Test
    public void cancellingARunningJobCancelsItOnThePrinter() throws Exception {
        KitFixture f = new KitFixture();
        f.printer.setPrintMillis(60_000);
        f.kit.bindDevice(f.discover("_ipp._tcp"));
        f.print(f.pdf(1), new PrintSetting.Builder().setCopies(1).setTotalPage(1).build());
        // A non-null file means the document data reached the printer, so the cancel hits a job
        // that is under way.
        assertTrue(StubNetwork.await(() -> !f.printer.jobs().isEmpty()
                && f.printer.jobs().get(0).file != null, 30_000));
        f.kit.stopActiveJob();
        assertTrue(f.awaitEnd());
        assertEquals(JobState.CANCELLED, f.done.get());
        StubPrinter.Job job = f.printer.jobs().get(0);
        // Polls the printer-side state for up to 10 seconds instead of reading it once after the
        // kit's end.
        assertTrue(StubNetwork.await(() -> job.state == com.hp.jipp.model.JobState.canceled, 10_000));
    }
}
