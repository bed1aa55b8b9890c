/*
 * Runs the printer card on Home from splash to test print, against a printer given by
 * PrintJobs.signedIn. Each test marks first-run prompts as seen, waits for the splash to start its
 * next screen, and builds MainActivity from that intent. The first waits until the card shows a
 * result and NewPrintBridge holds a device at the printer's host, then opens the help and
 * test-print screens. The second holds the card in guide mode past the search timeout and checks
 * that the found printer is still shown and bound.
 */
package com.dalbelia.printfind.v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.bralevio.new_print.ui.activity.MainActivity;
import com.bralevio.print.PrintJobs;
import com.bralevio.print.SplashActivity;
import com.bralevio.print.ui.other.PrintFindHelpActivity;
import com.bralevio.print.ui.other.PrintTestActivity;
import com.bralevio.printer.R;
import com.bralevio.printsupport.domain.model.PrinterDevice;
import com.bralevio.stubprinter.StubNetwork;
import com.bralevio.stubprinter.StubPrinter;
import com.dalbelia.basemodule.NewPrintBridge;
import com.dalbelia.basemodule.utils.SharedPrefUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

/** J1 and J13 from the start: Home's printer card finds and binds the printer, opens its help screen, and its test print reaches it. */
@RunWith(RobolectricTestRunner.class)
public class PrinterCardJobTest {

    @Test
    public void homeCardBindsThePrinterAndTestPrintReachesIt() throws Exception {
        // The returned printer is the one whose name and host the card should show and bind.
        StubPrinter printer = PrintJobs.signedIn();
        SharedPrefUtil.saveBoolean("flag", true);
        SharedPrefUtil.saveBoolean("type", false); // a returning user: the grade popup and guides were seen
        SharedPrefUtil.saveBoolean("yd", false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AtomicReference<Intent> next = new AtomicReference<>();
        // getNextStartedActivity takes the intent off the queue, so the first non-null one is kept
        // in the reference instead of being lost on the next poll; waits up to 10 s.
        assertTrue(StubNetwork.await(() -> next.updateAndGet(i -> i != null ? i : shadowOf(splash).getNextStartedActivity()) != null, 10_000));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next.get()).setup().get();

        View card = main.findViewById(R.id.mPrintFindLayout);
        // Binding and showing the result happen on their own; both must hold together, for up to
        // 30 s.
        assertTrue(StubNetwork.await(() -> {
            PrinterDevice bound = NewPrintBridge.getSelectedDevice();
            return bound != null && printer.host().equals(bound.getHost())
                    && card.findViewById(R.id.llSearchPrintResult).getVisibility() == View.VISIBLE;
        }, 30_000));
        // The card's name label shows the printer's name.
        assertEquals(printer.name(), ((TextView) card.findViewById(R.id.tvPrintName)).getText().toString());

        card.findViewById(R.id.tvBtnHelp).performClick(); // the card's help: how to connect, with its video
        Intent help = shadowOf(main).getNextStartedActivity();
        assertEquals(PrintFindHelpActivity.class.getName(), help.getComponent().getClassName());
        PrintFindHelpActivity helpScreen = Robolectric.buildActivity(PrintFindHelpActivity.class, help).setup().get();
        // tvNext closes the help screen.
        helpScreen.findViewById(R.id.tvNext).performClick();
        assertTrue(helpScreen.isFinishing());

        // The card's test-print button opens PrintTestActivity.
        card.findViewById(R.id.tvPrintText).performClick();
        Intent test = shadowOf(main).getNextStartedActivity();
        assertEquals(PrintTestActivity.class.getName(), test.getComponent().getClassName());
        PrintTestActivity screen = Robolectric.buildActivity(PrintTestActivity.class, test).setup().get();
        screen.findViewById(R.id.tvBtnNext).performClick();
        // The print itself is then driven by PrintJobs.printFromSettings against the same printer.
        PrintJobs.printFromSettings(printer);
    }

    /** The printer the card finds while Home's first-run guide covers it is still shown and bound when the guide ends after the search's 8 s timeout. */
    @Test
    public void printerFoundDuringTheGuideStaysBound() throws Exception {
        StubPrinter printer = PrintJobs.signedIn();
        SharedPrefUtil.saveBoolean("flag", true);
        SharedPrefUtil.saveBoolean("type", false);
        SharedPrefUtil.saveBoolean("yd", false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AtomicReference<Intent> next = new AtomicReference<>();
        // Same splash hand-off as in the first test.
        assertTrue(StubNetwork.await(() -> next.updateAndGet(i -> i != null ? i : shadowOf(splash).getNextStartedActivity()) != null, 10_000));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next.get()).setup().get();
        PrintFindLayout card = main.findViewById(R.id.mPrintFindLayout);
        card.setGuideIng(true, main); // as HomeFragment.showMainGuide does

        // The search must have found at least one printer while the guide is still up.
        assertTrue(StubNetwork.await(() -> !card.getFoundPrinterDeviceList().isEmpty(), 30_000));
        // A condition that never holds makes await simply let 2 s pass.
        StubNetwork.await(() -> false, 2_000); // its port answers, the card has its result
        // Advancing the looper clock 9 s lets the 8 s search timeout fire while the guide is still
        // showing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9)); // the user reads the guide
        card.setGuideIng(false, main); // as the guide's last step does

        // The result area stays visible after the guide ends, and the device stays bound to the
        // printer's host.
        assertEquals(View.VISIBLE, card.findViewById(R.id.llSearchPrintResult).getVisibility());
        PrinterDevice bound = NewPrintBridge.getSelectedDevice();
        assertTrue(bound != null && printer.host().equals(bound.getHost()));
    }
}
