/*
 * Turns an image file into a print-ready JPEG in the app cache, or hands back the original path
 * when the file already fits or anything fails. Settings-based and batch entry points derive a
 * long-side limit, a size limit, a quality and a sharpen flag, then all funnel into the
 * six-argument method. That method reads bounds and EXIF orientation first and may return early.
 * Otherwise it decodes with a power-of-two sample size, rotates, scales to the exact limit,
 * flattens onto white, optionally sharpens and writes a uniquely named file. Each intermediate
 * bitmap is recycled as soon as the next one exists.
 */
package com.bralevio.printsupport.document;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ExifInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.bralevio.printsupport.domain.model.PrintParamGroup;
import com.bralevio.printsupport.domain.model.PrintParamItem;
import com.bralevio.printsupport.domain.model.PrintParamItemId;
import com.bralevio.printsupport.domain.model.PrintSetting;
import com.bralevio.printsupport.infra.utils.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 打印图片优化转换工具（零第三方依赖）
 * <p>
 * 说明：
 * <ul>
 *   <li>采用 Android 原生 API (BitmapFactory / Bitmap / ExifInterface) 完成解码、缩放、压缩。</li>
 *   <li>若输入已满足目标约束（尺寸 & 体积 & MIME），且无 EXIF 旋转需求、无需锐化，则直接返回原路径。</li>
 *   <li>对非 JPEG（PNG / WebP / BMP / 其他）进行统一转码为 JPEG。</li>
 *   <li>根据长边阈值计算 inSampleSize，减小解码时的峰值内存。</li>
 *   <li>可进行方向校正（EXIF Orientation）。</li>
 *   <li>输出保存在外部/内部缓存目录。</li>
 * </ul>
 */
public final class PrintImageOptimizer {

    /**
     * 推荐的默认最大长边（A4 300dpi ≈ 2480 * 1.414 ≈ 3508 左右）
     */
    public static final int DEFAULT_MAX_DIMENSION = 3508;

    /**
     * 推荐的最大文件体积（3MB）
     */
    public static final long DEFAULT_MAX_FILE_SIZE = 3L * 1024 * 1024;

    /**
     * 默认 JPEG 压缩质量
     */
    public static final int DEFAULT_JPEG_QUALITY = 92;

    /**
     * 子目录名称（缓存）
     */
    private static final String CACHE_SUB_DIR = "print_optimized_img";

    /**
     * 自增序号保证文件名唯一
     */
    private static final AtomicInteger SEQ = new AtomicInteger(1);

    /**
     * 便捷方法：使用默认参数进行优化。若优化失败则返回原路径。
     */
    @NonNull
    @WorkerThread
    public static String optimizeForPrint(@NonNull Context context, @NonNull String inputPath) {
        return optimizeForPrint(context, inputPath, DEFAULT_MAX_DIMENSION, DEFAULT_MAX_FILE_SIZE, DEFAULT_JPEG_QUALITY);
    }

