/*
 * Feeds a file on disk to the Android print framework and mirrors the framework's callbacks to a
 * PrintJobListener. The framework drives the order: onStart, then one or more onLayout calls
 * reporting a fixed page count, then onWrite copying the whole file into the spooler descriptor,
 * then onFinish. The cancel, write and failed flags recorded in onWrite decide whether onFinish
 * reports the job as completed or cancelled, or leaves it to the error already reported.
 */
package com.bralevio.printsupport.driver.system;

import android.content.Context;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bralevio.printsupport.api.callback.PrintJobListener;
import com.bralevio.printsupport.api.exception.ErrorCode;
import com.bralevio.printsupport.api.exception.PrintException;
import com.bralevio.printsupport.domain.model.JobState;
import com.bralevio.printsupport.infra.utils.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 系统打印适配器：继承原生 PrintDocumentAdapter，将文档内容写入 Android 系统打印服务。
 * 将完成状态、取消、异常上报给 com.bralevio.printsupport 的回调。
 */
@SuppressWarnings("deprecation")
public class SystemPrintAdapter extends PrintDocumentAdapter {

    private final Context context;
    private final String documentPath;
    private final String jobName;
    private final int totalPages;
    @Nullable
    private final PrintJobListener listener;
    /**
     * Set when onWrite finds its signal cancelled, before or during copying.
     */
    private boolean cancel = false;
    /**
     * Set once onWrite gets past the initial cancellation check, before the file is opened.
     */
    private boolean write = false;
    /**
     * Set when onWrite fails and has reported the error to the listener.
     */
    private boolean failed = false;

    public SystemPrintAdapter(@NonNull Context context, @NonNull String documentPath, @NonNull String jobName, int totalPages, @Nullable PrintJobListener listener) {
        this.context = context.getApplicationContext();
        this.documentPath = documentPath;
        this.jobName = jobName;
        // The page count is clamped to at least 1; for example, 0 or -3 both become 1.
        this.totalPages = totalPages > 0 ? totalPages : 1;
        this.listener = listener;
    }

    @Override
    public void onFinish() {
        super.onFinish();
        Log.log("SystemPrintAdapter: onFinish 打印作业已成功移交至 Android 系统打印服务");
        if (listener != null && !failed) {
            // Reports CANCELLED when onWrite was cancelled up front or never ran, as when the
            // print dialog is closed before any write; otherwise reports COMPLETED.
            if (cancel || !write) {
                listener.onJobFinished(JobState.CANCELLED,"System print job canceled");
            } else {
                listener.onJobFinished(JobState.COMPLETED, "System print job handed over to OS PrintSpooler");
            }
        }
    }

    @Override
    public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle metadata) {
        if (cancellationSignal != null && cancellationSignal.isCanceled()) {
            callback.onLayoutCancelled();
            return;
        }

        // The page count comes from the constructor, not from parsing the file.
        PrintDocumentInfo info = new PrintDocumentInfo.Builder(jobName)
                .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                .setPageCount(totalPages)
                .build();
        // The changed flag tells the framework whether the layout differs from the previous one,
        // and so whether content must be written again.
        boolean changed = !newAttributes.equals(oldAttributes);
        callback.onLayoutFinished(info, changed);
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.log("SystemPrintAdapter: onStart");
        if (listener != null) {
            listener.onJobStart(null);
        }
    }

    @Override
    public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal, WriteResultCallback callback) {
        Log.log("SystemPrintAdapter: onWrite");
        if (cancellationSignal != null && cancellationSignal.isCanceled()) {
            cancel=true;
            callback.onWriteCancelled();
            return;
        }
        write=true;
        File file = new File(documentPath);
        // A missing or unreadable file fails both the framework callback and the listener with
        // PRINT_DOCUMENT_NOT_FIND.
        if (!file.exists() || !file.canRead()) {
            String errorMsg = "待打印文档文件不存在或不可读: " + documentPath;
            Log.log("SystemPrintAdapter onWrite 失败: " + errorMsg);
            failed = true;
            callback.onWriteFailed(errorMsg);
            if (listener != null) {
                listener.onError(new PrintException(ErrorCode.PRINT_DOCUMENT_NOT_FIND, errorMsg));
            }
            return;
        }

        try (InputStream is = new FileInputStream(file);
             OutputStream os = new FileOutputStream(destination.getFileDescriptor())) {

            // The requested page ranges are ignored: the whole file is copied in 16 KiB chunks and
            // ALL_PAGES is reported.
            byte[] buf = new byte[16384];
            int bytesRead;
            // read returns 0 only for an empty buffer, so with a 16 KiB buffer the loop ends at
            // end of file (-1).
            while ((bytesRead = is.read(buf)) >= 0) {
                // Cancellation is checked before each chunk is written; the try-with-resources
                // still closes both streams on this early return.
                if (cancellationSignal != null && cancellationSignal.isCanceled()) {
                    cancel = true;
                    callback.onWriteCancelled();
                    return;
                }
                os.write(buf, 0, bytesRead);
            }
            os.flush();

            callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
            Log.log("SystemPrintAdapter onWrite 完成: " + file.length() + " 字节");
            if (listener != null) {
                // Progress is reported once, as all pages of all pages, after the whole copy
                // succeeds.
                listener.onJobProgress(JobState.PRINTING, totalPages, totalPages);
            }
        } catch (Throwable e) {
            Log.log("SystemPrintAdapter onWrite I/O 异常: " + e.getMessage());
            failed = true;
            callback.onWriteFailed(e.getMessage());
            if (listener != null) {
                listener.onError(new PrintException(ErrorCode.PRINT_IO_ERROR, "系统打印数据写入失败: " + e.getMessage(), e));
            }
        }
    }

}
