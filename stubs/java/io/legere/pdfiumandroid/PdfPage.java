// Stand-in for io.legere.pdfiumandroid.PdfPage (PdfiumAndroid is not served): one page of a
// PdfDocument. Sizes are the crop box in points (turned by the page rotation); rendering draws
// the page with PdfBox-Android into the given rectangle of the caller's bitmap.
package io.legere.pdfiumandroid;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;

import java.io.Closeable;
import java.io.IOException;

public class PdfPage implements Closeable {
    private final PdfDocument doc;
    private final int pageIndex;

    PdfPage(PdfDocument doc, int pageIndex) {
        this.doc = doc;
        this.pageIndex = pageIndex;
    }

    public int getPageWidthPoint() {
        return Math.round(rotated() ? box().getHeight() : box().getWidth());
    }

    public int getPageHeightPoint() {
        return Math.round(rotated() ? box().getWidth() : box().getHeight());
    }

    public void renderPageBitmap(Bitmap bitmap, int startX, int startY, int drawSizeX, int drawSizeY,
                                 boolean renderAnnot, boolean textMask) {
        renderPageBitmap(bitmap, startX, startY, drawSizeX, drawSizeY, renderAnnot, textMask, 0, 0xFFFFFFFF);
    }

    /** canvasColor fills the bitmap outside the page rectangle, pageBackgroundColor the page. */
    public void renderPageBitmap(Bitmap bitmap, int startX, int startY, int drawSizeX, int drawSizeY,
                                 boolean renderAnnot, boolean textMask, int canvasColor, int pageBackgroundColor) {
        // The stub ignores renderAnnot and textMask and draws whatever the PdfBox-Android renderer
        // draws, while PdfiumAndroid uses renderAnnot to include or leave out annotations.
        Canvas canvas = new Canvas(bitmap);
        if (canvasColor != 0) {
            canvas.drawColor(canvasColor);
        }
        Paint background = new Paint();
        background.setColor(pageBackgroundColor);
        canvas.drawRect(startX, startY, startX + drawSizeX, startY + drawSizeY, background);
        canvas.save();
        canvas.translate(startX, startY);
        canvas.clipRect(0, 0, drawSizeX, drawSizeY);
        try {
            doc.renderer.renderPageToGraphics(pageIndex, new Paint(Paint.ANTI_ALIAS_FLAG), canvas,
                    drawSizeX / (float) getPageWidthPoint(), drawSizeY / (float) getPageHeightPoint());
        } catch (IOException e) {
            throw new IllegalStateException("render failed: page " + pageIndex, e);
        } finally {
            canvas.restore();
        }
    }

    private PDRectangle box() {
        PDPage page = doc.document.getPage(pageIndex);
        return page.getCropBox();
    }

    private boolean rotated() {
        return doc.document.getPage(pageIndex).getRotation() % 180 != 0;
    }

    /**
     * The body is empty in this stub because a page holds nothing of its own, unlike
     * PdfiumAndroid, where close frees the native page.
     */
    @Override
    public void close() {
    }
}
