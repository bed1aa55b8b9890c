/*
 * Printer driver that hands documents to the Android print framework instead of talking to a
 * device. submit returns a handle at once and does the work on the IO thread. There it checks the
 * source file, runs seal processing to get the final path, works out the page count and builds
 * PrintAttributes from the job settings. It then posts to the main thread, where the current
 * activity's PrintManager receives a SystemPrintAdapter. Failures are reported to the listener on
 * the main thread, and state, job and info queries always answer with an error.
 */
package com.bralevio.printsupport.driver.system;

import android.content.Context;
import android.os.CancellationSignal;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bralevio.printsupport.PrinterKit;
import com.bralevio.printsupport.R;
import com.bralevio.printsupport.api.callback.PrintJobListener;
import com.bralevio.printsupport.api.callback.PrinterInfoListener;
import com.bralevio.printsupport.api.callback.PrinterJobListener;
import com.bralevio.printsupport.api.callback.PrinterStateListener;
import com.bralevio.printsupport.api.exception.ErrorCode;
import com.bralevio.printsupport.api.exception.PrintException;
import com.bralevio.printsupport.document.DocInspector;
import com.bralevio.printsupport.domain.model.Capability;
import com.bralevio.printsupport.domain.model.DocumentType;
import com.bralevio.printsupport.domain.model.DriverCode;
import com.bralevio.printsupport.domain.model.PrintJob;
import com.bralevio.printsupport.domain.model.PrintSetting;
import com.bralevio.printsupport.domain.model.PrinterDevice;
import com.bralevio.printsupport.domain.model.PrinterInfo;
import com.bralevio.printsupport.domain.spi.PrinterDriver;
import com.bralevio.printsupport.driver.system.seal.PdfSealProcessor;
import com.bralevio.printsupport.execution.PrintJobHandle;
import com.bralevio.printsupport.infra.concurrency.PrintDispatcher;
import com.bralevio.printsupport.infra.utils.Log;

import java.io.File;

/**
 * 基于原生 Android print framework 的打印驱动。
 * 在 IO 线程完成印章处理与 PrintAttributes 参数准备，再于主线程通过 android.print.PrintManager 移交系统打印服务。
 */
public final class SystemPrintDriver implements PrinterDriver {

    /**
     * Application context, used for string lookups, seal processing, page counting and the
     * adapter.
     */
    private final Context context;

    public SystemPrintDriver(@NonNull Context context) {
        this.context = context.getApplicationContext();
    }

    @NonNull
    @Override
    public DriverCode driverCode() {
        return DriverCode.PrintSystem;
    }

    @Override
    public boolean support(@NonNull PrinterDevice device) {
        // Accepts every device; the printer is chosen in the system print UI that
        // PrintManager.print opens.
        return true;
    }

    @Override
    public int capabilities() {
        return Capability.JOB_CANCEL | Capability.PRINT_SETTINGS | Capability.PRINT_JOB;
    }

    @Override
    public int priority() {
        return 1;
    }

    @Override
    public void queryState(@NonNull PrinterDevice device, @NonNull PrinterStateListener listener) {
        // Always reports DRIVER_NOT_SUPPORTED; queryJob below does the same.
        listener.onError(new PrintException(ErrorCode.DRIVER_NOT_SUPPORTED, context.getString(R.string.printsupport_driver_not_supported)));
    }

    @Override
    public void queryJob(@NonNull PrinterDevice device, @Nullable Integer jobId, @NonNull PrinterJobListener listener) {
        listener.onError(new PrintException(ErrorCode.DRIVER_NOT_SUPPORTED, context.getString(R.string.printsupport_driver_not_supported)));
    }

