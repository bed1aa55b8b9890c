/*
 * Builds a page of cropped question photos and prints it as one image. Each camera capture goes
 * through SmartCropActivity, and the crop is added as an ImageView to llQuestion, so the page
 * grows by one photo per capture. Three print buttons render llQuestion to a JPEG on a worker
 * thread, then print on the UI thread. The plain button passes through a login check, a VIP
 * redirect and a watermark choice. The VIP button always prints without a watermark. A successful
 * print from the plain button sets isPositive, and the next onResume turns that into a one-time
 * review popup.
 */
package com.bralevio.print.ui.photo;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.bralevio.new_print.popup.PositiveReviewsPopup;
import com.bralevio.new_print.ui.activity.VipCenterActivity;
import com.bralevio.picker.bean.PickerBean;
import com.bralevio.print.AppConstant;
import com.bralevio.print.LoginActivity;
import com.bralevio.print.dialog.WatermarkDialog;
import com.bralevio.print.helps.PrinterHelp2;
import com.bralevio.printer.R;
import com.dalbelia.basemodule.BaseActivity;
import com.dalbelia.basemodule.BaseApplication;
import com.dalbelia.basemodule.BaseConstants;
import com.dalbelia.basemodule.utils.DownloadUtils;
import com.dalbelia.basemodule.utils.GlideUtils;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.utils.LogUtils;
import com.dalbelia.basemodule.utils.MarketManager;
import com.dalbelia.basemodule.utils.PermissionUtils;
import com.dalbelia.basemodule.utils.SharedPrefUtil;
import com.dalbelia.basemodule.utils.ToastUtil;
import com.dalbelia.cameramodule.smartcrop.SmartCropActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 打印错题
 */
public class PrintQuestionActivity extends BaseActivity {
    /**
     * Shown from onResume at most once per stored preference state; Determine opens the app market
     * for this package.
     */
    private PositiveReviewsPopup popup;
    /**
     * Set by takePhoto and read when the camera returns. The camera writes the full image here
     * through EXTRA_OUTPUT, so the result Intent carries no image.
     */
    private File photoFile;
    private LinearLayout llQuestion;

    /**
     * Set true by print callbacks and reset in onResume, so the review check runs once per
     * successful print.
     */
    private boolean isPositive = false;
    /**
     * Must differ from the crop request code 100, which onActivityResult tells apart from this
     * one.
     */
    public int REQUEST_TAKE_PHOTO = 10003;//调取系统相机


    /**
     * 打开相机
     */
    private void openCamera() {
        // The tip explains why the camera is needed; the capture starts only if every requested
        // permission is granted, and a denial does nothing.
        List<PermissionUtils.PermissionTip> tips = new ArrayList<>();
        tips.add(new PermissionUtils.PermissionTip(Manifest.permission.CAMERA, "相机权限使用说明", LazyUtils.getAppName(BaseApplication.getApp()) + "申请向您获取相机权限，需要使用相机拍摄照片用于打印"));
        PermissionUtils.requestPermission(mActivity, new PermissionUtils.PermissionCallback() {
            @Override
            public void callback(boolean isAllPermissionGranted) {
                if (isAllPermissionGranted) {
                    takePhoto();
                }
            }
        }, tips);
    }

    @Override
    public int getContentView() {
        return R.layout.act_print_question;
    }

