package com.bralevio.new_print.ui.activity;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The review prompt's day and time windows from the comment config: both ends count, anything unreadable is outside. */
@RunWith(RobolectricTestRunner.class)
public class ReviewWindowRuleTest {

    @Test
    public void windowsIncludeBothEnds() {
        String[][] cases = { // start, check, end, format, in range
                {"2024-01-01", "2024-01-01", "2024-12-31", "yyyy-MM-dd", "true"},
                {"2024-01-01", "2024-12-31", "2024-12-31", "yyyy-MM-dd", "true"},
                {"2024-01-01", "2025-01-01", "2024-12-31", "yyyy-MM-dd", "false"},
                {"08:00:00", "07:59:59", "22:00:00", "HH:mm:ss", "false"},
                {"08:00:00", "22:00:00", "22:00:00", "HH:mm:ss", "true"},
                {"08:00:00", "22:00:01", "22:00:00", "HH:mm:ss", "false"},
                {"08:00:00", "noon", "22:00:00", "HH:mm:ss", "false"},
                {null, "12:00:00", "22:00:00", "HH:mm:ss", "false"},
        };
        for (String[] c : cases) {
            assertEquals(String.join(" ", c[0], c[1], c[2]), Boolean.parseBoolean(c[4]), MainActivity.isDateInRange(c[0], c[1], c[2], c[3]));
        }
    }
}
