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

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrintRulesTest {

    @Test
    public void rangeParsing() {
        assertEquals(Arrays.asList(1, 3, 5, 6, 7, 8), PrintSettingsBuilder.parsePages(null, "1,3,5-8", 10));
        assertEquals(Arrays.asList(1, 5, 6, 7), PrintSettingsBuilder.parsePages(null, " 1 , 5 - 7 ", 10));
        assertEquals(Arrays.asList(4, 5, 6), PrintSettingsBuilder.parsePages(null, "4-9", 6)); // capped
        assertEquals(Arrays.asList(5, 1, 2, 3, 4), PrintSettingsBuilder.parsePages(null, "5,1-5", 0));
        assertNull(PrintSettingsBuilder.parsePages(null, "8-5,-3,abc,9", 6));
        assertNull(PrintSettingsBuilder.parsePages(null, "", 6));
    }

    @Test
    public void ippJobStateMapping() {
        assertEquals(JobState.PRINTING, PrintJobMonitor.toDomainJobState(com.hp.jipp.model.JobState.processing));
        assertEquals(JobState.PAUSED, PrintJobMonitor.toDomainJobState(com.hp.jipp.model.JobState.processingStopped));
        assertEquals(JobState.COMPLETED, PrintJobMonitor.toDomainJobState(com.hp.jipp.model.JobState.completed));
        assertEquals(JobState.CANCELLED, PrintJobMonitor.toDomainJobState(com.hp.jipp.model.JobState.canceled));
        assertEquals(JobState.FAILED, PrintJobMonitor.toDomainJobState(com.hp.jipp.model.JobState.aborted));
        assertEquals(JobState.TRANSMITTING, PrintJobMonitor.toDomainJobState(com.hp.jipp.model.JobState.pendingHeld,
                Collections.singletonList("job-data-insufficient")));
        assertEquals(JobState.PAUSED, PrintJobMonitor.toDomainJobState(com.hp.jipp.model.JobState.pendingHeld,
                Collections.singletonList("resources-are-not-ready")));
        assertEquals(JobState.PENDING, PrintJobMonitor.toDomainJobState(com.hp.jipp.model.JobState.pendingHeld));
    }

    private static PrintParamBox box(PrintParamGroup group, PrintParamItemId selected, PrintParamItemId... ids) {
        PrintParamBox box = new PrintParamBox(group, group.name());
        for (PrintParamItemId id : ids) box.addOption(new PrintParamItem(id, id.name(), id.name(), false));
        box.setSelectedParamId(selected);
        return box;
    }

    @Test
    public void paramConstraints() {
        PrintParamBox duplex = box(PrintParamGroup.DUPLEX, PrintParamItemId.DUPLEX_LONG_EDGE,
                PrintParamItemId.DUPLEX_SIMPLEX, PrintParamItemId.DUPLEX_LONG_EDGE);
        PrintParamBox paper = box(PrintParamGroup.PAPER, PrintParamItemId.PAPER_LETTER,
                PrintParamItemId.PAPER_LETTER, PrintParamItemId.PAPER_A4);
        PrintParamBox border = box(PrintParamGroup.BORDER, PrintParamItemId.BORDER_BORDERED,
                PrintParamItemId.BORDER_BORDERED, PrintParamItemId.BORDER_BORDERLESS);
        List<PrintParamBox> all = Arrays.asList(duplex, paper, border);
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
        assertEquals(PrintParamItemId.PAPER_A4, fix.getProposals().get(0).getTargetItem().getParamId());

        paper.setSelectedParamId(PrintParamItemId.PAPER_A4);
        assertFalse(PrintParamConstraintEngine.checkCandidateConflict(border, borderless, all).hasConflict());
    }
}
