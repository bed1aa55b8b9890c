/*
 * Checks, before print conversion, that a file exists and can be read, and for PDFs also that it
 * opens with the given password and allows printing. Every failure becomes a PrintException with a
 * localized message. The PDFBox resource loader is set up once per process through a
 * double-checked flag before any document is loaded. Each loaded document is closed in a finally
 * block whatever the outcome.
 */
package com.bralevio.printsupport.document;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.bralevio.printsupport.R;
import com.bralevio.printsupport.api.exception.ErrorCode;
import com.bralevio.printsupport.api.exception.PrintException;
import com.bralevio.printsupport.infra.utils.Log;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.encryption.AccessPermission;
import com.tom_roush.pdfbox.pdmodel.encryption.InvalidPasswordException;

import java.io.File;

/**
 * PDF 安全校验器
 * <p>
 * 用于在打印转换前提前校验文档是否受密码保护及其打印权限。
 * </p>
 */
public final class PdfSecurityValidator {
    private PdfSecurityValidator() {
    }

    /**
     * Volatile so the unlocked first check in ensurePdfBox sees a write made by another thread
     * inside the lock.
     */
    private static volatile boolean pdfBoxInitialized = false;

    /**
     * 确保 PDFBox 已初始化
     */
    private static void ensurePdfBox(@NonNull Context context) {
        // Double-checked locking: the outer test skips the lock once the flag is set, and the
        // inner test stops two threads that both passed the outer test from initializing twice.
        if (!pdfBoxInitialized) {
            synchronized (PdfSecurityValidator.class) {
                if (!pdfBoxInitialized) {
                    try {
                        // Prefers the application context so the loader does not keep an Activity;
                        // the given context is used only when it has no application context.
                        if (context.getApplicationContext() != null) {
                            PDFBoxResourceLoader.init(context.getApplicationContext());
                        } else {
                            PDFBoxResourceLoader.init(context);
                        }
                    } catch (Throwable th) {
                        Log.log("PdfSecurityValidator: PDFBoxResourceLoader 初始化提示: " + th.getMessage());
                    }
                    // Set even when init threw, so a failing init is logged once and never
                    // retried; any error it causes later surfaces while loading in
                    // validatePdfSecurity.
                    pdfBoxInitialized = true;
                }
            }
        }
    }

    /**
     * 安全获取字符串资源
     */
    private static String safeString(@Nullable Context context, int resId, @NonNull String fallback) {
        // Falls back when there is no context, when the lookup throws, or when the resource
        // resolves to null or an empty string.
        if (context != null) {
            try {
                String s = context.getString(resId);
                if (s != null && !s.isEmpty()) return s;
            } catch (Throwable ignore) {
            }
        }
        return fallback;
    }

    /**
     * 校验 PDF 安全性及打印权限
     *
     * @param context  安卓上下文，用于异常文案解析
     * @param pdfPath  PDF 文件绝对路径
     * @param password 用户提供的可能密码（可为空）
     * @throws PrintException 若文档无法访问、已加密且禁止打印、或密码错误则抛出包含友好提示的异常
     */
    @WorkerThread
    public static void validatePdfSecurity(@NonNull Context context,
                                           @NonNull String pdfPath,
                                           @Nullable String password) throws PrintException {
        File file = new File(pdfPath);
        // An empty file counts as missing, so it is reported with PRINT_DOCUMENT_NOT_FIND before
        // any type check.
        if (!file.exists() || !file.canRead() || file.length() == 0) {
            throw new PrintException(ErrorCode.PRINT_DOCUMENT_NOT_FIND,
                    safeString(context, R.string.printsupport_print_code_not_support_document, "不支持的文档类型") +
                            ": 文件不存在或不可读 [" + pdfPath + "]");
        }

        if (!DocInspector.isPdf(pdfPath)) {
            // 非 PDF 文档不在此处校验，直接返回
            return;
        }

        ensurePdfBox(context);
        PDDocument doc = null;
        try {
            // Null and empty passwords both take the password-less load.
            if (!TextUtils.isEmpty(password)) {
                doc = PDDocument.load(file, password);
            } else {
                doc = PDDocument.load(file);
            }

            // 加载成功，进一步探测是否受限 (Encrypted)
            if (doc.isEncrypted()) {
                AccessPermission ap = doc.getCurrentAccessPermission();
                // A null permission object lets printing go ahead; only an explicit canPrint of
                // false is rejected.
                if (ap != null && !ap.canPrint()) {
                    Log.log("PdfSecurityValidator: 文档已加密且无打印权限 (Print Not Allowed)");
                    throw new PrintException(ErrorCode.PRINT_DOCUMENT_ENCRYPTED,
                            safeString(context, R.string.printsupport_print_code_encrypted_document, "加密文档") +
                                    ": 文档权限受限，禁止打印");
                }
            }
        } catch (InvalidPasswordException ipe) {
            Log.log("PdfSecurityValidator: PDF 密码错误或未提供密码: " + ipe.getMessage());
            throw new PrintException(ErrorCode.PRINT_DOCUMENT_ENCRYPTED,
                    safeString(context, R.string.printsupport_print_code_encrypted_document, "加密文档") +
                            " (密码错误或文档受密码保护)", ipe);
        } catch (PrintException pe) {
            // Rethrown unchanged so the catch-all below does not rewrap the permission error as
            // PRINT_DOCUMENT_NOT_SUPPORTED.
            throw pe;
        } catch (Throwable t) {
            // Any other load failure, including runtime errors, is reported as an unsupported
            // document carrying the cause's message.
            Log.log("PdfSecurityValidator: PDF 读取异常: " + t.getMessage());
            throw new PrintException(ErrorCode.PRINT_DOCUMENT_NOT_SUPPORTED,
                    safeString(context, R.string.printsupport_print_code_not_support_document, "不支持的文档类型") +
                            ": " + t.getMessage(), t);
        } finally {
            try {
                // Close errors are swallowed so they cannot replace an exception already on its
                // way out.
                if (doc != null) doc.close();
            } catch (Throwable ignore) {
            }
        }
    }
}
