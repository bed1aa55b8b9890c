/*
 * Checks that continuing a paused front job during manual duplex does not also release the back
 * side. The stub printer is slowed so the test can pause the front job by setting its IPP state,
 * which the kit reports as an intervention other than MANUAL_DUPLEX. The listener continues that
 * pause once. The test then marks the front job completed, and the flip prompt arrives. The back
 * job must wait until the flip handle is probed.
 */
package com.bralevio.printsupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bralevio.printsupport.domain.model.InterventionReason;
import com.bralevio.printsupport.domain.model.JobState;
import com.bralevio.printsupport.domain.model.PrintParamBox;
import com.bralevio.printsupport.domain.model.PrintParamGroup;
import com.bralevio.printsupport.domain.model.PrintParamItem;
import com.bralevio.printsupport.domain.model.PrintParamItemId;
import com.bralevio.printsupport.domain.model.PrintSetting;
import com.bralevio.printsupport.execution.PrintJobHandle;
import com.bralevio.stubprinter.StubNetwork;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

/** Manual duplex where the user continues a paused front job (one KitFixture job per class, as the spool check needs). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ManualDuplexProbeTest {

    @Test
    public void continueOnPausedFrontJobDoesNotSkipFlip() throws Exception {
        KitFixture f = new KitFixture();
        f.printer.setPrintMillis(60_000);
        f.kit.bindDevice(f.discover("_ipp._tcp"));
        PrintParamBox duplex = new PrintParamBox(PrintParamGroup.DUPLEX, "duplex");
        duplex.addOption(new PrintParamItem(PrintParamItemId.DUPLEX_MANUAL, true));
        duplex.setSelectedParamId(PrintParamItemId.DUPLEX_MANUAL);
        // Holds the handle from the flip prompt; probing it is the user's go-ahead for the back
        // side.
        AtomicReference<PrintJobHandle> flip = new AtomicReference<>();
        AtomicReference<PrintJobHandle> paused = new AtomicReference<>();
        int before = f.printer.jobs().size();
        f.kit.print(f.pdf(2).getAbsolutePath(), null, new PrintSetting.Builder().setCopies(1).setTotalPage(2)
                .addParamBox(duplex).build(), f.new Listener() {
            @Override
            public void onInterventionRequired(@NonNull InterventionReason reason, @Nullable String message,
                                               @Nullable PrintJobHandle handle) {
                if (reason == InterventionReason.MANUAL_DUPLEX) {
                    flip.set(handle);
                } else if (paused.getAndSet(handle) == null) {
                    handle.probe(); // the user taps continue on the paused front job
                }
            }
        });
        assertTrue(StubNetwork.await(() -> f.printer.jobs().size() > before
                && f.printer.jobs().get(before).state == com.hp.jipp.model.JobState.processing, 30_000));
        // Stopping the running front job on the printer is what makes the kit report the pause.
        f.printer.jobs().get(before).state = com.hp.jipp.model.JobState.processingStopped;
        assertTrue(StubNetwork.await(() -> paused.get() != null, 30_000));
        // Completing the front job by hand lets the kit reach the flip prompt without waiting out
        // the 60-second print.
        f.printer.jobs().get(before).state = com.hp.jipp.model.JobState.completed;
        assertTrue(StubNetwork.await(() -> flip.get() != null, 30_000));
        // the back job waits until the user has turned the sheets over
        assertFalse(StubNetwork.await(() -> f.printer.jobs().size() > before + 1, 3_000));
        // From here on, the back job prints at once.
        f.printer.setPrintMillis(0);
        flip.get().probe();
        assertTrue(f.awaitEnd());
        assertEquals(JobState.COMPLETED, f.done.get());
        assertEquals(before + 2, f.printer.jobs().size());
    }
}
