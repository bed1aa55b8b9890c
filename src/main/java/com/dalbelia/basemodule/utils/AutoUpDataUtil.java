/*
 * Checks for and applies app updates. The first checkUpData overload shows a loading dialog and
 * fetches update JSON through HttpUtil.baseGet. It parses the reply into UpDataInfo with GsonUtils
 * and passes it to the second overload, which compares versions and either reports back through
 * ICallback or shows an ExitDialog offering the update. Choosing to update opens the app market
 * through MarketManager or runs downloadApk, which saves the APK through DownloadUtils and opens
 * it. main only builds a sample UpDataInfo and prints its JSON.
 */
package com.dalbelia.basemodule.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;

import androidx.appcompat.app.AppCompatActivity;

import com.dalbelia.basemodule.http.HttpUtil;
import com.dalbelia.basemodule.widget.ExitDialog;
import com.dalbelia.basemodule.widget.LoadingDialog;

import java.io.File;

public class AutoUpDataUtil {

    public interface ICallback {
        /**
         * @param isSuccess 查询结果
         * @param message  结果信息
         */
        void complete(boolean isSuccess, String message);
    }

    /**
     * 版本更新，请求更新信息后检查版本
     *
     * @param mActivity    Activity对象
     * @param url          请求地址
     * @param isBow        强制更新，查询失败时用户只能重试或退出应用
     * @param iCallback    返回请求结果
     */
    public static void checkUpData(final AppCompatActivity mActivity, String url, boolean isBow, final ICallback iCallback) {
        // The loading dialog is hidden in success and fail, because the complete callback is
        // empty.
        LoadingDialog loadingDialog = new LoadingDialog(mActivity);
        loadingDialog.showLoadView();
        HttpUtil.baseGet(mActivity, url, new HttpUtil.HttpRequestCallback() {
            @Override
            public void complete() {

            }

            @Override
            public void success(String result) {
                loadingDialog.hideLoadView();
                UpDataInfo info = GsonUtils.fromJson(result, UpDataInfo.class);
                // GsonUtils.fromJson falls back to a default instance on bad JSON, so a malformed
                // reply gets versionCode 0 and is treated as already up to date.
                checkUpData(mActivity, info, iCallback);
            }

            @Override
            public void fail(String reason) {
                loadingDialog.hideLoadView();
                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                // Not cancelable, so the user must pick one of the two buttons.
                builder.setCancelable(false);
                builder.setTitle("温馨提示").setMessage("查询更新信息失败\n" + reason)
                        .setPositiveButton("重试", (dialogInterface, i) -> {
                            dialogInterface.dismiss();
                            // Retry calls this same overload again with the same arguments, which
                            // creates a new loading dialog and a new request; there is no retry
                            // limit.
                            checkUpData(mActivity, url, isBow, iCallback);
                        });
                if (isBow) {
                    // With a forced update the only way out of a failed query is to end the
                    // process.
                    builder.setNegativeButton("退出", (dialogInterface, i) -> {
                        dialogInterface.dismiss();
                        System.exit(0);
                    });
                } else
                    builder.setNegativeButton("取消", (dialogInterface, i) -> {
                        dialogInterface.dismiss();
                        // This is the only path that reports false; every other completion reports
                        // true.
                        iCallback.complete(false, "未查询到更新信息");
                    });
                builder.show();
            }
        });
    }

    /**
     * 版本更新，有新版本时弹出更新提示
     *
     * @param activity     Activity对象
     * @param info         更新信息
     * @param callback     请求结果回调
     */
    @SuppressLint("CheckResult")
    public static void checkUpData(final Activity activity, UpDataInfo info, final AutoUpDataUtil.ICallback callback) {
        // An equal version counts as current: server versionCode 2 against installed 2 gives 2 <=
        // 2, so complete(true, "已是最新版") is called and no dialog appears.
        if (info == null || info.getVersionCode() <= LazyUtils.getAppVersionCode(activity)) {
            callback.complete(true, "已是最新版");
        } else {
            ExitDialog dialog = new ExitDialog(activity);
            dialog.getTvMessage().setText("检测到新版本 " + info.getVersionName() + "\n" + info.getVersionMessage());
            dialog.getTvBtnCancel().setText("立即更新");
            // The dialog's cancel button is relabelled as the update button. The click does not
            // dismiss the dialog, so it stays open during the market jump or download and can be
            // tapped again.
            dialog.getTvBtnCancel().setOnClickListener(view -> {
                if (info.isToMarketUp())
                    MarketManager.toAutoMarket(activity, activity.getPackageName());
                else
                    downloadApk(activity, info);
            });
            // On a forced update the confirm button is hidden and the exit button is made
            // unclickable, which leaves only the update button. The callback is never called on
            // this path.
            if (info.isBow()) {
                dialog.setConfirmBtnVisible(false);
                dialog.getTvBtnExit().setClickable(false);
            } else {
                dialog.getTvBtnExit().setText("下次再说");
                dialog.getTvBtnExit().setOnClickListener(view -> {
                    dialog.dismiss();
                    callback.complete(true, "下次再说");
                });
            }
            dialog.show();
        }
    }


