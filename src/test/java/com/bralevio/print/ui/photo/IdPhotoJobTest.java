/*
 * Runs the ID-photo choice end to end: position 0 of the photo screen, a 300x420 blue gallery
 * picture returned as the answer, the crop screen's first ratio, and then the sheet preview screen
 * printed watermarked.
 */
package com.bralevio.print.ui.photo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;

import com.bralevio.print.PrintJobs;
import com.bralevio.print.ShadowPdfDocument;
import com.bralevio.stubprinter.StubPrinter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** J5 ID photo: Home's photo button, a gallery picture cropped to 1-inch, laid out on a sheet, printed watermarked. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowPdfDocument.class)
public class IdPhotoJobTest {

    @Test
    public void idPhotoSheetReachesThePrinter() throws Exception {
        StubPrinter printer = PrintJobs.signedInWithPrinter();
        PrintPhotoFunSelectActivity select = PhotoJobs.choose(0);
        // The gallery result goes straight back to the photo screen, which then asks for the crop
        // that PhotoJobs.crop runs.
        PrintJobs.answer(select, Activity.RESULT_OK, new Intent().setData(PrintJobs.photo("me.png", Color.BLUE, 300, 420)));
        PhotoJobs.crop(select);
        PrintJobs.printWatermarked(PrintJobs.open(select, PaperPreViewActivity.class), printer);
    }
}
