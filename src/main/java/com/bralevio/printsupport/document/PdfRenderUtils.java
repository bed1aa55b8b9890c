/*
 * Renders pages of a PDF file with pdfium into JPEG files inside a session folder in the app
 * cache. Pixel size comes from a target DPI when one is set; otherwise a pixel length is applied
 * to the page's shorter side. Rendered paths are kept in an array indexed by page. Both the
 * background thumbnail path (renderThumbnails, then rendering, reporting through
 * ThumbnailCallback) and the blocking renderSync fill and reuse that array. Cancel and busy state
 * are volatile fields checked between pages.
 */
package com.bralevio.printsupport.document;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.bralevio.printsupport.R;
import com.bralevio.printsupport.infra.utils.Log;
import com.bralevio.printsupport.infra.utils.PrintUtils;

import io.legere.pdfiumandroid.PdfDocument;
import io.legere.pdfiumandroid.PdfPage;
import io.legere.pdfiumandroid.PdfiumCore;
import io.legere.pdfiumandroid.util.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class PdfRenderUtils {

    /**
     * PDF page sizes are in points, 72 per inch, so dpi / 72 is the scale from points to pixels.
     */
    public static final int PDF_BASE_DPI = 72;
    public static final int DRAFT_PRINT_DPI = 200;
    public static final int DEFAULT_PRINT_DPI = 300;
    public static final int HIGH_PRINT_DPI = 400;
    public static final int THUMB_MAX_DIMENSION = 720;
    public static final int DRAFT_MAX_DIMENSION = 2048;
    public static final int DEFAULT_MAX_DIMENSION = 3508;
    public static final int HIGH_MAX_DIMENSION = 4096;
    /**
     * Preset values for callers; the rendering here only reads dpi and the dimension passed in.
     */
    public static final int DRAFT_PRINT_SIZE = 2 * 1024 * 1024;
    public static final int DEFAULT_PRINT_SIZE = 2 * 1024 * 1024;
    public static final int HIGH_PRINT_SIZE = 5 * 1024 * 1024;
    public static final int DRAFT_PRINT_QUALITY = 85;
    public static final int DEFAULT_PRINT_QUALITY = 90;
    public static final int HIGH_PRINT_QUALITY = 92;

    private final String PREVIEW_CACHE_DIR = "print_preview";

    private final Context context;
    private final String pdfPath;
    private final int maxDimension;
    /**
     * When positive, it overrides maxDimension in every render done through this instance.
     */
    private final int targetDpi;  // 目标 DPI（与 maxDimension 二选一）
    @Nullable private final String password;
    private final File cacheDir;
    private final int JPEG_QUALITY = 100;

    public interface ThumbnailCallback {

        void onPageLoaded(int pageCount);

        boolean onPageRendered(int pageIndex, int total, @NonNull String path);

        void onCompleted(@NonNull List<String> thumbnailPaths);

        void onError(@NonNull Throwable throwable);
    }

    /**
     * -1 until a document has been opened; the opened document's page count after that.
     */
    private int pageCount = -1;
    // 取消标志
    private volatile boolean cancel = false;
    private volatile boolean working = false;
    /**
     * Output path per zero-based page index, null until that page is rendered.
     */
    private String[] imgs = null;

    public PdfRenderUtils(@NonNull Context context, @NonNull String pdfPath, int maxDimension,
                          @Nullable String password) {
        this(context, pdfPath, maxDimension, 0, password);
    }

    public PdfRenderUtils(@NonNull Context context, @NonNull String pdfPath, int maxDimension, int targetDpi,
                   @Nullable String password) {
        this.context = context.getApplicationContext();
        this.pdfPath = pdfPath;
        this.maxDimension = maxDimension;
        this.targetDpi = targetDpi;
        this.password = password;
        // Each instance gets its own folder named by creation time in milliseconds, so instances
        // writing page_0001.jpg do not share a folder unless created in the same millisecond.
        this.cacheDir = new File(getPreviewCacheRoot(context), "session_" + System.currentTimeMillis());
    }

    /**
     * @param dpi       目标打印 DPI
     */
    public static PdfRenderUtils fromDpi(@NonNull Context context, @NonNull String pdfPath, int dpi,
                                         @Nullable String password) {
        // maxDimension -1 is the one non-positive value validate accepts. Here it is unused
        // because dpi decides the size.
        return new PdfRenderUtils(context, pdfPath, -1, dpi, password);
    }

    /**
     * 根据目标 DPI 计算输出像素尺寸，直接写入 JPEG 文件，不在内存中缓存 Bitmap。
     *
     * @param dpi          目标打印 DPI
     * @param fallbackMax  dpi<=0 时用于缩放的最大边长
     */
    public static void renderPageToFile(
            @NonNull Context context,
            @NonNull PdfDocument pdfDoc, int pageIndex, int dpi, int fallbackMax,
            @NonNull File outFile, int quality) throws IOException {
        PdfPage pdfPage = pdfDoc.openPage(pageIndex);
        Bitmap bitmap = null;
        try {
            int pw = pdfPage.getPageWidthPoint();
            int ph = pdfPage.getPageHeightPoint();
            if (pw <= 0 || ph <= 0) {
                throw new IOException(context.getString(R.string.printsupport_cannot_get_page_size, pageIndex + 1));
            }
            int destW, destH;
            // Example: an A4 page of 595x842 pt at 300 dpi scales by 4.1667 to 2479x3508 pixels.
            if (dpi > 0) {
                float scale = (float) dpi / PDF_BASE_DPI;
                destW = Math.max(1, Math.round(pw * scale));
                destH = Math.max(1, Math.round(ph * scale));
            } else if (fallbackMax > 0) {
                int shorter = Math.min(pw, ph);
                if (shorter > 0) {
                    float scale = (float) fallbackMax / shorter;
                    destW = Math.max(1, Math.round(pw * scale));
                    destH = Math.max(1, Math.round(ph * scale));
                } else {
                    destW = pw;
                    destH = ph;
                }
            } else {
                destW = pw;
                destH = ph;
            }
            Log.log("renderPage " + pageIndex + " --> " + pw + ":" + ph + " => " + destW + ":" + destH + (dpi > 0 ? " (dpi=" + dpi + ")" : " (targetDim=" + fallbackMax + ")"));

            // 创建位图（带内存降级策略）
            try {
                // ARGB_8888 uses 4 bytes per pixel, so 2479x3508 needs about 34.8 MB. The RGB_565
                // retry halves that; if it also fails, the error propagates.
                bitmap = Bitmap.createBitmap(destW, destH, Bitmap.Config.ARGB_8888);
            } catch (OutOfMemoryError e) {
                Log.log("ARGB_8888 内存不足，降级为 RGB_565: " + destW + "x" + destH);
                System.gc();
                bitmap = Bitmap.createBitmap(destW, destH, Bitmap.Config.RGB_565);
            }
            pdfPage.renderPageBitmap(bitmap, 0, 0, destW, destH,
                    true, false, 0xFF848484, 0xFFFFFFFF);

            try (OutputStream out = new FileOutputStream(outFile)) {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)) {
                    throw new IOException(context.getString(R.string.printsupport_thumbnail_write_failed, outFile));
                }
            }
        } finally {
            // Runs on every path, so the page is closed and the bitmap freed even when compression
            // or writing fails.
            pdfPage.close();
            if (bitmap != null) {
                bitmap.recycle();
            }
        }
    }

    private void renderPageToFile(PdfDocument pdfDoc, int pageIndex, int fallbackMax, File outFile) throws IOException {
        // Instance renders always use targetDpi and JPEG quality 100.
        renderPageToFile(context, pdfDoc, pageIndex, targetDpi, fallbackMax, outFile, JPEG_QUALITY);
    }

    private PdfDocument newDocument(PdfiumCore pdfiumCore, ParcelFileDescriptor descriptor) throws IOException {
        // A null or empty password opens the document without one.
        if (!TextUtils.isEmpty(password)) {
            return pdfiumCore.newDocument(descriptor, password);
        } else {
            return pdfiumCore.newDocument(descriptor);
        }
    }

    private void rendering(@NonNull ThumbnailCallback callback) {
        // 检查是否已取消
        if (cancel) {
            cancel = false;
            Log.log("PDF 缩略图渲染被取消");
            return;
        }

        List<String> thumbnails = new ArrayList<>();
        // Replays saved paths without opening the PDF, but only when every page is already
        // rendered. It does not check that the files still exist.
        if (pageCount > 0 && imgs != null && imgs.length == pageCount) {
            boolean ready = true;
            for (String img : imgs) {
                if (img == null) {
                    ready = false;
                    break;
                }
            }
            if (ready) {
                callback.onPageLoaded(pageCount);
                for (int i = 0; i < imgs.length; i++) {
                    String path = imgs[i];
                    thumbnails.add(path);
                    // 回调当前渲染进度
                    boolean cont = callback.onPageRendered(i, pageCount, path);
                    if (!cont) {
                        Log.log("PDF 缩略图渲染被中止：" + (i + 1) + "/" + pageCount);
                        return;
                    }
                    if (cancel) {
                        cancel = false;
                        Log.log("PDF 缩略图渲染被取消");
                        return;
                    }
                }
                callback.onCompleted(thumbnails);
                return;
            }
        }

        // 参数校验
        File output = cacheDir;
        try {
            validate(pdfPath, maxDimension, output);
            if (!output.exists()) {
                if (!output.mkdirs()) {
                    throw new IOException(context.getString(R.string.printsupport_create_cache_dir_failed, output));
                }
            }

            try (ParcelFileDescriptor pfd = ParcelFileDescriptor.open(new File(pdfPath), ParcelFileDescriptor.MODE_READ_ONLY);
                 PdfDocument pdfDoc = newDocument(new PdfiumCore(context, new Config()), pfd)) {
                // 获取页面列表
                pageCount = pdfDoc.getPageCount();
                if (imgs == null || imgs.length != pageCount) {
                    imgs = new String[pageCount];
                }
                callback.onPageLoaded(pageCount);
                // 逐页渲染
                int i = thumbnails.size();
                for (; i < pageCount; i++) {
                    String path = imgs[i];
                    if (path == null) {
                        // Zero-based index i becomes a one-based four-digit name: index 0 gives
                        // page_0001.jpg.
                        File imgFile = new File(output, String.format(Locale.US, "page_%04d.jpg", i + 1));
                        renderPageToFile(pdfDoc, i, maxDimension, imgFile);
                        path = imgFile.getAbsolutePath();
                        imgs[i] = path;
                    }
                    thumbnails.add(path);

                    // 回调当前渲染进度
                    boolean cont = callback.onPageRendered(i, pageCount, path);
                    if (!cont) {
                        Log.log("PDF 缩略图渲染被中止：" + (i + 1) + "/" + pageCount);
                        return;
                    }
                    // 检查是否已取消
                    if (cancel) {
                        cancel = false;
                        Log.log("PDF 缩略图渲染被取消");
                        return;
                    }
                }
                Log.log("PDF 缩略图渲染完成：" + pageCount + " 页");
            }
            // 全部完成
            callback.onCompleted(thumbnails);
        } catch (Throwable e) {
            Log.log("PDF 缩略图渲染失败：" + pdfPath);
            Log.log(e);
            callback.onError(e);
        }
    }

    private void validate(String pdfPath, int maxDimension, File outputDir) throws IOException {
        if (pdfPath == null || pdfPath.isEmpty()) {
            throw new IOException(context.getString(R.string.printsupport_pdf_path_empty));
        }
        if (!new File(pdfPath).exists()) {
            throw new IOException(context.getString(R.string.printsupport_pdf_file_not_exist, pdfPath));
        }
        // With a positive targetDpi, maxDimension is ignored. Otherwise it must be positive, or
        // exactly -1, which renders at the page's size in points.
        if (targetDpi <= 0 && maxDimension <= 0 && maxDimension != -1) {
            throw new IllegalArgumentException(context.getString(R.string.printsupport_max_dimension_invalid,
                    maxDimension));
        }
        if (outputDir == null) {
            throw new IOException(context.getString(R.string.printsupport_thumbnail_output_dir_empty));
        }
    }

    public void cancel() {
        // Only checked between pages, so the page in progress finishes first. The flag is cleared
        // when a run acts on it.
        this.cancel = true;
    }

    public void cleanupPreviewCache() {
        final File targetCacheDir = this.cacheDir;
        // Deletes only this instance's session folder, on a separate thread, so the caller does
        // not wait for the deletion.
        new Thread(() -> PrintUtils.delFile(targetCacheDir), "print-preview-cleanup").start();
    }

    @NonNull
    public File getPreviewCacheRoot(@NonNull Context context) {
        return new File(PrintUtils.getAppCachePath(context), PREVIEW_CACHE_DIR);
    }

    /**
     * Takes one-based page numbers; null or empty means every page. Entries that are null or out
     * of range are skipped. A recorded page is reused only if its file still exists. Returns null
     * on any failure. Example with 5 pages and [3, 0, 3]: page 3 is rendered, 0 is skipped, and
     * the second 3 reuses the first, giving two paths.
     */
    public List<String> renderSync(List<Integer> indexList) {
        String pdfFile = pdfPath;
        File output = cacheDir;
        try {
            // 参数校验
            validate(pdfFile, maxDimension, output);

            if (!output.exists()) {
                if (!output.mkdirs()) {
                    throw new IOException(context.getString(R.string.printsupport_create_cache_dir_failed, output));
                }
            }

            try (ParcelFileDescriptor pfd = ParcelFileDescriptor.open(new File(pdfFile), ParcelFileDescriptor.MODE_READ_ONLY);
                 PdfDocument pdfDoc = newDocument(new PdfiumCore(context, new Config()), pfd)) {
                // 获取页面列表
                pageCount = pdfDoc.getPageCount();
                if (indexList == null || indexList.isEmpty()) {
                    indexList = new ArrayList<>();
                    for (int i = 1; i <= pageCount; i++) {
                        indexList.add(i);
                    }
                }
                if (imgs == null || imgs.length != pageCount) {
                    imgs = new String[pageCount];
                }
                // 逐页渲染
                List<String> thumbPaths = new ArrayList<>();
                for (Integer i : indexList) {
                    if (i == null || i < 1 || i > pageCount) {
                        continue;
                    }
                    // 检查是否已缓存
                    if (imgs[i - 1] != null && new File(imgs[i - 1]).exists()) {
                        thumbPaths.add(imgs[i - 1]);
                        continue;
                    }

                    File imgFile = new File(output, String.format(Locale.US, "page_%04d.jpg", i));
                    renderPageToFile(pdfDoc, i - 1, maxDimension, imgFile);
                    String path = imgFile.getAbsolutePath();
                    thumbPaths.add(path);
                    imgs[i - 1] = path;
                }
                Log.log("PDF 缩略图渲染完成：" + pageCount + " 页");
                return thumbPaths;
            }
        } catch (Throwable e) {
            Log.log("PDF 缩略图渲染失败：" + pdfFile);
            Log.log(e);
            return null;
        }
    }

    /**
     * Returns at once; rendering and every callback run on a new "print-preview" thread. working
     * is cleared on every exit from rendering, including abort and error. A call made while a run
     * is active gets onError immediately.
     */
    @WorkerThread
    public void renderThumbnails(@NonNull ThumbnailCallback callback) {
        synchronized (this) {
            if (working) {
                callback.onError(new Throwable(context.getString(R.string.printsupport_preview_already_rendering)));
                return;
            }
            cancel = false;
            working = true;
        }
        new Thread(() -> {
            rendering(callback);
            working = false;
        }, "print-preview").start();
    }

}
