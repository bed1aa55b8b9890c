/*
 * Covers the print-support rules that need no real printer: page-range parsing, mapping IPP job
 * states to domain states, code lookups, the parameter constraint engine, driver routing, the
 * preflight readiness check, and job storage and resume. The tests build their inputs directly.
 * The box helper makes a parameter box with a chosen selection, and ipp gives a local IPP
 * endpoint. stateDriver is a dynamic proxy whose printer-state answers are scripted, so preflight
 * outcomes depend only on that script.
 */
package com.bralevio.printsupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bralevio.printsupport.domain.model.JobState;
import com.bralevio.printsupport.domain.model.PrintParamBox;
import com.bralevio.printsupport.domain.model.PrintParamConstraintEngine;
import com.bralevio.printsupport.domain.model.PrintParamGroup;
import com.bralevio.printsupport.domain.model.PrintParamItem;
import com.bralevio.printsupport.domain.model.PrintParamItemId;
import com.bralevio.printsupport.domain.model.PrintParamLimit;
import com.bralevio.printsupport.domain.model.PrintSettingsBuilder;
import com.bralevio.printsupport.driver.ipp.PrintJobMonitor;

import static org.junit.Assert.fail;

import androidx.annotation.NonNull;

import com.bralevio.printsupport.api.callback.PrintJobListener;
import com.bralevio.printsupport.api.callback.PrinterStateListener;
import com.bralevio.printsupport.api.exception.ErrorCode;
import com.bralevio.printsupport.api.exception.PrintException;
import com.bralevio.printsupport.domain.model.DriverCode;
import com.bralevio.printsupport.domain.model.Endpoint;
import com.bralevio.printsupport.domain.model.PrintJob;
import com.bralevio.printsupport.domain.model.PrintSetting;
import com.bralevio.printsupport.domain.model.PrinterDevice;
import com.bralevio.printsupport.domain.model.PrinterState;
import com.bralevio.printsupport.domain.model.PrinterStateInfo;
import com.bralevio.printsupport.domain.model.PrinterStateReason;
import com.bralevio.printsupport.domain.spi.PrinterDriver;
import com.bralevio.printsupport.driver.PriorityDriverRouter;
import com.bralevio.printsupport.driver.PriorityDriverRouter.RouterType;
import com.bralevio.printsupport.driver.raw9100.Raw9100PayloadPolicy;
import com.bralevio.printsupport.execution.JobPreflightCoordinator;
import com.bralevio.printsupport.execution.PrintJobHandle;
import com.bralevio.printsupport.execution.resume.PrintResumeHelper;
import com.bralevio.printsupport.infra.db.entity.JobEntity;
import com.bralevio.printsupport.infra.db.mapper.JobMapper;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrintRulesTest {

    @Test
    public void rangeParsing() {
        // The last argument caps page numbers; here 10 leaves 1, 3 and 5 to 8 in place, in the
        // order written.
        assertEquals(Arrays.asList(1, 3, 5, 6, 7, 8), PrintSettingsBuilder.parsePages(null, "1,3,5-8", 10));
        // Spaces around numbers, commas and dashes are ignored.
        assertEquals(Arrays.asList(1, 5, 6, 7), PrintSettingsBuilder.parsePages(null, " 1 , 5 - 7 ", 10));
        assertEquals(Arrays.asList(4, 5, 6), PrintSettingsBuilder.parsePages(null, "4-9", 6)); // capped
        // With a cap of 0, page 5 is not cut off, and both order and repeats are kept: 5 appears
        // twice.
        assertEquals(Arrays.asList(5, 1, 2, 3, 4), PrintSettingsBuilder.parsePages(null, "5,1-5", 0));
        // A string mixing a reversed range, an open range, a word and a page past the cap gives
        // null rather than a partial list.
        assertNull(PrintSettingsBuilder.parsePages(null, "8-5,-3,abc,9", 6));
        // An empty string also gives null, not an empty list.
        assertNull(PrintSettingsBuilder.parsePages(null, "", 6));
    }

    @Test
    public void ippJobStateMapping() {
        assertEquals(JobState.PRINTING, PrintJobMonitor.toDomainJobState(com.hp.jipp.model.JobState.processing));
        assertEquals(JobState.PAUSED, PrintJobMonitor.toDomainJobState(com.hp.jipp.model.JobState.processingStopped));
        assertEquals(JobState.COMPLETED, PrintJobMonitor.toDomainJobState(com.hp.jipp.model.JobState.completed));
        assertEquals(JobState.CANCELLED, PrintJobMonitor.toDomainJobState(com.hp.jipp.model.JobState.canceled));
        assertEquals(JobState.FAILED, PrintJobMonitor.toDomainJobState(com.hp.jipp.model.JobState.aborted));
        // pending-held splits by state reason: waiting for job data counts as still transmitting,
        // unready resources count as paused, and no reason means pending.
        assertEquals(JobState.TRANSMITTING, PrintJobMonitor.toDomainJobState(com.hp.jipp.model.JobState.pendingHeld,
                Collections.singletonList("job-data-insufficient")));
        assertEquals(JobState.PAUSED, PrintJobMonitor.toDomainJobState(com.hp.jipp.model.JobState.pendingHeld,
                Collections.singletonList("resources-are-not-ready")));
        assertEquals(JobState.PENDING, PrintJobMonitor.toDomainJobState(com.hp.jipp.model.JobState.pendingHeld));
    }

    @Test
    public void codeLookups() {
        // every option code resolves back to its own option
        for (PrintParamItemId id : PrintParamItemId.values()) {
            // fromCode(getCode()) must return the same constant for every value, so no two options
            // may share a code.
            assertEquals(id, PrintParamItemId.fromCode(id.getCode()));
        }
        // "manual-duplex" matches the manual option, while plain "duplex" maps to long edge.
        assertEquals(PrintParamItemId.DUPLEX_MANUAL, PrintParamItemId.matchDuplex("manual-duplex"));
        assertEquals(PrintParamItemId.DUPLEX_LONG_EDGE, PrintParamItemId.matchDuplex("duplex"));
        // an unknown driver id keeps its result when another unknown id is looked up
        DriverCode first = DriverCode.fromId("lpd");
        String firstId = first.getId();
        DriverCode.fromId("smb");
        assertEquals(firstId, first.getId());
        // The lookup trims spaces and ignores case, so " NSD " finds FindNsd.
        assertEquals(DriverCode.FindNsd, DriverCode.fromId(" NSD "));
        assertEquals(DriverCode.PrintCanon, DriverCode.fromId("canon"));
    }

    /**
     * Builds a box named after its group, with one option per id (the id's name as both texts,
     * flag false), then selects the given id.
     */
    private static PrintParamBox box(PrintParamGroup group, PrintParamItemId selected, PrintParamItemId... ids) {
        PrintParamBox box = new PrintParamBox(group, group.name());
        for (PrintParamItemId id : ids) box.addOption(new PrintParamItem(id, id.name(), id.name(), false));
        box.setSelectedParamId(selected);
        return box;
    }

    @Test
    public void paramConstraints() {
        // Long-edge duplex starts selected, and only the borderless option carries a limit, which
        // requires A4 paper.
        PrintParamBox duplex = box(PrintParamGroup.DUPLEX, PrintParamItemId.DUPLEX_LONG_EDGE,
                PrintParamItemId.DUPLEX_SIMPLEX, PrintParamItemId.DUPLEX_LONG_EDGE);
        PrintParamBox paper = box(PrintParamGroup.PAPER, PrintParamItemId.PAPER_LETTER,
                PrintParamItemId.PAPER_LETTER, PrintParamItemId.PAPER_A4);
        PrintParamBox border = box(PrintParamGroup.BORDER, PrintParamItemId.BORDER_BORDERED,
                PrintParamItemId.BORDER_BORDERED, PrintParamItemId.BORDER_BORDERLESS);
        List<PrintParamBox> all = Arrays.asList(duplex, paper, border);
        // Index 1 is the borderless option, following the order passed to box above.
        PrintParamItem borderless = border.getOptions().get(1);
        borderless.addLimit(new PrintParamLimit(PrintParamGroup.PAPER,
                Collections.singletonList(PrintParamItemId.PAPER_A4), "A4 only"));

        // automatic duplex and borderless exclude each other, with nothing to propose
        PrintParamConstraintEngine.ConflictCheckResult blocked = PrintParamConstraintEngine.checkCandidateConflict(border, borderless, all);
        assertTrue(blocked.hasConflict());
        assertTrue(blocked.getProposals().isEmpty());

        // one-sided: the candidate's own limit asks for the paper box to move to A4
        duplex.setSelectedParamId(PrintParamItemId.DUPLEX_SIMPLEX);
        PrintParamConstraintEngine.ConflictCheckResult fix = PrintParamConstraintEngine.checkCandidateConflict(border, borderless, all);
        assertTrue(fix.hasConflict());
        // The first proposal's target is A4, the one value the limit allows.
        assertEquals(PrintParamItemId.PAPER_A4, fix.getProposals().get(0).getTargetItem().getParamId());

        paper.setSelectedParamId(PrintParamItemId.PAPER_A4);
        // With simplex and A4 selected, the limit is met and nothing blocks borderless, so no
        // conflict remains.
        assertFalse(PrintParamConstraintEngine.checkCandidateConflict(border, borderless, all).hasConflict());
    }

    @Test
    public void paramLimitOfAnotherBoxOnTheCandidate() {
        PrintParamBox paper = box(PrintParamGroup.PAPER, PrintParamItemId.PAPER_A4,
                PrintParamItemId.PAPER_LETTER, PrintParamItemId.PAPER_A4);
        PrintParamBox border = box(PrintParamGroup.BORDER, PrintParamItemId.BORDER_BORDERED,
                PrintParamItemId.BORDER_BORDERED, PrintParamItemId.BORDER_BORDERLESS);
        List<PrintParamBox> all = Arrays.asList(paper, border);
        // Here the limit sits on the selected A4 option of the other box and requires bordered;
        // the candidate itself carries none.
        paper.getOptions().get(1).addLimit(new PrintParamLimit(PrintParamGroup.BORDER,
                Collections.singletonList(PrintParamItemId.BORDER_BORDERED), "A4 keeps margins"));
        PrintParamItem borderless = border.getOptions().get(1);

        PrintParamConstraintEngine.ConflictCheckResult fix = PrintParamConstraintEngine.checkCandidateConflict(border, borderless, all);
        assertTrue(fix.hasConflict());
        // The proposal moves the paper box to Letter, the option without the limit, instead of
        // changing the candidate.
        assertEquals(paper, fix.getProposals().get(0).getBox());
        assertEquals(PrintParamItemId.PAPER_LETTER, fix.getProposals().get(0).getTargetItem().getParamId());
        // The unavailable reason is the limit's own message text.
        assertEquals("A4 keeps margins", PrintParamConstraintEngine.getUnavailableReason(border, borderless, all));
        assertFalse(PrintParamConstraintEngine.isItemAvailable(border, borderless, all));
        // The bordered option satisfies A4's limit, so it stays available.
        assertTrue(PrintParamConstraintEngine.isItemAvailable(border, border.getOptions().get(0), all));
    }

    /**
     * Reduces a routed driver list to its codes so that whole orderings can be compared.
     */
    private static List<DriverCode> codes(List<PrinterDriver> drivers) {
        List<DriverCode> codes = new ArrayList<>();
        for (PrinterDriver d : drivers) codes.add(d.driverCode());
        return codes;
    }

    private static Endpoint ipp() {
        // A local IPP endpoint on port 631 bound to the IPP driver, shared by the routing,
        // preflight and storage tests.
        return new Endpoint("_ipp._tcp", "localhost", 631, Collections.emptyMap(), DriverCode.PrintIpp);
    }

    @Test
    public void driverRouting() {
        PriorityDriverRouter router = new PriorityDriverRouter(RuntimeEnvironment.getApplication(), false,
                Raw9100PayloadPolicy.PDL_DIRECT);
        PrinterDevice both = new PrinterDevice("p", Arrays.asList(ipp(),
                new Endpoint("_pdl-datastream._tcp", "localhost", 9100, Collections.emptyMap(), DriverCode.PrintRaw9100)));
        PrinterDevice ippOnly = new PrinterDevice("p", ipp());
        // highest priority first, the system print last as the fallback of every device
        assertEquals(Arrays.asList(DriverCode.PrintIpp, DriverCode.PrintRaw9100, DriverCode.PrintSystem),
                codes(router.route(both, RouterType.Print)));
        assertEquals(Arrays.asList(DriverCode.PrintIpp, DriverCode.PrintSystem), codes(router.route(ippOnly, RouterType.Print)));
        // a requested driver goes first, the rest keep their order
        assertEquals(Arrays.asList(DriverCode.PrintSystem, DriverCode.PrintIpp, DriverCode.PrintRaw9100),
                codes(router.route(both, RouterType.Print, DriverCode.PrintSystem)));
        // scenes keep only the drivers with the capability
        assertEquals(Arrays.asList(DriverCode.PrintIpp, DriverCode.PrintRaw9100), codes(router.route(both, RouterType.QueryInfo)));
        // Only the IPP driver remains for job queries, while QueryInfo above drops only the system
        // driver.
        assertEquals(Collections.singletonList(DriverCode.PrintIpp), codes(router.route(both, RouterType.QueryJob)));
    }

    /** A driver with the given capabilities whose state queries answer from the list, in turn. */
    private static PrinterDriver stateDriver(int caps, List<Object> answers) {
        // queryState calls consume this iterator; a call on an exhausted list throws
        // NoSuchElementException, so the answer list also caps how many queries may happen.
        Iterator<Object> next = answers.iterator();
        return (PrinterDriver) Proxy.newProxyInstance(PrinterDriver.class.getClassLoader(), new Class<?>[]{PrinterDriver.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "capabilities":
                            return caps;
                        case "driverCode":
                            return DriverCode.PrintIpp;
                        case "queryState":
                            Object answer = next.next();
                            // The listener is args[1] and is called before queryState returns, so
                            // each answer arrives synchronously.
                            if (answer instanceof PrintException) ((PrinterStateListener) args[1]).onError((PrintException) answer);
                            else ((PrinterStateListener) args[1]).onPrinterState((PrinterStateInfo) answer);
                            return null;
                        default:
                            // Any other driver method fails the test, so preflight may only read
                            // the capabilities, read the driver code and query the state.
                            throw new AssertionError(method.getName());
                    }
                });
    }

    private static boolean preflight(PrinterDriver driver, PrintJobHandle handle) throws PrintException {
        // Builds a fresh coordinator for each check; the listener ignores every callback, so only
        // the return value and any thrown PrintException are observed.
        return new JobPreflightCoordinator().checkReadyAndWait(RuntimeEnvironment.getApplication(), driver,
                new PrinterDevice("p", ipp()), handle, new PrintJobListener() {
                    @Override
                    public void onJobFinished(@NonNull JobState state, @NonNull String message) {
                    }

                    @Override
                    public void onError(@NonNull PrintException e) {
                    }
                });
    }

    @Test
    public void preflight() throws Exception {
        PrinterStateInfo idle = new PrinterStateInfo(PrinterState.IDLE, PrinterStateReason.NONE, "idle");
        PrinterStateInfo busy = new PrinterStateInfo(PrinterState.BUSY, PrinterStateReason.NONE, "busy");
        // no state query capability: no query at all; a driver that can't tell: let through
        assertTrue(preflight(stateDriver(16, Collections.emptyList()), new PrintJobHandle()));
        assertTrue(preflight(stateDriver(1, Collections.singletonList(new PrintException(ErrorCode.DRIVER_NOT_SUPPORTED))),
                new PrintJobHandle()));
        // busy, then ready on the next round
        List<Object> answers = new ArrayList<>(Arrays.asList(busy, idle));
        // Busy on the first query, idle on the second: preflight queries again after busy and
        // passes once it has consumed both answers.
        assertTrue(preflight(stateDriver(1, answers), new PrintJobHandle()));
        // a job cancelled before the check never reaches the printer
        PrintJobHandle cancelled = new PrintJobHandle();
        cancelled.cancel();
        try {
            // The empty answer list means any state query would throw, so getting the
            // PrintException shows that cancellation is checked before querying.
            preflight(stateDriver(1, Collections.emptyList()), cancelled);
            fail();
        } catch (PrintException e) {
            assertEquals(ErrorCode.PRINT_JOB_CANCELLED, e.getErrorCode());
        }
    }

    @Test
    public void storedJobStateAndResumePages() {
        PrintParamBox duplex = box(PrintParamGroup.DUPLEX, PrintParamItemId.DUPLEX_LONG_EDGE, PrintParamItemId.DUPLEX_LONG_EDGE);
        // Copies 2 and pages 1 to 3, with long-edge duplex held in a single-option box.
        PrintJob job = new PrintJob("doc.pdf", null, new PrinterDevice("p", ipp()),
                new PrintSetting(2, 3, null, Arrays.asList(1, 2, 3), null, Collections.singletonList(duplex)));
        job.setState(JobState.FAILED);
        JobEntity entity = JobMapper.toEntity(job);
        // FAILED survives the round trip through the stored entity.
        assertEquals(JobState.FAILED, JobMapper.toDomain(entity).getState());
        entity.setState("SOMETHING_ELSE");
        // A stored state string that names no JobState maps to PENDING rather than failing.
        assertEquals(JobState.PENDING, JobMapper.toDomain(entity).getState());

        // 2 copies of pages 1-3 two-sided, 3 sides out: resume from the sheet boundary (2 sides)
        job.setPrintProgress(3);
        // Six sides in all; 3 are out, which rounds down to the sheet boundary at 2. What remains
        // is page 3 of the first copy plus a whole second copy, sent as one copy in that order.
        PrintJob resume = PrintResumeHelper.buildResumeJob(job, null);
        assertEquals(Arrays.asList(3, 1, 2, 3), resume.getSettings().getPages());
        assertEquals(1, resume.getSettings().getCopies());
        job.setPrintProgress(6);
        // With all 6 sides out there is nothing left to resume, so the helper returns null.
        assertNull(PrintResumeHelper.buildResumeJob(job, null));
    }
}
