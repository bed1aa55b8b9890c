/*
 * Puts four files in an OTHER folder under the cache directory and opens NewSearchActivity. The
 * test waits for its scan to fill allFiles, then checks the list without a filter, on the PDF tab,
 * and after a name search. Only three of the four files appear unfiltered, and both names
 * containing "plan" match the search.
 */
package com.bralevio.new_print.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.bralevio.printer.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;

/** J15: the local document search lists the documents in the app's storage, by type tab and by name. */
@RunWith(RobolectricTestRunner.class)
public class LocalSearchJobTest {

    @Test
    public void searchByTypeAndName() throws IOException, InterruptedException {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "OTHER");
        dir.mkdirs();
        for (String name : new String[]{"plan.pdf", "budget.xlsx", "plan.docx", "photo.png"}) {
            new File(dir, name).createNewFile();
        }
        NewSearchActivity activity = Robolectric.buildActivity(NewSearchActivity.class).setup().get();
        // Tries up to 100 times, 20 ms apart, idling the main looper each time, until the scan has
        // found files.
        for (int i = 0; i < 100 && activity.allFiles.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(3, activity.fileAdapter.getData().size());
        TabLayout tabs = activity.findViewById(R.id.tl_fl);
        // The tab at index 2 leaves only plan.pdf.
        tabs.selectTab(tabs.getTabAt(2)); // PDF
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("plan.pdf", activity.fileAdapter.getData().get(0).getFileName());
        assertEquals(1, activity.fileAdapter.getData().size());

        // Back on the first tab only the name filter applies, so "plan" matches plan.pdf and
        // plan.docx.
        tabs.selectTab(tabs.getTabAt(0));
        ((EditText) activity.findViewById(R.id.et_search)).setText("plan");
        activity.findViewById(R.id.bt_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, activity.fileAdapter.getData().size());
    }
}
