/*
 * Converts a PDF or image into whatever the printer accepts, picked from its supported MIME list,
 * and returns the MIME type that describes the result. PDFs are either passed through, cut down to
 * chosen pages as a new PDF, or rasterized page by page with Pdfium into PCLm or PWG, either into
 * destFile or through a pipe to a background producer. Images are passed through, re-encoded as
 * JPEG, or decoded once and written as raster pages, one per copy. The nested RenderableDocument
 * and RenderablePage types feed the PCLm/PWG writers, which pull pages from an iterator and ask
 * each page to fill its buffer in horizontal swaths.
 */
package com.bralevio.printsupport.document;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.hp.jipp.pdl.ColorSpace;
import com.hp.jipp.pdl.OutputSettings;
import com.hp.jipp.pdl.RenderableDocument;
import com.hp.jipp.pdl.RenderablePage;
import com.hp.jipp.pdl.pclm.PclmSettings;
import com.hp.jipp.pdl.pclm.PclmWriter;
import com.hp.jipp.pdl.pwg.PwgSettings;
import com.hp.jipp.pdl.pwg.PwgWriter;
import com.bralevio.printsupport.R;
import com.bralevio.printsupport.domain.model.PrintParamGroup;
import com.bralevio.printsupport.domain.model.PrintParamItem;
import com.bralevio.printsupport.domain.model.PrintParamItemId;
import com.bralevio.printsupport.domain.model.PrintSetting;
import com.bralevio.printsupport.execution.PrintJobHandle;
import com.bralevio.printsupport.infra.concurrency.PrintDispatcher;
import com.bralevio.printsupport.infra.utils.Log;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;

import io.legere.pdfiumandroid.PdfDocument;
import io.legere.pdfiumandroid.PdfPage;
import io.legere.pdfiumandroid.PdfiumCore;
import io.legere.pdfiumandroid.util.Config;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * 打印文档转换器（PDF 转图片、图片透传）。
 */
public final class PrintDocumentConverter {

    /**
     * Read outside the lock in ensurePdfBox; being volatile and set only after init returns, a
     * thread that sees true also sees the finished initialization.
     */
    private static volatile boolean pdfBoxReady = false;
    /**
     * These constants are matched against supportFileTypes and are also what convert returns,
     * telling the caller what destFile holds or, for some pass-through cases, that the original
     * file should be sent.
     */
    public static final String MIME_PDF = "application/pdf";
    public static final String MIME_PWG = "image/pwg-raster";
    public static final String MIME_PCLM = "application/PCLm";
    public static final String MIME_JPEG = "image/jpeg";
    public static final String MIME_PNG = "image/png";
    /** 点 → 像素转换 DPI。 */
    private static final int RASTER_DPI = 300;
    /** 重新编码 JPEG 时的压缩质量。 */
    private static final int JPEG_COMPRESS_QUALITY = 85;

    public static String convert(Context context, String sourcePath, String sourceMimeType, List<String> supportFileTypes, int pclmColorCount, @Nullable List<Integer> pageList, boolean printAsGray, File destFile) throws IOException {
        // Delegates with no password and no PrintSetting.
        return convert(context, sourcePath, sourceMimeType, null, supportFileTypes, pclmColorCount, pageList, printAsGray, destFile);
    }

    /**
     * 无密码的页数查询。
     */
    public static int pageCount(Context context, String sourcePath, String sourceMimeType) throws IOException {
        return pageCount(context, sourcePath, sourceMimeType, null);
    }

    public static String convert(Context context, String sourcePath, String sourceMimeType, @Nullable String password, List<String> supportFileTypes, int pclmColorCount, @Nullable List<Integer> pageList, boolean printAsGray, File destFile) throws IOException {
        // Passes no PrintSetting, so images skip the optimizer and rasterized PDFs are always
        // one-sided.
        return convert(context, sourcePath, sourceMimeType, password, supportFileTypes, pclmColorCount, pageList, printAsGray, null, destFile);
    }

