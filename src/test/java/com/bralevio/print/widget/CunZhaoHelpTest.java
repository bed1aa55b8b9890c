/*
 * Checks how CunZhaoHelp lays ID photos on one PDF page. A red PNG is saved, and Img2Pdf turns it
 * into a PDF, while ShadowPdfDocument keeps the drawn page as a bitmap. The bitmap's size and its
 * runs of opaque pixels show how many photos sit along each side, whether the sheet turned and
 * where the first photo starts. A file that is not a picture must give an empty path.
 */
package com.bralevio.print.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.bralevio.print.ShadowPdfDocument;
import com.bralevio.print.callback.OnFileCallBack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;

import razerdp.basepopup.BasePopupInitializer;

/** The sheet layout of ID photos: how many fit on the paper, whether the sheet turns, where the first photo sits. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowPdfDocument.class)
public class CunZhaoHelpTest {

    /** Photos met along a line of the page: runs of drawn (opaque) pixels. */
    private static int photosAlong(Bitmap page, int fixed, boolean across) {
        // Counts each step from a transparent pixel to an opaque one, along a row at y = fixed
        // (across) or a column at x = fixed; a row through ten photos with gaps between them
        // counts 10.
        int runs = 0;
        boolean inPhoto = false;
        for (int i = 0; i < (across ? page.getWidth() : page.getHeight()); i++) {
            boolean drawn = Color.alpha(across ? page.getPixel(i, fixed) : page.getPixel(fixed, i)) != 0;
            if (drawn && !inPhoto) runs++;
            inPhoto = drawn;
        }
        return runs;
    }

    /** The path Img2Pdf hands to onComplete for one photo. */
    private static String img2Pdf(File img, CunZhaoHelp.Build build) {
        // A one-slot array carries the path out of the callback. It is read right after Img2Pdf
        // returns, so the result counts only if onComplete has run by then; otherwise it stays
        // null.
        String[] pdf = new String[1];
        CunZhaoHelp.Img2Pdf(RuntimeEnvironment.getApplication(), img.getPath(), build,
                new OnFileCallBack<String>() {
                    @Override
                    public void onNext(String s) {
                    }

                    @Override
                    public void onComplete(String s) {
                        pdf[0] = s;
                    }

                    @Override
                    public void onFailed(String e) {
                    }
                });
        return pdf[0];
    }

    private static Bitmap sheet(float widthMm, float heightMm, int paperWidth, int paperHeight) throws Exception {
        Robolectric.setupContentProvider(BasePopupInitializer.class); // Android runs the manifest's providers at start
        File img = new File(RuntimeEnvironment.getApplication().getCacheDir(), "face.png");
        Bitmap face = Bitmap.createBitmap(250, 350, Bitmap.Config.ARGB_8888);
        face.eraseColor(Color.RED);
        try (OutputStream out = new FileOutputStream(img)) {
            face.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String pdf = img2Pdf(img,
                new CunZhaoHelp.Build().setCunSize(widthMm, heightMm).setPaperWidth(paperWidth).setPaperHeight(paperHeight));
        // ISO-8859-1 maps each byte to one character, so the binary file can be checked for its
        // PDF header as text.
        assertTrue(new String(Files.readAllBytes(new File(pdf).toPath()), "ISO-8859-1").startsWith("%PDF"));
        // One photo makes exactly one sheet, so exactly one page must have been drawn.
        assertEquals(1, ShadowPdfDocument.lastPages.size());
        return ShadowPdfDocument.lastPages.get(0);
    }

    @Test
    public void oneInchOnA4TurnsTheSheetForFiftyPhotos() throws Exception {
        // 295x413 px photos in 317x435 cells: 7x7 upright, 10x5 turned, so the sheet turns.
        Bitmap page = sheet(25, 35, CunZhaoHelp.Build.a4Width, CunZhaoHelp.Build.a4Height);
        // The width being above the height shows the sheet turned to landscape for the 10 x 5
        // layout.
        assertEquals(3366, page.getWidth());
        assertEquals(2338, page.getHeight());
        assertEquals(10, photosAlong(page, 300, true));
        assertEquals(5, photosAlong(page, 300, false));
        // centred: (3366 % 317) / 2 = 98 and (2338 % 435) / 2 = 81, plus 11 px padding
        assertEquals(0, Color.alpha(page.getPixel(108, 300)));
        // The 11 px padding is half the gap between cell and photo, (317 - 295) / 2. So the photo
        // starts at 98 + 11 = 109 across and 81 + 11 = 92 down.
        assertTrue(Color.alpha(page.getPixel(109, 300)) != 0);
        assertEquals(0, Color.alpha(page.getPixel(300, 91)));
        assertTrue(Color.alpha(page.getPixel(300, 92)) != 0);
    }

    @Test
    public void twoInchOn5x7KeepsTheSheet() throws Exception {
        // 448x602 px photos: 4x2 as given beats 2x3 turned.
        Bitmap page = sheet(38, 51, CunZhaoHelp.Build.Width5x7, CunZhaoHelp.Build.Height5x7);
        // 1960 / 448 gives 4 whole photos across, matching the 4 runs counted along y = 300.
        assertEquals(1960, page.getWidth());
        assertEquals(4, photosAlong(page, 300, true));
        assertEquals(2, photosAlong(page, 300, false));
    }

    @Test
    public void unreadablePhotoGivesNoSheet() throws Exception {
        Robolectric.setupContentProvider(BasePopupInitializer.class);
        File img = new File(RuntimeEnvironment.getApplication().getCacheDir(), "face.png");
        Files.write(img.toPath(), "not a picture".getBytes("ISO-8859-1"));
        // A file that is not a picture ends with onComplete given an empty path instead of a PDF.
        assertEquals("", img2Pdf(img, new CunZhaoHelp.Build()));
    }
}
