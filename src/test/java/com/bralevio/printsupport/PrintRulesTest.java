package com.bralevio.printsupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.bralevio.printsupport.domain.model.JobState;
import com.bralevio.printsupport.domain.model.PrintSettingsBuilder;
import com.bralevio.printsupport.driver.ipp.PrintJobMonitor;

import java.util.Arrays;
import java.util.Collections;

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
}
