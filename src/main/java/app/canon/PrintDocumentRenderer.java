/*
 * Turns a print file path into a RenderSession and manages the scratch files printing needs.
 * Images are optimised into a single-page PageList. PDFs are opened with Pdfium only to count
 * pages and check the password; the page range from the settings is then parsed and trimmed to
 * valid 1-based numbers, and a CanonStreamPageProvider is returned with an output file under the
 * temp directory. Blank filler pages are written as JPEGs under the same directory, which
 * clearTempFiles removes as a whole.
 */
package app.canon;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import com.bralevio.printset.utils.LogUtils;
import com.bralevio.printset.utils.Utils;
import com.bralevio.printsupport.api.exception.ErrorCode;
import com.bralevio.printsupport.api.exception.PrintException;
import com.bralevio.printsupport.document.PrintImageOptimizer;
import com.bralevio.printsupport.domain.model.DocumentType;
import com.bralevio.printsupport.domain.model.PrintSetting;
import com.bralevio.printsupport.domain.model.PrintSettingsBuilder;

import io.legere.pdfiumandroid.PdfDocument;
import io.legere.pdfiumandroid.PdfPasswordException;
import io.legere.pdfiumandroid.PdfiumCore;
import io.legere.pdfiumandroid.util.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 文档渲染入口：
 *  1) open(uri, password, setting, ...) 打开图片或 PDF 并返回 RenderSession；
 *  2) createBlankPage / createBlankPageFor 生成空白补全页；
 *  3) scheduleCacheClear / clearTempFiles 清理临时目录。
 */
public class PrintDocumentRenderer {

    public static final AtomicInteger sequence = new AtomicInteger(1);

    /** 在线程池（不可用时新建线程）中清理临时目录。 */
    public static void scheduleCacheClear(ExecutorService extractExec) {
        Runnable task = new Runnable() {
            @Override public void run() {
                PrintDocumentRenderer.clearTempFiles();
            }
        };
        // A null or shut-down executor falls back to a dedicated thread, so the cleanup still runs
        // off the caller's thread.
        if (extractExec != null && !extractExec.isShutdown()) {
            extractExec.execute(task);
        } else {
            new Thread(task, "CanonRenderer-ClearCache").start();
        }
    }

    /**
     * 打开一个文档并返回 RenderSession。
     *
     * 行为：
     *  - 图片：优化后包装为 PageList
     *  - PDF：读取页数并解析页范围，返回 CanonStreamPageProvider 流式提供页面
     *
     * @param ctx            上下文（用于图片优化、PdfiumCore 与页范围解析）
     * @param uriString      文档 URI
     * @param password       PDF 打开密码（可为空）
     * @param deviceSetting  打印设置（用于图片优化与页范围解析）；允许为空
     */
    public static RenderSession open(
            Context ctx, String uriString, String password,
            PrintSetting deviceSetting,
            boolean supportDuplex,
            boolean isManualDuplexMode,
            boolean isCanonContinuous)
            throws PrintException {
        if (TextUtils.isEmpty(uriString)) {
            throw new PrintException(ErrorCode.PRINT_DOCUMENT_NOT_SUPPORTED, "Document URI is empty");
        }
        // The URI string is used directly as a file-system path, so anything that is not an
        // existing local path fails this check.
        File originalFile = new File(uriString);
        if (!originalFile.exists())
            throw new PrintException(ErrorCode.PRINT_DOCUMENT_NOT_SUPPORTED, "Document file does not exist: " + uriString);

        DocumentType type = DocumentType.fromPath(uriString);

        // 图片打印分支逻辑
        if (type == DocumentType.IMAGE) {
            // 图片类型不走 PDF 提取逻辑
            String resultPath = PrintImageOptimizer.optimizeForPrint(ctx, uriString, deviceSetting);
            // An image always becomes exactly one page, using the optimised file path in place of
            // the original.
            return new PageList(Collections.singletonList(resultPath), isManualDuplexMode, isCanonContinuous, false);
        }

        // 非文档类型不支持
        if (type != DocumentType.DOCUMENT) {
            throw new PrintException(ErrorCode.PRINT_DOCUMENT_NOT_SUPPORTED, "Unsupported document type: " + type);
        }
        // PDF 分支：打开文件读取页数 -> 解析页范围 -> 创建提供器
        int totalPages;
        // 使用 File 直接打开以兼容 ParcelFileDescriptor
        try (ParcelFileDescriptor pfd = ParcelFileDescriptor.open(originalFile, ParcelFileDescriptor.MODE_READ_ONLY)) {
            PdfiumCore core = new PdfiumCore(ctx, new Config());
            // An empty or null password opens the document without one. The document is closed as
            // soon as the page count is read, since only the count is needed here.
            try (PdfDocument doc = TextUtils.isEmpty(password) ? core.newDocument(pfd) : core.newDocument(pfd, password)) {
                totalPages = doc.getPageCount();
            }
        } catch (PdfPasswordException pe) {
            throw new PrintException(ErrorCode.PRINT_DOCUMENT_ENCRYPTED, "PDF password required or incorrect", pe);
        } catch (Throwable t) {
            // Other failures whose message mentions a password, in any letter case, are also
            // reported as encrypted. Lower-casing with Locale.US keeps the match independent of
            // the device language. Everything else becomes not-supported.
            String msg = t.getMessage() == null ? "" : t.getMessage().toLowerCase(Locale.US);
            if (msg.contains("password")) {
                throw new PrintException(ErrorCode.PRINT_DOCUMENT_ENCRYPTED, "PDF password error: " + t.getMessage(), t);
            }
            throw new PrintException(ErrorCode.PRINT_DOCUMENT_NOT_SUPPORTED, "Failed to parse PDF document: " + t.getMessage(), t);
        }
        // 解析页范围
        if (totalPages <= 0) {
            throw new PrintException(ErrorCode.PRINT_DOCUMENT_NOT_SUPPORTED, "PDF document has no pages");
        }
        String pageRangeStr = deviceSetting != null ? deviceSetting.getPageRange() : null;
        List<Integer> selectedPages = null;
        if (!TextUtils.isEmpty(pageRangeStr)) {
            selectedPages = PrintSettingsBuilder.parsePages(ctx, pageRangeStr, totalPages);
        }
        // With no range in the settings, or when parsing yields nothing, every page is selected; 3
        // pages give [1, 2, 3].
        if (selectedPages == null || selectedPages.isEmpty()) {
            selectedPages = new ArrayList<>();
            for (int i = 1; i <= totalPages; i++) selectedPages.add(i);
        }
        // 过滤无效页码 (1-based)
        List<Integer> validPages = new ArrayList<>();
        // Drops null and out-of-range numbers but keeps order and duplicates: with 3 pages, [0, 2,
        // 5, 2] becomes [2, 2].
        for (Integer p : selectedPages) {
            if (p != null && p >= 1 && p <= totalPages) {
                validPages.add(p);
            }
        }

        if (validPages.isEmpty()) {
            throw new PrintException(ErrorCode.PRINT_DOCUMENT_NOT_SUPPORTED, "No valid pages to print in range: " + pageRangeStr);
        }

        // 准备流式输出文件
        String outputDir = getTempDir();
        // Only a path is built here, named by the current time in milliseconds; nothing is created
        // on disk at this point.
        File streamOutput = new File(outputDir, "stream_" + System.currentTimeMillis());

        // 返回流式页面提供器
        return new CanonStreamPageProvider(
                ctx, uriString, password, validPages,
                supportDuplex, isManualDuplexMode, isCanonContinuous,
                streamOutput
        );
    }