    @Override
    public void init() {
        //设置标题
        TextView tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText("打印错题");

        //返回键
        ImageView imgBtnBack = findViewById(R.id.imgBtnBack);
        imgBtnBack.setOnClickListener(v -> {
            onBackPressed();
        });

        ImageView imgBtnPrint = findViewById(R.id.imgBtnPrint);
        llQuestion = findViewById(R.id.llQuestion);
        imgBtnPrint.setOnClickListener(v -> {
            // Every print button refuses to print an empty page, because there is nothing to
            // render.
            if (llQuestion.getChildCount() == 0) {
                ToastUtil.showToast("请先拍摄错题哦");
                return;
            }
            // Disabled until the print call has been made on the UI thread, so repeated taps
            // cannot start parallel renders.
            imgBtnPrint.setEnabled(false);
            showLoadView("正在准备打印...");
            // Rendering and saving run off the main thread; the loading view and the print call go
            // back through runOnUiThread.
            new Thread(() -> {
                Bitmap bitmap = LazyUtils.createBitmapFromView2(llQuestion);
                // A millisecond timestamp gives each render its own file in the photo cache
                // folder.
                String _path = AppConstant.CACHE_DIR_PHOTO + "Question_" + Calendar.getInstance().getTimeInMillis() + ".jpg";
                DownloadUtils.saveBitmap(bitmap, _path);
                runOnUiThread(() -> {
                    hideLoadView();
                    //打印
                    PrinterHelp2.printFile(mActivity, _path, null);
                    imgBtnPrint.setEnabled(true);
                });
            }).start();
        });

        //添加
        TextView imgBtnAdd = findViewById(R.id.imgBtnAdd);
        imgBtnAdd.setOnClickListener(v -> {
            openCamera();
        });

        popup = new PositiveReviewsPopup(mActivity) {
            @Override
            public void Cancel() {
            }

            @Override
            public void Determine() {
                MarketManager.toAutoMarket(PrintQuestionActivity.this.mContext, PrintQuestionActivity.this.mActivity.getPackageName());
            }
        };

        //判断是否Vip
        ShapeLinearLayout btnPrint = findViewById(R.id.btn_print);
        ShapeLinearLayout btnVipPrint = findViewById(R.id.btn_vip_print);
        // Sets the starting state of the non-VIP button and its overlay; onResume repeats this so
        // a purchase made elsewhere takes effect on return.
        if (SharedPrefUtil.getLoginInfo().isVip(true)) {
            btnPrint.setVisibility(View.GONE);
            findViewById(R.id.vip_fg).setVisibility(View.GONE);
        } else {
            btnPrint.setVisibility(View.VISIBLE);
            findViewById(R.id.vip_fg).setVisibility(View.VISIBLE);
        }
        btnPrint.setOnClickListener(v -> {
            if (llQuestion.getChildCount() == 0) {
                ToastUtil.showToast("请先拍摄错题哦");
                return;
            }

            //登录拦截
            if (!SharedPrefUtil.getLoginInfo().isLogin()) {
                // After a successful login, the click is replayed so the whole check sequence runs
                // again with the new login state.
                LoginActivity.start(mContext, new LoginActivity.ICallback() {
                    @Override
                    public void loginResult(boolean success) {
                        if (success) btnPrint.performClick();
                    }
                });
                return;
            }

            //判断是否Vip
            if (SharedPrefUtil.getLoginInfo().isVip(true)) {
                btnVipPrint.performClick();
                return;
            }

            // Re-enabled once the dialog is shown, not when printing ends.
            btnPrint.setEnabled(false);

            showLoadView("正在准备打印...");
            new Thread(() -> {
                Bitmap bitmap = LazyUtils.createBitmapFromView2(llQuestion);
                String _path = AppConstant.CACHE_DIR_PHOTO + "Question_" + Calendar.getInstance().getTimeInMillis() + ".jpg";
                DownloadUtils.saveBitmap(bitmap, _path);
                runOnUiThread(() -> {
                    hideLoadView();
                    PickerBean pickerBean = new PickerBean(_path);
                    // The first listener prints without a watermark, for a VIP or after becoming
                    // one; the second prints with a watermark.
                    new WatermarkDialog(mContext, v1 -> {
                        //VIP打印
                        if (SharedPrefUtil.getLoginInfo().isVip(true)) {
                            pickerBean.setWatermark(false);
                            PrinterHelp2.printFile(mActivity, pickerBean, new PrinterHelp2.IPrintCallback() {
                                @Override
                                public void onComplete(boolean success) {
                                    if (success) {
                                        setPositive(PrintQuestionActivity.this, true);
                                    }
                                }
                            }, false, true, true);
                            return;
                        }

                        //加入VIP
                        VipCenterActivity.start(mContext, success -> {
                                    if (success) {
                                        pickerBean.setWatermark(false);
                                        PrinterHelp2.printFile(mActivity, pickerBean, new PrinterHelp2.IPrintCallback() {
                                            @Override
                                            public void onComplete(boolean success) {
                                                if (success) {
                                                    setPositive(PrintQuestionActivity.this, true);
                                                }
                                            }
                                        }, false, true, true);
                                    }
                                }
                        );
                    }, v1 -> {
                        //正常打印
                        pickerBean.setWatermark(true);
                        PrinterHelp2.printFile(mActivity, pickerBean, new PrinterHelp2.IPrintCallback() {
                            @Override
                            public void onComplete(boolean success) {
                                if (success) {
                                    setPositive(PrintQuestionActivity.this, true);
                                }
                            }
                        }, false, false);
                    }).show();
                    btnPrint.setEnabled(true);
                });
            }).start();
        });

        btnVipPrint.setOnClickListener(v -> {
            if (llQuestion.getChildCount() == 0) {
                ToastUtil.showToast("请先拍摄错题哦");
                return;
            }
            //登录拦截
            if (!SharedPrefUtil.getLoginInfo().isLogin()) {
                // As with btnPrint, a successful login replays this click.
                LoginActivity.start(mContext, new LoginActivity.ICallback() {
                    @Override
                    public void loginResult(boolean success) {
                        if (success) btnVipPrint.performClick();
                    }
                });
                return;
            }
            btnVipPrint.setEnabled(false);

            showLoadView("正在准备打印...");
            new Thread(() -> {
                Bitmap bitmap = LazyUtils.createBitmapFromView2(llQuestion);
                String _path = AppConstant.CACHE_DIR_PHOTO + "Question_" + Calendar.getInstance().getTimeInMillis() + ".jpg";
                DownloadUtils.saveBitmap(bitmap, _path);
                runOnUiThread(() -> {
                    hideLoadView();
                    PickerBean pickerBean = new PickerBean(_path);
                    pickerBean.setWatermark(false);
                    // No callback is passed, so prints from this button never set isPositive.
                    PrinterHelp2.printFile(PrintQuestionActivity.this, pickerBean, null, false, true, true);
                    btnVipPrint.setEnabled(true);
                });
            }).start();
        });

        // The camera opens as soon as the screen loads, so the first question can be captured at
        // once.
        openCamera();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture or crop leaves the page unchanged.
        if (resultCode != RESULT_OK) return;
        //调取系统相机
        if (requestCode == REQUEST_TAKE_PHOTO) {
            // Sends the captured file to the crop screen; its result comes back under request code
            // 100.
            SmartCropActivity.startForResult(mActivity, 100, photoFile.getPath(), "");
            return;
        } else if (requestCode == 100) {
            if (data != null) {
                String path = data.getStringExtra("outPath");
                LogUtils.showLog("裁剪照片路径：" + path);
                ImageView imageView = new ImageView(this);
                // Width MATCH_PARENT (-1) and height WRAP_CONTENT (-2), with adjustViewBounds set,
                // so each photo fills the width and keeps its aspect ratio in the stacked page.
                imageView.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                imageView.setAdjustViewBounds(true);
                llQuestion.addView(imageView);
                GlideUtils.load(this, path, imageView);
            }
            return;
        }
    }

