/*
 * Makes the stub printer refuse Create-Job and checks that a 2-page print still completes. The
 * printer's last job must arrive over IPP with its document attached. The finally block restores
 * Create-Job support even when an assertion fails.
 */
package com.bralevio.printsupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.bralevio.printsupport.domain.model.JobState;
import com.bralevio.printsupport.domain.model.PrintSetting;
import com.bralevio.stubprinter.StubPrinter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrintJobFallbackTest {

    @Test
    public void printerRefusingCreateJobGetsPrintJob() throws Exception {
        KitFixture f = new KitFixture();
        f.printer.setCreateJobSupported(false);
        try {
            f.kit.bindDevice(f.discover("_ipp._tcp"));
            f.print(f.pdf(2), new PrintSetting.Builder().setCopies(1).setTotalPage(2).build());
            assertTrue(f.awaitEnd());
            assertEquals(JobState.COMPLETED, f.done.get());
            StubPrinter.Job job = f.printer.jobs().get(f.printer.jobs().size() - 1);
            // protocol and file are what the stub printer recorded for the job it received.
            assertEquals("ipp", job.protocol);
            assertNotNull(job.file);
        } finally {
            f.printer.setCreateJobSupported(true);
        }
    }
}
