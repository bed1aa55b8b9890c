/*
 * Drives one job from interruption to deletion against the stub printer. A slow print is aborted
 * on the printer, and the kit records it as the last interrupted task. Reconciling finds nothing
 * more printed. Resuming and then reprinting each complete with both pages, and deleting removes
 * the stored row. The same PrintJob object is reused for every later call, and the fixture's done
 * slot is cleared before each round so each wait sees only that round's end.
 */
package com.bralevio.printsupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.annotation.NonNull;

import com.bralevio.printsupport.api.callback.ReconcileListener;
import com.bralevio.printsupport.api.exception.PrintException;
import com.bralevio.printsupport.domain.model.JobState;
import com.bralevio.printsupport.domain.model.PrintJob;
import com.bralevio.printsupport.domain.model.PrintSetting;
import com.bralevio.printsupport.infra.db.PrintDatabase;
import com.bralevio.stubprinter.StubNetwork;
import com.bralevio.stubprinter.StubPrinter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InterruptedJobTest {

    @Test
    public void interruptedJobIsReconciledResumedReprintedAndDeleted() throws Exception {
        KitFixture f = new KitFixture();
        // A 60-second print keeps the job in processing long enough for the test to abort it.
        f.printer.setPrintMillis(60_000);
        f.kit.bindDevice(f.discover("_ipp._tcp"));
        f.print(f.pdf(2), new PrintSetting.Builder().setCopies(1).setTotalPage(2).build());
        // Waits for the first stub job to reach IPP processing, so the abort hits a running job.
        assertTrue(StubNetwork.await(() -> !f.printer.jobs().isEmpty()
                && f.printer.jobs().get(0).state == com.hp.jipp.model.JobState.processing, 30_000));
        f.printer.jobs().get(0).state = com.hp.jipp.model.JobState.aborted; // a jam ends it on the printer
        assertTrue(f.awaitEnd());
        assertEquals(JobState.FAILED, f.done.get());
        // Later jobs finish at once, so the resume and reprint rounds don't wait out the slow
        // print.
        f.printer.setPrintMillis(0);

        AtomicReference<PrintJob> interrupted = new AtomicReference<>();
        // Polls until the last interrupted task exists and is FAILED, keeping the latest read for
        // the checks below.
        assertTrue(StubNetwork.await(() -> {
            interrupted.set(f.kit.getLastInterruptTask());
            return interrupted.get() != null && interrupted.get().getState() == JobState.FAILED;
        }, 10_000));
        PrintJob job = interrupted.get();
        // The stored job carries the id the printer gave the aborted job.
        assertEquals(Integer.valueOf(f.printer.jobs().get(0).id), job.getJobId());

        // reconcile: the printer confirms that nothing more came out
        AtomicReference<String> reconciled = new AtomicReference<>();
        f.kit.reconcileInterruptTask(job, new ReconcileListener() {
            @Override
            public void onReconciled(@NonNull PrintJob j, boolean success, int total, int done) {
                reconciled.set("reconciled " + done);
            }

            @Override
            public void onPrinting(@NonNull PrintJob j, int total, int done) {
            }

            @Override
            public void onError(@NonNull PrintException e) {
                reconciled.set(e.toString());
            }

            @Override
            public void onUnchanged(@NonNull PrintJob j) {
                reconciled.set("unchanged");
            }
        });
        assertTrue(StubNetwork.await(() -> reconciled.get() != null, 20_000));
        // Only onUnchanged sets this exact string: the aborted job printed nothing more, so there
        // is nothing to account for.
        assertEquals("unchanged", reconciled.get());

        // resume prints what is left, then a reprint from the history prints it all again
        for (int round = 0; round < 2; round++) {
            // Cleared so awaitEnd waits for this round's end rather than the previous one.
            f.done.set(null);
            if (round == 0) f.kit.continueInterruptedTask(job, f.listener());
            else f.kit.reprintJob(job, null, f.listener());
            assertTrue(f.awaitEnd());
            assertEquals(JobState.COMPLETED, f.done.get());
            StubPrinter.Job last = f.printer.jobs().get(f.printer.jobs().size() - 1);
            // Both rounds print 2 impressions: nothing came out before the abort, so the resume
            // still has both pages left.
            assertEquals("2", last.attributes.get("job-impressions-completed"));
        }
        // Three printer jobs in total: the aborted one, the resume and the reprint.
        assertEquals(3, f.printer.jobs().size());
        // After the successful resume, the kit no longer reports an interrupted task.
        assertNull(f.kit.getLastInterruptTask());

        f.kit.deleteJob(job);
        PrintDatabase db = PrintDatabase.getInstance(f.app);
        // Waits up to 10 seconds for the job's row to disappear from the database.
        assertTrue(StubNetwork.await(() -> db.jobDao().getJobById(job.getId()) == null, 10_000));
    }
}
