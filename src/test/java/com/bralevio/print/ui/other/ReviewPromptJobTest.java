/*
 * Walks a print into the review prompt. MainActivity loads the comment config that sets
 * BaseConstants.switchState, and a local PDF is then printed from the file screen. Pausing and
 * resuming that screen brings up a popup. Accepting the popup must launch a market view intent for
 * the app's own package and close the popup.
 */
package com.bralevio.print.ui.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.content.Intent;
import android.widget.PopupWindow;

import androidx.test.platform.app.InstrumentationRegistry;

import com.bralevio.new_print.ui.activity.MainActivity;
import com.bralevio.print.PrintJobs;
import com.bralevio.printer.R;
import com.bralevio.stubprinter.StubNetwork;
import com.bralevio.stubprinter.StubPrinter;
import com.dalbelia.basemodule.BaseConstants;
import com.dalbelia.basemodule.utils.SharedPrefUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** After a print the file screen asks once for a store review (switch and time window from the server's comment config). */
@RunWith(RobolectricTestRunner.class)
public class ReviewPromptJobTest {

    @Test
    public void printThenReviewPrompt() throws Exception {
        StubPrinter printer = PrintJobs.signedInWithPrinter();
        // switchState is cleared first, so the wait below can only pass if MainActivity's config
        // load sets it again.
        BaseConstants.switchState = false;
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup(); // reads the comment config
        assertTrue(StubNetwork.await(() -> BaseConstants.switchState, 10_000));
        SeeFileActivity screen = PrintJobs.openLocalPdf();
        screen.findViewById(R.id.btn_print).performClick();
        // After the print button, the dialog's resume-print choice continues with the free print.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvResumePrint).performClick();
        PrintJobs.printFromSettings(printer);

        Instrumentation user = InstrumentationRegistry.getInstrumentation();
        user.callActivityOnPause(screen); // the user leaves the screen and comes back
        user.callActivityOnResume(screen);
        PopupWindow[] prompt = new PopupWindow[1];
        assertTrue(StubNetwork.await(() -> (prompt[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null
                && prompt[0].isShowing() && prompt[0].getContentView().findViewById(R.id.tv_Determine) != null, 5_000));
        // Once the prompt has shown, the stored switchState flag must be set.
        assertTrue(SharedPrefUtil.getBoolean("switchState", false)); // asked once only
        prompt[0].getContentView().findViewById(R.id.tv_Determine).performClick();
        Intent market;
        while ((market = shadowOf(screen).getNextStartedActivity()) != null && !Intent.ACTION_VIEW.equals(market.getAction())) ;
        assertEquals("market://details?id=" + screen.getPackageName(), market.getDataString());
        assertTrue(StubNetwork.await(() -> !prompt[0].isShowing(), 2_000));
        // The main activity is destroyed so that it does not outlive the test.
        main.destroy();
    }
}
