package com.bralevio.print.ui.other;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.bralevio.picker.bean.PickerBean;
import com.bralevio.print.PrintJobs;
import com.bralevio.printer.R;
import com.bralevio.stubprinter.StubNetwork;
import com.bralevio.stubprinter.StubPrinter;
import com.dalbelia.basemodule.utils.SharedPrefUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** J2: a signed-in user without VIP prints a local PDF from the file screen; it reaches the printer watermarked. */
@RunWith(RobolectricTestRunner.class)
public class SeeFilePrintJobTest {

    @Test
    public void nonVipPrintsLocalPdfWithWatermark() throws Exception {
        StubPrinter printer = PrintJobs.signedInWithPrinter();
        assertFalse(SharedPrefUtil.getLoginInfo().isVip(true));
        Application app = RuntimeEnvironment.getApplication();
        File pdf = new File(app.getFilesDir(), "Report.pdf");
        try (InputStream in = app.getAssets().open("printTest.pdf")) {
            Files.copy(in, pdf.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        Intent intent = new Intent(app, SeeFileActivity.class).putExtra("pickerBean", new PickerBean(pdf));
        SeeFileActivity screen = Robolectric.buildActivity(SeeFileActivity.class, intent).setup().get();
        StubNetwork.await(() -> false, 500);

        screen.findViewById(R.id.btn_print).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvResumePrint).performClick(); // free print, with the watermark
        String sent = PrintJobs.printFromSettings(printer);
        assertTrue("watermark font stamped on the pages", sent.contains("STSong-Light"));
    }
}