    /**
     * 快速获取文档页数，无需完整转换。
     *
     * <p>PDF：使用 PdfiumAndroid 打开文档并读取页数；
     * 图片：始终返回 1（每张图片为单页）。
     */
    public static int pageCount(Context context, String sourcePath, String sourceMimeType, @Nullable String password) throws IOException {
        // sourceMimeType may be one of the supported MIME types or a name whose extension
        // sourceType reads; a null result falls through to the exception branch.
        String sourceType = resolveSourceType(sourceMimeType);
        if (MIME_PDF.equals(sourceType)) {
            // The inner PdfDocument closes first, then the descriptor, once the count has been
            // read.
            try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(new File(sourcePath), ParcelFileDescriptor.MODE_READ_ONLY)) {
                if (fd == null) {
                    throw new IOException(context.getString(R.string.printsupport_cannot_open_document, sourcePath));
                }
                PdfiumCore core = new PdfiumCore(context, new Config());
                // A null or empty password both choose the overload without a password.
                try (PdfDocument pdfDoc = TextUtils.isEmpty(password) ? core.newDocument(fd) : core.newDocument(fd, password)) {
                    return pdfDoc.getPageCount();
                }
            }
        } else if (sourceType != null && sourceType.startsWith("image/")) {
            // Any image counts as one page whatever its content.
            return 1;
        } else {
            // Unlike convert, which returns null for an unknown type, this throws.
            throw new IllegalArgumentException(context.getString(R.string.printsupport_unsupported_document_type, sourceType));
        }
    }

    public static String convert(Context context, String sourcePath, String sourceMimeType, @Nullable String password, List<String> supportFileTypes, int pclmColorCount, @Nullable List<Integer> pageList, boolean printAsGray, @Nullable PrintSetting printSetting, File destFile) throws IOException {
        // printPath stays equal to sourcePath unless the optimizer succeeds and returns another
        // path.
        String printPath = sourcePath;
        String sourceType = resolveSourceType(sourceMimeType);
        if (MIME_PDF.equals(sourceType)) {
            return convertPdf(context, sourcePath, password, supportFileTypes, pclmColorCount, pageList, printAsGray, printSetting, destFile);
        } else if (sourceType != null && sourceType.startsWith("image/")) {
            // Each pageList entry counts as one copy, whatever its value: [1, 1, 1] gives 3
            // copies, while null or empty gives 1.
            int copies = (pageList == null || pageList.isEmpty()) ? 1 : pageList.size();
            if (printSetting != null) {
                try {
                    // Any Throwable from the optimizer is logged and the original file is printed
                    // instead.
                    printPath = PrintImageOptimizer.optimizeForPrint(context, sourcePath, printSetting);
                } catch (Throwable t) {
                    Log.log("PrintImageOptimizer error, fallback to original source: " + t.getMessage());
                }
            }
            try {
                // Both paths are passed so convertImage can tell an optimized file from the
                // original by comparing them.
                return convertImage(context, sourcePath, printPath, sourceType, supportFileTypes, pclmColorCount, copies, printAsGray, destFile);
            } finally {
                // 删除优化器生成的临时文件
                if (printPath != null && !printPath.equals(sourcePath)) {
                    // Runs even when conversion throws; only a file that differs from the source
                    // is deleted, and delete errors are ignored.
                    try { new File(printPath).delete(); } catch (Throwable ignore) {}
                }
            }
        }
        // Reached for null or unrecognized types, so the caller receives null rather than an
        // exception.
        return null;
    }

    @Nullable
    private static String convertPdf(Context context, String sourcePath, @Nullable String password, List<String> supportFileTypes, int pclmColorCount, @Nullable List<Integer> pageList, boolean printAsGray, @Nullable PrintSetting printSetting, File destFile) throws IOException {
        // A printer that accepts PDF never gets a rasterized PDF, even if it also lists PCLm or
        // PWG.
        if (supportFileTypes.contains(MIME_PDF)) {
            // Returning MIME_PDF here leaves destFile unwritten; the result means the source PDF
            // is to be sent as it is.
            if (pageList == null) {
                // 全部页面打印，直接返回原始 PDF
                return MIME_PDF;
            }
            // 按页码提取 PDF 页面
            return extractPdfPages(context, sourcePath, password, pageList, destFile);
        }

        // 降级方案：PDF → 栅格格式（PWG / PCLm）
        // 优先级：PCLm → PWG
        boolean supportsPclm = supportFileTypes.contains(MIME_PCLM);
        // PCLm is tested first, so it wins when both raster formats are listed.
        if (supportsPclm || supportFileTypes.contains(MIME_PWG)) {
            ParcelFileDescriptor fd = ParcelFileDescriptor.open(new File(sourcePath), ParcelFileDescriptor.MODE_READ_ONLY);
            String result = null;
            PdfiumCore core = new PdfiumCore(context, new Config());
            try (ParcelFileDescriptor ownedFd = fd; PdfDocument pdfDoc = TextUtils.isEmpty(password) ? core.newDocument(fd) : core.newDocument(fd, password)) {
                // 从 PrintSetting 推导双面模式
                String duplexMode = "one-sided";
                // Manual duplex is written as one-sided; for automatic duplex a selected
                // short-edge item gives short-edge, and any other item, or none, gives long-edge.
                if (printSetting != null && printSetting.isDuplex() && !printSetting.isManualDuplex()) {
                    PrintParamItem duplexItem = printSetting.getSelectedItem(PrintParamGroup.DUPLEX);
                    if (duplexItem != null && duplexItem.getParamId() == PrintParamItemId.DUPLEX_SHORT_EDGE) {
                        duplexMode = "two-sided-short-edge";
                    } else {
                        duplexMode = "two-sided-long-edge";
                    }
                }
                // One settings object carries colour space and duplex to whichever writer runs;
                // printAsGray switches it to grayscale.
                OutputSettings sharedSettings = new OutputSettings(printAsGray ? ColorSpace.Grayscale : ColorSpace.Rgb, duplexMode, "auto", null, false);
                try (OutputStream output = new FileOutputStream(destFile)) {
                    if (supportsPclm) {
                        // PCLm 栅格格式
                        new PclmWriter(output, new PclmSettings(sharedSettings, pclmColorCount, "normal")).write(new PdfPagesDocument(pdfDoc, pageList));
                        result = MIME_PCLM;
                    } else {
                        // PWG 栅格格式
                        PwgSettings pwgSettings = new PwgSettings(sharedSettings, "normal");
                        new PwgWriter(output, pwgSettings).write(new PdfPagesDocument(pdfDoc, pageList));
                        result = MIME_PWG;
                    }
                }
            }
            // result is set only after a writer returns normally; any failure propagates as an
            // exception.
            return result;
        }
        // Null when the printer lists none of PDF, PCLm or PWG.
        return null;
    }

    @Nullable
    private static String convertImage(Context context, String sourcePath, String printPath, String sourceMimeType, List<String> supportFileTypes, int pclmColorCount, int copies, boolean printAsGray, File destFile) throws IOException {
        // The JPEG branch handles only a single copy; more copies go to the raster branch below,
        // where each copy becomes one page.
        if (supportFileTypes.contains(MIME_JPEG) && copies <= 1) {
            // 单份打印且打印机接受 JPEG：满足条件时直接发送原图，否则重新编码为 JPEG。
            boolean optimized = !printPath.equals(sourcePath);
            // Pass-through writes nothing to destFile and needs an unoptimized JPEG source, colour
            // output and the size and orientation checks; a PNG source never passes through.
            if (!optimized && MIME_JPEG.equals(sourceMimeType) && !printAsGray && isSafeDirectSendJpeg(sourcePath)) {
                return MIME_JPEG;
            }
            if (optimized && !printAsGray) {
                // Colour output from the optimizer is copied byte for byte to destFile without
                // decoding.
                copyFile(new File(printPath), destFile);
                return MIME_JPEG;
            }
            // Every remaining case (grayscale, PNG, large or rotated JPEG) is decoded downsampled
            // and upright, then re-encoded at JPEG_COMPRESS_QUALITY.
            Bitmap bitmap = decodeScaled(context, printPath);
            try {
                Bitmap encoded = printAsGray ? toGrayscale(bitmap) : bitmap;
                try (OutputStream output = new FileOutputStream(destFile)) {
                    // compress reports failure by returning false, which is turned into an
                    // IOException here.
                    if (!encoded.compress(Bitmap.CompressFormat.JPEG, JPEG_COMPRESS_QUALITY, output)) {
                        throw new IOException(context.getString(R.string.printsupport_jpeg_encode_failed));
                    }
                } finally {
                    // The gray copy is recycled only when it is a separate bitmap; the decoded
                    // bitmap is recycled in the outer finally, so both are freed even on failure.
                    if (encoded != bitmap) {
                        encoded.recycle();
                    }
                }
            } finally {
                bitmap.recycle();
            }
            return MIME_JPEG;
        }
        // 降级：图片 → PWG / PCLm 文档
        boolean supportsPclm = supportFileTypes.contains(MIME_PCLM);
        if (supportsPclm || supportFileTypes.contains(MIME_PWG)) {
            Bitmap bitmap = decodeScaled(context, printPath);
            try (OutputStream output = new FileOutputStream(destFile)) {
                // No duplex mode is given for images, unlike the PDF raster path.
                OutputSettings outputSettings = new OutputSettings(printAsGray ? ColorSpace.Grayscale : ColorSpace.Rgb, "one-sided", "auto", null, false);
                if (supportsPclm) {
                    // All copies share the one decoded bitmap, which is recycled in the finally
                    // only after the writer returns, so every page must be rendered during write.
                    new PclmWriter(output, new PclmSettings(outputSettings, pclmColorCount, "normal")).write(new BitmapPagesDocument(bitmap, copies));
                    return MIME_PCLM;
                } else {
                    new PwgWriter(output, new PwgSettings(outputSettings, "normal")).write(new BitmapPagesDocument(bitmap, copies));
                    return MIME_PWG;
                }
            } finally {
                bitmap.recycle();
            }
        }
        // Null when neither raster format is listed and JPEG cannot be used, for example JPEG-only
        // with more than one copy.
        return null;
    }

    private static void copyFile(File sourceFile, File destFile) throws IOException {
        try (InputStream in = new FileInputStream(sourceFile); OutputStream out = new FileOutputStream(destFile)) {
            byte[] buff = new byte[8192];
            int len;
            // read returns -1 at end of file, which ends the loop.
            while ((len = in.read(buff)) > 0) {
                out.write(buff, 0, len);
            }
            out.flush();
        }
    }

    private static Bitmap decodeScaled(Context context, String sourcePath) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // This first pass only fills outWidth and outHeight and allocates no pixels.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(sourcePath, bounds);
        // Non-positive dimensions mean the file could not be read as an image.
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException(context.getString(R.string.printsupport_cannot_decode_image, sourcePath));
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The sample size is a power of two chosen from the full-size dimensions, so the second
        // decode allocates only the reduced bitmap.
        options.inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight);
        Bitmap decoded = BitmapFactory.decodeFile(sourcePath, options);
        if (decoded == null) {
            throw new IOException(context.getString(R.string.printsupport_cannot_decode_image, sourcePath));
        }
        // Rotation is applied after downsampling, so the rotated copy is made from the smaller
        // bitmap.
        return rotateBitmapIfNeeded(sourcePath, decoded);
    }

    /**
     * 生成去饱和的灰度副本，原 Bitmap 不变。
     */
    private static Bitmap toGrayscale(Bitmap bitmap) {
        // The caller owns the returned ARGB_8888 bitmap and must recycle it separately from the
        // source.
        Bitmap gray = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(gray);
        Paint paint = new Paint();
        ColorMatrix colorMatrix = new ColorMatrix();
        // Saturation zero turns each colour into a weighted gray before it is drawn onto the new
        // bitmap.
        colorMatrix.setSaturation(0f);
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        canvas.drawBitmap(bitmap, 0f, 0f, paint);
        return gray;
    }

    /**
     * 确保 PdfBox-Android 资源已初始化（仅初始化一次）。
     */
    private static void ensurePdfBox(Context context) {
        // Double-checked locking: the unsynchronized read skips the lock once initialized, and the
        // second check stops two threads from both calling init.
        if (!pdfBoxReady) {
            synchronized (PrintDocumentConverter.class) {
                if (!pdfBoxReady) {
                    // Always passes the application context, whatever context the caller supplied.
                    PDFBoxResourceLoader.init(context.getApplicationContext());
                    pdfBoxReady = true;
                }
            }
        }
    }

    /**
     * Copies whole PDF pages with PdfBox instead of rendering them, so the output stays a PDF.
     */
    private static String extractPdfPages(Context context, String sourcePath, @Nullable String password, List<Integer> pageList, File destFile) throws IOException {
        ensurePdfBox(context);
        PDDocument sourceDoc = TextUtils.isEmpty(password) ? PDDocument.load(new File(sourcePath)) : PDDocument.load(new File(sourcePath), password);
        try {
            PDDocument destDoc = new PDDocument();
            try {
                Log.log("extract pdf pages --> " + pageList.size() + " pages");
                int totalPages = sourceDoc.getNumberOfPages();
                // Blank pages take the first page's media box, or 595 by 842 points when the
                // source has no pages.
                PDRectangle fallbackMediaBox = totalPages > 0 ? sourceDoc.getPage(0).getMediaBox() : new PDRectangle(595f, 842f);
                // Output order follows pageList and repeats are kept: [2, 0, 2] gives page 2, a
                // blank page, then page 2 again.
                for (int pageNumber : pageList) {
                    if (pageNumber <= 0) {
                        // 0 或负数表示生成空白页
                        destDoc.addPage(new PDPage(fallbackMediaBox));
                        continue;
                    }
                    // Page numbers above the page count are dropped, so the output can hold fewer
                    // pages than pageList has entries.
                    if (pageNumber <= sourceDoc.getNumberOfPages()) {
                        PDPage sourcePage = sourceDoc.getPage(pageNumber - 1);
                        destDoc.importPage(sourcePage);
                    }
                }
                // destDoc is saved and closed before sourceDoc is closed in the outer finally.
                destDoc.save(destFile);
            } finally {
                destDoc.close();
            }
        } finally {
            sourceDoc.close();
        }
        return MIME_PDF;
    }

    /**
     * 判断是否为栅格格式（PWG 或 PCLm）。
     */
    public static boolean isRasterFormat(@Nullable String mimeType) {
        // Null or any other type gives false.
        return MIME_PWG.equals(mimeType) || MIME_PCLM.equals(mimeType);
    }

    /**
     * 透传 JPEG 的尺寸边界。
     */
    private static final int MAX_DIRECT_JPEG_DIMENSION = 2560;
    /**
     * 2 MB here is 2,097,152 bytes; together with the 2560 pixel limit it bounds what is sent
     * without re-encoding.
     */
    private static final long MAX_DIRECT_JPEG_BYTES = 2L * 1024 * 1024; // 2 MB

    /**
     * 检查 JPEG 的体积、尺寸与 EXIF 方向，判断能否直接透传。
     * EXIF 无法读取时不影响透传。
     */
    private static boolean isSafeDirectSendJpeg(String path) {
        File file = new File(path);
        // A missing file is rejected the same way as an oversized one.
        if (!file.exists() || file.length() > MAX_DIRECT_JPEG_BYTES) {
            return false;
        }
        // 解码边界
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return false;
        }
        // 只有当 JPEG 体积小、尺寸有限且未旋转时才直接发送
        if (bounds.outWidth > MAX_DIRECT_JPEG_DIMENSION
                || bounds.outHeight > MAX_DIRECT_JPEG_DIMENSION) {
            // Either side over the limit rejects: 3000×2000 fails, 2560×1920 passes.
            return false;
        }
        try {
            int orientation = new ExifInterface(path).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Only NORMAL or UNDEFINED pass; any rotation or flip forces the re-encode path, where
            // decodeScaled applies rotation.
            if (orientation != ExifInterface.ORIENTATION_NORMAL
                    && orientation != ExifInterface.ORIENTATION_UNDEFINED) {
                return false;
            }
        } catch (Throwable t) {
            // EXIF 无法读取时按未旋转处理
        }
        return true;
    }

    /**
     * 从打印机支持的文件类型列表中选择最佳 PDF 输出格式。
     * 优先级：application/pdf > application/PCLm > image/pwg-raster。
     *
     * @return MIME 类型字符串，或 null（无可用格式）。
     */
    @Nullable
    public static String negotiatePdfFormat(@Nullable List<String> supportFileTypes) {
        // Null or empty input gives null rather than throwing.
        if (supportFileTypes == null || supportFileTypes.isEmpty()) {
            return null;
        }
        // Same priority as convertPdf: PDF, then PCLm, then PWG.
        if (supportFileTypes.contains(MIME_PDF)) return MIME_PDF;
        if (supportFileTypes.contains(MIME_PCLM)) return MIME_PCLM;
        if (supportFileTypes.contains(MIME_PWG)) return MIME_PWG;
        return null;
    }

    private static Bitmap rotateBitmapIfNeeded(String sourcePath, Bitmap bitmap) {
        try {
            ExifInterface exif = new ExifInterface(sourcePath);
            // A missing orientation tag reads as NORMAL, which leaves the bitmap as decoded.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            int rotation = 0;
            // Only the three pure rotations are handled; flip and transpose values keep rotation
            // at 0 and return the bitmap unchanged.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotation = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotation = 270;
                    break;
            }
            if (rotation == 0) {
                return bitmap;
            }
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);
            // A 90 or 270 degree rotation swaps width and height; the true argument turns on
            // filtering while the matrix is applied.
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            // createBitmap can return the same instance, so the input is recycled only when a new
            // bitmap was made.
            if (rotated != bitmap) {
                bitmap.recycle();
            }
            return rotated;
        } catch (Throwable ignored) {
            // Any failure reading EXIF or rotating returns the input bitmap unrotated.
            return bitmap;
        }
    }

    private static final int MAX_IMAGE_DIMENSION = 3508; // A4 @ 300 DPI

    private static int sampleSize(int width, int height) {
        int sampleSize = 1;
        int largest = Math.max(width, height);
        // Doubles until the longest side fits: 8000 px gives 8000, then 4000, both over 3508, then
        // 2000, so the result is 4.
        while (largest / sampleSize > MAX_IMAGE_DIMENSION) {
            sampleSize *= 2;
        }
        return sampleSize;
    }

    /**
     * 根据文件扩展名推断 MIME 类型。
     */
    public static String sourceType(String filePath) {
        // Lowercasing makes ".PDF" and ".JPG" match; any other extension, such as ".gif", returns
        // null.
        String path = filePath.toLowerCase();
        if (path.endsWith(".pdf")) {
            return MIME_PDF;
        } else if (path.endsWith(".jpg") || path.endsWith(".jpeg")) {
            return MIME_JPEG;
        } else if (path.endsWith(".png")) {
            return MIME_PNG;
        }
        return null;
    }

    /**
     * Returns a supported MIME type as given, otherwise infers the type from the extension.
     */
    private static String resolveSourceType(String sourceMimeType) {
        if (MIME_PDF.equals(sourceMimeType) || MIME_JPEG.equals(sourceMimeType) || MIME_PNG.equals(sourceMimeType)) {
            return sourceMimeType;
        }
        return sourceType(sourceMimeType);
    }

    /**
     * Streams a PDF-to-raster conversion: a producer task on the {@link PrintDispatcher} IO executor renders
     * into a {@link java.io.PipedOutputStream}, while the returned {@link java.io.InputStream} is consumed by
     * whoever drives the transport. Avoids materializing a full intermediate file for large PDFs.
     * <p>Cancellation is wired through {@code handle}: the handle's cancel action closes both pipe ends,
     * unblocking any blocked {@code read()}/{@code write()}. The producer also checks
     * {@code handle.isCancelled()} between pages via {@link PdfPagesDocument.PageIterator#hasNext()} and
     * stops producing pages once cancelled.
     */
    public static InputStream streamConvertPdf(Context context, String sourcePath, @Nullable String password, String targetMimeType, int pclmColorCount, @Nullable List<Integer> pageList, boolean printAsGray, @Nullable PrintSetting printSetting, @Nullable PrintJobHandle handle) throws IOException {
        // Checked before any pipe or task is created, so a wrong type throws on the calling
        // thread.
        if (!MIME_PWG.equals(targetMimeType) && !MIME_PCLM.equals(targetMimeType)) {
            throw new IllegalArgumentException("Streaming only supports raster formats (PWG/PCLm), got " + targetMimeType);
        }
        final PipedOutputStream rawOut = new PipedOutputStream();
        // The 64 KiB pipe buffer bounds memory: the producer blocks once it is full until the
        // consumer reads.
        final PipedInputStream in = new PipedInputStream(rawOut, 64 * 1024);
        // Set when the producer fails, so the reader's end of stream becomes an error instead of a
        // normal end.
        final java.util.concurrent.atomic.AtomicBoolean failed = new java.util.concurrent.atomic.AtomicBoolean();
        // Let cancellation forcibly close the pipes so a blocked read()/write() fails fast.
        if (handle != null) {
            // Closing both ends makes a producer blocked in write or a consumer blocked in read
            // fail at once.
            handle.attachCancelAction(() -> {
                try { in.close(); } catch (Throwable ignore) {}
                try { rawOut.close(); } catch (Throwable ignore) {}
            });
        }
        // The task runs asynchronously, so opening and rendering errors never reach this method's
        // caller.
        PrintDispatcher.getInstance().executeIO(() -> {
            try {
                ParcelFileDescriptor fd = ParcelFileDescriptor.open(new File(sourcePath), ParcelFileDescriptor.MODE_READ_ONLY);
                if (fd == null) {
                    throw new IOException("Cannot open source document: " + sourcePath);
                }
                PdfiumCore core = new PdfiumCore(context, new Config());
                try (ParcelFileDescriptor ownedFd = fd; PdfDocument pdfDoc = TextUtils.isEmpty(password)
                        ? core.newDocument(fd)
                        : core.newDocument(fd, password)) {
                    // Closing the write end, here and again in finally, lets the reader see end of
                    // stream once buffered bytes are consumed.
                    try (OutputStream out = rawOut) {
                        // 从 PrintSetting 推导双面模式
                        String streamDuplexMode = "one-sided";
                        if (printSetting != null && printSetting.isDuplex() && !printSetting.isManualDuplex()) {
                            PrintParamItem duplexItem = printSetting.getSelectedItem(PrintParamGroup.DUPLEX);
                            if (duplexItem != null && duplexItem.getParamId() == PrintParamItemId.DUPLEX_SHORT_EDGE) {
                                streamDuplexMode = "two-sided-short-edge";
                            } else {
                                streamDuplexMode = "two-sided-long-edge";
                            }
                        }
                        OutputSettings sharedSettings =
                                new OutputSettings(printAsGray ? ColorSpace.Grayscale : ColorSpace.Rgb, streamDuplexMode, "auto", null, false);
                        if (MIME_PCLM.equals(targetMimeType)) {
                            new PclmWriter(out, new PclmSettings(sharedSettings, pclmColorCount, "normal"))
                                    .write(new PdfPagesDocument(pdfDoc, pageList, handle));
                        } else {
                            new PwgWriter(out, new PwgSettings(sharedSettings, "normal"))
                                    .write(new PdfPagesDocument(pdfDoc, pageList, handle));
                        }
                        out.flush();
                    }
                }
            } catch (Throwable cause) {
                // Consumer-side close (cancellation) typically surfaces here as a broken-pipe exception;
                // swallow it so the producer thread doesn't crash.
                Log.log("streamConvertPdf producer finished or interrupted: " + cause.getMessage());
                failed.set(true);
            } finally {
                // Always closes the write end, even when opening or rendering fails, so the reader
                // reaches end of stream; after a producer failure that end is reported as an error.
                try { rawOut.close(); } catch (Throwable ignore) {}
            }
        });
        return new java.io.FilterInputStream(in) {
            @Override
            public int read() throws IOException {
                return checkEnd(super.read());
            }

            @Override
            public int read(byte[] b, int off, int len) throws IOException {
                return checkEnd(super.read(b, off, len));
            }

            private int checkEnd(int n) throws IOException {
                if (n < 0 && failed.get()) throw new IOException("streamConvertPdf producer failed");
                return n;
            }
        };
    }

    /**
     * No instances; every entry point is static.
     */
    private PrintDocumentConverter() {
    }

    /**
     * RenderableDocument that exposes pages from a Pdfium PdfDocument.
     * When pages is null, all pages are exposed. When pages is non-null, only
     * expose pages at the indicated (1-indexed) indices. Page numbers of 0 or
     * less indicate blank pages (PDF page padding feature).
     * <p>If a {@link PrintJobHandle} is provided, iteration stops when the
     * handle is cancelled, allowing clean abort of long-running streaming conversions.
     */
    public static final class PdfPagesDocument extends RenderableDocument {
        private final PdfDocument document;
        /**
         * Null means every page in document order; otherwise 1-based page numbers, with 0 or less
         * meaning blank.
         */
        @Nullable
        private final List<Integer> pages;
        /**
         * Null means iteration cannot be cancelled.
         */
        @Nullable
        private final PrintJobHandle handle;

        public PdfPagesDocument(PdfDocument document, @Nullable List<Integer> pages) {
            this(document, pages, null);
        }

        public PdfPagesDocument(PdfDocument document, @Nullable List<Integer> pages, @Nullable PrintJobHandle handle) {
            this.document = document;
            this.pages = pages;
            this.handle = handle;
        }

        /**
         * This DPI must match the 300/72 scale used in next() to size pages, or pages would print
         * at the wrong physical size.
         */
        @Override
        public int getDpi() {
            return RASTER_DPI; // PDF to bitmap rendering DPI
        }

        @Override
        public Iterator<RenderablePage> iterator() {
            // Each call starts a new iterator at index 0, so the document can be iterated more
            // than once.
            return new PageIterator();
        }

        public final class PageIterator implements Iterator<RenderablePage> {
            /**
             * Counts positions consumed, in pages or in the document, not page numbers.
             */
            private int pageIndex = 0;

            private PageIterator() {
            }

            @Override
            public boolean hasNext() {
                // Check if consumer has cancelled the conversion
                if (handle != null && handle.isCancelled()) {
                    return false;
                }
                // With no list, the page count is read from the document on every call.
                if (pages == null) {
                    return pageIndex < document.getPageCount();
                } else {
                    return pageIndex < pages.size();
                }
            }

            @Override
            public RenderablePage next() {
                // With pages [3, 0] the first call opens page index 2 and the second yields a
                // blank page.
                int pageNum = pages == null ? pageIndex + 1 : pages.get(pageIndex);
                ++pageIndex;
                // 空白页标记：页码 0 或负数
                if (pageNum <= 0) {
                    // Blank pages are sized from the first page, so the document must have at
                    // least one page.
                    PdfPage pdfPage = document.openPage(0);
                    // Points become pixels at 300/72: a 612×792 pt page gives 2550×3300 px.
                    int widthPx = Math.round(pdfPage.getPageWidthPoint() * RASTER_DPI / 72.0f);
                    int heightPx = Math.round(pdfPage.getPageHeightPoint() * RASTER_DPI / 72.0f);
                    pdfPage.close();
                    return new PdfBlankPage(widthPx, heightPx);
                }
                int pageIdx = pageNum - 1; // 0-indexed
                // The page is opened only to measure it and closed at once; PdfLazyPage reopens it
                // when rendering, so no page handle outlives next().
                PdfPage pdfPage = document.openPage(pageIdx);
                try {
                    int widthPx = Math.round(pdfPage.getPageWidthPoint() * RASTER_DPI / 72.0f);
                    int heightPx = Math.round(pdfPage.getPageHeightPoint() * RASTER_DPI / 72.0f);
                    return new PdfLazyPage(document, pageIdx, widthPx, heightPx);
                } finally {
                    pdfPage.close();
                }
            }
        }
    }

    /**
     * RenderableDocument consisting of copies of a single decoded Bitmap-backed page.
     * Produces the same page once per copy.
     */
    public static final class BitmapPagesDocument extends RenderableDocument {
        private final List<RenderablePage> pages;

        public BitmapPagesDocument(Bitmap bitmap, int copies) {
            // Zero or negative copies still give one page.
            int pageCount = Math.max(1, copies);
            this.pages = new ArrayList<>(pageCount);
            for (int i = 0; i < pageCount; i++) {
                // Each copy is a separate page object, but all share the same bitmap.
                this.pages.add(new BitmapPage(bitmap));
            }
        }

        @Override
        public int getDpi() {
            return RASTER_DPI; // Image rendering DPI
        }

        @Override
        public Iterator<RenderablePage> iterator() {
            // Iterates a copy of the list, so each iteration is independent of the stored list.
            return new ArrayList<>(pages).iterator();
        }
    }

    /**
     * 空白页：填充白色，用于 PDF 页面填充（页码为 0 或负数时生成）。
     */
    public static final class PdfBlankPage extends RenderablePage {
        public PdfBlankPage(int widthPixels, int heightPixels) {
            super(widthPixels, heightPixels);
        }

        @Override
        public void render(int swathStart, int maxRows, ColorSpace colorSpace, byte[] buffer) {
            // Ignores swathStart and colorSpace and sets every byte to 0xFF, the maximum channel
            // value, for each swath.
            Arrays.fill(buffer, (byte) 0xFF); // 白色
        }
    }

    /**
     * PDF 渲染页面 —— 在首次 `render()` 调用时按需将 PDF 页面渲染为 Bitmap，
     * 在各 swath 之间缓存该 Bitmap，并在最后一个 swath 后释放。
     */
    public static final class PdfLazyPage extends RenderablePage {
        private final PdfDocument document;
        private final int pageIndex;
        /**
         * Null before the first render and again after the last swath.
         */
        private Bitmap bitmap;

        public PdfLazyPage(PdfDocument document, int pageIndex, int widthPixels, int heightPixels) {
            super(widthPixels, heightPixels);
            this.document = document;
            this.pageIndex = pageIndex;
        }

        @Override
        public void render(int swathStart, int maxRows, ColorSpace colorSpace, byte[] buffer) {
            // The page is rendered once and reused for every later swath until the bottom is
            // reached.
            if (bitmap == null) {
                bitmap = Bitmap.createBitmap(getWidthPixels(), getHeightPixels(), Bitmap.Config.ARGB_8888);
                Log.log("文档渲染成图像尺寸：" + bitmap.getWidth() + "-" + bitmap.getHeight());
                // Filling with white first makes any area the page leaves undrawn come out white.
                bitmap.eraseColor(Color.WHITE);
                PdfPage pdfPage = document.openPage(pageIndex);
                try {
                    // Renders the whole page into the full bitmap size computed in next().
                    pdfPage.renderPageBitmap(bitmap, 0, 0, getWidthPixels(), getHeightPixels(), true, false, 0xFF848484, 0xffffffff);
                } finally {
                    pdfPage.close();
                }
            }
            // Delegates copying the requested rows into buffer in the requested colour space to
            // BitmapPage.renderSwath.
            BitmapPage.renderSwath(bitmap, swathStart, maxRows, colorSpace, buffer);

            // 最后一个 swath 后释放 Bitmap
            if (swathStart + maxRows >= getHeightPixels()) {
                // Freed when the swath reaches the bottom: with height 3300, a swath at 3200 with
                // maxRows 128 ends at 3328, at or past 3300, so it is recycled; a later call would
                // render the page again.
                bitmap.recycle();
                bitmap = null;
            }
        }
    }
}
