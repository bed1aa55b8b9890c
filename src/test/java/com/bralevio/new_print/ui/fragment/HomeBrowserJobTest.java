/*
 * Checks the round trip from Home's LocationBrowser function into the file browser and back. A
 * text file written to external storage is picked in the browser list, and Home then starts the
 * file viewer with that file's path. It reuses HomeModuleJobsTest's start-up, next-intent and
 * await helpers.
 */
package com.bralevio.new_print.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralevio.new_print.ui.activity.MainActivity;
import com.bralevio.new_print.ui.input.FunctionType;
import com.bralevio.picker.bean.PickerBean;
import com.bralevio.print.ui.other.SeeFileActivity;
import com.study.filebrowser.R;
import com.study.filebrowser.ui.FileBrowserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** J32 the file browser from Home's LocationBrowser path (no button sends it): a picked file comes back to Home, which opens it. */
@RunWith(RobolectricTestRunner.class)
public class HomeBrowserJobTest {

    @Test
    public void pickedFileOpensFromHome() throws Exception {
        MainActivity main = HomeModuleJobsTest.home();
        File notes = new File(Environment.getExternalStorageDirectory(), "Notes.txt");
        Files.write(notes.toPath(), "milk\n".getBytes(StandardCharsets.UTF_8));
        // Fragment "f0" is the Home tab here; calling handleFunctionClick directly enters the path
        // without a button.
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("f0");
        home.handleFunctionClick(FunctionType.LocationBrowser);

        Intent opened = HomeModuleJobsTest.next(main);
        FileBrowserActivity browser = Robolectric.buildActivity(FileBrowserActivity.class, opened).setup().get();
        RecyclerView list = browser.findViewById(R.id.rvCatalog);
        HomeModuleJobsTest.await(() -> list.getAdapter().getItemCount() > 0);
        // Exact 1000x2000 specs make the RecyclerView lay out real rows, which the name search
        // below needs.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        // Linear search over the laid-out rows by their tvName text; if Notes.txt is not among
        // them, getChildAt returns null and the test fails with a NullPointerException.
        int at = 0;
        while (!"Notes.txt".equals(((TextView) list.getChildAt(at).findViewById(R.id.tvName)).getText().toString())) at++;
        list.getChildAt(at).performClick();

        // The viewer start is read from main's started activities: the browser returns the pick to
        // Home, and Home starts SeeFileActivity.
        Intent see = HomeModuleJobsTest.next(main);
        assertEquals(SeeFileActivity.class.getName(), see.getComponent().getClassName());
        assertEquals(notes.getPath(), ((PickerBean) see.getParcelableExtra("pickerBean")).getFilePath());
    }
}
