/*
 * Exposes document helpers to the app. Page counting and thumbnail rendering both run off the
 * caller's thread through PrintDispatcher.executeCompute. Page counting reports back through
 * postToMain and turns any failure into a PrintException. Thumbnail rendering returns its
 * PdfRenderUtils at once and reports through the ThumbnailCallback.
 */
package com.bralevio.printsupport.api;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bralevio.printsupport.api.callback.DocumentInfoListener;
import com.bralevio.printsupport.api.exception.ErrorCode;
import com.bralevio.printsupport.api.exception.PrintException;
import com.bralevio.printsupport.document.DocInspector;
import com.bralevio.printsupport.document.PdfRenderUtils;
import com.bralevio.printsupport.infra.concurrency.PrintDispatcher;
import com.bralevio.printsupport.infra.utils.Log;

/**
 * 文档管理器
 * <p>
 * 用于上层APP处理文件（获取文档页数、缩略图）
 */
public class DocumentManager {

    private final Context context;

    /**
     * 文档管理器
     * <p>
     * @param context 上下文
     */
    public DocumentManager(@NonNull Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * 获取文档页数
     * <p>
     * @param filePath 文件路径
     * @param password 文件密码
     * @param listener 回调监听（在主线程回调）
     */
    public void queryDocumentInfo(@NonNull String filePath,
                                  @Nullable String password,
                                  @NonNull DocumentInfoListener listener) {
        // Every failure of DocInspector.getPageCount is caught, including Errors, so each query
        // leads to exactly one of the two listener methods.
        PrintDispatcher.getInstance().executeCompute(() -> {
            Integer pageCount = null;
            Throwable throwable = null;
            try {
                pageCount = DocInspector.getPageCount(context, filePath, null, password);
            } catch (Throwable t) {
                throwable = t;
            }
            // These copies are needed because pageCount and throwable are reassigned above, and a
            // lambda may only capture effectively final locals.
            final Integer finalPageCount = pageCount;
            final Throwable finalThrowable = throwable;
            PrintDispatcher.getInstance().postToMain(() -> {
                if (finalThrowable != null) {
                    Log.log(finalThrowable);
                    // Every failure maps to PRINT_DOCUMENT_NOT_SUPPORTED, and the throwable's
                    // message becomes the detail. If that message is null, the exception message
                    // is just "302001_PRINT_DOCUMENT_NOT_SUPPORTED".
                    listener.onError(new PrintException(ErrorCode.PRINT_DOCUMENT_NOT_SUPPORTED, finalThrowable.getMessage(), finalThrowable));
                } else {
                    // A null page count is reported as 1 page rather than as an error.
                    listener.onDocumentInfo(finalPageCount != null ? finalPageCount : 1);
                }
            });
        });
    }

    /**
     * 生成缩略图，无密码
     */
    public PdfRenderUtils renderThumbnails(@NonNull String filePath,
                                            @NonNull PdfRenderUtils.ThumbnailCallback listener) {
        return renderThumbnails(filePath, null, listener);
    }

    /**
     * 生成缩略图（宽度 720）
     * <p>
     * @param filePath 文件路径
     * @param password 文件密码，为 {@code null} 表示无密码
     * @param listener 回调监听
     * @return 缩略图渲染工具
     */
    public PdfRenderUtils renderThumbnails(@NonNull String filePath,
                                           @Nullable String password,
                                           @NonNull PdfRenderUtils.ThumbnailCallback listener) {
        // The thumbnail width is fixed at 720. The instance is returned before rendering has run,
        // so the caller holds it while thumbnails are still being produced on the compute thread.
        PdfRenderUtils utils = new PdfRenderUtils(context, filePath, 720, password);
        // 在计算线程中渲染
        PrintDispatcher.getInstance().executeCompute(() -> utils.renderThumbnails(listener));
        return utils;
    }

}
