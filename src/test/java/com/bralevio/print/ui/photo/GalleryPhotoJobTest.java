/*
 * Covers the photo editor. The first test runs Home's photo button through the gallery, the crop
 * screen, the editor and the file screen to the stub printer. It then renders page 0 of the last
 * sent job with PdfBox to find the green photo at the page's centre. The second test opens the
 * editor directly with an image path, selects the first sticker through the sticker dialog's
 * listener and checks that printing still reaches the file screen.
 */
package com.bralevio.print.ui.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.bralevio.print.PrintJobs;
import com.bralevio.print.ShadowPdfDocument;
import com.bralevio.stubprinter.StubPrinter;

import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.rendering.PDFRenderer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import com.bralevio.print.ui.other.SeeFileActivity;
import com.dalbelia.viewedit.dialogs.ControlTagDialog;
import com.dalbelia.viewedit.fragments.ControlTagFragment;
import com.bralevio.printer.R;
import com.bralevio.stubprinter.StubNetwork;

/** J5 gallery photo: Home's photo button, a gallery picture cropped, the photo editor, the file screen, printed watermarked. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowPdfDocument.class)
public class GalleryPhotoJobTest {

    @Test
    public void editedPhotoReachesThePrinter() throws Exception {
        StubPrinter printer = PrintJobs.signedInWithPrinter();
        PrintPhotoFunSelectActivity select = PhotoJobs.choose(1);
        // The gallery answer is a 600x400 green picture, passed as the Uri that PrintJobs.photo
        // returns.
        PrintJobs.answer(select, Activity.RESULT_OK, new Intent().setData(PrintJobs.photo("trip.png", Color.GREEN, 600, 400)));
        PhotoJobs.crop(select);

        PrintImageEditActivity edit = PrintJobs.open(select, PrintImageEditActivity.class);
        // The fixed 300 pause gives the editor time to build its canvas before print is tapped.
        StubNetwork.await(() -> false, 300);
        edit.findViewById(R.id.tvBtnPrint).performClick();
        PrintJobs.printWatermarked(PrintJobs.open(edit, SeeFileActivity.class), printer);

        // The job appended last to the printer's list is the one just sent.
        File sent = printer.jobs().get(printer.jobs().size() - 1).file;
        Bitmap page;
        try (PDDocument doc = PDDocument.load(sent)) {
            page = new PDFRenderer(doc).renderImage(0);
        }
        // the editor's A4 canvas, the photo centred in it, is centred on the printed page (a blank canvas left it white)
        int middle = page.getPixel(page.getWidth() / 2, page.getHeight() / 2);
        // Pure green has green 255 and red and blue 0; the bounds allow small colour shifts, while
        // a white pixel from an empty canvas fails the red and blue checks.
        assertTrue("picture in the middle of the printed page", Color.green(middle) > 200 && Color.red(middle) < 60 && Color.blue(middle) < 60);
    }

    @Test
    public void printsWithAStickerSelected() throws Exception {
        // Here the editor is built straight from an imgPath extra, so Home, the gallery and the
        // crop screen are skipped.
        Intent intent = new Intent().putExtra("imgPath", PrintJobs.photo("desk.png", Color.BLUE, 600, 400).getPath());
        PrintImageEditActivity edit = Robolectric.buildActivity(PrintImageEditActivity.class, intent).setup().get();
        StubNetwork.await(() -> false, 300);
        edit.findViewById(R.id.imgBtnTZ).performClick();
        StubNetwork.await(() -> false, 300);
        // The sticker dialog is found under the empty tag, and its first child fragment holds the
        // sticker list and its listener.
        ControlTagFragment stickers = (ControlTagFragment) ((ControlTagDialog) edit.getSupportFragmentManager().findFragmentByTag(""))
                .getChildFragmentManager().getFragments().get(0);
        stickers.listener.onSelected(stickers.tags.get(0)); // the first sticker, left selected on the canvas
        StubNetwork.await(() -> false, 300);
        edit.findViewById(R.id.tvBtnPrint).performClick();
        // Only the start of the file screen is checked, which shows that print was not blocked by
        // the selection.
        assertEquals(SeeFileActivity.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
    }
}
