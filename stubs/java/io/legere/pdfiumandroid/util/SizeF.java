// Stand-in for io.legere.pdfiumandroid.util.SizeF (PdfiumAndroid is not served): a page size.
package io.legere.pdfiumandroid.util;

public class SizeF {
    private final float width;
    private final float height;

    public SizeF(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