    /**
     * The APK is saved as the download directory plus versionCode plus ".apk", so versionCode 2
     * gives path + "2.apk".
     */
    private static void downloadApk(Activity mActivity, UpDataInfo info) {
        LoadingDialog dialog = new LoadingDialog(mActivity);
        dialog.showLoadView("正在下载更新包...");
        dialog.setCancelable(false);
        String path = DownloadUtils.getPath(mActivity);
        DownloadUtils.downloadFile(new DownloadUtils.DownloadSet(info.getDownloadPath(), path + info.getVersionCode() + ".apk"),
                new DownloadUtils.DownloadCallback() {
                    @Override
                    public void complete(boolean isSuccess, String message, File file, DownloadUtils.DownloadSet downloadSet) {
                        // Download callbacks post their work through runOnUiThread, so the dialog
                        // and toast are touched on the UI thread.
                        mActivity.runOnUiThread(() -> {
                            dialog.hideLoadView();
                            if (isSuccess)
                                LazyUtils.openApk(mActivity, file);
                            else
                                ToastUtil.showToast("下载失败，请检查网络是否通畅");
                        });
                    }

                    @Override
                    public void progress(int progress) {
                        // Each progress report calls showLoadView again with the percent appended,
                        // for example "正在下载更新包...45%".
                        mActivity.runOnUiThread(() -> dialog.showLoadView("正在下载更新包..." + progress + "%"));
                    }
                });
    }

    public static class UpDataInfo {
        private int versionCode;  //版本号
        private String versionName; //版本名称
        private boolean isBow; //是否强制更新
        private String versionMessage; //版本更新内容
        private String downloadPath; //下载地址
        /**
         * Only the value 1 selects the app market; any other value downloads the APK.
         */
        private int upType = 0; //更新方式，0下载，1应用市场，默认为0

        public UpDataInfo() {
        }

        public boolean isToMarketUp() {
            return upType == 1;
        }

        public UpDataInfo(int upType, int versionCode, String versionName, boolean isBow, String versionMessage, String downloadPath) {
            this.upType = upType;
            this.versionCode = versionCode;
            this.versionName = versionName;
            this.isBow = isBow;
            this.versionMessage = versionMessage;
            this.downloadPath = downloadPath;
        }

        public String getDownloadPath() {
            // The string getters return "" instead of null, so the dialog text never shows "null".
            return downloadPath == null ? "" : downloadPath;
        }

        /**
         * The setters are static and take the instance to change as their first argument.
         */
        public static void setDownloadPath(UpDataInfo info, String downloadPath) {
            info.downloadPath = downloadPath;
        }

        public boolean isBow() {
            return isBow;
        }

        public static void setBow(UpDataInfo info, boolean bow) {
            info.isBow = bow;
        }

        public int getVersionCode() {
            return versionCode;
        }

        public static void setVersionCode(UpDataInfo info, int versionCode) {
            info.versionCode = versionCode;
        }

        public String getVersionMessage() {
            return versionMessage == null ? "" : versionMessage;
        }

        public static void setVersionMessage(UpDataInfo info, String versionMessage) {
            info.versionMessage = versionMessage;
        }

        public String getVersionName() {
            return versionName == null ? "" : versionName;
        }

        public static void setVersionName(UpDataInfo info, String versionName) {
            info.versionName = versionName;
        }
    }

    public static void main(String[] args) {
        AutoUpDataUtil.UpDataInfo updateInfo = new UpDataInfo();
        UpDataInfo.setVersionCode(updateInfo, 2);
        UpDataInfo.setVersionName(updateInfo, "v1.2");
        UpDataInfo.setBow(updateInfo, true);
        UpDataInfo.setVersionMessage(updateInfo, "修复一些bug");
        // The download URL can be overridden with the app.update.url system property; otherwise
        // the built-in default is used.
        UpDataInfo.setDownloadPath(updateInfo, System.getProperty("app.update.url", "https://app-store.example/AndroidInfo/app/2.apk"));
        String json = GsonUtils.toJson(updateInfo);
        System.out.println(json);
    }
}
