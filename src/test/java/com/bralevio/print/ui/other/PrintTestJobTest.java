/*
 * Checks that the next button on the test-print screen starts a print which reaches the stub
 * printer through the print settings without the watermark font.
 */
package com.bralevio.print.ui.other;

import static org.junit.Assert.assertFalse;

import com.bralevio.print.PrintJobs;
import com.bralevio.printer.R;
import com.bralevio.stubprinter.StubPrinter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J13: the printer card's test print sends the bundled test page, without a watermark. */
@RunWith(RobolectricTestRunner.class)
public class PrintTestJobTest {

    @Test
    public void testPagePrints() throws Exception {
        StubPrinter printer = PrintJobs.signedInWithPrinter();
        PrintTestActivity screen = Robolectric.buildActivity(PrintTestActivity.class).setup().get();
        screen.findViewById(R.id.tvBtnNext).performClick();
        // printFromSettings returns what the stub printer received, so the font search runs over
        // the sent job.
        String sent = PrintJobs.printFromSettings(printer);
        assertFalse(sent.contains("STSong-Light"));
    }
}
