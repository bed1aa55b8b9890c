/*
 * Shows one print job screen in three launch modes: a new print of a file path, reattaching to a
 * job PrinterKit is already running, or resuming an interrupted PrintJob. The static start methods
 * put the mode and its data into the Intent. onCreate reads them back, wires the shared buttons,
 * then runs one init method that fills the file and device rows and sets up the action button. The
 * action button opens PrintSettingsDialog, whose callback calls launchPrint or launchResume; both
 * attach jobListener before handing the work to PrinterKit. The listener then drives the progress
 * bars and status text and swaps the action and cancel buttons, sharing the running flag and
 * jobHandle with the click handlers.
 */
package com.bralevio.demo.supper;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.bralevio.demo.R;
import com.bralevio.demo.databinding.PrintsupportActDemoPrintResultBinding;
import com.bralevio.printsupport.PrinterKit;
import com.bralevio.printsupport.api.callback.PrintJobListener;
import com.bralevio.printsupport.api.exception.PrintException;
import com.bralevio.printsupport.domain.model.Endpoint;
import com.bralevio.printsupport.domain.model.InterventionReason;
import com.bralevio.printsupport.domain.model.JobState;
import com.bralevio.printsupport.domain.model.PrintJob;
import com.bralevio.printsupport.domain.model.PrintSetting;
import com.bralevio.printsupport.domain.model.PrinterDevice;
import com.bralevio.printsupport.domain.model.PrinterStateInfo;
import com.bralevio.printsupport.execution.PrintJobHandle;
import com.bralevio.printsupport.execution.spool.PrintSpoolManager;
import com.bralevio.ui.PrintSettingsDialog;

import java.io.File;
import java.io.Serializable;
import java.util.Locale;

public class DemoPrintResultActivity extends AppCompatActivity {

    /**
     * Intent extra keys. readIntent reads each value back with the same key, so the three start
     * methods must use these constants.
     */
    private static final String EXTRA_MODE = "extra_mode";
    private static final String EXTRA_FILE_PATH = "extra_file_path";
    private static final String EXTRA_FILE_NAME = "extra_file_name";
    private static final String EXTRA_TASK = "extra_task";
    private static final String EXTRA_AUTO_SHOW_SETTINGS = "extra_auto_show_settings";

    // Launch modes passed via EXTRA_MODE
    private static final int MODE_FILE = 1;
    /**
     * MODE_FILE is also the default when the extra is absent, so a bare Intent opens the new-print
     * flow. MODE_INTERRUPTED also decides the action label that updateActionState shows after a
     * cancel or an error.
     */
    private static final int MODE_RUNNING = 2;
    private static final int MODE_INTERRUPTED = 3;

    /**
     * View binding inflated in onCreate. Every init method and every listener callback writes
     * through it, so none of them may run before setContentView.
     */
    private PrintsupportActDemoPrintResultBinding binding;

    /**
     * Launch state filled by readIntent. When a PrintJob extra is present, filePath and fileName
     * are overwritten from the job, so in interrupt mode they describe the job's document.
     */
    private int mode = MODE_FILE;
    private String filePath;
    private String fileName;
    private PrintJob job;
    /**
     * Set only by onInterventionRequired and cleared by progress, finish, error and cancel, so the
     * resume button does nothing unless an intervention is pending.
     */
    private PrintJobHandle jobHandle;
    /**
     * autoShowSettings asks for the settings dialog to open on arrival, and settingsAutoShown
     * makes sure it opens at most once per activity instance.
     */
    private boolean autoShowSettings = false;
    private boolean settingsAutoShown = false;

    /**
     * True from launching or observing a job until its finish, error or cancel. onBackPressed
     * combines it with PrinterKit's own check to warn that printing continues.
     */
    private boolean running = false;

