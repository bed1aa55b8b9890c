/*
 * Runs the SDK demo screens against a stub printer on the stub network: discovery, binding,
 * opening a PDF, the settings dialog and the job that arrives. The waits poll a condition through
 * StubNetwork.await up to a timeout in milliseconds and assert that it became true. A second test
 * feeds bad input to the page range dialog and checks that it stays open and reports nothing.
 */
package com.bralevio.demo.supper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.widget.TextView;

import com.bralevio.demo.R;
import com.bralevio.printsupport.KitFixture;
import com.bralevio.printsupport.PrinterKit;
import com.bralevio.printsupport.domain.model.Brand;
import com.bralevio.printsupport.domain.model.PrinterDevice;
import com.bralevio.stubprinter.StubNetwork;
import com.bralevio.stubprinter.StubPrinter;
import com.bralevio.ui.PrintRangeDialog;
import com.bralevio.ui.PrintSettingsDialog;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Printing a PDF from the SDK demo screens to a Canon printer. The Canon driver comes first for it
 * (setting.json), but its info and status queries need the native libraries; the info query falls
 * back to IPP, and the settings built from IPP's options send the job to IPP.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DemoCanonPrintTest {

    @Test
    public void canonPrinterGetsTheJobThroughTheFallback() throws Exception {
        // The stub printer announces this name, which discovery must turn into the Brand.CANON
        // checked below.
        System.setProperty("stubprinter.name", "Canon Stub");
        StubPrinter printer = StubNetwork.connect();
        DemoPrintActivity home = Robolectric.buildActivity(DemoPrintActivity.class).setup().get();
        // The filter accepts any device, so the first one found from this printer is taken.
        PrinterDevice found = KitFixture.discover(printer, d -> true);
        assertEquals(Brand.CANON, found.getBrand());
        // Binding makes this the device the demo screens print to.
        PrinterKit.getInstance().bindDevice(found);

        File pdf = new File(home.getCacheDir(), "letter.pdf");
        // A one-page blank PDF written with pdfbox into the app's cache, closed by
        // try-with-resources before it is opened.
        try (PDDocument doc = new PDDocument()) {
            doc.addPage(new PDPage());
            doc.save(pdf);
        }
        DemoPrintResultActivity.startForFile(home, pdf.getAbsolutePath(), pdf.getName());
        // Robolectric does not start activities itself, so the result screen is built from the
        // intent the home screen recorded as started.
        DemoPrintResultActivity screen = Robolectric.buildActivity(DemoPrintResultActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        screen.findViewById(R.id.btn_action).performClick();
        // Waits up to 30 000 ms until the latest dialog is the settings dialog and its start
        // button is enabled.
        assertTrue(StubNetwork.await(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d instanceof PrintSettingsDialog && d.findViewById(R.id.tvStartPrint).isEnabled();
        }, 30_000));
        ShadowDialog.getLatestDialog().findViewById(R.id.tvStartPrint).performClick();

        TextView status = screen.findViewById(R.id.tv_job_status);
        assertTrue(StubNetwork.await(() -> screen.getString(R.string.printsupport_print_completed)
                .contentEquals(status.getText()), 40_000));
        // The first job must have come in over IPP; its bytes are read as ISO-8859-1, one char per
        // byte, to check the PDF header.
        StubPrinter.Job job = printer.jobs().get(0);
        assertEquals("ipp", job.protocol);
        assertTrue(new String(job.bytes(), StandardCharsets.ISO_8859_1).startsWith("%PDF"));
    }

    /** A custom page list that is not a list, or has a page past any int, stays in the range dialog. */
    @Test
    public void badCustomPageListIsRefused() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> ranges = new ArrayList<>();
        // Ten pages; every range the dialog accepts is added to the list, so an empty list means
        // none got through.
        PrintRangeDialog dialog = new PrintRangeDialog(home, 10, ranges::add);
        dialog.show();
        dialog.binding.imgSelectStyle.performClick();
        // "1-3x" is not a valid list and brings the ascending-format toast.
        dialog.binding.etStylePager.setText("1-3x");
        dialog.binding.tvBenOk.performClick();
        assertEquals(home.getString(R.string.printsupport_range_format_ascending), ShadowToast.getTextOfLatestToast());
        // 99999999999 is past any int, so it is reported as beyond the maximum page, formatted
        // with 10.
        dialog.binding.etStylePager.setText("1,99999999999");
        dialog.binding.tvBenOk.performClick();
        assertEquals(home.getString(R.string.printsupport_range_exceeds_max_page, 10), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing() && ranges.isEmpty());
    }
}
