/*
 * Lets the user lay out one printable page: a background photo plus movable text and image items
 * on a canvas sized to A4 proportions, which is saved as a PNG and opened for preview. init wires
 * the buttons and posts a layout pass that resizes propLayout to 210:297 and only then calls
 * initData. initData picks the start mode from the intent extras: a photo path, a text string, or
 * the gallery picker. The picker, rotate and crop actions all update the shared currBitmap,
 * initPhotoPath and savePath fields. onResume closes the screen when the user comes back without a
 * photo, unless text mode turned that check off.
 */
package com.bralevio.print.ui.photo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;

import com.bralevio.picker.bean.PickerBean;
import com.bralevio.print.AppConstant;
import com.bralevio.print.ui.other.SeeFileActivity;
import com.bralevio.printer.R;
import com.dalbelia.basemodule.BaseActivity;
import com.dalbelia.basemodule.utils.DownloadUtils;
import com.dalbelia.basemodule.utils.FileUtils;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.utils.LogUtils;
import com.dalbelia.basemodule.utils.ToastUtil;
import com.dalbelia.viewedit.dialogs.ControlTagDialog;
import com.dalbelia.viewedit.dialogs.InputTextDialog;
import com.dalbelia.viewedit.widget.ImagePropView;
import com.dalbelia.viewedit.widget.PropLayout;
import com.dalbelia.viewedit.widget.TextPropView;

import java.io.File;
import java.util.Calendar;

import logging.DebugLog;

/**
 * 打印照片 编辑页面
 */
public class PrintImageEditActivity extends BaseActivity {

    /**
     * Opens the editor in photo mode; initData decodes this path as the background and keeps it as
     * initPhotoPath.
     */
    public static void startActivityForImg(Context context, String imgPath) {
        Intent intent = new Intent(context, PrintImageEditActivity.class);
        intent.putExtra("imgPath", imgPath);
        context.startActivity(intent);
    }

    /**
     * Opens the editor in text mode; initData places this text as a TextPropView and turns off the
     * no-photo check in onResume.
     */
    public static void startActivityForText(Context context, String text) {
        Intent intent = new Intent(context, PrintImageEditActivity.class);
        intent.putExtra("text", text);
        context.startActivity(intent);
    }

    private ImageView imgPhone;
    //背景原图地址
    private String initPhotoPath = "";
    /**
     * Output file of the crop screen. The crop thread sets it, and the crop callback decodes it
     * and copies it into initPhotoPath. The static accessors at the end also read and write it.
     */
    private String savePath = "";

    /**
     * The canvas that holds the background and the prop views; the print button renders this whole
     * view, so its size is the page size.
     */
    private PropLayout propLayout;

