/*
 * Bottom sheet with four ways to import. QQ and WX open the help screen for their source, and the
 * phone entry hands control back to the caller through ImportListener. Scan opens the file search
 * in Location mode once all-files storage access is granted. Every handler dismisses the dialog
 * before it acts.
 */
package app.fileimport;

import android.Manifest;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.bralevio.new_print.ui.input.FunctionType;
import com.bralevio.new_print.ui.input.ImportFileHelpActivity;
import com.bralevio.print.ui.file.FileSearchActivity;
import com.bralevio.printer.R;
import com.bralevio.printer.databinding.DialogInputAddBinding;
import com.dalbelia.basemodule.BaseApplication;
import com.dalbelia.basemodule.BaseDialog;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.utils.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

import permissions.PermissionUtils2;

public class ImportAddDialog extends BaseDialog {

    /**
     * The caller implements this to run its own local-file import; onImport runs after the dialog
     * is dismissed, and a null listener fails only when the phone entry is tapped.
     */
    public interface ImportListener {
        void onImport();
    }

    public ImportAddDialog(ComponentActivity activity, ImportListener listener) {
        super(activity);
        setGravity(Gravity.BOTTOM);
        setFull(false);
        // The layout is inflated with no parent and then bound, so one view backs both
        // setContentView and the binding.
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_input_add, null);
        setContentView(view);
        DialogInputAddBinding viewBinding = DialogInputAddBinding.bind(view);

        // 关闭
        viewBinding.imgClose.setOnClickListener(this::onCloseClick);
        viewBinding.llQQ.setOnClickListener(v -> onQqClick(activity, v));
        viewBinding.llWx.setOnClickListener(v -> onWxClick(activity, v));
        viewBinding.llPhone.setOnClickListener(v -> onPhoneClick(listener, v));
        viewBinding.llScan.setOnClickListener(v -> onScanClick(activity, v));
    }

    public final void onCloseClick(View v) {
        dismiss();
    }

    public final void onQqClick(ComponentActivity activity, View v) {
        dismiss();
        ImportFileHelpActivity.startWithType(activity, "QQ");
    }

    public final void onWxClick(ComponentActivity activity, View v) {
        dismiss();
        ImportFileHelpActivity.startWithType(activity, "WX");
    }

    public final void onPhoneClick(ImportListener listener, View v) {
        dismiss();
        listener.onImport();
    }

    public final void onScanClick(ComponentActivity activity, View v) {
        dismiss();
        // If MANAGE_EXTERNAL_STORAGE is already granted, the search opens at once. Otherwise the
        // permission is requested with an explanation tip, and PermissionResultCallback opens the
        // same screen only if the user grants it.
        if (PermissionUtils2.isGranted(getContext(), Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            FileSearchActivity.start(activity, FunctionType.Location);
        } else {
            List<PermissionUtils.PermissionTip> permissionTips = new ArrayList<>();
            permissionTips.add(new PermissionUtils.PermissionTip(Manifest.permission.MANAGE_EXTERNAL_STORAGE, "存储权限使用说明", LazyUtils.getAppName(BaseApplication.getApp()) + "申请向您获取存储权限，用于存储文档或照片，以及读取设备中的文档或照片等相关功能"));
            PermissionUtils.requestPermission(activity, new PermissionResultCallback(this, activity), permissionTips);
        }
    }
}
