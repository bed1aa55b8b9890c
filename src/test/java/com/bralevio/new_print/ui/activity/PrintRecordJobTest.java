/*
 * Records four prints of three different files through PrintRecordHelper, then checks both the
 * stored record and PrintRecordActivity's list on each type tab. The activity reads the same
 * record, so its unfiltered list matches the helper's count.
 */
package com.bralevio.new_print.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.bralevio.print.widget.PrintRecordHelper;
import com.bralevio.printer.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;

/** J14: printed files show in the print record, all together and filtered by type; a re-print moves to the top once. */
@RunWith(RobolectricTestRunner.class)
public class PrintRecordJobTest {

    @Test
    public void recordsListedAndFilteredByType() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        // report.pdf is printed twice; the record still holds three entries, with report.pdf
        // first, so a repeat moves it to the top instead of adding a row.
        String[] names = {"report.pdf", "letter.docx", "notes.txt", "report.pdf"};
        for (String name : names) {
            File file = new File(context.getFilesDir(), name);
            file.createNewFile();
            PrintRecordHelper.addPrintRecord(context, file.getAbsolutePath());
        }
        assertEquals(3, PrintRecordHelper.getPrintRecord(context).size());
        assertEquals("report.pdf", new File(PrintRecordHelper.getPrintRecord(context).get(0).getFilePath()).getName());

        PrintRecordActivity activity = Robolectric.buildActivity(PrintRecordActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, activity.resourceAdapter.getData().size());
        TabLayout tabs = activity.findViewById(R.id.tl_fl);
        // Tab indexes follow the order in the comment: tab 0 counts all three files, and the xls
        // and ppt tabs have none.
        int[] expected = {3, 1, 1, 1, 0, 0}; // all, doc, pdf, txt, xls, ppt
        for (int i = 0; i < expected.length; i++) {
            tabs.selectTab(tabs.getTabAt(i));
            // Idling after each selection lets the filter apply before counting.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("tab " + i, expected[i], activity.resourceAdapter.getData().size());
        }
    }
}
