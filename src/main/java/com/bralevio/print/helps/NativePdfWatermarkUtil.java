/*
 * Rasterizes every page of a source PDF with PdfRenderer and copies it onto a new PdfDocument page
 * of the same size. It then has a callback paint a watermark over the page and writes the result
 * to the destination file. Each public add method first runs checkFileValid, then passes a drawing
 * lambda to renderPdfAndDrawWatermark. The text watermarks all share mTextPaint, so a style set by
 * setTextStyle, or a size set by the tiled variant, carries over to later calls on the same
 * instance.
 */
package com.bralevio.print.helps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 纯原生API的PDF水印工具类（无需第三方库）
 * 支持：居中文本水印、位置文本水印、平铺水印、图片水印
 */
public class NativePdfWatermarkUtil {


    // 水印文本画笔（高质量抗锯齿）
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG | Paint.FILTER_BITMAP_FLAG);

    public NativePdfWatermarkUtil() {
        // 默认水印样式
        mTextPaint.setColor(Color.GRAY); // 淡灰色
        mTextPaint.setTextSize(26);
        // The setAlpha call must stay after setColor, because setColor replaces alpha as well; 130
        // of 255 leaves text about half opaque. CENTER alignment makes the x passed to drawText
        // the text's horizontal middle.
        mTextPaint.setFakeBoldText(true);
        // 核心：设置透明度（0-255，值越小越透明）
        mTextPaint.setAlpha(130); // 130表示约51%不透明度
        // 文字对齐方式（居中，适配所有场景）
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * 校验文件有效性（原生工具类通用）
     */
    private boolean checkFileValid(File srcPdf, File destPdf) {
        // Only the source is checked for existence. The destination's parent folders are created
        // here so FileOutputStream can open the file later; a failed mkdirs shows up only as a
        // false result from rendering.
        if (srcPdf == null || !srcPdf.exists() || !srcPdf.isFile()) {
            return false;
        }
        if (destPdf.getParentFile() != null && !destPdf.getParentFile().exists()) {
            destPdf.getParentFile().mkdirs();
        }
        return true;
    }

    /**
     * 原生API核心逻辑：渲染PDF页面 + 绘制水印 + 生成新PDF
     * @param context 上下文
     * @param srcPdfFile 源PDF文件
     * @param destPdfFile 目标输出文件
     * @param watermarkDrawCallback 水印绘制回调（由调用方实现水印绘制逻辑）
     */
    private boolean renderPdfAndDrawWatermark(Context context, File srcPdfFile, File destPdfFile, WatermarkDrawCallback watermarkDrawCallback) {
        // Declared outside the try so the finally block can close whichever of them were actually
        // opened.
        ParcelFileDescriptor fileDescriptor = null;
        PdfRenderer pdfRenderer = null;
        PdfDocument pdfDocument = null;
        FileOutputStream fos = null;

        try {
            // 1. 打开源PDF文件描述符
            fileDescriptor = ParcelFileDescriptor.open(srcPdfFile, ParcelFileDescriptor.MODE_READ_ONLY);
            // 2. 初始化PDF渲染器
            pdfRenderer = new PdfRenderer(fileDescriptor);
            // With zero pages the loop body never runs.
            int pageCount = pdfRenderer.getPageCount();
            // 3. 初始化PDF输出文档（原生文档类）
            pdfDocument = new PdfDocument();

            // 抗锯齿画笔
            Paint antiAliasPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG | Paint.FILTER_BITMAP_FLAG);

            // 4. 遍历PDF的每一页
            for (int i = 0; i < pageCount; i++) {
                PdfRenderer.Page srcPage = pdfRenderer.openPage(i);// 打开源页面
                try {
                // 获取源页面尺寸（PDF点，1点=1/72英寸）
                int pageWidth = srcPage.getWidth();
                int pageHeight = srcPage.getHeight();

                // 5. 创建输出页面（与源页面尺寸一致）
                PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(pageWidth, pageHeight, i + 1).create();
                // Output page numbers are 1-based, and each page keeps the source page's size in
                // points.
                PdfDocument.Page destPage = pdfDocument.startPage(pageInfo);
                Canvas destCanvas = destPage.getCanvas();

                // 创建2倍分辨率的高清位图（核心放大逻辑）
                Bitmap hdBitmap = Bitmap.createBitmap(
                        Math.round(pageWidth * 2.0f),
                        Math.round(pageHeight * 2.0f),
                        Bitmap.Config.ARGB_8888
                );
                // 填充白色背景（避免透明背景显示异常）
                hdBitmap.eraseColor(Color.WHITE);

                // 渲染高清位图
                srcPage.render(hdBitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_PRINT);
                // 绘制高清位图到输出页面
                destCanvas.save();
                // The render fills the whole 2× bitmap, and halving the canvas draws it back at
                // page size. For example, a 612×792 page becomes a 1224×1584 bitmap (about 7.8 MB
                // in ARGB_8888) drawn into 612×792.
                destCanvas.scale(0.5f, 0.5f); // 缩放回原始尺寸
                destCanvas.drawBitmap(hdBitmap, 0, 0, antiAliasPaint);
                // Restoring before the callback runs means the watermark draws in plain page
                // coordinates, not at half scale.
                destCanvas.restore();
                // Each page's large bitmap is freed here, before the next page allocates its own.
                hdBitmap.recycle();

                // 7. 调用回调绘制水印（核心：水印在内容之后绘制，不被覆盖）
                watermarkDrawCallback.onDraw(destCanvas, pageWidth, pageHeight);

                // 8. 完成当前页绘制
                pdfDocument.finishPage(destPage);
                } finally {
                // PdfRenderer allows only one open page at a time, so this close must happen
                // before the next openPage.
                srcPage.close();
                }
            }

            // 9. 保存PDF到目标文件
            fos = new FileOutputStream(destPdfFile);
            // The destination file is created or truncated only after every page has finished, so
            // an earlier failure leaves it untouched.
            pdfDocument.writeTo(fos);
            fos.flush();
            return true;
        } catch (Exception e) {
            // Any exception, including one thrown by the callback, turns into a false return.
            e.printStackTrace();
            return false;
        } finally {
            // 10. 释放所有资源（避免内存泄漏）
            try {
                // The output stream and document close first, and the renderer closes before the
                // descriptor it reads from.
                if (fos != null) fos.close();
                if (pdfDocument != null) pdfDocument.close();
                if (pdfRenderer != null) pdfRenderer.close();
                if (fileDescriptor != null) fileDescriptor.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 原生API：添加居中文本水印
     */
    public boolean addCenterTextWatermark(Context context, File srcPdfFile, File destPdfFile, String watermarkText) {
        if (!checkFileValid(srcPdfFile, destPdfFile)) {
            return false;
        }

        // Because the paint is centered, x is the text's middle while y is its baseline, so on a
        // 612×792 page the baseline sits at (306, 396).
        return renderPdfAndDrawWatermark(context, srcPdfFile, destPdfFile, (canvas, pageWidth, pageHeight) -> {
            // 在页面中心绘制文本
            canvas.drawText(watermarkText, pageWidth / 2f, pageHeight / 2f, mTextPaint);
        });
    }

    /**
     * 原生API：添加指定位置文本水印
     */
    public boolean addPositionTextWatermark(Context context, File srcPdfFile, File destPdfFile, String watermarkText, float xPos, float yPos) {
        if (!checkFileValid(srcPdfFile, destPdfFile)) {
            return false;
        }

        // The same point, in page points, is used on every page; x is the text's middle and y its
        // baseline.
        return renderPdfAndDrawWatermark(context, srcPdfFile, destPdfFile, (canvas, pageWidth, pageHeight) -> {
            // 在指定位置绘制文本
            canvas.drawText(watermarkText, xPos, yPos, mTextPaint);
        });
    }

    /**
     * 原生API：添加平铺文本水印
     */
    public boolean addTiledTextWatermark(Context context, File srcPdfFile, File destPdfFile, String watermarkText, float rotateAngle, float spaceX, float spaceY) {
        if (!checkFileValid(srcPdfFile, destPdfFile)) {
            return false;
        }

        return renderPdfAndDrawWatermark(context, srcPdfFile, destPdfFile, (canvas, pageWidth, pageHeight) -> {
            // The save/restore pair keeps the rotation from leaking past this watermark.
            canvas.save();
            // 1. 计算文字尺寸（适配页面大小，避免过大/过小）
            float textSize = Math.max(24, pageWidth / 23f);
            // This size change stays on the shared paint and overrides any setTextStyle size for
            // later watermarks. Example: a 612-pt page gives 612/23 ≈ 26.6; pages narrower than
            // 552 pt get the floor of 24.
            mTextPaint.setTextSize(textSize);

            // 2. 计算间距（避免重叠，按当前文字大小等比例调整）
            float finalSpaceX = spaceX > 0 ? spaceX : watermarkText.length() * textSize * 2.8f;
            float finalSpaceY = spaceY > 0 ? spaceY : textSize * 6.5f;
            // 绘制平铺水印（绕中心旋转，全页面铺满）
            canvas.rotate(rotateAngle, pageWidth / 2f, pageHeight / 2f);
            // 空文本时水平间距为0，跳过绘制以免死循环
            if (finalSpaceX > 0) {
                // 扩大绘制范围，确保铺满页面
                for (float x = -pageWidth; x < pageWidth * 2; x += finalSpaceX) {
                    // The grid spans three page widths and three page heights so the rotated
                    // pattern still reaches the corners. For 4-character text on a 612×792 page,
                    // the steps are about 298 by 173, giving 7 columns by 14 rows, or 98 draws per
                    // page.
                    for (float y = -pageHeight; y < pageHeight * 2; y += finalSpaceY) {
                        canvas.drawText(watermarkText, x, y, mTextPaint);
                    }
                }
            }
            // 恢复画布状态
            canvas.restore();
        });
    }

    /**
     * 原生API：添加图片水印
     */
    public boolean addImageWatermark(Context context, File srcPdfFile, File destPdfFile, Bitmap watermarkBitmap, float xPos, float yPos, int alpha) {
        // A null or recycled bitmap is rejected, but only after checkFileValid may already have
        // created folders.
        if (!checkFileValid(srcPdfFile, destPdfFile) || watermarkBitmap == null || watermarkBitmap.isRecycled()) {
            return false;
        }

        // 图片水印画笔（设置透明度）
        Paint imagePaint = new Paint();
        // The alpha, from 0 to 255, applies to the whole image.
        imagePaint.setAlpha(alpha);

        // The bitmap's top-left corner goes at (xPos, yPos) on every page, so the caller must keep
        // it unrecycled until this call returns.
        return renderPdfAndDrawWatermark(context, srcPdfFile, destPdfFile, (canvas, pageWidth, pageHeight) -> {
            // 在指定位置绘制图片水印
            canvas.drawBitmap(watermarkBitmap, xPos, yPos, imagePaint);
        });
    }

    /**
     * 自定义水印样式（颜色、大小）
     */
    public void setTextStyle(int color, float textSize, int alpha) {
        mTextPaint.setColor(color);
        // A size of zero or less keeps the current size, and alpha is set after color for the same
        // reason as in the constructor.
        if (textSize > 0) {
            mTextPaint.setTextSize(textSize);
        }
        // 重新设置透明度
        mTextPaint.setAlpha(alpha);
        // 保持加粗样式
        mTextPaint.setFakeBoldText(true);
    }

    /**
     * 水印绘制回调接口（供调用方实现不同水印样式）
     */
    @FunctionalInterface
    public interface WatermarkDrawCallback {
        /**
         * Called once per page, after the page content is drawn and before finishPage, with the
         * canvas in page points.
         */
        void onDraw(Canvas canvas, int pageWidth, int pageHeight);
    }
}
