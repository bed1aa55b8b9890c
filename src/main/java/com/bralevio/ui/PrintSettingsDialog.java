/*
 * Bottom print-settings dialog for one document on the bound printer. showPrintSettingDialog opens
 * it, reads the page count (asking for the document password when needed) and the printer's
 * parameter boxes, then shows copies, page range, one row per parameter box (tap to pick an
 * option) and, in resume mode, the pages already printed. "Start print" builds a PrintSetting
 * (pages through PrintSettingsBuilder.buildPages, honouring order and manual duplex) and hands it
 * to the callback: onResumePrint with the pages to skip in resume mode, onPrint otherwise.
 */
package com.bralevio.ui;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bralevio.demo.R;
import com.bralevio.demo.databinding.PrintsupportDialogPrintSettingsBinding;
import com.bralevio.printsupport.PrinterKit;
import com.bralevio.printsupport.api.callback.DocumentInfoListener;
import com.bralevio.printsupport.api.callback.PrinterInfoListener;
import com.bralevio.printsupport.api.exception.ErrorCode;
import com.bralevio.printsupport.api.exception.PrintException;
import com.bralevio.printsupport.domain.model.DocumentType;
import com.bralevio.printsupport.domain.model.DriverCode;
import com.bralevio.printsupport.domain.model.PrintParamBox;
import com.bralevio.printsupport.domain.model.PrintParamGroup;
import com.bralevio.printsupport.domain.model.PrintParamItem;
import com.bralevio.printsupport.domain.model.PrintSetting;
import com.bralevio.printsupport.domain.model.PrintSettingsBuilder;
import com.bralevio.printsupport.domain.model.PrinterInfo;

import java.util.ArrayList;
import java.util.List;

public class PrintSettingsDialog extends BaseDialog {

    /**
     * startPrint calls onResumePrint in resume mode and onPrint otherwise. onError comes from a
     * failed document or printer query, which dismisses the dialog first, or from an empty page
     * selection, which leaves the dialog open.
     */
    public interface PrintSettingCallback {
        void onPrint(PrintSettingsDialog dialog, PrintSetting setting);

        void onError(PrintException error);

        /** Resume mode: the first pagesToSkip pages were printed already. */
        default void onResumePrint(PrintSettingsDialog dialog, PrintSetting setting, int pagesToSkip) {
            // The default drops pagesToSkip and forwards to onPrint, so an implementation without
            // resume handling still receives the setting.
            onPrint(dialog, setting);
        }
    }

    /** The app's name for the same callback. */
    public interface OnPrintListener extends PrintSettingCallback {
    }

    private final PrintsupportDialogPrintSettingsBinding binding;
    private final Activity activity;
    private final String filePath;
    private final boolean resumeMode;
    private final PrintSettingCallback callback;
    private final List<PrintParamBox> boxes = new ArrayList<>();
    @Nullable
    private String documentPassword;
    private int totalPage;
    private int copies = 1;
    /**
     * Starts at the builder's limit and is replaced only when the printer reports a positive
     * maximum.
     */
    private int maxCopies = PrintSettingsBuilder.MAX_COPIES;
    @Nullable
    private String rangeText;
    /**
     * setCompleted keeps this within 0..totalPage-1, but the constructor clamps only the lower
     * bound because totalPage is not known yet.
     */
    private int completedPages;
    /** The driver whose parameter boxes these are; the job goes to it first. */
    @Nullable
    private DriverCode driverCode;