    /**
     * A single listener instance is both attached to PrinterKit and passed to the print calls, so
     * detachJobListener in onDestroy removes the same object. Its callbacks update views directly.
     */
    private final PrintJobListener jobListener = new PrintJobListener() {

        @Override
        public void onPrinterStateUpdate(PrinterStateInfo state) {
            running = true;
            binding.pbJobIndeterminate.setVisibility(View.VISIBLE);
            binding.pbJobHorizontal.setVisibility(View.GONE);
            String statusText = state.getDisplayName(DemoPrintResultActivity.this);
            if (statusText != null && !statusText.isEmpty()) {
                binding.tvJobStatus.setText(statusText);
            }
            if (state.getStateMsg() != null && !state.getStateMsg().isEmpty()) {
                binding.tvJobDetail.setText(state.getStateMsg());
            }
        }

        @Override
        public void onJobStart(Integer totalPages) {
            running = true;
            binding.tvJobStatus.setText(getString(R.string.printsupport_job_started));
            binding.pbJobIndeterminate.setVisibility(View.GONE);
            binding.pbJobHorizontal.setVisibility(View.VISIBLE);
            setCancelButtonVisible(true);
        }

        @Override
        public void onJobProgress(JobState state, int completedPages, int totalPages) {
            running = true;
            binding.layoutIntervention.setVisibility(View.GONE);
            jobHandle = null;
            binding.pbJobIndeterminate.setVisibility(View.GONE);
            binding.pbJobHorizontal.setVisibility(View.VISIBLE);
            if (totalPages > 0) {
                int safeCompleted = Math.min(Math.max(completedPages, 0), totalPages);
                // Multiplying as float avoids integer truncation before the division, and the cast
                // then floors the result, so 1 of 3 gives 33.
                int progress = (int) (safeCompleted * 100f / totalPages);
                binding.pbJobHorizontal.setProgress(progress);
                binding.tvJobDetail.setText(getString(R.string.printsupport_progress_pages, completedPages, totalPages));
            } else if (completedPages > 0) {
                binding.tvJobDetail.setText(getString(R.string.printsupport_completed_pages, completedPages));
            }
            binding.tvJobStatus.setText(R.string.printsupport_stage_printing);
            setCancelButtonVisible(true);
        }

        @Override
        public void onJobFinished(JobState state, String detail) {
            running = false;
            binding.layoutIntervention.setVisibility(View.GONE);
            jobHandle = null;
            binding.pbJobIndeterminate.setVisibility(View.GONE);
            if (state == JobState.CANCELLED) {
                binding.pbJobHorizontal.setVisibility(View.GONE);
                binding.tvJobStatus.setText(R.string.printsupport_print_canceled);
                updateActionState(false);
            } else {
                binding.pbJobHorizontal.setVisibility(View.VISIBLE);
                binding.pbJobHorizontal.setProgress(100);
                binding.tvJobStatus.setText(R.string.printsupport_print_completed);
                updateActionState(true);
            }
            binding.tvJobDetail.setText(detail);
        }

        @Override
        public void onInterventionRequired(InterventionReason reason, String message, PrintJobHandle handle) {
            jobHandle = handle;
            binding.layoutIntervention.setVisibility(View.VISIBLE);
            String reasonText = (message != null && !message.isEmpty()) ? message : reason.getDefaultDescription();
            binding.tvInterventionReason.setText(reasonText);
            binding.tvJobStatus.setText(getString(R.string.printsupport_waiting_intervention, reasonText));

            if (reason == InterventionReason.MANUAL_DUPLEX) {
                binding.btnInterventionResume.setText(R.string.printsupport_resume_print);
            } else if (reason == InterventionReason.BUSY) {
                binding.btnInterventionResume.setText(R.string.printsupport_continue_wait);
            } else {
                binding.btnInterventionResume.setText(R.string.printsupport_intervention_resolved);
            }
        }

        @Override
        public void onError(PrintException error) {
            running = false;
            binding.layoutIntervention.setVisibility(View.GONE);
            jobHandle = null;
            binding.pbJobIndeterminate.setVisibility(View.GONE);
            binding.tvJobStatus.setText(error.getMessage());
            updateActionState(false);
        }

        @Override
        public void onRetry(int attempt, int maxAttempts, String message) {
            binding.tvJobStatus.setText(getString(R.string.printsupport_printer_busy_retry, message, attempt, maxAttempts));
        }
    };

    /**
     * Starts the new-print flow. fileName is only for display, and a null or empty path later
     * makes showNewSettings refuse with an unsupported-file toast.
     */
    public static void startForFile(Context context, String filePath, String fileName) {
        Intent intent = new Intent(context, DemoPrintResultActivity.class);
        intent.putExtra(EXTRA_MODE, MODE_FILE);
        intent.putExtra(EXTRA_FILE_PATH, filePath);
        intent.putExtra(EXTRA_FILE_NAME, fileName);
        context.startActivity(intent);
    }

