// Stand-in for io.legere.pdfiumandroid.PdfDocument (PdfiumAndroid is not served): an open PDF,
// backed by a PdfBox-Android PDDocument and its renderer.
package io.legere.pdfiumandroid;

import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.rendering.PDFRenderer;

import java.io.Closeable;
import java.io.IOException;

public class PdfDocument implements Closeable {
    final PDDocument document;
    final PDFRenderer renderer;

    PdfDocument(PDDocument document) {
        this.document = document;
        this.renderer = new PDFRenderer(document);
    }

    public int getPageCount() {
        return document.getNumberOfPages();
    }

    public PdfPage openPage(int pageIndex) {
        checkIndex(pageIndex);
        return new PdfPage(this, pageIndex);
    }

    void checkIndex(int pageIndex) {
        if (pageIndex < 0 || pageIndex >= getPageCount()) {
            throw new IllegalArgumentException("page index out of range: " + pageIndex);
        }
    }

    @Override
    public void close() {
        try {
            document.close();
        } catch (IOException ignored) {
        }
    }
}
