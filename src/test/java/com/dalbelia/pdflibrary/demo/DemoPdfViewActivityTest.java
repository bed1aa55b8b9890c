/*
 * Runs the PDF demo screen end to end and checks PdfDealHelp.addImageList directly. Because page
 * rendering is native, the A4Page shadow gives PDFView a fixed page size. The first test draws a
 * rectangle, signs, saves, waits until the view has loaded a new file, and counts the images
 * stamped onto page 1 of that file. The second shows that a non-PDF or an out-of-range page yields
 * an empty path, while a valid page yields a new ".pdf" path.
 */
package com.dalbelia.pdflibrary.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import com.dalbelia.pdflibrary.R;
import com.dalbelia.pdflibrary.draw.PdfDealHelp;
import com.dalbelia.pdflibrary.draw.PdfDrawView;
import com.dalbelia.pdflibrary.pdf.PdfView;
import com.github.barteksc.pdfviewer.PDFView;
import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfDictionary;
import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfWriter;
import com.shockwave.pdfium.util.SizeF;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import com.dalbelia.basemodule.BaseApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * PDFView's package is instrumented so that the A4Page shadow can take effect on that class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, instrumentedPackages = "com.github.barteksc.pdfviewer",
        shadows = DemoPdfViewActivityTest.A4Page.class)
public class DemoPdfViewActivityTest {

    /** The page renderer is native (pdfium); here the viewer reports the A4 page it would have laid out. */
    @Implements(PDFView.class)
    public static class A4Page extends ShadowViewGroup {
        @Implementation
        public SizeF getPageSize(int pageIndex) {
            // 595 by 842 is the A4 page size in PDF points, returned for every page index.
            return new SizeF(595, 842);
        }
    }

    private static void idle() {
        // Runs main-looper tasks due within the next second, including delayed ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void touch(View v, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are equal and the meta state is 0, which is enough for the draw
        // view to follow a single pointer.
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void drawAShapeSignAndSaveAStampedCopy() throws Exception {
        DemoPdfViewActivity demo = Robolectric.setupActivity(DemoPdfViewActivity.class);
        PdfView pdf = demo.findViewById(R.id.pdfView);
        // The path loaded at start is kept to detect when saving has switched the view to a new
        // file.
        String original = pdf.getCurrLoadPath();
        assertTrue(original.endsWith("test.pdf"));

        idle();
        demo.findViewById(R.id.btnEdit).performClick();
        idle();
        PdfDrawView draw = pdf.getPdfDrawView();
        // The rectangle runs from (20,20) to (120,90): down, one move, and up at the same end
        // point.
        draw.setDrawType(PdfDrawView.DRAW_TYPE_RECT);
        touch(draw, MotionEvent.ACTION_DOWN, 20, 20);
        touch(draw, MotionEvent.ACTION_MOVE, 120, 90);
        touch(draw, MotionEvent.ACTION_UP, 120, 90);
        demo.findViewById(R.id.btnSign).performClick();
        idle();
        demo.findViewById(R.id.btnSave).performClick();
        // Waits up to 100 rounds of 20 ms plus a looper second while the view still shows the
        // original file; the save is done once the path changes.
        for (int i = 0; i < 100 && pdf.getCurrLoadPath().equals(original); i++) {
            Thread.sleep(20);
            idle();
        }

        String stamped = pdf.getCurrLoadPath();
        assertNotEquals(original, stamped);
        PdfReader reader = new PdfReader(stamped);
        // The XObject dictionary of page 1's resources holds the images placed on that page.
        PdfDictionary images = reader.getPageN(1).getAsDict(PdfName.RESOURCES).getAsDict(PdfName.XOBJECT);
        // the drawing and the signature are stamped onto page 1
        assertEquals(2, images.size());
    }

    @Test
    public void aFailedStampReturnsNoPath() throws Exception {
        File notPdf = File.createTempFile("broken", ".pdf");
        Files.write(notPdf.toPath(), "not a pdf".getBytes());
        // A file that is not a PDF gives an empty string rather than an exception.
        assertEquals("", PdfDealHelp.addImageList(notPdf.getPath(), 1, new ArrayList<>()));
        File pdf = File.createTempFile("one", ".pdf");
        // Closing the Document at the end of the try block finishes writing the one-page PDF
        // before it is read.
        try (Document doc = new Document()) {
            PdfWriter.getInstance(doc, new FileOutputStream(pdf));
            doc.open();
            doc.add(new Paragraph("page 1"));
        }
        assertEquals("", PdfDealHelp.addImageList(pdf.getPath(), 2, new ArrayList<>())); // past the last page
        // A valid page with an empty image list still produces a new file path.
        assertTrue(PdfDealHelp.addImageList(pdf.getPath(), 1, new ArrayList<>()).endsWith(".pdf"));
    }
}
