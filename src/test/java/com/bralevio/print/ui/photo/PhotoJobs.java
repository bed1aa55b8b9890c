package com.bralevio.print.ui.photo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.bralevio.print.PrintJobs;
import com.bralevio.printer.R;
import com.yalantis.ucrop.UCropActivity;

import org.robolectric.Robolectric;

/** Shared steps of the photo prints (J5). */
final class PhotoJobs {
    private PhotoJobs() {
    }

    /** Home's photo button, then the choice at that position of the photo screen. */
    static PrintPhotoFunSelectActivity choose(int position) {
        PrintPhotoFunSelectActivity select = PrintJobs.open(PrintJobs.tapOnHome(R.id.bt_dyzp), PrintPhotoFunSelectActivity.class);
        RecyclerView list = select.findViewById(R.id.rvFunSelect);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return select;
    }

    /** The crop screen the caller opened, cropped with its first ratio, its result handed back. */
    static void crop(Activity caller) {
        Intent asked = shadowOf(caller).peekNextStartedActivityForResult().intent;
        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, asked).setup().get();
        crop.findViewById(android.R.id.button1).performClick();
        PrintJobs.answer(caller, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
    }
}
