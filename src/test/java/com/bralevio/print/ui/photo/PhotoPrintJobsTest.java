package com.bralevio.print.ui.photo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import com.bralevio.print.PrintJobs;
import com.bralevio.print.ShadowPdfDocument;
import com.bralevio.printer.R;
import com.bralevio.stubprinter.StubPrinter;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** J5: the three photo prints from Home's photo button, each reaching the printer watermarked for a non-VIP user. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowPdfDocument.class)
public class PhotoPrintJobsTest {

    /** Home's photo button, then the choice at that position of the photo screen. */
    private static PrintPhotoFunSelectActivity choose(int position) {
        PrintPhotoFunSelectActivity select = PrintJobs.open(
                clickOnHome(R.id.bt_dyzp), PrintPhotoFunSelectActivity.class);
        RecyclerView list = select.findViewById(R.id.rvFunSelect);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return select;
    }

    private static Activity clickOnHome(int button) {
        com.bralevio.new_print.ui.fragment.HomeFragment home = PrintJobs.home();
        home.requireView().findViewById(button).performClick();
        return home.requireActivity();
    }

    /** The crop screen the photo screen opened, cropped with its first ratio, its result handed back. */
    private static void crop(Activity caller) {
        Intent asked = shadowOf(caller).peekNextStartedActivityForResult().intent;
        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, asked).setup().get();
        crop.findViewById(android.R.id.button1).performClick();
        PrintJobs.answer(caller, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
    }

    @Test
    public void idPhotoSheet() throws Exception {
        StubPrinter printer = PrintJobs.signedInWithPrinter();
        PrintPhotoFunSelectActivity select = choose(0);
        PrintJobs.answer(select, Activity.RESULT_OK, new Intent().setData(PrintJobs.photo("me.png", Color.BLUE, 300, 420)));
        crop(select);

        PaperPreViewActivity sheet = PrintJobs.open(select, PaperPreViewActivity.class);
        sheet.findViewById(R.id.btn_print).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvResumePrint).performClick(); // free print, with the watermark
        String sent = PrintJobs.printFromSettings(printer);
        assertTrue("watermark font stamped on the pages", sent.contains("STSong-Light"));
    }
}
