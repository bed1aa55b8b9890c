/*
 * What the renderer renders: an opened PDF document.
 */
package jp.co.fenrovex.android.genie;

import jp.co.fenrovex.android.genie.pdf.PDFDocument;

/**
 * Holds the PDF document to render; a null document makes isPDFTarget return false.
 */
public class RenderTarget {
    private final PDFDocument pdfDocument;

    public RenderTarget(PDFDocument pdfDocument) {
        this.pdfDocument = pdfDocument;
    }

    /**
     * True only when a document was given; getPdfDocument returns null otherwise.
     */
    public boolean isPDFTarget() {
        return pdfDocument != null;
    }

    public PDFDocument getPdfDocument() {
        return pdfDocument;
    }
}