    /**
     * task travels as a Serializable extra, which readIntent casts back to PrintJob.
     * autoShowSettings opens the resume dialog as soon as initInterrupted finds a device.
     */
    public static void startForJob(Context context, PrintJob task, boolean autoShowSettings) {
        Intent intent = new Intent(context, DemoPrintResultActivity.class);
        intent.putExtra(EXTRA_MODE, MODE_INTERRUPTED);
        intent.putExtra(EXTRA_TASK, task);
        intent.putExtra(EXTRA_AUTO_SHOW_SETTINGS, autoShowSettings);
        context.startActivity(intent);
    }

    /**
     * Carries only the mode. initRunning looks up the job and the device from PrinterKit.
     */
    public static void startForRunning(Context context) {
        Intent intent = new Intent(context, DemoPrintResultActivity.class);
        intent.putExtra(EXTRA_MODE, MODE_RUNNING);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PrintsupportActDemoPrintResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        readIntent();
        bindListeners();

        if (mode == MODE_RUNNING) {
            initRunning();
        } else if (mode == MODE_INTERRUPTED) {
            initInterrupted();
        } else {
            initFromIntent();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PrinterKit.getInstance().detachJobListener(jobListener);
    }

    @Override
    public void onBackPressed() {
        if (running || PrinterKit.getInstance().hasActiveRunningJob()) {
            Toast.makeText(this, R.string.printsupport_print_running_in_background, Toast.LENGTH_SHORT).show();
        }
        super.onBackPressed();
    }

    /**
     * Rebuilds the screen for a job PrinterKit is already running, reading progress from the job
     * with the same clamping as onJobProgress. If no active job remains, the screen shows
     * completion and offers print again. The listener is attached only when there is a job to
     * follow.
     */
    private void initRunning() {
        PrintJob activeJob = PrinterKit.getInstance().getActiveRunningJob();
        PrinterDevice device = PrinterKit.getInstance().getBoundDevice();
        if (device != null) {
            String deviceName = device.getName() != null ? device.getName() : getString(R.string.printsupport_unknown_printer);
            binding.tvDeviceName.setText(deviceName);
            binding.tvDeviceInfo.setText(describeDevice(device));
        }
        binding.btnAction.setOnClickListener(this::onActionClicked);
        if (activeJob != null) {
            running = true;
            filePath = activeJob.getDocument();
            // Falls back to the document path when the job has no file name.
            String displayFileName = activeJob.getFileName() != null ? activeJob.getFileName() : activeJob.getDocument();
            binding.tvFileName.setText(displayFileName);
            binding.tvFileInfo.setText(activeJob.getDocument());
            int completed = activeJob.getPrintProgress();
            int total = activeJob.getTotalPage();
            binding.pbJobIndeterminate.setVisibility(View.GONE);
            binding.pbJobHorizontal.setVisibility(View.VISIBLE);
            if (total > 0) {
                int safeCompleted = Math.min(Math.max(completed, 0), total);
                int progress = (int) (safeCompleted * 100f / total);
                binding.pbJobHorizontal.setProgress(progress);
                binding.tvJobDetail.setText(getString(R.string.printsupport_progress_pages, completed, total));
            } else if (completed > 0) {
                binding.tvJobDetail.setText(getString(R.string.printsupport_completed_pages, completed));
            }
            binding.tvJobStatus.setText(R.string.printsupport_stage_printing);
            setCancelButtonVisible(true);
            PrinterKit.getInstance().attachJobListener(jobListener);
            Toast.makeText(this, R.string.printsupport_print_resumed, Toast.LENGTH_SHORT).show();
        } else {
            binding.tvJobStatus.setText(R.string.printsupport_print_completed);
            updateActionState(true);
        }
    }

    /**
     * Uses the job from the Intent, or else PrinterKit's last interrupted task. The activity
     * finishes with a toast when neither exists or when the spool file fails validation.
     */
    private void initInterrupted() {
        if (job == null) {
            job = PrinterKit.getInstance().getLastInterruptTask();
            if (job != null) {
                filePath = job.getDocument();
                fileName = job.getFileName();
            }
        }
        if (job == null) {
            Toast.makeText(this, R.string.printsupport_task_cancelled, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // Validate the spool file before offering to resume
        if (!PrintSpoolManager.getInstance().isSpoolFileValid(job.getDocument())) {
            Toast.makeText(this, R.string.printsupport_unsupported_file, Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        File file = new File(job.getDocument());
        String displayFileName = !TextUtils.isEmpty(fileName) ? fileName : file.getName();
        binding.tvFileName.setText(displayFileName);
        long size = file.exists() ? file.length() : 0L;
        binding.tvFileInfo.setText(formatSize(size) + " · " + job.getDocument());

        // The device lookup falls back from the bound printer to the job's device and then to its
        // snapshot. Only when all three are absent is the action button disabled.
        PrinterDevice device = PrinterKit.getInstance().getBoundDevice();
        if (device == null) {
            device = job.getDevice();
        }
        if (device == null) {
            device = job.getDeviceSnapshot();
        }
        if (device != null) {
            String deviceName = device.getName() != null ? device.getName() : getString(R.string.printsupport_unknown_printer);
            binding.tvDeviceName.setText(deviceName);
            binding.tvDeviceInfo.setText(describeDevice(device));

            int completed = job.getPrintProgress();
            int total = job.getTotalPage();
            binding.pbJobIndeterminate.setVisibility(View.GONE);
            binding.pbJobHorizontal.setVisibility(View.VISIBLE);
            if (total > 0) {
                int safeCompleted = Math.min(Math.max(completed, 0), total);
                int progress = (int) (safeCompleted * 100f / total);
                binding.pbJobHorizontal.setProgress(progress);
                binding.tvJobDetail.setText(getString(R.string.printsupport_interrupted_task_progress, completed, total));
            } else {
                binding.tvJobDetail.setText(getString(R.string.printsupport_completed_pages, completed));
            }

            binding.btnAction.setEnabled(true);
            binding.btnAction.setText(R.string.printsupport_continue_print);
            binding.btnAction.setOnClickListener(this::onInterruptedActionClicked);
            binding.tvJobStatus.setText(R.string.printsupport_printer_ready);

            // Auto-open happens after the button is wired, so dismissing the dialog still leaves a
            // working continue button.
            if (autoShowSettings && !settingsAutoShown) {
                settingsAutoShown = true;
                showResumeSettings();
            }
        } else {
            binding.tvDeviceName.setText(R.string.printsupport_not_bound_device);
            binding.tvDeviceInfo.setText(R.string.printsupport_please_bind_device_hint);
            binding.btnAction.setEnabled(false);
            binding.btnAction.setText(R.string.printsupport_kit_not_bind);
        }
    }

    /**
     * New-print mode. The file row shows the name and size, and a bound printer enables the action
     * button that opens the settings dialog. Without a bound printer the button stays disabled.
     */
    private void initFromIntent() {
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            String displayFileName = !TextUtils.isEmpty(fileName) ? fileName : file.getName();
            binding.tvFileName.setText(displayFileName);
            // A missing file is shown as 0 B rather than failing here. Only an empty path is
            // refused later, in showNewSettings.
            long size = file.exists() ? file.length() : 0L;
            binding.tvFileInfo.setText(formatSize(size) + " · " + filePath);
        } else {
            binding.tvFileName.setText(R.string.printsupport_not_declared);
        }

        PrinterDevice device = PrinterKit.getInstance().getBoundDevice();
        if (device != null) {
            String deviceName = device.getName() != null ? device.getName() : getString(R.string.printsupport_unknown_printer);
            binding.tvDeviceName.setText(deviceName);
            binding.tvDeviceInfo.setText(describeDevice(device));

            binding.pbJobIndeterminate.setVisibility(View.GONE);
            binding.pbJobHorizontal.setVisibility(View.GONE);
            binding.btnCheckJobStatus.setVisibility(View.GONE);
            binding.pbPrinterStatus.setVisibility(View.GONE);

            binding.btnAction.setEnabled(true);
            binding.btnAction.setText(R.string.printsupport_ready_to_print);
            binding.btnAction.setOnClickListener(this::onActionClicked);

            binding.tvDeviceStatus.setText(R.string.printsupport_printer_ready);
            binding.tvDeviceStatus.setTextColor(Color.parseColor("#2E7D32"));
            binding.tvJobStatus.setText(R.string.printsupport_printer_ready);

            binding.tvJobDetail.setText("点击开始配置并打印");

            if (autoShowSettings && !settingsAutoShown) {
                settingsAutoShown = true;
                showNewSettings();
            }
        } else {
            binding.tvDeviceName.setText(R.string.printsupport_not_bound_device);
            binding.tvDeviceInfo.setText(R.string.printsupport_please_bind_device_hint);
            binding.btnAction.setEnabled(false);
            binding.btnAction.setText(R.string.printsupport_kit_not_bind);
        }
    }

    private void bindListeners() {
        binding.ivBack.setOnClickListener(this::onBackClicked);
        binding.btnInterventionResume.setOnClickListener(this::onInterventionResume);
        binding.btnCancel.setOnClickListener(this::onCancelClicked);
    }

    // ─── Actions ─────────────────────────────────────────────────────────

    private void onActionClicked(View view) {
        showNewSettings();
    }

    private void onInterruptedActionClicked(View view) {
        showResumeSettings();
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * Acts only while an intervention is pending. It hides the panel and calls probe on the
     * handle, leaving the next listener callback to report the job's state.
     */
    private void onInterventionResume(View view) {
        if (jobHandle != null) {
            binding.layoutIntervention.setVisibility(View.GONE);
            binding.tvJobStatus.setText(R.string.printsupport_stage_printing);
            jobHandle.probe();
        }
    }

    /**
     * Cancels through the intervention handle if one is held, then stops PrinterKit's active job
     * either way. The UI is reset at once instead of waiting for onJobFinished.
     */
    private void onCancelConfirmed(DialogInterface dialog, int which) {
        if (jobHandle != null) {
            jobHandle.cancel();
            jobHandle = null;
        }
        PrinterKit.getInstance().stopActiveJob();
        running = false;
        binding.tvJobStatus.setText(R.string.printsupport_job_canceled);
        updateActionState(false);
    }

    private void onCancelClicked(View view) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.printsupport_cancel_task_confirm_title)
                .setMessage(R.string.printsupport_cancel_task_confirm_message)
                .setNegativeButton(R.string.printsupport_cancel, null)
                .setPositiveButton(R.string.printsupport_ok, this::onCancelConfirmed)
                .show();
    }

    /**
     * Prefers the job's original settings, so the dialog starts from the first choice. For a
     * duplex job an odd completed count is rounded down to an even one (5 becomes 4), matching the
     * even boundary that launchResume enforces. onPrint resumes with that rounded count, while
     * onResumePrint uses the dialog's own pagesToSkip.
     */
    private void showResumeSettings() {
        if (job == null || TextUtils.isEmpty(filePath)) {
            Toast.makeText(this, R.string.printsupport_unsupported_file, Toast.LENGTH_SHORT).show();
            return;
        }
        PrintSetting previous = job.getOriginalSettings() != null ? job.getOriginalSettings() : job.getSettings();
        int completedPages = job.getPrintProgress();
        if (previous != null && previous.isDuplex() && completedPages % 2 != 0) {
            completedPages = Math.max(0, completedPages - 1);
        }
        final int printedPages = completedPages;
        PrintSettingsDialog.showPrintSettingDialog(this, filePath, null,
                previous, true, printedPages, new PrintSettingsDialog.PrintSettingCallback() {
                    @Override
                    public void onError(PrintException error) {
                        Toast.makeText(DemoPrintResultActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onPrint(PrintSettingsDialog dialog, PrintSetting setting) {
                        dialog.dismiss();
                        launchResume(setting, printedPages);
                    }

                    @Override
                    public void onResumePrint(PrintSettingsDialog dialog, PrintSetting setting, int pagesToSkip) {
                        dialog.dismiss();
                        launchResume(setting, pagesToSkip);
                    }
                });
    }

    /**
     * Opens the dialog with no previous settings, outside resume mode and with 0 pages skipped.
     * The document password entered in the dialog is passed on to print.
     */
    private void showNewSettings() {
        if (TextUtils.isEmpty(filePath)) {
            Toast.makeText(this, R.string.printsupport_unsupported_file, Toast.LENGTH_SHORT).show();
            return;
        }
        PrintSettingsDialog.showPrintSettingDialog(this, filePath, null,
                null, false, 0, new PrintSettingsDialog.PrintSettingCallback() {
                    @Override
                    public void onError(PrintException error) {
                        Toast.makeText(DemoPrintResultActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onPrint(PrintSettingsDialog dialog, PrintSetting setting) {
                        dialog.dismiss();
                        launchPrint(filePath, setting, dialog.getDocumentPassword());
                    }
                });
    }

    /**
     * Resets the screen to a preparing state before handing off. The detail text is cleared so no
     * earlier result lingers, and the listener is both attached and passed to print.
     */
    private void launchPrint(String filePath, PrintSetting settings, String docPassword) {
        running = true;
        binding.tvJobStatus.setText(R.string.printsupport_preparing_print);
        binding.tvJobDetail.setText(null);
        binding.pbJobIndeterminate.setVisibility(View.VISIBLE);
        binding.pbJobHorizontal.setVisibility(View.GONE);
        setCancelButtonVisible(true);

        PrinterKit.getInstance().attachJobListener(jobListener);
        PrinterKit.getInstance().print(filePath, docPassword, settings, jobListener);
    }

    /**
     * Does nothing when job is null. Otherwise it writes the chosen settings into both settings
     * and originalSettings, stores the skip count as printProgress with progressOffset 0, and
     * continues the job.
     */
    private void launchResume(PrintSetting settings, int pagesToSkip) {
        if (job == null) {
            return;
        }
        running = true;
        binding.tvJobStatus.setText(R.string.printsupport_preparing_print);
        binding.pbJobIndeterminate.setVisibility(View.VISIBLE);
        binding.pbJobHorizontal.setVisibility(View.GONE);
        setCancelButtonVisible(true);

        // Duplex jobs resume on an even page boundary
        int safeOffset = pagesToSkip;
        // For example, a skip of 7 on a duplex job becomes 6, and 0 stays 0. Simplex offsets are
        // never changed.
        if (settings.isDuplex() && safeOffset % 2 != 0) {
            safeOffset = Math.max(0, safeOffset - 1);
        }
        job.setSettings(settings);
        job.setOriginalSettings(settings);
        job.setPrintProgress(safeOffset);
        job.setProgressOffset(0);

        PrinterKit.getInstance().attachJobListener(jobListener);
        PrinterKit.getInstance().continueInterruptedTask(job, jobListener);
    }

    /**
     * Returns to the idle layout: cancel hidden, action shown and enabled. completed=true offers
     * print again; otherwise interrupted mode shows continue and the other modes show ready. The
     * button's click handler is not changed.
     */
    private void updateActionState(boolean completed) {
        setCancelButtonVisible(false);
        binding.btnAction.setEnabled(true);
        if (completed) {
            binding.btnAction.setText(R.string.printsupport_print_again);
        } else if (mode == MODE_INTERRUPTED) {
            binding.btnAction.setText(R.string.printsupport_continue_print);
        } else {
            binding.btnAction.setText(R.string.printsupport_ready_to_print);
        }
    }

    /**
     * A PrintJob extra, when present, overrides filePath and fileName with the job's document and
     * name, whatever mode was sent.
     */
    private void readIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            mode = intent.getIntExtra(EXTRA_MODE, MODE_FILE);
            filePath = intent.getStringExtra(EXTRA_FILE_PATH);
            fileName = intent.getStringExtra(EXTRA_FILE_NAME);
            autoShowSettings = intent.getBooleanExtra(EXTRA_AUTO_SHOW_SETTINGS, false);
            Serializable serialized = intent.getSerializableExtra(EXTRA_TASK);
            if (serialized instanceof PrintJob) {
                job = (PrintJob) serialized;
                filePath = job.getDocument();
                fileName = job.getFileName();
            }
        }
    }

    /**
     * The action and cancel buttons share one slot, so exactly one of them is visible after any
     * call.
     */
    private void setCancelButtonVisible(boolean visible) {
        if (visible) {
            binding.btnAction.setVisibility(View.GONE);
            binding.btnCancel.setVisibility(View.VISIBLE);
        } else {
            binding.btnCancel.setVisibility(View.GONE);
            binding.btnAction.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Joins each endpoint's toString one per line. A device without endpoints gives an empty
     * string.
     */
    private static String describeDevice(PrinterDevice device) {
        StringBuilder sb = new StringBuilder();
        for (Endpoint endpoint : device.getEndpoints()) {
            if (sb.length() > 0) {
                sb.append("\n");
            }
            sb.append(endpoint);
        }
        return sb.toString();
    }

    /**
     * Uses 1024-based units with the default locale's decimal mark. 0 or less gives 0 B, 512 gives
     * 512 B, 1536 gives 1.5 KB and 3145728 gives 3.00 MB. There is no unit above MB.
     */
    public static String formatSize(long bytes) {
        if (bytes <= 0) {
            return "0 B";
        }
        if (bytes < 1024) {
            return bytes + " B";
        }
        if (bytes < 1024 * 1024) {
            return String.format(Locale.getDefault(), "%.1f KB", bytes / 1024f);
        }
        return String.format(Locale.getDefault(), "%.2f MB", bytes / (1024f * 1024f));
    }
}
