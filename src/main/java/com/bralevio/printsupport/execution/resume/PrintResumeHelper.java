/*
 * Builds a follow-up print job that prints only the part of an interrupted job that did not come
 * out. It takes the original settings and lays its page list out once per copy as one flat
 * sequence. It skips the count already printed and builds a new single-copy job whose page list is
 * the remainder. The job's document, file name, device and copied parameter boxes are carried
 * over. Progress counters continue from the old job, so overall progress keeps counting instead of
 * restarting; null means there is nothing to resume or nothing to print on.
 */
package com.bralevio.printsupport.execution.resume;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bralevio.printsupport.domain.model.DriverCode;
import com.bralevio.printsupport.domain.model.PrintJob;
import com.bralevio.printsupport.domain.model.PrintParamBox;
import com.bralevio.printsupport.domain.model.PrintParamGroup;
import com.bralevio.printsupport.domain.model.PrintParamItemId;
import com.bralevio.printsupport.domain.model.PrintSetting;
import com.bralevio.printsupport.domain.model.PrinterDevice;
import com.bralevio.printsupport.infra.utils.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * 打印续打计算助手。
 */
public final class PrintResumeHelper {

    private PrintResumeHelper() {
    }

    @Nullable
    public static PrintJob buildResumeJob(@NonNull PrintJob originalJob, @Nullable PrinterDevice overrideDevice) {
        // A job built here stores the full settings as its original settings, so resuming a
        // resumed job works from the first job's complete page list, not its shortened one.
        PrintSetting prevSettings = originalJob.getOriginalSettings() != null ? originalJob.getOriginalSettings() : originalJob.getSettings();
        if (prevSettings == null) {
            return null;
        }

        List<Integer> prevPages = prevSettings.getPages();
        // A null or empty page list means every page, 1 through totalPage; with totalPage 0 the
        // list stays empty and the next check returns null.
        if (prevPages == null || prevPages.isEmpty()) {
            prevPages = new ArrayList<>();
            for (int i = 1; i <= prevSettings.getTotalPage(); i++) {
                prevPages.add(i);
            }
        }

        int basePages = prevPages.size();
        if (basePages == 0) {
            return null;
        }

        // A copy count below 1 is treated as 1; 3 pages with 2 copies give a sequence of 6.
        int copies = Math.max(1, prevSettings.getCopies());
        int totalSequence = basePages * copies;

        int progress = originalJob.getPrintProgress();
        if (progress >= totalSequence) {
            Log.log("原打印任务已全部出纸完成，无需续打");
            return null;
        }

        // In duplex, an odd count means a sheet was half done, so the resume restarts at that
        // sheet's front; progress 5 becomes 4 and both faces are reprinted.
        if (prevSettings.isDuplex() && progress % 2 != 0) {
            Log.log("检测到双面打印中断页为单数 (" + progress + ")，向前回退1页至偶数边界对齐物理纸张：" + (progress - 1));
            progress -= 1;
            if (progress < 0) {
                progress = 0;
            }
        }

        int remainCount = totalSequence - progress;
        if (remainCount <= 0) {
            return null;
        }

        List<Integer> resumePages = new ArrayList<>(remainCount);
        // The modulo maps each sequence position back into the page list, repeating it for each
        // copy; pages [2,5,7], 2 copies, progress 4 gives positions 4 and 5, so indexes 1 and 2
        // give [5,7].
        for (int i = progress; i < totalSequence; i++) {
            int index = i % basePages;
            resumePages.add(prevPages.get(index));
        }

        Log.log("智能续打计算完成：原总页数=" + totalSequence + ", 已校准完成=" + progress
                + ", 剩余续打序列=" + resumePages);

        // The device is chosen in this order: the override, then the job's device, then its
        // snapshot.
        PrinterDevice device = overrideDevice;
        if (device == null) {
            device = originalJob.getDevice();
        }
        if (device == null) {
            device = originalJob.getDeviceSnapshot();
        }

        DriverCode driverCode = prevSettings.getDriverCode();
        // The driver code is kept unless an override is given that is not the same instance as the
        // job's device, in which case it is cleared.
        if (device != null && overrideDevice != null && overrideDevice != originalJob.getDevice()) {
            driverCode = null;
        }

        List<PrintParamBox> paramBoxes = new ArrayList<>();
        List<PrintParamBox> originalParamBoxes = prevSettings.getParamList();
        // Each box is copied and the copy is edited, so the ORDER reset to ORDER_NORMAL does not
        // touch the stored original settings.
        for (PrintParamBox original : originalParamBoxes) {
            PrintParamBox copied = original.copy();
            if (copied.getGroup() == PrintParamGroup.ORDER) {
                copied.setSelectedParamId(PrintParamItemId.ORDER_NORMAL);
            }
            paramBoxes.add(copied);
        }

        PrintSetting resumeSettings = new PrintSetting(
                1,
                resumePages.size(),
                prevSettings.getPageRange(),
                resumePages,
                driverCode,
                paramBoxes
        );

        if (device == null) {
            return null;
        }
        PrintJob resumeJob = new PrintJob(
                originalJob.getDocument(),
                originalJob.getDocumentPassword(),
                device,
                resumeSettings
        );
        resumeJob.setFileName(originalJob.getFileName());

        // A negative offset, or that of a job built here (its progress already includes it), counts
        // as 0; with progress 4, offset 0 and no global total, the new job gets total 6 and starts
        // counting at 4.
        int offset = originalJob.getOriginalSettings() == null && originalJob.getProgressOffset() > 0 ? originalJob.getProgressOffset() : 0;
        int newGlobalProgress = progress + offset;
        int newGlobalTotal = originalJob.getGlobalTotalPage() > 0 ? originalJob.getGlobalTotalPage() : totalSequence + offset;

        resumeJob.setOriginalSettings(prevSettings);
        resumeJob.setGlobalTotalPage(newGlobalTotal);
        // The offset and the progress both start at the resumed position, so the new job's
        // reported progress continues from where the old one stopped.
        resumeJob.setProgressOffset(newGlobalProgress);
        resumeJob.setPrintProgress(newGlobalProgress);

        return resumeJob;
    }
}
