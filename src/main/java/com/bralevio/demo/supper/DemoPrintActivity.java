/*
 * Runs a printer demo screen: binding and switching printers, adding them after a permission check
 * and scan, picking a document to print, and showing an interrupted print job. Bound-device state
 * lives in the PrinterKit singleton, so each method rereads it rather than caching it; this class
 * keeps only the view binding and the scan dialog. Slow work goes to PrintDispatcher.executeIO,
 * and results come back through postToMain to methods that first check isFinishing and
 * isDestroyed. Printing flows from choosePrintFile through the document picker to
 * onDocumentPicked, which copies the file into the cache and opens DemoPrintResultActivity.
 */
package com.bralevio.demo.supper;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.bralevio.demo.R;
import com.bralevio.demo.databinding.PrintsupportActDemoMainBinding;
import com.bralevio.printsupport.PrinterKit;
import com.bralevio.printsupport.PrinterKitConfig;
import com.bralevio.printsupport.api.callback.ConfigListener;
import com.bralevio.printsupport.api.callback.PrinterInfoListener;
import com.bralevio.printsupport.api.callback.ReconcileListener;
import com.bralevio.printsupport.api.exception.PrintException;
import com.bralevio.printsupport.domain.model.DocumentType;
import com.bralevio.printsupport.domain.model.Endpoint;
import com.bralevio.printsupport.domain.model.PrintJob;
import com.bralevio.printsupport.domain.model.PrintParamGroup;
import com.bralevio.printsupport.domain.model.PrinterDevice;
import com.bralevio.printsupport.domain.model.PrinterInfo;
import com.bralevio.printsupport.driver.PriorityDriverRouter;
import com.bralevio.printsupport.infra.concurrency.PrintDispatcher;
import com.bralevio.printsupport.infra.utils.Log;
import com.bralevio.printsupport.infra.utils.PrintUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 打印支持库 Demo 主界面
 * 负责设备绑定切换、设备添加、打印触发、中断任务查询与对账等核心流程。
 */
public class DemoPrintActivity extends AppCompatActivity {

    /** 当前页面的视图绑定实例。 */
    public PrintsupportActDemoMainBinding binding;
    /** 设备扫描弹窗。 */
    public DeviceScanDialog scanDialog;
    /** 中断任务对账是否仍在进行中。 */
    private boolean reconcilePending;
    /** 系统权限申请结果回调。 */
    public final ActivityResultLauncher<String[]> permissionLauncher = registerForActivityResult(
                    new ActivityResultContracts.RequestMultiplePermissions(),
                    this::onPermissionsResult);
    /** 文档选择结果回调。 */
    public final ActivityResultLauncher<String[]> openDocumentLauncher =
            registerForActivityResult(new ActivityResultContracts.OpenDocument(),
                    this::onDocumentPicked);

