/*
 * Tests the puzzle. One test goes from Home's photo button through the puzzle choice's confirm
 * popup and two gallery pictures to the file screen and a watermarked print. The other draws one
 * very wide photo into a 100x100 PuzzleView with a single content box and checks that only the
 * photo's centre shows.
 */
package com.bralevio.print.ui.photo;

import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.bralevio.print.PrintJobs;
import com.bralevio.print.ShadowPdfDocument;
import com.bralevio.print.bean.PuzzleContentBoxBean;
import com.bralevio.print.bean.PuzzleModelBean;
import com.bralevio.print.widget.PuzzleView;
import com.bralevio.stubprinter.StubPrinter;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import org.robolectric.RuntimeEnvironment;

import com.bralevio.print.ui.other.SeeFileActivity;
import com.bralevio.printer.R;
import com.bralevio.stubprinter.StubNetwork;

import java.util.Collections;

/** J5 puzzle: Home's photo button, the puzzle choice confirmed, two gallery pictures, the file screen, printed watermarked. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowPdfDocument.class)
public class PuzzleJobTest {

    @Test
    public void puzzleOfTwoPhotosReachesThePrinter() throws Exception {
        StubPrinter printer = PrintJobs.signedInWithPrinter();
        PrintPhotoFunSelectActivity select = PhotoJobs.choose(2);
        StubNetwork.await(() -> false, 300);
        // Choosing the puzzle shows a popup whose determine button must be tapped before the
        // puzzle screen starts.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_determine).performClick();

        PrintPuzzleActivity puzzle = PrintJobs.open(select, PrintPuzzleActivity.class);
        Intent picked = new Intent();
        // The two pictures come back as ClipData items, the form a multi-pick gallery answer
        // takes.
        picked.setClipData(ClipData.newRawUri("", PrintJobs.photo("a.png", Color.RED, 300, 300)));
        picked.getClipData().addItem(new ClipData.Item(PrintJobs.photo("b.png", Color.BLUE, 300, 300)));
        PrintJobs.answer(puzzle, Activity.RESULT_OK, picked);
        puzzle.findViewById(R.id.imgBtnPrint).performClick();
        PrintJobs.printWatermarked(PrintJobs.open(puzzle, SeeFileActivity.class), printer);
    }

    @Test
    public void photoWiderThanTheTextureLimitShowsItsCentre() {
        // 5000x1000, blue in the middle fifth: cropped square into a square box, only blue shows
        Bitmap photo = Bitmap.createBitmap(5000, 1000, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        Canvas centre = new Canvas(photo);
        centre.clipRect(2000, 0, 3000, 1000);
        centre.drawColor(Color.BLUE);
        PuzzleModelBean model = new PuzzleModelBean();
        // A single default content box is enough for the view to place the one photo.
        model.setContentBoxs(Collections.singletonList(new PuzzleContentBoxBean()));
        PuzzleView view = new PuzzleView(RuntimeEnvironment.getApplication());
        view.setPuzzleModelBean(model);
        view.setBitmapList(Collections.singletonList(photo));
        view.layout(0, 0, 100, 100);
        Bitmap shown = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shown));
        // A centred square crop of the 5000x1000 photo keeps x 2000 to 3000, exactly the blue
        // band. If the whole width were fitted into the box, x 90 would map to about 4500, which
        // is red, and y 90 would fall outside a 20-pixel-high strip.
        assertEquals(Color.BLUE, shown.getPixel(90, 50));
        assertEquals(Color.BLUE, shown.getPixel(50, 90));
    }
}
