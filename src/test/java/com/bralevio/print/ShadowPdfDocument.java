/*
 * Replaces PdfDocument under Robolectric with a bitmap-backed version. startPage hands out a Page
 * whose Canvas draws into a new ARGB bitmap of the page's size, and finishPage records that page's
 * info. writeTo emits one full-page PNG image per finished page into a PDF built with OpenPDF.
 * Bitmaps are added at start and infos at finish, and the two lists are matched by index, so pages
 * must be finished in the order they were started.
 */
package com.bralevio.print;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.pdf.PdfDocument;

import com.lowagie.text.Document;
import com.lowagie.text.Image;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfWriter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in renderer for android.graphics.pdf.PdfDocument, which has no native side under Robolectric:
 * each page is drawn on a bitmap of the page's size and written as one image page with OpenPDF.
 * Needs GraphicsMode NATIVE. {@link #lastPages} keeps the pages of the last finished page set.
 */
@Implements(PdfDocument.class)
public class ShadowPdfDocument {
    /**
     * The list is static so a test can read the rendered pages after the code under test is done
     * with its document; it is the live list of the newest instance.
     */
    public static List<Bitmap> lastPages = new ArrayList<>();
    private final List<PdfDocument.PageInfo> infos = new ArrayList<>();
    private final List<Bitmap> bitmaps = new ArrayList<>();

    @Implementation
    protected void __constructor__() {
        // Each newly constructed document points lastPages at its own list, so a test sees only
        // the pages of the most recent document.
        lastPages = bitmaps;
    }

    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo info) {
        Bitmap bitmap = Bitmap.createBitmap(info.getPageWidth(), info.getPageHeight(), Bitmap.Config.ARGB_8888);
        bitmaps.add(bitmap);
        Canvas canvas = new Canvas(bitmap);
        Rect content = info.getContentRect();
        // The canvas is clipped to the content rect and its origin moved to that rect's corner, so
        // drawing at (0,0) lands at the content's top-left; for example, a rect starting at
        // (36,36) shifts every stroke 36 right and 36 down.
        canvas.clipRect(content);
        canvas.translate(content.left, content.top);
        // Page has no public constructor, so it is built by reflection around the bitmap's canvas.
        return ReflectionHelpers.callConstructor(PdfDocument.Page.class,
                ClassParameter.from(Canvas.class, canvas), ClassParameter.from(PdfDocument.PageInfo.class, info));
    }

    @Implementation
    protected void finishPage(PdfDocument.Page page) {
        // Only finished pages are counted by getPages and written by writeTo.
        infos.add(page.getInfo());
    }

    @Implementation
    protected List<PdfDocument.PageInfo> getPages() {
        return infos;
    }

    @Implementation
    protected void writeTo(OutputStream out) throws java.io.IOException {
        Document doc = new Document();
        try {
            PdfWriter writer = PdfWriter.getInstance(doc, out);
            // The writer must not close the caller's stream when the document closes, because the
            // caller owns it.
            writer.setCloseStream(false);
            for (int i = 0; i < infos.size(); i++) {
                PdfDocument.PageInfo info = infos.get(i);
                doc.setPageSize(new Rectangle(info.getPageWidth(), info.getPageHeight()));
                doc.setMargins(0, 0, 0, 0);
                // The document is opened only after the first page's size and margins are set, so
                // page one takes them; later sizes apply to the page that newPage starts.
                if (i == 0) doc.open(); else doc.newPage();
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                bitmaps.get(i).compress(Bitmap.CompressFormat.PNG, 100, png);
                Image image = Image.getInstance(png.toByteArray());
                // Scaling the image to the page's width and height and placing it at the origin
                // makes each bitmap fill its page exactly.
                image.scaleAbsolute(info.getPageWidth(), info.getPageHeight());
                image.setAbsolutePosition(0, 0);
                doc.add(image);
            }
            doc.close();
        } catch (Exception e) {
            // Any OpenPDF failure is wrapped so that writeTo keeps the IOException signature of
            // the method it replaces.
            throw new java.io.IOException(e);
        }
    }

    /**
     * Nothing native is held, so close has nothing to release.
     */
    @Implementation
    protected void close() {
    }
}