    /**
     * A null uri (picker cancelled) changes nothing here; onResume then finishes the screen if
     * there is still no photo. An unresolvable uri finishes the screen only when no photo was
     * loaded before, so a failed change of photo keeps the current one.
     */
    private final ActivityResultLauncher<String> albumLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
        if (null != uri) {
            String pathByUri = FileUtils.getFilePathByUri(PrintImageEditActivity.this, uri);
            LogUtils.showLog("选择图片结果：" + pathByUri);
            if (TextUtils.isEmpty(pathByUri)) {
                if (TextUtils.isEmpty(initPhotoPath))
                    finish();
            } else {
                initPhotoPath = pathByUri;
                // Decodes the whole file at full size, with no sampling, into the bitmap that
                // rotate and crop work on.
                currBitmap = BitmapFactory.decodeFile(pathByUri);
                imgPhone.setImageBitmap(PrintImageEditActivity.this.currBitmap);
            }
        }
    });

    private void selectPhone() {
        albumLauncher.launch("image/*");
    }

    //当前背景图
    private Bitmap currBitmap;

    @Override
    public int getContentView() {
        return R.layout.act_printimage_edit;
    }

    @Override
    public void init() {
        ImageView imgBack = findViewById(R.id.imgBack);
        TextView tvBtnPrint = findViewById(R.id.tvBtnPrint);
        tvBtnPrint.setVisibility(View.VISIBLE);
        imgPhone = findViewById(R.id.imgPhone);
        TextView imgBtnChange = findViewById(R.id.imgBtnChange);
        TextView imgBtnRotete = findViewById(R.id.imgBtnRotete);
        TextView imgBtnCrop = findViewById(R.id.imgBtnCrop);
        propLayout = findViewById(R.id.propLayout);
        TextView imgBtnText = findViewById(R.id.imgBtnText);
        View imgBtnTZ = findViewById(R.id.imgBtnTZ);

        // Posted so it runs after layout, when getWidth and getHeight are real. Example: 1080x1920
        // gives viewWh 0.5625, below a4Wh 0.7071, so height becomes 1080 / 0.7071 ≈ 1527. A
        // 1080x1400 view gives 0.771, so width becomes 1400 * 0.7071 ≈ 989. Only one side changes,
        // so the canvas fits inside the space it had.
        propLayout.post(() -> {
            //a4纸宽高
            final float a4Wh = 210 * 1.0f / 297;
            //控件宽高
            final float viewWh = 1.0f * propLayout.getWidth() / propLayout.getHeight();
            LogUtils.showLog("a4Wh = " + a4Wh);
            LogUtils.showLog("viewWh = " + viewWh);

            ViewGroup.LayoutParams params = propLayout.getLayoutParams();
            if (viewWh > a4Wh) {
                params.width = (int) (propLayout.getHeight() * a4Wh);
            } else {
                params.height = (int) (propLayout.getWidth() / a4Wh);
            }
            LogUtils.showLog("endWh = " + params.width * 1.0f / params.height);
            propLayout.setLayoutParams(params);
            // Called after the resize, so text props from the intent are added to the canvas at
            // its final size.
            initData();
        });

        imgBack.setOnClickListener(v -> onBackPressed());

        tvBtnPrint.setOnClickListener(v -> {
            //点击打印
            if (propLayout.getCurrPropView() != null) {
                //当前有显示边框，则隐藏
                propLayout.getCurrPropView().setSelectState(false);
                if (propLayout.getCurrPropView() instanceof TextPropView) {
                    TextPropView propView = (TextPropView) propLayout.getCurrPropView();
                    if (propView.getTextView().getText().toString().equals("双击修改文字")) {
                        propView.getTextView().setText("");
                    }
                }
            }
            Bitmap bitmap = LazyUtils.createBitmapFromView(propLayout);
            // A timestamp in milliseconds makes each print a new cache file, so earlier outputs
            // are not overwritten.
            String filePath = AppConstant.CACHE_DIR_OTHER + File.separator + "PrintImage_" + Calendar.getInstance().getTimeInMillis() + ".png";

            DownloadUtils.saveBitmap(bitmap, filePath);
            SeeFileActivity.start(this, new PickerBean(filePath));
        });
        imgBtnChange.setOnClickListener(v -> selectPhone());

        imgBtnRotete.setOnClickListener(v -> {
            //旋转照片
            currBitmap = LazyUtils.rotateBitmapByDegree(currBitmap, 90);
            imgPhone.setImageBitmap(currBitmap);
        });

        imgBtnCrop.setOnClickListener(v -> {
            if (null == currBitmap) {
                ToastUtil.showToast("请先选择背景图片");
                return;
            }
            showLoadView("加载中...");
            // Saving the bitmap is file work, so it runs off the main thread. The cropper is then
            // started on the UI thread with input and output file URIs under the uCrop extra keys.
            // Both file names are fixed, so each crop overwrites the last.
            new Thread() {

                @Override
                public void run() {
                    // This local shadows the field: it names the crop input, while the field names
                    // the crop output.
                    String savePath = AppConstant.CACHE_DIR_OTHER + File.separator + "PrintImage_Crop.png";
                    DownloadUtils.saveBitmap(currBitmap, savePath);
                    PrintImageEditActivity.this.savePath = AppConstant.CACHE_DIR_OTHER + File.separator + "PrintImage_Crop_C.png";
                    DownloadUtils.initFilePath(PrintImageEditActivity.this.savePath, true);
                    hideLoadView();
                    runOnUiThread(() -> {
                        Uri uri = Uri.fromFile(new File(PrintImageEditActivity.this.savePath));
                        Uri inUri = Uri.fromFile(new File(savePath));
                        Intent intentA = new Intent(mContext, MyUCropActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("com.yalantis.ucrop.OutputUri", uri);
                        bundle.putParcelable("com.yalantis.ucrop.InputUri", inUri);
                        DebugLog.log("输出：" + uri.getPath());
                        DebugLog.log("原图：" + inUri.getPath());
                        intentA.putExtras(bundle);
                        intentA.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // Request code 100 gets no handling in onActivityResult, which only calls
                        // super. The result arrives through the callback set below.
                        startActivityForResult(intentA, 100);
                    });
                }
            }.start();
            // Set again on every crop press. When the crop screen reports back, the output file
            // becomes both the background bitmap and initPhotoPath.
            MyUCropActivity.setCallback(result -> {
                LogUtils.showLog("接口回调： " + result);
                currBitmap = BitmapFactory.decodeFile(PrintImageEditActivity.this.initPhotoPath = PrintImageEditActivity.this.savePath);
                imgPhone.setImageBitmap(currBitmap);
            });
        });

        imgBtnText.setOnClickListener(v -> {
            //创建文字layout
            TextPropView textPropView = new TextPropView(this);
            // The listener passed with the view opens InputTextDialog with its current text. The
            // default placeholder is sent as empty, so the user does not have to delete it.
            propLayout.addPropView(textPropView, v1 -> {
                String textStr = textPropView.getTextView().getText().toString();
                if ("双击修改文字".equals(textStr))
                    textStr = "";
                new InputTextDialog(this, textStr, text -> textPropView.getTextView().setText(text)).show();
            });
        });

        imgBtnTZ.setOnClickListener(v -> {
            // The dialog returns a position, and a new ImagePropView built from it is added to the
            // canvas with no listener.
            new ControlTagDialog(pos -> {
                ImagePropView selectIvPropView = new ImagePropView(this, pos);
                propLayout.addPropView(selectIvPropView, null);
            }).show(getSupportFragmentManager(), "");
        });
    }

    /**
     * Checked in order: the image path, then the text, and only when both are empty does it open
     * the gallery.
     */
    private void initData() {
        String imgPath = getIntent().getStringExtra("imgPath");
        String text = getIntent().getStringExtra("text");
        if (!TextUtils.isEmpty(imgPath)) {
            initPhotoPath = imgPath;
            currBitmap = BitmapFactory.decodeFile(imgPath);
            imgPhone.setImageBitmap(currBitmap);
        } else if (!TextUtils.isEmpty(text)) {
            // In text mode there may never be a photo, so onResume must not finish the screen for
            // a missing initPhotoPath.
            nullImageEnable = false;
            //创建文字layout
            TextPropView textPropView = new TextPropView(this, text);
            propLayout.addPropView(textPropView, v -> {
                String textStr = textPropView.getTextView().getText().toString();
                if ("双击修改文字".equals(textStr))
                    textStr = "";
                new InputTextDialog(this, textStr, text1 -> textPropView.getTextView().setText(text1)).show();
            });

        } else selectPhone();

    }

    /**
     * Skips the first onResume, which comes before the user has had a chance to pick a photo.
     */
    private boolean isOne = true;
    //是否允许没图片继续编辑
    private boolean nullImageEnable = true;

    @Override
    public void onResume() {
        super.onResume();
        //第一次不处理
        if (isOne) {
            isOne = false;
            return;
        }
        // The later onResume calls, such as the return from a cancelled picker, close the editor
        // if no background was ever set.
        if (nullImageEnable) {
            if (TextUtils.isEmpty(initPhotoPath)) finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Static accessors for the bitmap and crop output path of a given instance.
     */
    public static Bitmap getCurrBitmap(PrintImageEditActivity printImageEditActivity) {
        return printImageEditActivity.currBitmap;
    }

    public static String getSavePath(PrintImageEditActivity printImageEditActivity) {
        return printImageEditActivity.savePath;
    }

    public static void setSavePath(PrintImageEditActivity printImageEditActivity, String savePath) {
        printImageEditActivity.savePath = savePath;
    }
}
