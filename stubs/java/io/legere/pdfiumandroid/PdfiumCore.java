// Stand-in for io.legere.pdfiumandroid.PdfiumCore (PdfiumAndroid, a native Pdfium binding, is not
// served). Opens PDFs with PdfBox-Android, which renders through android.graphics, and offers the
// new (PdfDocument/PdfPage) and the legacy (document + page index) calls the app makes.
package io.legere.pdfiumandroid;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.encryption.InvalidPasswordException;

import io.legere.pdfiumandroid.util.Config;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class PdfiumCore {
    private final int densityDpi;

    public PdfiumCore(Context context, Config config) {
        PDFBoxResourceLoader.init(context.getApplicationContext());
        densityDpi = context.getResources().getDisplayMetrics().densityDpi;
    }

    public PdfDocument newDocument(ParcelFileDescriptor fd) throws IOException {
        return newDocument(fd, null);
    }

    /** Reads the whole file from the descriptor's current position; the caller keeps the descriptor. */
    public PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        byte[] data = readAll(new FileInputStream(fd.getFileDescriptor()));
        try {
            return new PdfDocument(PDDocument.load(data, password == null ? "" : password));
        } catch (InvalidPasswordException e) {
            throw new PdfPasswordException(e.getMessage());
        }
    }

    // ── legacy calls: a document plus a page index ──

    public void openPage(PdfDocument doc, int pageIndex) {
        doc.checkIndex(pageIndex);
    }

    /** Page width in pixels at the screen density. */
    public int getPageWidth(PdfDocument doc, int pageIndex) {
        try (PdfPage page = doc.openPage(pageIndex)) {
            return Math.round(page.getPageWidthPoint() * densityDpi / 72f);
        }
    }

    public int getPageHeight(PdfDocument doc, int pageIndex) {
        try (PdfPage page = doc.openPage(pageIndex)) {
            return Math.round(page.getPageHeightPoint() * densityDpi / 72f);
        }
    }

    public void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex, int startX, int startY,
                                 int drawSizeX, int drawSizeY, boolean renderAnnot) {
        try (PdfPage page = doc.openPage(pageIndex)) {
            page.renderPageBitmap(bitmap, startX, startY, drawSizeX, drawSizeY, renderAnnot, false);
        }
    }

    public void closeDocument(PdfDocument doc) {
        doc.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[64 * 1024];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
