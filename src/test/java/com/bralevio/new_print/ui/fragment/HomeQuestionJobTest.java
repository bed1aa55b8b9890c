package com.bralevio.new_print.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bralevio.new_print.ui.activity.MainActivity;
import com.bralevio.print.PrintJobs;
import com.bralevio.print.ShadowPdfDocument;
import com.bralevio.print.ui.photo.PrintQuestionActivity;
import com.bralevio.printer.R;
import com.bralevio.stubprinter.StubPrinter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** J8 question sheets from Home: each photo is cropped onto the sheet, which reaches the printer watermarked. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowPdfDocument.class)
public class HomeQuestionJobTest {

    @Test
    public void questionSheet() throws Exception {
        StubPrinter printer = PrintJobs.signedInWithPrinter();
        MainActivity main = HomeModuleJobsTest.home();
        main.findViewById(R.id.bt_dyct).performClick();
        PrintQuestionActivity sheet = PrintJobs.open(main, PrintQuestionActivity.class);
        HomeModuleJobsTest.takePhoto(sheet); // the screen opens the camera at once
        HomeModuleJobsTest.cropAndSave(sheet);
        LinearLayout page = sheet.findViewById(R.id.llQuestion);
        assertEquals(1, page.getChildCount());
        HomeModuleJobsTest.await(() -> ((ImageView) page.getChildAt(0)).getDrawable() != null); // the cropped photo shows on the sheet
        HomeModuleJobsTest.printWatermarked(sheet, printer);
    }
}
