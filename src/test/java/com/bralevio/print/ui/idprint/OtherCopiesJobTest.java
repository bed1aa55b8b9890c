/*
 * Drives three document-copy templates end to end in one test. The shared phone setup grants
 * camera use, Home's ID button opens the template grid, and each grid position opens its own copy
 * screen. IdCopies.composed then feeds that screen with captures and checks that the composed
 * picture reaches the file screen.
 */
package com.bralevio.print.ui.idprint;

import com.bralevio.print.PrintJobs;
import com.bralevio.printer.R;
import com.pelmeria.camera.wedget.CameraActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** J6 business licence, driving licence and bank card copies from Home: camera, composed picture, file screen (whose print is IdCardCopyJobTest's). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = CameraActivityTest.StillCamera.class)
public class OtherCopiesJobTest {

    @Test
    public void licenceAndBankCardCopiesGoToTheFileScreen() {
        IdCopies.phoneWithCamera();
        PrintIDActivity grid = PrintJobs.open(PrintJobs.tapOnHome(R.id.bt_zjdy), PrintIDActivity.class);
        // Position 1 gets one capture and positions 2 and 3 get two each; composed asserts the
        // picture is at least as tall as the captured heights added together.
        IdCopies.composed(IdCopies.template(grid, 1, PrintIDYyzzActivity.class), 1);
        IdCopies.composed(IdCopies.template(grid, 2, PrintIDCarActivity.class), 2);
        IdCopies.composed(IdCopies.template(grid, 3, PrintIDBankActivity.class), 2);
    }
}