    /**
     * 打开系统相机
     */
    public void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The name uses a timestamp with second precision, so each capture in a new second gets a
        // new cache file.
        String photoFileName = String.format("immqy_%s.jpg", new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date()));
        photoFile = new File(getApplication().getCacheDir(), photoFileName);
        // The FileProvider authority is the package name plus ".provider" and must match the
        // provider the app declares. The camera app gets a content URI rather than a file path.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(mActivity, mActivity.getPackageName() + ".provider", photoFile));
        startActivityForResult(intent, REQUEST_TAKE_PHOTO);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // On exit, the whole scan cache directory is deleted.
        DownloadUtils.delFile(new File(AppConstant.CACHE_DIR_SCAN));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (photoFile != null) outState.putString("photoFile", photoFile.getPath());
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        String savedPath = savedInstanceState.getString("photoFile");
        if (savedPath != null) photoFile = new File(savedPath);
    }

    @Override
    public void onResume() {
        super.onResume();
        //判断是否Vip
        View v1 = findViewById(R.id.btn_print);
        View v2 = findViewById(R.id.vip_fg);
        // Null-checked because onResume can run before the layout has these views.
        if (v1 != null && v2 != null) {
            if (SharedPrefUtil.getLoginInfo().isVip(true)) {
                v1.setVisibility(View.GONE);
                v2.setVisibility(View.GONE);
            } else {
                v1.setVisibility(View.VISIBLE);
                v2.setVisibility(View.VISIBLE);
            }
        }

        //五星好评
        if (isPositive) {
            isPositive = false;
            // The preference is saved before the popup is shown, so the prompt appears at most
            // once even across launches, and only while BaseConstants.switchState is on.
            if (BaseConstants.switchState && !SharedPrefUtil.getBoolean("switchState", false)) {
                SharedPrefUtil.saveBoolean("switchState", true);
                popup.showPopupWindow();
            }
        }
    }


    /**
     * 是否开启五星弹窗
     */
    public static void setPositive(PrintQuestionActivity printQuestionActivity, boolean positive) {
        // Static so anonymous print callbacks can set the flag on the running activity instance.
        printQuestionActivity.isPositive = positive;
    }
}
