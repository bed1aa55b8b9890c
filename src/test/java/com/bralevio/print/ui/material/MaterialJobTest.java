/*
 * Checks the material flow. The first grid item opens the show screen, and saving records exactly
 * one download and leaves a cached PDF. Printing then hands that same cached file to the file
 * screen without rewriting it.
 */
package com.bralevio.print.ui.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bralevio.print.AppConstant;
import com.bralevio.print.ui.other.SeeFileActivity;
import com.bralevio.print.widget.PrintRecordHelper;
import com.bralevio.printer.R;
import com.bralevio.stubprinter.StubNetwork;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** J9: pick a material, save it (recorded), print it: a non-VIP user is sent to the file screen with the PDF. */
@RunWith(RobolectricTestRunner.class)
public class MaterialJobTest {

    @Test
    public void saveThenPrintGoesToFileScreen() throws Exception {
        MaterialActivity materials = Robolectric.buildActivity(MaterialActivity.class).setup().visible().get();
        // A condition that never holds turns the wait into a fixed pause of 300, giving the grid
        // time to fill before it is read.
        StubNetwork.await(() -> false, 300);
        RecyclerView grid = materials.findViewById(R.id.recyclerView);
        assertNotNull(grid);
        grid.measure(0, 0);
        // Laying the RecyclerView out by hand at 1080x1920 creates the view holders; without a
        // layout pass findViewHolderForAdapterPosition returns null for position 0.
        grid.layout(0, 0, 1080, 1920);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageView).performClick();

        Intent show = shadowOf(materials).getNextStartedActivity();
        MaterialShowActivity screen = Robolectric.buildActivity(MaterialShowActivity.class, show).setup().get();
        screen.findViewById(R.id.imgBtnSave).performClick();
        assertEquals(1, PrintRecordHelper.getMaterialDownloadRecord(RuntimeEnvironment.getApplication()).size());
        File cached = new File(AppConstant.CACHE_DIR_MATERIAL, "grid_paper.pdf");
        // The cached file is stamped with a known time of 1,000,000 ms. If printing rewrote or
        // fetched the file again, its modification time would change and the check after the print
        // click would fail.
        assertTrue(cached.setLastModified(1_000_000L));

        screen.findViewById(R.id.imgBtnPrint).performClick();
        assertEquals("the saved PDF is used as it is", 1_000_000L, cached.lastModified());
        Intent next = shadowOf(screen).getNextStartedActivity();
        // A non-VIP print goes to the file screen, carrying the cached PDF's path in the
        // pickerBean extra.
        assertEquals(SeeFileActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.<com.bralevio.picker.bean.PickerBean>getParcelableExtra("pickerBean").getFilePath().endsWith("grid_paper.pdf"));
    }
}