    private PrintSettingsDialog(@NonNull Activity activity, String filePath, @Nullable String password,
                                @Nullable PrintSetting previous, boolean resumeMode, int printedPages,
                                @NonNull PrintSettingCallback callback) {
        super(activity);
        this.activity = activity;
        this.filePath = filePath;
        this.documentPassword = password;
        this.resumeMode = resumeMode;
        // A negative printedPages becomes 0.
        this.completedPages = Math.max(0, printedPages);
        this.callback = callback;
        binding = PrintsupportDialogPrintSettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        gravity = Gravity.BOTTOM;
        // Restored boxes make the list non-empty, which stops loadPrinterInfo from replacing them
        // and their driver with the printer's defaults.
        if (previous != null) {
            copies = previous.getCopies();
            rangeText = previous.getRangeText();
            driverCode = previous.getDriverCode();
            for (PrintParamBox box : previous.getParamList()) {
                boxes.add(box.copy());
            }
        }
        binding.tvDialogTitle.setText(R.string.printsupport_print_settings);
        binding.tvPrintName.setText(PrinterKit.getInstance().getBoundDevice() != null
                ? PrinterKit.getInstance().getBoundDevice().getName() : "");
        binding.imgClose.setOnClickListener(v -> dismiss());
        binding.imgAdd.setOnClickListener(v -> setCopies(copies + 1));
        binding.imgDecrease.setOnClickListener(v -> setCopies(copies - 1));
        binding.imgAddCompleted.setOnClickListener(v -> setCompleted(completedPages + 1));
        binding.imgDecreaseCompleted.setOnClickListener(v -> setCompleted(completedPages - 1));
        // The range dialog receives the totalPage known at tap time, which is 0 until the document
        // info arrives.
        binding.llPrintRange.setOnClickListener(v -> new PrintRangeDialog(activity, totalPage, range -> {
            rangeText = range;
            updateViews();
        }).show());
        binding.llCompletedPages.setVisibility(resumeMode ? View.VISIBLE : View.GONE);
        binding.dividerCompletedPages.setVisibility(resumeMode ? View.VISIBLE : View.GONE);
        binding.previewContainer.setVisibility(View.GONE);
        binding.tvStartPrint.setOnClickListener(v -> startPrint());
        // The button stays disabled until loadPrinterInfo succeeds, so startPrint never runs
        // before the page count and parameter boxes are loaded.
        binding.tvStartPrint.setEnabled(false);
        updateViews();
    }

    public static PrintSettingsDialog showPrintSettingDialog(@NonNull Activity activity, @NonNull String filePath,
                                                             @Nullable String password, @Nullable PrintSetting previous,
                                                             boolean resumeMode, int printedPages,
                                                             @NonNull PrintSettingCallback callback) {
        PrintSettingsDialog dialog = new PrintSettingsDialog(activity, filePath, password, previous,
                resumeMode, printedPages, callback);
        dialog.show();
        // Loading runs in a chain: document info first, then printer info from onDocumentInfo, and
        // only after both does the button become enabled.
        dialog.loadDocument(false);
        return dialog;
    }

    @Nullable
    public String getDocumentPassword() {
        return documentPassword;
    }

    private void loadDocument(boolean wrongPassword) {
        PrinterKit.getInstance().queryDocumentInfo(filePath, documentPassword, new DocumentInfoListener() {
            @Override
            public void onDocumentInfo(int pages) {
                totalPage = pages;
                updateViews();
                loadPrinterInfo();
            }

            @Override
            public void onError(@NonNull PrintException error) {
                // On the first load wrongPassword is false. Reloads after a password entry pass
                // true, so a second encrypted error shows the password dialog in its error state.
                if (error.getErrorCode() == ErrorCode.PRINT_DOCUMENT_ENCRYPTED) {
                    askPassword(wrongPassword);
                } else {
                    fail(error);
                }
            }
        });
    }

    private void askPassword(boolean showError) {
        new PrintPasswordDialog(activity, showError, new PrintPasswordDialog.OnPasswordListener() {
            @Override
            public void onConfirm(String password) {
                documentPassword = password;
                // The query is repeated with the entered password, looping through askPassword
                // until the password works or the user cancels.
                loadDocument(true);
            }

            @Override
            public void onCancel() {
                // Cancelling dismisses the dialog without calling any callback method.
                dismiss();
            }
        }).show();
    }

    private void loadPrinterInfo() {
        // Matching is on the lower-cased extension, so "Photo.JPG" and "a.jpeg" count as IMAGE,
        // while "a.pdf" or a name without an extension counts as DOCUMENT.
        DocumentType type = filePath.toLowerCase().matches(".*\\.(jpe?g|png|bmp|webp)$") ? DocumentType.IMAGE : DocumentType.DOCUMENT;
        PrinterKit.getInstance().queryPrinterInfo(type, new PrinterInfoListener() {
            @Override
            public void onPrinterInfo(@NonNull PrinterInfo info) {
                if (info.getMaxCopies() > 0) {
                    maxCopies = info.getMaxCopies();
                }
                // driverCode is taken together with the boxes, so both always come from the same
                // source, either the previous setting or this printer info.
                if (boxes.isEmpty()) {
                    driverCode = info.getDriverCode();
                    for (PrintParamBox box : info.getParamList()) {
                        boxes.add(box.copy());
                    }
                }
                // An ORDER box is appended when none exists, because startPrint reads the ORDER
                // selection to pass to buildPages.
                if (boxes.stream().noneMatch(b -> b.getGroup() == PrintParamGroup.ORDER)) {
                    boxes.add(PrintSettingsBuilder.buildOrderBox(activity));
                }
                binding.tvStartPrint.setEnabled(true);
                updateViews();
            }

            @Override
            public void onError(@NonNull PrintException error) {
                fail(error);
            }
        });
    }

