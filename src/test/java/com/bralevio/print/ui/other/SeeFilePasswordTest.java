/*
 * Builds a password PDF from the bundled test page with OpenPDF, opens it on the file screen and
 * answers the password dialog. A wrong password must bring up a new dialog showing the error tip.
 * The right password must end the asking, so exactly two password dialogs are shown in all.
 */
package com.bralevio.print.ui.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.bralevio.picker.bean.PickerBean;
import com.bralevio.printer.R;
import com.bralevio.stubprinter.StubNetwork;
import com.bralevio.ui.PrintPasswordDialog;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfStamper;
import com.lowagie.text.pdf.PdfWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/** J2's password rule: a password PDF asks for its password before the file screen shows it. */
@RunWith(RobolectricTestRunner.class)
public class SeeFilePasswordTest {

    /** A password PDF asks for its password; a wrong one asks again, the right one is kept for the print. */
    @Test
    public void passwordPdfAsksForItsPassword() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File pdf = new File(app.getFilesDir(), "Locked.pdf");
        try (InputStream in = app.getAssets().open("printTest.pdf"); FileOutputStream out = new FileOutputStream(pdf)) {
            PdfStamper stamper = new PdfStamper(new PdfReader(in), out);
            // The user password is 1234 and the owner password is owner, with printing allowed and
            // 128-bit standard encryption. The stamper must be closed before the encrypted file is
            // fully written.
            stamper.setEncryption("1234".getBytes(), "owner".getBytes(), PdfWriter.ALLOW_PRINTING, PdfWriter.STANDARD_ENCRYPTION_128);
            stamper.close();
        }
        PickerBean bean = new PickerBean(pdf);
        SeeFileActivity screen = Robolectric.buildActivity(SeeFileActivity.class,
                new Intent(app, SeeFileActivity.class).putExtra("pickerBean", bean)).setup().get();
        // The dialog may appear only after setup, so the test waits up to 10,000 for it instead of
        // reading it at once.
        assertTrue(StubNetwork.await(() -> ShadowDialog.getLatestDialog() instanceof PrintPasswordDialog, 10_000));
        Dialog ask = ShadowDialog.getLatestDialog();
        ((EditText) ask.findViewById(R.id.etPassword)).setText("0000");
        ask.findViewById(R.id.tvConfirm).performClick();
        // Comparing against the first dialog tells a newly shown dialog apart from the old one,
        // and the new one must show its error tip.
        assertTrue(StubNetwork.await(() -> ShadowDialog.getLatestDialog() != ask
                && ShadowDialog.getLatestDialog().findViewById(R.id.tvErrorTip).getVisibility() == View.VISIBLE, 10_000));
        Dialog again = ShadowDialog.getLatestDialog();
        ((EditText) again.findViewById(R.id.etPassword)).setText("1234");
        again.findViewById(R.id.tvConfirm).performClick();
        // A never-true condition gives a fixed pause of 1,000, so any further dialog would have
        // appeared before the count.
        StubNetwork.await(() -> false, 1_000);
        assertEquals(2, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof PrintPasswordDialog).count()); // no further ask
    }
}
