package com.bralevio.print.ui.idprint;

import com.bralevio.print.PrintJobs;
import com.bralevio.print.ShadowPdfDocument;
import com.bralevio.printer.R;
import com.pelmeria.camera.wedget.CameraActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** J6 ID card copy from Home: the ID-card camera takes both sides, composed into one picture, printed watermarked from the file screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {ShadowPdfDocument.class, CameraActivityTest.StillCamera.class})
public class IdCardCopyJobTest {

    @Test
    public void idCardCopyReachesThePrinter() throws Exception {
        IdCopies.phoneWithCamera();
        com.bralevio.stubprinter.StubPrinter printer = PrintJobs.signedInWithPrinter();
        PrintIDActivity grid = PrintJobs.open(PrintJobs.tapOnHome(R.id.bt_zjdy), PrintIDActivity.class);
        PrintJobs.printWatermarked(IdCopies.composed(IdCopies.template(grid, 0, PrintIDCardActivity.class), 2), printer);
    }
}
