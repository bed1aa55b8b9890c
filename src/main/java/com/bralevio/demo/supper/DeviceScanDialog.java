/*
 * Shows a bottom dialog that lists printers found by PrinterKit's scan and binds the one the user
 * taps. show starts the scan, the toggle button switches between stopScan and a fresh startScan,
 * and dismissing the dialog always stops it. The scanning flag, shared by the start, stop and
 * status methods, keeps the progress bar, button label and status text consistent, while the
 * discovery callbacks feed the FoundDeviceAdapter. A successful bindDevice dismisses the dialog
 * and then notifies the optional DeviceBoundListener.
 */
package com.bralevio.demo.supper;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralevio.demo.R;
import com.bralevio.printsupport.PrinterKit;
import com.bralevio.printsupport.api.callback.DeviceDiscoveryListener;
import com.bralevio.printsupport.api.exception.PrintException;
import com.bralevio.printsupport.domain.model.DriverCode;
import com.bralevio.printsupport.domain.model.PrinterDevice;
import com.bralevio.printsupport.infra.utils.Log;
import com.bralevio.ui.BaseDialog;

/**
 * 设备扫描对话框
 * <p>
 * 自动扫描打印机列表，列出发现的设备，
 * 并提供一个 "停止" 按钮，可手动停止扫描。
 * 用户通过点击某个设备来将其绑定到 PrinterKit。
 */
public class DeviceScanDialog extends BaseDialog {

    /**
     * May be null; it is called only after a successful bind.
     */
    public final DeviceBoundListener listener;
    /**
     * Its size drives the status text; only the toggle clears it before a restart, so stopping
     * keeps the list visible.
     */
    public final FoundDeviceAdapter adapter;
    public final TextView statusText;
    public final ProgressBar progressBar;
    public final Button toggleButton;

    /** {@code true} 扫描进行中；{@code false} 已停止。 */
    public boolean scanning = false;

    public DeviceScanDialog(@NonNull Context context, @Nullable DeviceBoundListener listener) {
        super(context);
        this.listener = listener;

        setFull(false);
        setGravity(Gravity.BOTTOM);
        setContentView(R.layout.printsupport_dialog_device_scan);

        View btnClose = findViewById(R.id.img_close);
        if (btnClose != null) {
            // The close view is optional in the layout, whereas the other views are used without a
            // null check.
            btnClose.setOnClickListener(v -> onCloseClicked(v));
        }

        statusText = findViewById(R.id.tv_scan_status);
        progressBar = findViewById(R.id.progressBar);
        toggleButton = findViewById(R.id.btn_scan_toggle);
        toggleButton.setOnClickListener(this::onToggleClicked);

        RecyclerView recycler = findViewById(R.id.rv_devices);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        adapter = new FoundDeviceAdapter();

        // If a device is already bound, its id is given to the adapter as the selected key before
        // any scan results arrive.
        PrinterDevice currentDevice = PrinterKit.getInstance().getBoundDevice();
        if (currentDevice != null)
            adapter.setSelectedKey(currentDevice.getId());

        adapter.setOnItemClickListener(this::onDeviceSelected);
        recycler.setAdapter(adapter);

        // 对话框关闭时停止扫描。
        setOnDismissListener(this::onDismissed);
    }

    public final void onCloseClicked(View v) {
        dismiss();
    }

    public final void onToggleClicked(View v) {
        toggleScan();
    }

