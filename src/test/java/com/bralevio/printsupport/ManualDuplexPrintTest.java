/*
 * Prints a 3-page PDF with manual duplex selected and checks the split into two printer jobs. The
 * front job carries the odd pages, and the listener receives the turn-the-sheets prompt and
 * continues through the handle. The back job carries the even page. The listener acts only on the
 * MANUAL_DUPLEX intervention and ignores any other.
 */
package com.bralevio.printsupport;

import static org.junit.Assert.assertEquals;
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

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ManualDuplexPrintTest {

    @Test
    public void oddPagesThenFlipPromptThenEvenPages() throws Exception {
        KitFixture f = new KitFixture();
        f.kit.bindDevice(f.discover("_ipp._tcp"));
        PrintParamBox duplex = new PrintParamBox(PrintParamGroup.DUPLEX, "duplex");
        // A box holding only the manual option, which is also the selected one, is enough to
        // request manual duplex.
        duplex.addOption(new PrintParamItem(PrintParamItemId.DUPLEX_MANUAL, true));
        duplex.setSelectedParamId(PrintParamItemId.DUPLEX_MANUAL);
        AtomicReference<String> prompt = new AtomicReference<>();
        // Counts the jobs already on the stub printer, so the checks index only this test's jobs.
        int before = f.printer.jobs().size();
        f.kit.print(f.pdf(3).getAbsolutePath(), null, new PrintSetting.Builder().setCopies(1).setTotalPage(3)
                .addParamBox(duplex).build(), f.new Listener() {
            @Override
            public void onInterventionRequired(@NonNull InterventionReason reason, @Nullable String message,
                                               @Nullable PrintJobHandle handle) {
                if (reason == InterventionReason.MANUAL_DUPLEX) {
                    prompt.set(message);
                    handle.probe(); // the user turns the sheets over and taps continue
                }
            }
        });
        assertTrue(f.awaitEnd());
        assertEquals(JobState.COMPLETED, f.done.get());
        // The prompt text is exactly the string resource.
        assertEquals(f.app.getString(R.string.printsupport_duplex_complete_one_change_two_igore_end), prompt.get());
        // One print call yields two printer jobs, front then back.
        assertEquals(before + 2, f.printer.jobs().size());
        assertEquals("2", f.printer.jobs().get(before).attributes.get("job-impressions-completed")); // pages 1, 3
        assertEquals("1", f.printer.jobs().get(before + 1).attributes.get("job-impressions-completed")); // page 2
    }
}