    /**
     * 移交给 Android 系统打印服务处理。
     */
    @NonNull
    @Override
    public PrintJobHandle submit(@NonNull Context context, @NonNull PrintJob job, @NonNull PrintJobListener listener) {
        // The handle is returned before any IO-thread work runs, so errors arrive later through
        // the listener, never as exceptions from submit.
        PrintJobHandle handle = new PrintJobHandle();
        CancellationSignal cancellationSignal = new CancellationSignal();
        handle.attachCancelAction(cancellationSignal::cancel);

        // The body uses this.context, the application context, rather than the context argument.
        PrintDispatcher.getInstance().executeIO(() -> {
            try {
                if (cancellationSignal.isCanceled()) {
                    return;
                }
                String sourcePath = job.getDocument();
                File sourceFile = new File(sourcePath);
                if (!sourceFile.exists() || !sourceFile.canRead()) {
                    PrintDispatcher.getInstance().postToMain(() ->
                            listener.onError(new PrintException(ErrorCode.PRINT_DOCUMENT_NOT_FIND, "待打印文件不存在或不可读: " + sourcePath)));
                    return;
                }

                Log.log("SystemPrintDriver: 开始执行文档印章探测与系统打印预处理 -> " + sourcePath);
                // All later steps, including page counting and the adapter, use finalPath from
                // seal processing, not sourcePath.
                String finalPath = PdfSealProcessor.processForSystemPrint(this.context, sourcePath, job.getId());

                // 调用方未提供总页数时，从处理后的文档读取页数
                int preparedPages = job.getTotalPage();
                // A page count of zero or less triggers counting the processed document; any
                // failure there, runtime errors included, yields 1 page.
                if (preparedPages <= 0) {
                    try {
                        preparedPages = DocInspector.getPageCount(this.context, finalPath, job.getFileName());
                    } catch (Throwable ignored) {
                        // 读取失败时按 1 页处理
                        preparedPages = 1;
                    }
                }

                // 填充 PrintAttributes 与 JobName
                PrintAttributes.Builder attributesBuilder = new PrintAttributes.Builder();
                PrintSetting setting = job.getSettings();
                if (setting != null) {
                    // Color mode is always set from the settings; duplex is set only when
                    // requested and is otherwise left to the builder default.
                    attributesBuilder.setColorMode(setting.isColor() ? PrintAttributes.COLOR_MODE_COLOR : PrintAttributes.COLOR_MODE_MONOCHROME);
                    if (setting.isDuplex()) {
                        attributesBuilder.setDuplexMode(PrintAttributes.DUPLEX_MODE_LONG_EDGE);
                    }
                    String size = setting.getPaperSize();
                    // Paper-size matching ignores case; null or any other value, such as "Letter",
                    // falls back to A4.
                    if ("A3".equalsIgnoreCase(size)) {
                        attributesBuilder.setMediaSize(PrintAttributes.MediaSize.ISO_A3);
                    } else if ("A5".equalsIgnoreCase(size)) {
                        attributesBuilder.setMediaSize(PrintAttributes.MediaSize.ISO_A5);
                    } else {
                        attributesBuilder.setMediaSize(PrintAttributes.MediaSize.ISO_A4);
                    }
                } else {
                    attributesBuilder.setColorMode(PrintAttributes.COLOR_MODE_COLOR);
                    attributesBuilder.setMediaSize(PrintAttributes.MediaSize.ISO_A4);
                }

                // 无边距
                attributesBuilder.setMinMargins(PrintAttributes.Margins.NO_MARGINS);
                PrintAttributes attributes = attributesBuilder.build();

                // A null or empty file name gives a name such as "Printer_42" for job id 42.
                final String jobName = !TextUtils.isEmpty(job.getFileName())
                        ? job.getFileName() : ("Printer_" + job.getId());
                final SystemPrintAdapter adapter = new SystemPrintAdapter(
                        this.context, finalPath, jobName, preparedPages, listener);

                // PrintManager.print must run on the main thread with an activity context, hence
                // the post and the lookup through the current activity.
                PrintDispatcher.getInstance().postToMain(() -> {
                    try {
                        if (cancellationSignal.isCanceled()) {
                            return;
                        }
                        // If any step of this lookup chain yields null, the resulting exception is
                        // caught below and reported as PRINT_IO_ERROR.
                        PrintManager printManager = (PrintManager) PrinterKit.getInstance().getConfig().getConfigListener().getCurrActivity().getSystemService(Context.PRINT_SERVICE);
                        if (printManager == null) {
                            listener.onError(new PrintException(ErrorCode.PRINT_DEVICE_NOT_SUPPORTED,
                                    "系统打印服务不可用 (PrintManager is null)"));
                            return;
                        }
                        Log.log("SystemPrintDriver: 唤起 Android 系统打印服务 -> " + jobName);
                        printManager.print(jobName, adapter, attributes);
                    } catch (Throwable e) {
                        Log.log("SystemPrintDriver: 唤起系统打印服务异常: " + e.getMessage());
                        listener.onError(new PrintException(ErrorCode.PRINT_IO_ERROR,
                                "唤起系统打印服务失败: " + e.getMessage(), e));
                    }
                });
            } catch (Throwable e) {
                // Preparation errors, from seal processing or attribute building, are posted to
                // the main thread so they reach the listener the same way as the other errors
                // here.
                Log.log("SystemPrintDriver 预处理异常: " + e.getMessage());
                PrintDispatcher.getInstance().postToMain(() ->
                        listener.onError(new PrintException(ErrorCode.PRINT_IO_ERROR,
                                "系统打印准备失败: " + e.getMessage(), e)));
            }
        });

        return handle;
    }

    @Override
    public void cancelQueryInfo(@NonNull PrinterDevice device) {
        // no-op
    }

    @Override
    public void queryInfo(@NonNull PrinterDevice device, @Nullable DocumentType documentType, @NonNull PrinterInfoListener listener) {
        // Always answers with QUERY_NOT_SUPPORTED, whatever the device or document type.
        listener.onError(new PrintException(ErrorCode.QUERY_NOT_SUPPORTED, "System print does not support printer status query"));
    }

    @Nullable
    @Override
    public PrinterInfo adaptCachedInfo(@NonNull PrinterDevice device, @NonNull PrinterInfo cachedInfo, @NonNull DocumentType docType) {
        // Returns null for every input, so no cached info is adapted for this driver.
        return null;
    }

}
