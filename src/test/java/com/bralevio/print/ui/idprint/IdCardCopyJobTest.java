package com.bralevio.print.ui.idprint;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Camera;
import android.view.View;

import com.bralevio.picker.bean.PickerBean;
import com.bralevio.print.PrintJobs;
import com.bralevio.print.ShadowPdfDocument;
import com.bralevio.print.ui.other.SeeFileActivity;
import com.bralevio.printer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;

import java.io.ByteArrayOutputStream;

/** J6 ID card copy from Home: the ID-card camera takes both sides, composed into one picture, printed watermarked from the file screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {ShadowPdfDocument.class, IdCardCopyJobTest.TwelveMpCamera.class})
public class IdCardCopyJobTest {

    /** The phone's camera: a 12 MP sensor whose shutter delivers one dark 4000x3000 JPEG frame, each side far taller than the screen. */
    @Implements(Camera.class)
    public static class TwelveMpCamera extends ShadowCamera {
        @Implementation
        protected void takePicture(Camera.ShutterCallback s, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            Bitmap.createBitmap(4000, 3000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            jpeg.onPictureTaken(out.toByteArray(), null);
        }
    }

    @Test
    public void idCardCopyReachesThePrinter() throws Exception {
        IdCopies.phoneWithCamera();
        com.bralevio.stubprinter.StubPrinter printer = PrintJobs.signedInWithPrinter();
        PrintIDActivity grid = PrintJobs.open(PrintJobs.tapOnHome(R.id.bt_zjdy), PrintIDActivity.class);
        Activity card = IdCopies.template(grid, 0, PrintIDCardActivity.class);
        IdCopies.capture(card);
        IdCopies.capture(card);
        card.findViewById(R.id.imgBtnPrint).performClick();
        SeeFileActivity file = PrintJobs.open(card, SeeFileActivity.class);

        // on the default screen both sides are in the copy, one above the other: each side's place shows its dark picture, not the white page
        Bitmap copy = BitmapFactory.decodeFile(((PickerBean) file.getIntent().getParcelableExtra("pickerBean")).getFilePath());
        for (int id : new int[]{R.id.imgIDCardFront, R.id.imgIDCardBackground}) {
            View side = card.findViewById(id);
            assertTrue("side laid out in the copy", side.getHeight() > 0 && side.getBottom() <= copy.getHeight());
            int middle = copy.getPixel(side.getLeft() + side.getWidth() / 2, side.getTop() + side.getHeight() / 2);
            assertTrue("side's picture in the copy", Color.red(middle) < 60 && Color.green(middle) < 60 && Color.blue(middle) < 60);
        }
        PrintJobs.printWatermarked(file, printer);
    }
}