    /** 添加设备时校验或申请的权限列表。 */
    public static final String[] requiredPermissions = new String[]{
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_LOCAL_NETWORK"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // PrinterKit is initialised before anything else, because every later call uses
        // getInstance(); the config listener reports this activity as the current one, sets a
        // 30_000 ms (30 s) scan timeout and passes the asset path setting.json.
        PrinterKit.getInstance().init(this, PrinterKitConfig.builder(new ConfigListener() {
                    @Override
                    public Activity getCurrActivity() {
                        return DemoPrintActivity.this;
                    }
                })
                .setScanTimeoutMs(30_000L)
                .setDriverPreferenceAssetPath("setting.json")
                .build());
        // The binding must be assigned before refreshBoundDeviceAsync and queryInterruptedTask
        // run, since their posted results write to its views.
        binding = PrintsupportActDemoMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.btnSwitchDevice.setOnClickListener(this::onSwitchDeviceClick);
        binding.btnAddDevice.setOnClickListener(this::onAddDeviceClick);
        binding.btnPrint.setOnClickListener(this::onPrintClick);
        // 页面初始化时异步加载已绑定设备
        refreshBoundDeviceAsync();
        // Printer details are fetched only when a device is already bound; the name and endpoints
        // arrive separately from the IO refresh started just above.
        if (PrinterKit.getInstance().getBoundDevice() != null) {
            queryBoundPrinterInfo();
        }
        // Passing true asks for reconciliation of any interrupted job found, which disables its
        // buttons until an outcome arrives; onResume later repeats the query with false.
        queryInterruptedTask(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 页面销毁时取消扫描与对账任务，避免资源泄漏
        PrinterKit.getInstance().cancelReconcile();
        // Closes the scan dialog so it does not outlive the window; the field is cleared to null
        // as well.
        dismissDeviceScanDialog();
        // Discovery is stopped only when the activity is really finishing, not when it is
        // destroyed for recreation such as rotation.
        if (isFinishing()) {
            PrinterKit.getInstance().stopFind();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 从后台返回时检测在线状态，并更新打印按钮文案
        if(PrinterKit.getInstance().isBindDevice()) {
            // Skipped when no device is bound, so the name colour keeps its previous value;
            // otherwise the result is passed to updateOnlineStatus.
            PrinterKit.getInstance().checkOnline(this::updateOnlineStatus);
        }
        // The label follows the same running-job check that choosePrintFile uses to decide between
        // the result page and the picker.
        if(PrinterKit.getInstance().hasActiveRunningJob()) {
            binding.btnPrint.setText(R.string.printsupport_stage_printing);
        } else {
            binding.btnPrint.setText(R.string.printsupport_print_with_selected_device);
        }
        // Passing false reloads the interrupted-job panel without starting reconciliation.
        queryInterruptedTask(false);
    }

    // ======================================================================
    // 事件处理方法 —— 来自 UI 交互
    // ======================================================================

    /**
     * "切换"按钮点击，弹出已绑定设备选择列表。
     */
    public final void onSwitchDeviceClick(View view) {
        showSwitchDeviceDialog();
    }

    /**
     * "添加"按钮点击，发起权限申请并打开设备扫描弹窗。
     */
    public final void onAddDeviceClick(View view) {
        requestPermissionsAndScan();
    }

    /**
     * "打印"按钮点击，展示文档选择器，具体行为由 {@link #choosePrintFile} 逻辑判定。
     */
    public final void onPrintClick(View view) {
        choosePrintFile();
    }

    // ======================================================================
    // 业务方法 —— 页面内部逻辑
    // ======================================================================

    /**
     * 在线状态回调处理，根据设备是否可达调整名称颜色并输出日志。
     */
    public final void updateOnlineStatus(boolean isActive){
        // Reachable devices turn the name green and unreachable ones red.
        binding.tvBoundDeviceName.setTextColor(isActive ? Color.GREEN : Color.RED);
        Log.log("检测当前设备是否在线：" + isActive);
    }

    /**
     * 切换绑定设备对话框中用户点击了某一项设备。
     * 如果选中的不是当前设备，则调用 SDK 切换绑定并刷新状态。
     *
     * @param boundDevices 当前所有已绑定设备列表
     * @param boundDeviceKey 切换前的当前设备标识，用于判断是否为同一设备
     * @param dialog 对话框实例
     * @param which 用户选中的索引
     */
    public final void onDeviceSelected(List<PrinterDevice> boundDevices, String boundDeviceKey,
                                  DialogInterface dialog, int which) {
        // The dialog is dismissed first, so it closes on every path, including picking the current
        // device.
        dialog.dismiss();
        PrinterDevice selectedDevice = boundDevices.get(which);
        // boundDeviceKey was captured when the dialog was built and is "" when nothing was bound,
        // so in that case any choice counts as a switch.
        if (selectedDevice.getKey().equals(boundDeviceKey)) {
            return; // 选中的是当前已绑定设备，无需切换
        }
        // Every refresh below runs only if the switch reports true; a false result changes nothing
        // and shows no message.
        if (PrinterKit.getInstance().switchBoundDevice(selectedDevice.getKey())) {
            showToast(getString(R.string.printsupport_switch_success, selectedDevice.getName()));
            refreshBoundDeviceAsync();
            queryBoundPrinterInfo();
            // onResume is called directly to rerun the online check, the print-button label and
            // the interrupted-job query for the new device.
            onResume();
        }
    }

    /**
     * 中断任务的"取消"按钮点击，弹出确认对话框。
     */
    public final void onCancelInterruptedClick(PrintJob printJob, View view) {
        // The negative button has a null listener and only closes the dialog; only the positive
        // button cancels the job.
        new AlertDialog.Builder(this)
                .setTitle(R.string.printsupport_cancel_task_confirm_title)
                .setMessage(R.string.printsupport_cancel_task_confirm_message)
                .setNegativeButton(R.string.printsupport_cancel, null)
                .setPositiveButton(R.string.printsupport_ok, (d, which) -> {
                    cancelInterruptedTask(printJob, d, which);
                })
                .show();
    }

    /**
     * 中断任务的"继续"按钮点击，跳转到打印结果页继续执行打印流程。
     */
    public final void onContinueInterruptedClick(PrintJob printJob, View view) {
        DemoPrintResultActivity.startForJob(this, printJob, true);
    }

    /**
     * 执行取消中断任务操作，并刷新中断任务状态显示。
     */
    public final void cancelInterruptedTask(PrintJob printJob, DialogInterface d, int which) {
        // The toast is shown whatever the cancel call did; the following query without
        // reconciliation then hides the panel if no unfinished job is returned.
        PrinterKit.getInstance().cancelInterruptTask(printJob);
        showToast(getString(R.string.printsupport_task_cancelled));
        queryInterruptedTask(false);
    }

    /**
     * 设备扫描弹窗回调选中设备后，刷新绑定状态与打印机信息。
     *
     * @param device 扫描弹窗回传的设备
     */
    public final void onDeviceAdded(PrinterDevice device) {
        // The bound device and its details are reread from PrinterKit, then onResume refreshes the
        // online colour and button label.
        refreshBoundDeviceAsync();
        queryBoundPrinterInfo();
        onResume();
    }

    // ======================================================================
    // 系统 API 回调方法
    // ======================================================================

    /**
     * 权限申请完成后回调，位置权限缺失时仅记录日志，随后打开设备扫描弹窗。
     *
     * @param result 权限授予结果映射表
     */
    public final void onPermissionsResult(Map<String, Boolean> result) {
        // Only fine location is checked again, read directly from ContextCompat rather than from
        // the result map; the scan dialog opens either way, and a denial is only logged.
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION")
                != PackageManager.PERMISSION_GRANTED) {
            Log.log("ACCESS_FINE_LOCATION denied, discovery may be incomplete on Android 12 and below");
        }
        showDeviceScanDialog();
    }

    /**
     * 用户从系统文档选择器返回后的回调。
     * 将选中的文档文件复制到应用缓存目录，再跳转到打印页。
     *
     * @param uri 用户选中的文档 URI，为 null 表示用户取消了选择
     */
    public final void onDocumentPicked(Uri uri) {
        // One catch covers name lookup, path building, opening the stream and copying, so every
        // failure ends in the same unsupported-file toast.
        try {
            // A null uri, meaning the picker was cancelled, also falls through to the
            // unsupported-file toast.
            if (uri != null) {
                String filename = PrintUtils.getFileNameFromUri(this, uri);
                if (filename != null) {
                    filename = new File(filename).getName();
                }
                // The copy target is the cache path plus the picked file's name, so picking
                // report.pdf writes to cache/report.pdf.
                String documentPath = PrintUtils.getAppCachePath(this) + File.separator + filename;
                // A false return from copyFile is treated like an exception and shows the toast.
                if (PrintUtils.copyFile(
                        getContentResolver().openInputStream(uri), documentPath)) {
                    DemoPrintResultActivity.startForFile(this, documentPath, filename);
                    // The early return is what keeps the success path from reaching the error
                    // toast.
                    return;
                }
            }
            Toast.makeText(this, R.string.printsupport_unsupported_file, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            // 兜底捕获文件复制等异常，提示用户文件不支持
            Toast.makeText(this, R.string.printsupport_unsupported_file, Toast.LENGTH_SHORT).show();
        }
    }

    // ======================================================================
    // 设备绑定管理与信息展示 —— 内部状态管理方法
    // ======================================================================

    /**
     * 拼接打印机信息展示文本。
     * 组合打印机名称、驱动、状态、颜色/双面能力、纸张类型、耗材信息及最大拷贝数。
     *
     * @param info 打印机详细信息
     * @return 格式化的打印机信息文本
     */
    public final String buildPrinterInfoText(PrinterInfo info) {
        // Arguments must stay in the order of the placeholders in
        // printsupport_printer_info_format; a missing driver becomes "Unknown", a missing state or
        // option box becomes "", and a max copies of 0 or less shows the not-declared text, while
        // 99 shows "99".
        return getString(R.string.printsupport_printer_info_format,
                info.getName(),
                info.getDriverCode() != null ? info.getDriverCode() : "Unknown",
                info.getDisplayStatus(this),
                info.getRawState() != null ? info.getRawState() : "",
                info.getBox(PrintParamGroup.COLOR) != null
                        ? info.getBox(PrintParamGroup.COLOR).getOptions() : "",
                info.getBox(PrintParamGroup.DUPLEX) != null
                        ? info.getBox(PrintParamGroup.DUPLEX).getOptions() : "",
                info.getBox(PrintParamGroup.PAPER) != null
                        ? info.getBox(PrintParamGroup.PAPER).getOptions() : "",
                info.getSupplyInfos(),
                info.getMaxCopies() > 0 ? String.valueOf(info.getMaxCopies()) : getString(R.string.printsupport_not_declared));
    }

    /**
     * 关闭并释放设备扫描弹窗。
     */
    public final void dismissDeviceScanDialog() {
        // Can be called when no dialog exists; afterwards scanDialog is always null, so
        // showDeviceScanDialog starts from a clean state.
        if (scanDialog != null) {
            if (scanDialog.isShowing()) {
                scanDialog.dismiss();
            }
            scanDialog = null;
        }
    }

    /**
     * 查询已绑定打印机的详细信息（驱动、色彩、纸张等），
     * 回调后刷新 UI 上的打印机信息面板。
     */
    public final void queryBoundPrinterInfo() {
        // Without a bound device the info panel is cleared and no query is sent.
        PrinterDevice boundDevice = PrinterKit.getInstance().getBoundDevice();
        if (boundDevice == null) {
            binding.tvPrinterInfo.setText(null);
            return;
        }
        // The key is captured before the asynchronous query so both callbacks can tell whether
        // their result still belongs to the bound device.
        String boundDeviceKey = boundDevice.getKey();
        // 先显示加载提示，然后异步查询打印机信息
        binding.tvPrinterInfo.setText(R.string.printsupport_querying_printer_status);
        PrinterKit.getInstance().queryPrinterInfo(DocumentType.DOCUMENT, new PrinterInfoListener() {
            @Override
            public void onPrinterInfo(PrinterInfo printerInfo) {
                // 查询返回后再次确认绑定设备未切换（防止过期回调覆盖）
                PrinterDevice currentDevice = PrinterKit.getInstance().getBoundDevice();
                // Drops stale results: if the query was for device A and the user switched to B
                // before it returned, A's key no longer matches and the panel is left alone; it is
                // also dropped after unbinding.
                if (currentDevice == null || !boundDeviceKey.equals(currentDevice.getKey())) {
                    Log.log("queryPrinterInfo: 绑定设备已切换，丢弃旧设备 " + boundDeviceKey + " 的结果");
                    return;
                }
                // Logs the driver id, or Unknown when the info carries no driver code.
                Log.log("查询成功，驱动："+(printerInfo.getDriverCode() != null ? printerInfo.getDriverCode().getId() : "Unknown"));
                binding.tvPrinterInfo.setText(buildPrinterInfoText(printerInfo));
            }

            @Override
            public void onError(PrintException e) {
                // 查询返回后再次确认绑定设备未切换（防止过期回调覆盖）
                PrinterDevice currentDevice = PrinterKit.getInstance().getBoundDevice();
                // Errors use the same stale-device check, so a late failure for an old device
                // cannot overwrite the current device's panel.
                if (currentDevice == null || !boundDeviceKey.equals(currentDevice.getKey())) {
                    Log.log("queryPrinterInfo: 绑定设备已切换，丢弃旧设备 " + boundDeviceKey + " 的结果");
                    return;
                }
                // 提示用户查询失败的错误信息
                binding.tvPrinterInfo.setText(getString(R.string.printsupport_printer_status_query_failed, e.getMessage()));
            }
        });
    }

    // ======================================================================
    // 设备绑定管理与信息展示 —— UI 展示相关方法
    // ======================================================================

    /**
     * 将设备的所有端点按行拼接为描述文本。
     *
     * @param device 待展示端点信息的设备
     * @return 分行展示的端点描述字符串
     */
    public static String formatEndpoints(PrinterDevice device) {
        // Endpoints are joined with a newline placed only between entries, using each endpoint's
        // string form; a device with no endpoints yields "".
        StringBuilder builder = new StringBuilder();
        for (Endpoint endpoint : device.getEndpoints()) {
            if (builder.length() > 0) {
                builder.append("\n");
            }
            builder.append(endpoint);
        }
        return builder.toString();
    }

    /**
     * 对中断任务发起对账，并使用对账结果刷新中断任务状态显示。
     *
     * @param printJob 待对账的任务对象
     */
    public final void reconcileInterruptedTask(PrintJob printJob) {
        // Every outcome except onPrinting ends by redrawing the panel without reconciliation,
        // which re-enables the buttons disabled in showInterruptedTask.
        PrinterKit.getInstance().reconcileInterruptTask(printJob, new ReconcileListener() {
            @Override
            public void onUnchanged(PrintJob job) {
                // 任务状态未发生变化，以最新状态刷新显示
                reconcilePending = false;
                showInterruptedTask(job, false);
            }

            @Override
            public void onPrinting(PrintJob task, int progress, int total) {
                // Counts of 0 or less are treated as not reported and fall back to the job's
                // stored values; for example (0, 10) with stored progress 3 shows 3 of 10.
                int currentPrinted = progress <= 0 ? task.getPrintProgress() : progress;
                int totalPages = total <= 0 ? task.getTotalPage() : total;
                // Only the progress text changes here, so the buttons stay disabled and the
                // progress bar stays visible until a later outcome redraws the panel.
                binding.tvInterruptedTaskInfo.setText(getString(R.string.printsupport_task_printing_progress,
                        currentPrinted, totalPages));
            }

            @Override
            public void onReconciled(PrintJob task, boolean complete, int progress, int total) {
                // The completion toast is shown before redrawing; a completed job then makes
                // showInterruptedTask hide the whole panel.
                if(complete){
                    showToast(getString(R.string.printsupport_print_completed));
                }
                // 以对账返回的任务刷新显示
                Log.log("onReconciled(%d / %d)", progress, total);
                reconcilePending = false;
                showInterruptedTask(task, false);
            }

            // On failure the job is queried again with false, which redraws the panel with the
            // buttons enabled.
            @Override
            public void onError(PrintException e) {
                // 对账失败时重新查询中断任务状态
                reconcilePending = false;
                queryInterruptedTask(false);
            }
        });
    }

    // ======================================================================
    // 设备绑定管理与信息展示 —— UI 渲染方法
    // ======================================================================

    /**
     * 更新中断任务状态面板的 UI 显示。
     * <p>根据需要触发异步对账获取真实进度，对账期间取消/继续按钮不可用。</p>
     *
     * @param printJob 中断的任务对象，null 或已完成时隐藏面板
     * @param running 是否对该任务发起对账
     */
    public final void showInterruptedTask(PrintJob printJob, boolean running) {
        // Reached from background posts and async callbacks that may arrive after the activity has
        // closed, so views are left untouched then.
        if(isFinishing() || isDestroyed()){
            return;
        }
        // A null or completed job hides the panel, which is how a finished reconciliation removes
        // it.
        if(printJob == null || printJob.isCompleted()){
            binding.layoutInterruptedTask.setVisibility(View.GONE);
        }else{
            binding.layoutInterruptedTask.setVisibility(View.VISIBLE);
            // Falls back to the document value when the job has no file name.
            String docName = printJob.getFileName() != null?printJob.getFileName():printJob.getDocument();
            String printName = printJob.getDeviceName();
            // When the job stores no device name, the name of its attached device, if any, is used
            // instead.
            if (TextUtils.isEmpty(printName) && printJob.getDevice() != null) {
                printName = printJob.getDevice().getName();
            }
            if(!TextUtils.isEmpty(printName)){
                // Produces text such as report.pdf（Printer A）, with full-width parentheses.
                binding.tvInterruptedTaskName.setText(docName + "（" + printName + "）");
            }else{
                binding.tvInterruptedTaskName.setText(docName);
            }
            binding.tvInterruptedTaskInfo.setText(getString(R.string.printsupport_interrupted_task_progress,
                    printJob.getPrintProgress(), printJob.getTotalPage()));
            // Listeners are replaced on every call so the buttons always act on the job currently
            // shown.
            binding.btnCancelInterruptedTask.setOnClickListener((v) -> {
                onCancelInterruptedClick(printJob, v);
            });
            binding.btnContinueInterruptedTask.setOnClickListener((v) -> {
                onContinueInterruptedClick(printJob, v);
            });
            // Reconciliation needs both the caller's request and a job id; a job without an id is
            // shown as is with its buttons enabled.
            if(running && printJob.getJobId() != null && !printJob.isCompleted()){
                // Buttons stay disabled while the reconcile is pending, so the job cannot be
                // cancelled or resumed mid-check.
                reconcilePending = true;
                binding.btnContinueInterruptedTask.setEnabled(false);
                binding.btnCancelInterruptedTask.setEnabled(false);
                binding.progressBarInterrupted.setVisibility(View.VISIBLE);
                reconcileInterruptedTask(printJob);
            }else if(!reconcilePending){
                binding.btnContinueInterruptedTask.setEnabled(true);
                binding.btnCancelInterruptedTask.setEnabled(true);
                binding.progressBarInterrupted.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 打开设备扫描弹窗，弹窗回传设备后由 {@link #onDeviceAdded} 处理。
     */
    public final void showDeviceScanDialog() {
        // Any earlier dialog is closed first, so only one scan dialog is ever held in scanDialog.
        dismissDeviceScanDialog();
        // The dialog reports an added device to onDeviceAdded, which reloads the bound state.
        scanDialog = new DeviceScanDialog(this,this::onDeviceAdded);
        scanDialog.show();
    }

    /**
     * 显示切换绑定设备对话框，以单选列表展示所有已绑定设备。
     * 当前绑定设备会以特殊文案标注，用户选中后调用 SDK 切换绑定。
     */
    public final void showSwitchDeviceDialog() {
        // With no bound devices only a hint is shown and no dialog opens.
        List<PrinterDevice> boundDevices = PrinterKit.getInstance().getAllBoundDevices();
        if (boundDevices.isEmpty()) {
            showToast(getString(R.string.printsupport_no_bound_devices_hint));
            return;
        }
        PrinterDevice boundDeviceTmp = PrinterKit.getInstance().getBoundDevice();
        // "" matches no key, so checkedItem stays -1 and no row starts checked.
        String boundDeviceKey = boundDeviceTmp != null ? boundDeviceTmp.getKey() : "";
        String[] deviceNames = new String[boundDevices.size()];
        int checkedItem = -1;
        for (int i = 0; i < boundDevices.size(); i++) {
            PrinterDevice device = boundDevices.get(i);
            String name = device.getName() != null ? device.getName() : getString(R.string.printsupport_unknown_printer);
            String host = device.getHost();
            if (device.getKey().equals(boundDeviceKey)) {
                // The current device is labelled with the current-using text and, when a host is
                // known, the host in parentheses after it.
                deviceNames[i] = name + " [" + getString(R.string.printsupport_current_using) + "]" + (host != null ? " (" + host + ")" : "");
                checkedItem = i;
            } else {
                deviceNames[i] = name + (host != null ? " (" + host + ")" : "");
            }
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.printsupport_switch_device)
                .setSingleChoiceItems(deviceNames, checkedItem, (dialog, which) -> {
                    onDeviceSelected(boundDevices, boundDeviceKey, dialog, which);
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * 统一的文本提示框，抽取 Toast 以避免多处重复创建。
     */
    public final void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 异步刷新当前绑定设备信息，并更新 UI 展示。
     */
    public final void refreshBoundDeviceAsync() {
        // Runs on an IO thread because refreshBoundDevice includes a router test before it posts
        // to the UI.
        PrintDispatcher.getInstance().executeIO(this::refreshBoundDevice);
    }

    // ======================================================================
    // 中断任务查询与设备刷新 —— 内部实现方法
    // ======================================================================

    /**
     * 在后台线程查询未完成的中断打印任务，结果回主线程后更新中断任务面板。
     *
     * @param running 是否对查询到的中断任务发起对账
     */
    public final void queryInterruptedTask(boolean running) {
        // The lookup runs off the main thread; postInterruptedTaskQuery then hands the result back
        // to the main thread.
        PrintDispatcher.getInstance().executeIO(() -> {
            postInterruptedTaskQuery(running);
        });
    }

    /**
     * 后台查询未完成任务并发送到主线程刷新中断面板。
     */
    public final void postInterruptedTaskQuery(boolean running) {
        // A null result is passed on and hides the panel.
        PrintJob printJob = PrinterKit.getInstance().getLastInterruptTask();
        PrintDispatcher.getInstance().postToMain(() -> applyInterruptedTask(printJob, running));
    }

    /**
     * 将未完成任务应用到中断任务面板。
     */
    public final void applyInterruptedTask(PrintJob printJob, boolean running) {
        showInterruptedTask(printJob, running);
    }

    /**
     * 刷新当前绑定设备（已绑定时先测试打印路由），并将结果回传到主线程更新页面。
     */
    public final void refreshBoundDevice() {
        // Both values are read before the router test, and the UI later shows exactly these
        // values.
        PrinterDevice boundDevice = PrinterKit.getInstance().getBoundDevice();
        List<PrinterDevice> bondDeviceList = PrinterKit.getInstance().getAllBoundDevices();
        if(boundDevice != null) {
            // The UI update is posted only after testRouter returns, so a slow router test delays
            // the device panel.
            PrinterKit.getInstance().printing().testRouter(boundDevice, PriorityDriverRouter.RouterType.Print, null);
        }
        PrintDispatcher.getInstance().postToMain(() -> updateBoundDeviceUi(bondDeviceList, boundDevice));
    }

    // ======================================================================
    // 打印任务发起方法 —— 文档选择与打印调度
    // ======================================================================

    /**
     * 选择打印文件。
     * <p>校验当前绑定设备状态后打开系统文档选择器，支持 PDF、JPEG、PNG 三种格式。</p>
     */
    public final void choosePrintFile() {
        // A bound device is required; without one only a toast is shown.
        if (PrinterKit.getInstance().getBoundDevice() == null) {
            showToast(getString(R.string.printsupport_kit_not_bind));
            return;
        } else if (PrinterKit.getInstance().hasActiveRunningJob()) {
            // While a job is running, its result page opens instead of the picker, so a second job
            // is not started.
            DemoPrintResultActivity.startForRunning(this);
            return;
        }

        // The picker is limited to PDF, JPEG and PNG; the chosen uri goes to onDocumentPicked.
        openDocumentLauncher.launch(new String[]{"application/pdf", "image/jpeg", "image/png"});
    }

    /**
     * 检查必要权限，缺失时发起申请，已全部授予则直接打开设备扫描弹窗。
     */
    public final void requestPermissionsAndScan() {
        // Collects only the permissions not yet granted, so the request never asks again for ones
        // already held.
        List<String> missing = new ArrayList<>();
        for (String permission : requiredPermissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // When all are granted the scan dialog opens directly; otherwise onPermissionsResult opens
        // it after the request.
        if (missing.isEmpty()) {
            showDeviceScanDialog();
        } else {
            permissionLauncher.launch(missing.toArray(new String[0]));
        }
    }

    /**
     * 更新绑定设备区域的 UI 显示。
     * 显示设备名称、端点地址；如果已缓存打印机信息则直接展示详细参数，
     * 并按已绑定设备列表是否为空设置切换按钮可用性。
     *
     * @param boundDevices 所有已绑定的设备列表
     * @param device 当前选中的绑定设备
     */
    public final void updateBoundDeviceUi(List<PrinterDevice> boundDevices, PrinterDevice device) {
        // Posted from the IO refresh, so it may arrive after the activity has closed.
        if(isFinishing() || isDestroyed()){
            return;
        }
        // 仅当有已绑定设备时允许用户切换设备
        binding.btnSwitchDevice.setEnabled(!boundDevices.isEmpty());
        // With no bound device the name, endpoint and info fields are reset to the bind prompt.
        if (device == null) {
            // 未绑定设备时的引导文案
            binding.tvBoundDeviceName.setText(R.string.printsupport_not_bound_device);
            binding.tvBoundDeviceInfo.setText(R.string.printsupport_please_bind_device_hint);
            binding.tvPrinterInfo.setText(null);
            return;
        }
        String name = device.getName() != null ? device.getName() : getString(R.string.printsupport_unknown_printer);
        binding.tvBoundDeviceName.setText(name);
        binding.tvBoundDeviceInfo.setText(formatEndpoints(device));
        // 如果驱动缓存中已有打印机信息，直接展示
        if (!device.getDriverInfoCaches().isEmpty()) {
            // Shows the first cached info in the map's iteration order; with an empty cache the
            // panel keeps whatever queryBoundPrinterInfo has set.
            binding.tvPrinterInfo.setText(buildPrinterInfoText(
                    device.getDriverInfoCaches().values().iterator().next()));
        }
    }
}