    /**
     * 扫描结果条目被点击时的回调。尝试将所选设备绑定到 PrinterKit；
     * 绑定失败时显示错误信息。
     *
     * @param device 用户选中的设备。
     */
    public final void onDeviceSelected(PrinterDevice device) {
        try {
            // bindDevice can throw PrintException; the catch below then toasts its message and
            // leaves the dialog open for another choice.
            PrinterKit.getInstance().bindDevice(device);

            // A device with no name is shown as the unknown-printer string.
            String name = device.getName() != null ? device.getName() :
                    getContext().getString(R.string.printsupport_unknown_printer);
            Toast.makeText(getContext(),
                    getContext().getString(R.string.printsupport_bind_success, name),
                    Toast.LENGTH_SHORT
            ).show();

            // Dismissing also stops the scan through the dismiss listener.
            dismiss();
            if (listener != null) {
                listener.onDeviceBound(device);
            }
        } catch (PrintException e) {
            Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 当对话框被关闭时调用。停止进行中的扫描。
     */
    public final void onDismissed(final DialogInterface dialog) {
        // Runs even if no scan is active; showStoppedState then returns early.
        stopScan();
    }

    /**
     * 切换到停止状态：设置 {@link #scanning} 为 {@code false}，隐藏进度条，
     * 并将切换按钮恢复为"扫描"。由 {@link #stopScan()} 或 {@link DeviceDiscoveryListener#onDiscoveryStopped}
     * 调用；重复调用是安全的。
     */
    public final void showStoppedState() {
        // The guard makes a repeat call a no-op, e.g. stopScan followed by a later
        // onDiscoveryStopped.
        if (!scanning) return; // 已处于停止状态
        scanning = false;
        progressBar.setVisibility(View.GONE);
        toggleButton.setText(R.string.printsupport_scan);
        updateStatusText();
    }

    public final void toggleScan() {
        if (scanning) {
            stopScan();
        } else {
            // Restarting clears old results so the list shows only this scan's devices.
            adapter.clear();
            startScan();
        }
    }

    /**
     * 委托给 PrinterKit.startScan()，并配置一个 DeviceDiscoveryListener，
     * 通过 adapter 将发现的设备转发给 UI。
     */
    public final void startScan() {
        // The flag and views are set before startScan, so the first status text uses the scanning
        // wording.
        scanning = true;
        progressBar.setVisibility(View.VISIBLE);
        toggleButton.setText(R.string.printsupport_stop);
        updateStatusText();
        PrinterKit.getInstance().startScan(new DeviceDiscoveryListener() {
            @Override
            public void onDeviceFound(PrinterDevice device) {
                adapter.add(device);
                updateStatusText();
            }

            @Override
            public void onDeviceLost(PrinterDevice device) {
                adapter.remove(device);
                updateStatusText();
            }

            @Override
            public void onDeviceRefresh(PrinterDevice device) {
                // A refresh does not change the count, so the status text is left as it is.
                adapter.refresh(device);
            }

            @Override
            public void onDiscoveryError(DriverCode code, PrintException e) {
                Log.log(e);
                // The error overwrites the status text with the driver code id and the exception
                // message.
                statusText.setText(getContext().getString(R.string.printsupport_engine_scan_error, code.getId(), e.getMessage()));
            }

            @Override
            public void onDiscoveryStopped(DriverCode code) {
                Log.log("DeviceScanDialog: onDiscoveryStopped");
                showStoppedState();
            }
        });
    }

    /**
     * 调用 PrinterKit.stopScan()，并通过 showStoppedState() 切换 UI。
     * UI 立即切换，而不等待 onDiscoveryStopped。
     */
    public final void stopScan() {
        // The UI switches at once; the later onDiscoveryStopped hits the guard in
        // showStoppedState.
        PrinterKit.getInstance().stopScan();
        showStoppedState();
    }

    public final void updateStatusText() {
        // Four wordings: scanning with none or with n found, and stopped with none or with n; e.g.
        // scanning with 2 devices formats the select prompt with 2.
        int count = adapter.size();
        if (scanning) {
            statusText.setText(count == 0 ?
                    getContext().getString(R.string.printsupport_scanning_printers) :
                    getContext().getString(R.string.printsupport_found_printers_select, count));
        } else {
            statusText.setText(count == 0 ?
                    getContext().getString(R.string.printsupport_scan_finished_no_printer) :
                    getContext().getString(R.string.printsupport_scan_stopped_found, count));
        }
    }

    @Override
    public void show() {
        super.show();
        // Every show starts a new scan without clearing the list.
        startScan();
    }

    public interface DeviceBoundListener {
        void onDeviceBound(PrinterDevice device);
    }

}