    private void fail(PrintException error) {
        // The dialog is dismissed before the error is reported, so the callback can open other UI.
        dismiss();
        callback.onError(error);
    }

    private void setCopies(int value) {
        // The value is clamped to 1..maxCopies. For example, with maxCopies 5, pressing plus at 5
        // stays at 5 and pressing minus at 1 stays at 1.
        copies = Math.max(1, Math.min(maxCopies, value));
        updateViews();
    }

    private void setCompleted(int value) {
        // The range is 0..totalPage-1, so at least one page is always left to print. With
        // totalPage 10, 12 becomes 9; with totalPage 0, every value becomes 0.
        completedPages = Math.max(0, Math.min(Math.max(0, totalPage - 1), value));
        updateViews();
    }

    private void updateViews() {
        binding.tvCopies.setText(String.valueOf(copies));
        binding.tvCompletedPages.setText(String.valueOf(completedPages));
        // A null or empty range means all pages, and the label then shows the total page count.
        binding.tvPrintRange.setText(rangeText == null || rangeText.isEmpty()
                ? activity.getString(R.string.printsupport_all_pages_count, totalPage) : rangeText);
        // Rows are rebuilt on every update, so each row's text and enabled state reflect the box's
        // current selection.
        binding.llDynamicParams.removeAllViews();
        for (PrintParamBox box : boxes) {
            // Boxes with no options get no row, but they are still passed to the PrintSetting.
            if (box.getOptions().isEmpty()) {
                continue;
            }
            TextView row = new TextView(activity);
            PrintParamItem selected = box.getSelected();
            row.setText(box.getTitle() + ": " + (selected != null ? selected.getName() : ""));
            row.setPadding(0, 24, 0, 24);
            row.setEnabled(box.isEnabled());
            row.setOnClickListener(v -> pickOption(box));
            binding.llDynamicParams.addView(row);
        }
    }

    private void pickOption(PrintParamBox box) {
        List<String> names = new ArrayList<>();
        for (PrintParamItem item : box.getOptions()) {
            names.add(item.getName());
        }
        new PrintParamsSelectDialog(activity, box.getTitle(), names, index -> {
            // The index is a position in names, which was built in getOptions order, so it
            // addresses the same item in the box.
            box.setSelectedIndex(index);
            updateViews();
        }).show();
    }

    private void startPrint() {
        PrintParamItem order = selected(PrintParamGroup.ORDER);
        PrintParamItem duplex = selected(PrintParamGroup.DUPLEX);
        // The first argument tells buildPages that the whole document is selected. The ORDER and
        // DUPLEX parameter ids, or null when a group is absent, decide the page sequence.
        List<Integer> pages = PrintSettingsBuilder.buildPages(activity, rangeText == null || rangeText.isEmpty(),
                rangeText, order != null ? order.getParamId() : null, duplex != null ? duplex.getParamId() : null, totalPage);
        // A null result is passed through to setPages, and only an empty list is rejected. That
        // error goes to the callback without dismissing, so the user can change the range.
        if (pages != null && pages.isEmpty()) {
            callback.onError(new PrintException(ErrorCode.PRINT_GENERAL_ERROR, activity.getString(R.string.printsupport_invalid_page_range)));
            return;
        }
        PrintSetting setting = new PrintSetting.Builder().setCopies(copies).setTotalPage(totalPage)
                .setRangeText(rangeText).setPages(pages).setDriverCode(driverCode).addParamBoxes(boxes).build();
        if (resumeMode) {
            // completedPages is passed as the number of leading pages to skip.
            callback.onResumePrint(this, setting, completedPages);
        } else {
            callback.onPrint(this, setting);
        }
    }

    @Nullable
    private PrintParamItem selected(PrintParamGroup group) {
        // The first box of the requested group decides the result, and null means no box of that
        // group exists.
        for (PrintParamBox box : boxes) {
            if (box.getGroup() == group) {
                return box.getSelected();
            }
        }
        return null;
    }
}