    /**
     * 根据 PrintSetting 打印设置动态调整优化参数
     *
     * @param context   应用上下文
     * @param inputPath 原始图片路径
     * @param setting   当前的打印设置（可为空，为空时使用默认参数）
     * @return 优化后的文件绝对路径，或原路径
     */
    @NonNull
    @WorkerThread
    public static String optimizeForPrint(@NonNull Context context, @NonNull String inputPath, @Nullable PrintSetting setting) {
        // These defaults stay in force when setting is null or when neither a quality nor a
        // sharpness item is selected.
        int targetDimension = DEFAULT_MAX_DIMENSION;
        long targetFileSize = DEFAULT_MAX_FILE_SIZE;
        int targetQuality = DEFAULT_JPEG_QUALITY;
        boolean enableSharpen = false;

        if (setting != null) {
            PrintParamItem qParam = setting.getSelectedItem(PrintParamGroup.QUALITY);
            PrintParamItem sParam = setting.getSelectedItem(PrintParamGroup.SHARPNESS);

            // Quality outranks sharpness for the size limits: the sharpness tiers below are
            // consulted only when no quality item is selected. Either the item id or a
            // case-insensitive value string can match a tier.
            if (qParam != null) {
                if (qParam.getParamId() == PrintParamItemId.QUALITY_DRAFT || qParam.getParamId() == PrintParamItemId.QUALITY_ECONOMY || "draft".equalsIgnoreCase(qParam.getValue()) || "economy".equalsIgnoreCase(qParam.getValue())) {
                    targetDimension = PdfRenderUtils.DRAFT_MAX_DIMENSION;
                    // The size limit only decides whether the unchanged file may be returned as
                    // is; the encoded output is never measured against it.
                    targetFileSize = 2L * 1024 * 1024; // 2MB
                    targetQuality = PdfRenderUtils.DRAFT_PRINT_QUALITY;
                } else if (qParam.getParamId() == PrintParamItemId.QUALITY_HIGH || "high".equalsIgnoreCase(qParam.getValue())) {
                    targetDimension = PdfRenderUtils.HIGH_MAX_DIMENSION;
                    targetFileSize = 5L * 1024 * 1024; // 5MB
                } else {
                    // Any other quality item lands on the 3508 limit with 2MB and quality 90.
                    targetDimension = PdfRenderUtils.DEFAULT_MAX_DIMENSION;
                    targetFileSize = 2L * 1024 * 1024;
                    targetQuality = PdfRenderUtils.DEFAULT_PRINT_QUALITY;
                }
            } else if (sParam != null) {
                // Mirrors the quality tiers, but matches by id only, not by value string.
                if (sParam.getParamId() == PrintParamItemId.SHARPNESS_LOW || sParam.getParamId() == PrintParamItemId.SHARPNESS_OFF) {
                    targetDimension = PdfRenderUtils.DRAFT_MAX_DIMENSION;
                    targetFileSize = 2L * 1024 * 1024;
                    targetQuality = PdfRenderUtils.DRAFT_PRINT_QUALITY;
                } else if (sParam.getParamId() == PrintParamItemId.SHARPNESS_HIGH) {
                    targetDimension = PdfRenderUtils.HIGH_MAX_DIMENSION;
                    targetFileSize = 5L * 1024 * 1024;
                } else {
                    targetDimension = PdfRenderUtils.DEFAULT_MAX_DIMENSION;
                    targetFileSize = 2L * 1024 * 1024;
                    targetQuality = PdfRenderUtils.DEFAULT_PRINT_QUALITY;
                }
            }

            // 探测是否需要锐化
            PrintParamItem sharpnessParam = setting.getSelectedItem(PrintParamGroup.SHARPNESS);
            // Decided separately from the size tiers, so a high sharpness item turns on sharpening
            // and, when no quality item is selected, also picks the 4096 tier.
            if (sharpnessParam != null) {
                if (sharpnessParam.getParamId() == PrintParamItemId.SHARPNESS_HIGH || sharpnessParam.getParamId() == PrintParamItemId.SHARPNESS_ON || "high".equalsIgnoreCase(sharpnessParam.getValue()) || "on".equalsIgnoreCase(sharpnessParam.getValue())) {
                    enableSharpen = true;
                }
            }
        }
        return optimizeForPrint(context, inputPath, targetDimension, targetFileSize, targetQuality, enableSharpen);
    }

    /**
     * 批量优化图片队列（默认参数）
     * <p>
     * 依次处理队列中的本地路径，输出各自优化后的路径列表。
     *
     * @param context 应用上下文
     * @param inputs  待处理的物理路径列表
     * @return 优化处理后的路径队列
     */
    @NonNull
    @WorkerThread
    public static List<String> optimizeForPrint(@NonNull Context context, @Nullable List<String> inputs) {
        return optimizeForPrint(context, inputs, DEFAULT_MAX_DIMENSION, DEFAULT_MAX_FILE_SIZE, DEFAULT_JPEG_QUALITY);
    }

    /**
     * 批量优化本地图片队列（带有自定义阈值与压缩配额限制）
     */
    @NonNull
    @WorkerThread
    public static List<String> optimizeForPrint(@NonNull Context context, @Nullable List<String> inputs, int maxDimension, long maxFileSize, int quality) {
        // Null or empty input gives an empty immutable list rather than null.
        if (inputs == null || inputs.isEmpty()) {
            return Collections.emptyList();
        }
        List<String> outputs = new ArrayList<>(inputs.size());
        // Output keeps input order and length; any entry that cannot be optimized stays as its
        // original path. This batch path never sharpens.
        for (String in : inputs) {
            String out = optimizeForPrint(context, in, maxDimension, maxFileSize, quality);
            outputs.add(out);
        }
        return outputs;
    }

