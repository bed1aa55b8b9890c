package com.bralevio.print.ui.other;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bralevio.print.PrintJobs;
import com.bralevio.printer.R;
import com.bralevio.stubprinter.StubPrinter;
import com.dalbelia.basemodule.utils.SharedPrefUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J2: a signed-in user without VIP prints a local PDF from the file screen; it reaches the printer watermarked. */
@RunWith(RobolectricTestRunner.class)
public class SeeFilePrintJobTest {

    @Test
    public void nonVipPrintsLocalPdfWithWatermark() throws Exception {
        StubPrinter printer = PrintJobs.signedInWithPrinter();
        assertFalse(SharedPrefUtil.getLoginInfo().isVip(true));
        SeeFileActivity screen = PrintJobs.openLocalPdf();

        screen.findViewById(R.id.btn_print).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvResumePrint).performClick(); // free print, with the watermark
        String sent = PrintJobs.printFromSettings(printer);
        assertTrue("watermark font stamped on the pages", sent.contains("STSong-Light"));
    }
}