    /**
     * 生成空白页
     */
    public static String createBlankPage(int targetWidth, int targetHeight) {
        try {
            // Non-positive sizes fall back to the same defaults createBlankPageFor starts from.
            if (targetWidth <= 0) targetWidth = 2480;
            if (targetHeight <= 0) targetHeight = 3508;

            // 1. 创建纯白 Bitmap (使用 RGB_565 节省内存)
            Bitmap blankBitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.RGB_565);
            // The explicit fill makes the page white; the bitmap's starting pixels are not relied
            // on.
            Canvas canvas = new android.graphics.Canvas(blankBitmap);
            canvas.drawColor(Color.WHITE);

            // 2. 获取临时目录
            File tempDir = new File(getTempDir(), "print_img_temp");
            // The result of mkdirs is not checked. If the folder cannot be made, createTempFile
            // below throws and the method returns null.
            if (!tempDir.exists()) {
                tempDir.mkdirs();
            }

            // 3. 生成临时文件
            File blankFile = File.createTempFile("canon_blank_page_", ".jpg", tempDir);
            // Registers the file for deletion at normal JVM exit, in addition to clearTempFiles
            // removing the whole folder.
            blankFile.deleteOnExit();

            // 4. 以 JPEG 质量 90 写入文件
            try (FileOutputStream fos = new FileOutputStream(blankFile)) {
                blankBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            }

            // 5. 立即回收 Bitmap
            blankBitmap.recycle();

            return blankFile.getAbsolutePath();

        } catch (Throwable t) {
            // Any failure, including running out of memory for a large bitmap, is logged and
            // turned into a null return, so callers must check for null.
            LogUtils.showLog("CanonDocumentRenderer: 生成空白补全页异常: " + t.getMessage());
            // 创建空白页失败时返回 null
            return null;
        }
    }

    /**
     * 根据参考图生成空白文件
     */
    public static String createBlankPageFor(String referencePath) {
        int w = 2480, h = 3508; // 默认 A4 300dpi
        if (referencePath != null) {
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Reads only the image size without allocating pixels. When the file is missing or
                // not an image, outWidth and outHeight stay non-positive and the defaults remain.
                // A 1200×1800 reference gives a 1200×1800 blank page.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(referencePath, options);
                if (options.outWidth > 0 && options.outHeight > 0) {
                    w = options.outWidth;
                    h = options.outHeight;
                }
            } catch (Throwable ignore) {}
        }
        return createBlankPage(w, h);
    }

    /**
     * 临时目录（getExternalCacheDir() 优先，否则 cacheDir）。
     */

    public static String getTempDir() {
        // Returns only the path; the directory is created by whoever writes into it, as
        // createBlankPage does.
        File externalCache = Utils.getContext().getExternalCacheDir();
        if (externalCache != null) {
            return externalCache.getAbsolutePath() + File.separator + "print_temp";
        }
        return Utils.getContext().getCacheDir().getAbsolutePath() + File.separator + "print_temp";
    }

    /** 清理临时目录。 */
    public static void clearTempFiles() {
        // Hands the whole print_temp directory, including the blank-page subfolder, to
        // Utils.delFile.
        File temp = new File(getTempDir());
        Utils.delFile(temp);
    }

}
