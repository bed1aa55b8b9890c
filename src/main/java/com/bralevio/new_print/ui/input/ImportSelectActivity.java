/*
 * Offers the ways to pick a document for printing. The document type rows open
 * ImportedFileActivity with codes 1 to 5. QQ, WeChat and DingTalk rows route to a help page or to
 * FileSearchActivity. Local scan asks for confirmation before searching. A system document picker
 * passes its result to onFileSelected, which copies the file in and opens it in SeeFileActivity.
 */
package com.bralevio.new_print.ui.input;

import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import app.fileimport.ImportHelper;

import com.bralevio.print.ui.file.FileSearchActivity;
import com.bralevio.print.ui.other.SeeFileActivity;
import com.bralevio.printer.databinding.ActPrintFileSBinding;
import com.dalbelia.basemodule.BaseViewBindingActivity;
import com.dalbelia.basemodule.mode.FileBean;
import com.dalbelia.basemodule.utils.LogUtils;
import com.dalbelia.basemodule.widget.MessageDialog;

/**
 * 导入文件选择类型界面
 */
public class ImportSelectActivity extends BaseViewBindingActivity<ActPrintFileSBinding> {

    @Override
    public void initView() {
        binding.top.backBt.setOnClickListener(v -> onBackPressed());
        binding.top.tvTitle.setText("打印文档");
        // The codes 1, 2 and 3 here, together with 4 and 5 in openXlsFiles and openPptFiles, are
        // the only type values this screen passes to openWithType.
        binding.llDoc.setOnClickListener(v -> ImportedFileActivity.openWithType(mContext, 1));
        binding.llPDF.setOnClickListener(v -> ImportedFileActivity.openWithType(mContext, 2));
        binding.llTXT.setOnClickListener(v -> ImportedFileActivity.openWithType(mContext, 3));
        binding.llXLS.setOnClickListener(v -> openXlsFiles(v));
        binding.llPPT.setOnClickListener(v    -> openPptFiles(v));
        binding.llQQ.setOnClickListener(v -> openQqImport(v));
        binding.llWx.setOnClickListener(v -> openWxHelp(v));
        binding.llDD.setOnClickListener(v -> openDingTalkFiles(v));
        binding.llLocalScan.setOnClickListener(v -> showLocalScanDialog(v));
        // Registered once during view setup and captured by the llLocal click lambda; AndroidX
        // requires registration before the activity reaches STARTED.
        final ActivityResultLauncher<String> openDocument = registerForActivityResult(
                ImportHelper.createDocumentPicker(), uri -> onFileSelected(uri)
        );
        binding.llLocal.setOnClickListener(v -> launchFilePicker(openDocument, v));
    }
    private void showLocalScanDialog(View v) {
        MessageDialog messageDialog = new MessageDialog(mContext);
        messageDialog.setTitle("温馨提示")
                .setMessage("本地扫描需要的时间稍长一些，请您耐心等待")
                .setLeftBtn("取消", b -> dismissDialog(messageDialog, b))
                .setRightBtn("确定", b -> confirmWordSearch(messageDialog, b))
                .show();
    }

    public static void dismissDialog(MessageDialog dialog, View button) {
        dialog.dismiss();
    }

    public final void confirmWordSearch(MessageDialog dialog, View button) {
        dialog.dismiss();
        FileSearchActivity.start(mContext, FunctionType.Word);
    }

    public static void launchFilePicker(ActivityResultLauncher<String> filePicker, View v) {
        filePicker.launch("*/*");
    }

    public final void onFileSelected(Uri uri) {
        // The file is copied in with type "OTHER", and a null path means nothing is opened.
        String sFile = ImportHelper.importFile(mContext, uri, "OTHER");
        LogUtils.showLog("导入文件地址：" + sFile);
        if (sFile != null) {
            FileBean fileBean = new FileBean(sFile);
            SeeFileActivity.start(mContext, fileBean);
        }
    }

    private void openXlsFiles(View v) {
        ImportedFileActivity.openWithType(mContext, 4);
    }

    private void openPptFiles(View v) {
        ImportedFileActivity.openWithType(mContext, 5);
    }

    private void openQqImport(View v) {
        // From API 32 (S_V2) upward, users are sent to the QQ help page instead of the
        // FunctionType.QQ file search used on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2) {
            ImportFileHelpActivity.startWithType(mContext, "QQ");
        } else {
            FileSearchActivity.start(mContext, FunctionType.QQ);
        }
    }

    private void openWxHelp(View v) {
        ImportFileHelpActivity.startWithType(mContext, "WX");
    }


    private void openDingTalkFiles(View v) {
        FileSearchActivity.start(mContext, FunctionType.DD);
    }
}
