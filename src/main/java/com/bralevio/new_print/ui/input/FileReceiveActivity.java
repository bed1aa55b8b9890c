/*
 * Accepts files that other apps open with, or send to, this app. The file is copied in through
 * ImportHelper, and then either the splash screen or the main screen is launched. An ACTION_VIEW
 * intent supplies its data URI and an ACTION_SEND intent supplies EXTRA_STREAM; other actions are
 * ignored. Paths under emulated/0/ first go through a storage permission request. The activity
 * always finishes once the import has been handed off.
 */
package com.bralevio.new_print.ui.input;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import app.fileimport.ImportHelper;
import app.fileimport.ImportOption;

import com.bralevio.new_print.ui.activity.MainActivity;
import com.bralevio.print.SplashActivity;
import com.bralevio.printer.R;
import com.dalbelia.basemodule.BaseActivity;
import com.dalbelia.basemodule.BaseApplication;
import com.dalbelia.basemodule.utils.LogUtils;
import com.dalbelia.basemodule.utils.ToastUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import permissions.OnPermissionCallback;
import permissions.PermissionUtils2;

/**
 * 接受文件界面
 */
public class FileReceiveActivity extends BaseActivity {

    @Override
    public int getContentView() {
        return R.layout.activity_file_receive;
    }

    @Override
    public void init() {
        handleIntent(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls see the newest file rather than
        // the one that first started this activity.
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        if (intent == null) return;
        String action = intent.getAction();
        if (Intent.ACTION_VIEW.equals(action)) {
            Uri uri = intent.getData();
            copyAndOpen(uri);
        } else if (Intent.ACTION_SEND.equals(action)) {
            Uri uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
            copyAndOpen(uri);
        }
    }

    private void copyAndOpen(Uri uri) {
        // A missing URI ends the activity at once with a retry message.
        if (uri == null) {
            ToastUtil.showToast("文件获取失败，请重试");
            finish();
            return;
        }
        String path = uri.getPath();
        // Only URIs whose path contains "emulated/0/" need a storage permission; any other URI is
        // imported straight away.
        if (path != null && path.contains("emulated/0/")) {
            PermissionUtils2 permissionUtils = PermissionUtils2.with(mContext);
            //小于Android 11  申请写的权限
            PermissionUtils2 request = ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) ? permissionUtils.permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE) : permissionUtils.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE));
            request.request(new OnPermissionCallback() {
                @Override
                public void onGranted(List<String> permissions, boolean all) {
                    // The import runs even when only some permissions were granted, with a warning
                    // shown afterwards.
                    startInput(uri);
                    if (!all) {
                        ToastUtil.showToast("权限不足，无法导入");
                    }
                }
            });
        } else {
            startInput(uri);
        }
    }

    /**
     * 进入
     */
    private void startInput(Uri uri) {
        LogUtils.showLog("接收到源文件UriPath = " + uri.getPath());
        String fileType = ImportHelper.getSourceType(mContext, uri);
        String filePath = ImportHelper.importFile(mContext, uri, fileType);
        Intent intent = new Intent();
        // A count of one or fewer open activities means only this screen is running, so the app
        // starts from SplashActivity; otherwise MainActivity is opened.
        if (BaseApplication.getActivityList().size() <= 1) {
            intent.setClass(mContext, SplashActivity.class);
        } else {
            intent.setClass(mContext, MainActivity.class);
        }
        mContext.startActivity(intent);
        // The ImportOption is posted sticky, only when the copy returned a non-empty path, so a MainActivity
        // that comes up after this screen (through the splash) still receives it.
        if (filePath != null && filePath.length() > 0) {
            LogUtils.showLog("文件接收成功，启动App --> " + filePath);
            intent.putExtra("isOpenExternalFile", true);
            intent.putExtra("fileType", fileType);
            intent.putExtra("filePath", filePath);
            EventBus.getDefault().postSticky(new ImportOption(fileType, filePath));
        }
        finish();
    }
}