    /**
     * 优化、校验、重采样图片（不锐化）
     */
    @NonNull
    @WorkerThread
    public static String optimizeForPrint(@NonNull Context context, @NonNull String inputPath, int maxDimension, long maxFileSize, int quality) {
        return optimizeForPrint(context, inputPath, maxDimension, maxFileSize, quality, false);
    }

    /**
     * 优化、校验、重采样并可选地进行图片锐化处理
     *
     * @param context      应用上下文
     * @param inputPath    输入物理绝对路径
     * @param maxDimension 打印出纸最大长边限制
     * @param maxFileSize  打印文件大小最大限额 (字节)
     * @param quality      目标输出的 JPEG 编码质量 (限制在 50-100)
     * @param sharpen      按当前打印配置是否执行拉普拉斯边缘锐化
     * @return 优化输出后的新物理路径，或原路径
     */
    @NonNull
    @WorkerThread
    public static String optimizeForPrint(@NonNull Context context, @NonNull String inputPath, int maxDimension, long maxFileSize, int quality, boolean sharpen) {
        File src = new File(inputPath);
        // Missing, non-regular or empty files come back untouched; every failure path in this
        // method returns inputPath instead of throwing.
        if (!src.exists() || !src.isFile() || src.length() == 0) {
            return inputPath;
        }
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            // A bounds-only decode fills width, height and MIME type without allocating pixels.
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(inputPath, bounds);

            int rawW = bounds.outWidth;
            int rawH = bounds.outHeight;
            String mime = bounds.outMimeType; // image/jpeg | image/png | image/webp | null
            // Images that cannot be parsed report non-positive dimensions and are passed through.
            if (rawW <= 0 || rawH <= 0) {
                return inputPath;
            }

            int orientation = getExifOrientationDegrees(inputPath);
            int longSide = Math.max(rawW, rawH);

            boolean isJpeg = "image/jpeg".equalsIgnoreCase(mime) || "image/jpg".equalsIgnoreCase(mime);
            boolean withinDimension = longSide <= maxDimension;
            // Compares the file's byte length, not the decoded pixel size.
            boolean withinSize = src.length() <= maxFileSize;

            // All five conditions must hold: any PNG or WebP, any rotated or oversized JPEG, or
            // any sharpen request goes through re-encoding.
            boolean canFastReturn = isJpeg && withinDimension && withinSize && orientation == 0 && !sharpen;

            if (canFastReturn) {
                Log.log("PrintImageOptimizer: 图片合规无需重采样直发 -> %dx%d, %dKB -> %s", rawW, rawH, src.length() / 1024, inputPath);
                return inputPath;
            }

            Log.log("PrintImageOptimizer: 触发优化重采样 -> 原始: %dx%d, 大小: %dKB, MIME: %s, 旋转: %d°, 锐化: %s", rawW, rawH, src.length() / 1024, mime, orientation, sharpen);


            int inSampleSize = 1;
            // Halves while the halved side still reaches the limit, so decoding never drops below
            // maxDimension. Example: long side 8000 and limit 3508 give 4000 >= 3508, so the
            // sample size becomes 2; then 2000 < 3508 stops the loop, and the image decodes at
            // about 4000 pixels.
            if (longSide > maxDimension) {
                int targetLong = maxDimension;
                while (longSide / 2 >= targetLong) {
                    inSampleSize *= 2;
                    longSide /= 2; // 仅用于粗略 sample 计算
                }
            }

            BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
            decodeOptions.inSampleSize = inSampleSize;
            // 以 ARGB_8888 解码
            decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap decoded = BitmapFactory.decodeFile(inputPath, decodeOptions);
            if (decoded == null) {
                Log.log("PrintImageOptimizer: 解码失败，降级返回原图 -> %s", inputPath);
                return inputPath; // 解码失败降级
            }

            // 3. EXIF 旋转纠正
            if (orientation != 0) {
                Matrix m = new Matrix();
                m.postRotate(orientation);
                // Rotation runs before the exact resize. createBitmap can return the same object,
                // hence the identity check so the result is not recycled.
                Bitmap rotated = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), m, true);
                if (rotated != decoded) {
                    decoded.recycle();
                }
                decoded = rotated;
            }

            // 4. 根据 maxDimension 再次精确缩放 (inSampleSize 只是 2 的幂粗略)
            int curW = decoded.getWidth();
            int curH = decoded.getHeight();
            int curLong = Math.max(curW, curH);
            // Continuing the example, a 4000x3000 decode gets ratio 3508/4000 = 0.877 and becomes
            // 3508x2631. Math.max(1, ...) keeps a very thin image from rounding to a zero width or
            // height.
            if (curLong > maxDimension) {
                float ratio = (float) maxDimension / (float) curLong;
                int targetW = Math.max(1, Math.round(curW * ratio));
                int targetH = Math.max(1, Math.round(curH * ratio));
                Bitmap scaled = Bitmap.createScaledBitmap(decoded, targetW, targetH, true);
                if (scaled != decoded) {
                    decoded.recycle();
                }
                decoded = scaled;
            }

            // 5. 进行白底填充 + 重新绘制为纯 RGB(JPEG 不支持 alpha)。
            int outW = decoded.getWidth();
            int outH = decoded.getHeight();
            // Drawing onto a canvas filled with opaque white turns transparent areas white before
            // JPEG encoding.
            Bitmap rgbBitmap = Bitmap.createBitmap(outW, outH, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(rgbBitmap);
            canvas.drawColor(Color.WHITE);
            canvas.drawBitmap(decoded, 0f, 0f, null);
            // The source is recycled once it has been drawn; from here only rgbBitmap, or its
            // sharpened copy, is alive.
            if (decoded != rgbBitmap) {
                decoded.recycle();
            }

            // 6. 锐化处理（3x3 拉普拉斯边缘增强滤镜卷积边界运算）
            Bitmap workingBitmap = rgbBitmap;
            if (sharpen) {
                // If sharpening throws, the unsharpened bitmap is kept and the optimization still
                // completes.
                try {
                    Bitmap sharpenedBitmap = applyLaplacianSharpening(workingBitmap);
                    // The previous bitmap is recycled only when a new one was made. Below 3 pixels
                    // the same bitmap comes back and must stay alive.
                    if (sharpenedBitmap != workingBitmap) {
                        Bitmap previous = workingBitmap;
                        workingBitmap = sharpenedBitmap;
                        previous.recycle();
                    }
                    Log.log("PrintImageOptimizer: 已应用拉普拉斯边缘锐化增强");
                } catch (Throwable t) {
                    Log.log("PrintImageOptimizer: 锐化处理失败，降级使用未锐化图像: " + t.getMessage());
                }
            }

            // 7. 输出到缓存（统一使用 .jpg 扩展）
            File cacheDir = getOptimizedCacheDir(context);
            // Millisecond time plus the process-wide counter keeps names distinct even for several
            // outputs within the same millisecond; these files stay until clearCache runs.
            String outName = "opt_" + System.currentTimeMillis() + "_" + SEQ.getAndIncrement() + ".jpg";
            File outFile = new File(cacheDir, outName);
            try (FileOutputStream fos = new FileOutputStream(outFile)) {
                // Quality is clamped only here, so 30 becomes 50 and 120 becomes 100.
                int q = Math.max(50, Math.min(100, quality)); // 质量限制在 50~100
                workingBitmap.compress(Bitmap.CompressFormat.JPEG, q, fos);
                fos.flush();
            } finally {
                // Recycled whether or not the write succeeds; an I/O error then reaches the outer
                // catch, which returns the original path.
                workingBitmap.recycle();
            }

            Log.log("PrintImageOptimizer: 图片优化成功 -> 输出尺寸: %dx%d, 输出大小: %dKB -> %s", outW, outH, outFile.length() / 1024, outFile.getAbsolutePath());
            return outFile.getAbsolutePath();
        } catch (Throwable t) {
            Log.log("PrintImageOptimizer: 优化处理异常，降级返回原图: " + t.getMessage());
            t.printStackTrace();
            return inputPath; // 任意异常降级
        }
    }

    /**
     * 应用 3x3 拉普拉斯图像锐化卷积核提升边缘清晰度
     * <p>
     * 卷积核矩阵（中心正向增强，边缘负向抵消）：
     * <pre>
     *   [ 0, -1,  0]
     *   [-1,  5, -1]
     *   [ 0, -1,  0]
     * </pre>
     *
     * @param source 输入位图
     * @return 锐化卷积后新生成的输出位图（尺寸小于 3 时返回原位图）
     */
    @NonNull
    private static Bitmap applyLaplacianSharpening(@NonNull Bitmap source) {
        int w = source.getWidth();
        int h = source.getHeight();
        // Images narrower or shorter than 3 pixels have no interior pixel, so the source itself is
        // returned.
        if (w < 3 || h < 3) {
            return source;
        }

        // Pixels sit in a flat row-major array, with pixel (x, y) at index y*w+x.
        int[] pixels = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] outPixels = new int[w * h];

        // 保留边界像素
        System.arraycopy(pixels, 0, outPixels, 0, w);
        System.arraycopy(pixels, (h - 1) * w, outPixels, (h - 1) * w, w);
        for (int y = 0; y < h; y++) {
            outPixels[y * w] = pixels[y * w];
            outPixels[y * w + w - 1] = pixels[y * w + w - 1];
        }

        // 卷积中心区域
        for (int y = 1; y < h - 1; y++) {
            // ptop and pbot are the starts of the rows above and below; y never reaches 0 or h-1,
            // so both stay in range.
            int py = y * w;
            int ptop = py - w;
            int pbot = py + w;
            for (int x = 1; x < w - 1; x++) {
                int center = pixels[py + x];
                int top = pixels[ptop + x];
                int bot = pixels[pbot + x];
                int l = pixels[py + x - 1];
                int r = pixels[py + x + 1];

                // The centre weighs 5 and the four direct neighbours -1, summing to 1, so flat
                // areas are unchanged. Example: centre red 120 among neighbours of 100 gives
                // 600-400 = 200, while all 100 gives 100.
                int rVal = 5 * Color.red(center) - Color.red(top) - Color.red(bot) - Color.red(l) - Color.red(r);
                int gVal = 5 * Color.green(center) - Color.green(top) - Color.green(bot) - Color.green(l) - Color.green(r);
                int bVal = 5 * Color.blue(center) - Color.blue(top) - Color.blue(bot) - Color.blue(l) - Color.blue(r);

                // Overshoot at edges can fall below 0 or exceed 255, and without clamping the
                // shifts below would spill into other channels.
                rVal = Math.max(0, Math.min(255, rVal));
                gVal = Math.max(0, Math.min(255, gVal));
                bVal = Math.max(0, Math.min(255, bVal));

                // Alpha is forced to 255, which matches the opaque white-backed input.
                outPixels[py + x] = (0xFF << 24) | (rVal << 16) | (gVal << 8) | bVal;
            }
        }

        Bitmap resultBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        resultBitmap.setPixels(outPixels, 0, w, 0, 0, w, h);
        return resultBitmap;
    }


    /**
     * 清理优化缓存（不抛异常）
     */
    public static void clearCache(@NonNull Context context) {
        // Deletes only plain files directly in the directory and leaves subdirectories. Errors are
        // logged, not thrown, and calling it creates the directory if it was missing.
        try {
            File dir = getOptimizedCacheDir(context);
            if (dir.exists() && dir.isDirectory()) {
                File[] files = dir.listFiles();
                if (files != null) {
                    for (File f : files) {
                        if (f.isFile()) {
                            //noinspection ResultOfMethodCallIgnored
                            f.delete();
                        }
                    }
                }
            }
            Log.log("PrintImageOptimizer.clearCache: 缓存清理完成");
        } catch (Throwable t) {
            Log.log("PrintImageOptimizer.clearCache 异常: " + t.getMessage());
        }
    }

    /**
     * 获取 EXIF 方向（返回旋转角度 0/90/180/270），失败返回 0。
     */
    private static int getExifOrientationDegrees(@NonNull String path) {
        try {
            ExifInterface ei = new ExifInterface(path);
            // A missing tag reads as normal. Mirrored and transposed orientations also fall to the
            // default, giving 0, so only pure rotations are corrected.
            int o = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (o) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (Throwable ignore) {
            return 0; // 任意异常忽略
        }
    }

    /**
     * 构造缓存目录（优先外部缓存，其次内部缓存）。
     */
    @NonNull
    public static File getOptimizedCacheDir(@NonNull Context context) {
        File external = context.getExternalCacheDir();
        // External cache is used when available, otherwise internal cache, so the location can
        // differ between calls.
        File base = external != null ? external : context.getCacheDir();
        File dir = new File(base, CACHE_SUB_DIR);
        // The mkdirs result is ignored; if creation fails, the later FileOutputStream throws and
        // the caller falls back to the original path.
        if (!dir.exists()) {
            //noinspection ResultOfMethodCallIgnored
            dir.mkdirs();
        }
        return dir;
    }

    // 禁止实例化
    private PrintImageOptimizer() {
    }
}
