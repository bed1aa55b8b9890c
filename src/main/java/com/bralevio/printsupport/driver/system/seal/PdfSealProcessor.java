/*
 * Prepares a file for system printing and returns the path that should actually be printed. Images
 * are first wrapped into a one-page PDF. PDFs that PdfSealDetector reports as clean are returned
 * unchanged. Flagged PDFs are rebuilt into a cache file, first by rendering each page to a 300 DPI
 * bitmap through Pdfium, then, if that throws, by flattening AcroForm fields with PDFBox. Every
 * failure falls back to the original path, so callers always get a printable path back.
 */
package com.bralevio.printsupport.driver.system.seal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import com.bralevio.printsupport.document.DocInspector;
import com.bralevio.printsupport.infra.utils.Log;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.interactive.form.PDAcroForm;

import io.legere.pdfiumandroid.PdfDocument;
import io.legere.pdfiumandroid.PdfPage;
import io.legere.pdfiumandroid.PdfiumCore;
import io.legere.pdfiumandroid.util.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class PdfSealProcessor {
    private static final int PRINT_DPI = 300;
    private static final String FLATTEN_CACHE_DIR = "print_flatten";

    private PdfSealProcessor() {
    }

    /**
     * Both the wrapped-image PDFs and the flattened PDFs go in this cache subfolder, which is
     * created on first use.
     */
    @NonNull
    public static File getFlattenCacheDir(@NonNull Context context) {
        File dir = new File(context.getCacheDir(), FLATTEN_CACHE_DIR);
        if (!dir.exists()) dir.mkdirs();
        return dir;
    }

    /**
     * PDF 印章预处理路由：
     * - 若原始路径是图片：自动包装为 PDF。
     * - 若无印章/注释：直通系统打印。
     * - 若含印章/注释：优先以 300 DPI 光栅化；不可用时矢量扁平化兜底。
     */
    @NonNull
    public static String processForSystemPrint(@NonNull Context context, @NonNull String originalPath, @NonNull String taskId) {
        // A missing input is handed back as is, and the print step deals with it.
        File file = new File(originalPath);
        if (!file.exists()) return originalPath;

        // The check runs on both the full path and the bare file name, and either match treats the
        // file as an image.
        if (DocInspector.isImage(originalPath) || DocInspector.isImage(file.getName())) {
            try {
                return wrapImageToPdf(context, originalPath, taskId);
            } catch (Throwable e) {
                Log.log("图片包装转换为 PDF 失败: " + e.getMessage());
                return originalPath;
            }
        }

        boolean hasSeal = PdfSealDetector.hasSealOrAnnotation(context, originalPath);
        if (!hasSeal) {
            Log.log("PdfSealProcessor: 文档未包含悬浮印章/注释，直通系统打印");
            return originalPath;
        }

        // The name comes only from taskId, so reusing an id overwrites the earlier output. The
        // raster and vector routes also share this file, so a vector fallback replaces anything
        // the failed raster pass wrote.
        File flatFile = new File(getFlattenCacheDir(context), "flatten_" + taskId + ".pdf");
        
        // 首选：300 DPI 光栅化烘焙
        if (bakeRasterPages(context, originalPath, flatFile)) {
            Log.log("PdfSealProcessor: 300 DPI 印章光栅化烘焙成功 -> " + flatFile.getAbsolutePath());
            return flatFile.getAbsolutePath();
        }

        // 降级保底：矢量扁平化
        if (flattenVector(context, originalPath, flatFile)) {
            Log.log("PdfSealProcessor: 矢量扁平化成功 -> " + flatFile.getAbsolutePath());
            return flatFile.getAbsolutePath();
        }

        Log.log("PdfSealProcessor: 预处理扁平化异常，回退使用原始文档路径");
        return originalPath;
    }

    /**
     * Opens the source read-only through a file descriptor and renders each page with Pdfium. It
     * redraws every page as a full-page bitmap in a new Android PdfDocument and returns false on
     * any throwable so the caller can fall back.
     */
    private static boolean bakeRasterPages(@NonNull Context context, @NonNull String originalPath, @NonNull File outputFile) {
        try (ParcelFileDescriptor pfd = ParcelFileDescriptor.open(new File(originalPath), ParcelFileDescriptor.MODE_READ_ONLY)) {
            if (pfd == null) return false;
            PdfiumCore pdfiumCore = new PdfiumCore(context, new Config());
            try (PdfDocument doc = pdfiumCore.newDocument(pfd); FileOutputStream fos = new FileOutputStream(outputFile)) {
                int pageCount = doc.getPageCount();
                android.graphics.pdf.PdfDocument pdfDoc = new android.graphics.pdf.PdfDocument();
                PdfPage page = null;
                Bitmap bitmap = null;
                try {
                for (int i = 0; i < pageCount; i++) {
                    page = doc.openPage(i);
                    int width = page.getPageWidthPoint();
                    int height = page.getPageHeightPoint();
                    
                    // 300 DPI = 72 * 4.1666666667 倍率
                    float scale = PRINT_DPI / 72f;
                    // Page size in points times 300/72: a 612 x 792 pt Letter page renders at 2550
                    // x 3300 pixels.
                    int renderWidth = Math.round(width * scale);
                    int renderHeight = Math.round(height * scale);
                    
                    bitmap = Bitmap.createBitmap(renderWidth, renderHeight, Bitmap.Config.ARGB_8888);
                    // The bitmap starts out white so that transparent areas of the page render as
                    // white, not black.
                    bitmap.eraseColor(Color.WHITE);
                    
                    page.renderPageBitmap(bitmap, 0, 0, renderWidth, renderHeight, true, false, 0xFF848484, 0xFFFFFFFF);
                    // Each Pdfium page is closed right after rendering, so only one source page is
                    // open at a time.
                    page.close();
                    page = null;

                    // The output page keeps the source size in points, and page numbers start at
                    // 1.
                    android.graphics.pdf.PdfDocument.PageInfo pageInfo = new android.graphics.pdf.PdfDocument.PageInfo.Builder(width, height, i + 1).create();
                    android.graphics.pdf.PdfDocument.Page newPage = pdfDoc.startPage(pageInfo);
                    android.graphics.Canvas canvas = newPage.getCanvas();
                    canvas.drawColor(Color.WHITE); // 透底图白底衬底
                    // The high-resolution bitmap is scaled down into a rectangle the size of the
                    // page in points, so it fills the whole output page.
                    canvas.drawBitmap(bitmap, null, new android.graphics.Rect(0, 0, width, height), null);
                    pdfDoc.finishPage(newPage);
                    // Recycling each bitmap after its page is finished keeps at most one page
                    // bitmap in memory.
                    bitmap.recycle();
                    bitmap = null;
                }
                pdfDoc.writeTo(fos);
                return true;
                } finally {
                    if (page != null) page.close();
                    if (bitmap != null) bitmap.recycle();
                    pdfDoc.close();
                }
            }
        } catch (Throwable e) {
            Log.log("PdfSealProcessor 光栅化烘焙异常: " + e.getMessage());
            return false;
        }
    }

    /**
     * Fallback route: loads the PDF with PDFBox, flattens any AcroForm fields into page content
     * and saves the result to outputFile.
     */
    private static boolean flattenVector(@NonNull Context context, @NonNull String originalPath, @NonNull File outputFile) {
        try {
            PDFBoxResourceLoader.init(context.getApplicationContext());
            try (PDDocument doc = PDDocument.load(new File(originalPath))) {
                PDAcroForm form = doc.getDocumentCatalog().getAcroForm();
                if (form != null) {
                    form.flatten();
                }
                // The document is saved even without a form, so this returns true with a re-saved
                // copy, and annotations outside the AcroForm stay as they were.
                doc.save(outputFile);
                return true;
            }
        } catch (Throwable e) {
            Log.log("PdfSealProcessor 矢量扁平化异常: " + e.getMessage());
            return false;
        }
    }

    /**
     * Decodes the image and writes it at its natural size onto one PDF page in the cache folder,
     * named from taskId. It throws IOException when the image can't be decoded.
     */
    @NonNull
    public static String wrapImageToPdf(@NonNull Context context, @NonNull String imagePath, @NonNull String taskId) throws IOException {
        Bitmap originalBitmap = BitmapFactory.decodeFile(imagePath);
        if (originalBitmap == null) throw new IOException("无法解码图片文件: " + imagePath);

        File cacheDir = getFlattenCacheDir(context);
        File outputFile = new File(cacheDir, "img_" + taskId + ".pdf");

        int width = originalBitmap.getWidth();
        int height = originalBitmap.getHeight();

        android.graphics.pdf.PdfDocument pdfDocument = new android.graphics.pdf.PdfDocument();
        try {
            // The page size in points equals the image size in pixels, so a 3000 x 2000 pixel
            // photo becomes a 3000 x 2000 point page, drawn unscaled at the origin.
            android.graphics.pdf.PdfDocument.PageInfo pageInfo = new android.graphics.pdf.PdfDocument.PageInfo.Builder(width, height, 1).create();
            android.graphics.pdf.PdfDocument.Page page = pdfDocument.startPage(pageInfo);

            android.graphics.Canvas canvas = page.getCanvas();
            canvas.drawColor(Color.WHITE);
            canvas.drawBitmap(originalBitmap, 0, 0, null);

            pdfDocument.finishPage(page);

            try (FileOutputStream fos = new FileOutputStream(outputFile)) {
                pdfDocument.writeTo(fos);
            }
        } finally {
            // The document is closed and the bitmap recycled even when writing fails, and the
            // exception still reaches the caller.
            pdfDocument.close();
            originalBitmap.recycle();
        }

        Log.log("wrapImageToPdf 成功: " + outputFile.getAbsolutePath());
        return outputFile.getAbsolutePath();
    }
}
