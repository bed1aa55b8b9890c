/*
 * Convenience constructors over SystemPrintAdapter that fill in a job name and page count when the
 * caller has none, so the superclass always receives a non-null name.
 */
package com.bralevio.printsupport.driver.system;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bralevio.printsupport.api.callback.PrintJobListener;
import com.bralevio.printsupport.domain.model.PrintJob;

import java.io.File;

/**
 * POS 系统打印适配器：基于 SystemPrintAdapter 提供便捷构造。
 * 支持的构造入参：
 * 1. new PosAdapter(context, filePath, listener)
 * 2. new PosAdapter(context, filePath, fileName, pageCount, listener)
 * 3. new PosAdapter(context, printJob, listener)
 */
@SuppressWarnings("deprecation")
public class PosAdapter extends SystemPrintAdapter {
    /**
     * Uses the file-name part of documentPath as the job name and reports one page.
     */
    public PosAdapter(@NonNull Context context, @NonNull String documentPath, @Nullable PrintJobListener listener) {
        super(context, documentPath, new File(documentPath).getName(), 1, listener);
    }

    public PosAdapter(@NonNull Context context, @NonNull String documentPath, @Nullable String fileName, int pageCount, @Nullable PrintJobListener listener) {
        // A null fileName becomes "Printer"; a page count of zero or less is raised to 1 by the
        // superclass.
        super(context, documentPath, fileName == null ? "Printer" : fileName, pageCount, listener);
    }

    public PosAdapter(@NonNull Context context, @NonNull PrintJob printJob, @Nullable PrintJobListener listener) {
        // The job name falls back to "Printer_" plus the job id; the document path and page count
        // come straight from the job.
        super(context, printJob.getDocument(),
                printJob.getFileName() != null ? printJob.getFileName() : "Printer_" + printJob.getId(),
                printJob.getTotalPage(), listener);
    }
}
