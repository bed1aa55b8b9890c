/*
 * Captures both sides of a driving licence into an inflated card layout and saves that layout as a
 * JPEG for printing or preview. init starts the front capture immediately, and a successful front
 * result chains into the back capture while the back is still missing. Tapping either image
 * retakes that side. Request code 1000 always means front and 1001 back. The print button requires
 * the front capture and snapshots the card view into CACHE_DIR_OTHER. It then prints the file or
 * opens a preview depending on the stored login's VIP check, and onDestroy deletes the directory.
 */
package com.bralevio.print.ui.idprint;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bralevio.picker.bean.PickerBean;
import com.bralevio.print.AppConstant;
import com.bralevio.print.helps.PrinterHelp2;
import com.bralevio.print.ui.other.SeeFileActivity;
import com.bralevio.printer.R;
import com.pelmeria.camera.wedget.CameraActivity;
import com.dalbelia.basemodule.BaseActivity;
import com.dalbelia.basemodule.BaseApplication;
import com.dalbelia.basemodule.utils.DownloadUtils;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.utils.PermissionUtils;
import com.dalbelia.basemodule.utils.SharedPrefUtil;
import com.dalbelia.basemodule.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PrintIDCarActivity extends BaseActivity {

    protected ImageView imgIDCardFront;
    protected ImageView imgIDCardBackground;
    /**
     * Flipped to true only by a successful capture result and never reset, so a later cancelled
     * retake keeps the previous image.
     */
    private boolean frontComplete = false;
    private boolean backgroundComplete = false;

    @Override
    public int getContentView() {
        return R.layout.act_peint_id;
    }

    @Override
    public void init() {
        TextView tvTitle = findViewById(R.id.tvTitle);
        View imgBtnBack = findViewById(R.id.imgBtnBack);
        ImageView imgBtnPrint = findViewById(R.id.imgBtnPrint);
        imgBtnPrint.setVisibility(View.VISIBLE);
        imgBtnBack.setOnClickListener(v -> onBackPressed());

        tvTitle.setText("驾驶证");
        LinearLayout llParent = findViewById(R.id.llParent);

        // inflate with a non-null root attaches the layout to llParent and returns llParent, so
        // the snapshot taken later covers the whole parent.
        View cardView = LayoutInflater.from(this).inflate(R.layout.layout_id_car, llParent);

        imgIDCardFront = cardView.findViewById(R.id.imgIDCardFront);
        imgIDCardBackground = cardView.findViewById(R.id.imgIDCardBackground);

        imgIDCardFront.setOnClickListener(v -> cameraPhoto(1000, CameraActivity.MongolianLayerType.ID_CAR));
        imgIDCardBackground.setOnClickListener(v -> cameraPhoto(1001, CameraActivity.MongolianLayerType.ID_CAR));

        imgBtnPrint.setOnClickListener(v -> {
            // Only the front flag is checked before the snapshot is made.
            if (!frontComplete) {
                ToastUtil.showToast("请先拍摄驾驶证");
                return;
            }


            // The drawing cache must be enabled before reading it, and the bitmap written out
            // before disabling it, since disabling discards the cached bitmap.
            cardView.setDrawingCacheEnabled(true);

            Bitmap temporaryCache = cardView.getDrawingCache();

            // The current time in milliseconds keeps file names from repeating between prints.
            String filePath = AppConstant.CACHE_DIR_OTHER + "Yyzz_" + System.currentTimeMillis() + ".jpg";

            DownloadUtils.saveBitmap(temporaryCache, filePath);
            cardView.setDrawingCacheEnabled(false);

            // VIP logins print directly through PrinterHelp2; other logins see the file through
            // SeeFileActivity, wrapped in a PickerBean.
            if (SharedPrefUtil.getLoginInfo().isVip(true)) {
                PrinterHelp2.printFile(this, filePath, null);
            } else {
                PickerBean bean = new PickerBean(filePath);
                SeeFileActivity.start(this, bean);
            }

        });
        // Launches the front capture on entry, starting the front-then-back sequence.
        cameraPhoto(1000, CameraActivity.MongolianLayerType.ID_CAR);
    }

    /**
     * 拍照
     */
    private void cameraPhoto(int requestCode, CameraActivity.MongolianLayerType mongolianLayerType) {
        getCamera(requestCode, mongolianLayerType);
    }

    /**
     * 申请相机权限，获得后打开拍照页面
     */
    private void getCamera(int requestCode, CameraActivity.MongolianLayerType mongolianLayerType) {
        List<PermissionUtils.PermissionTip> list = new ArrayList<>();
        // The tip carries the camera permission plus an explanation title and text, built with the
        // app name, for PermissionUtils to use with the request.
        list.add(new PermissionUtils.PermissionTip(android.Manifest.permission.CAMERA, "相机权限使用说明", LazyUtils.getAppName(BaseApplication.getApp()) + "申请向您获取相机权限，需要使用相机拍摄照片用于打印"));
        PermissionUtils.requestPermission(mActivity, new PermissionUtils.PermissionCallback() {
            @Override
            public void callback(boolean success) {
                if (success) {
                    // The request code passes through unchanged, which is how onActivityResult
                    // tells the front result from the back result.
                    CameraActivity.startForResult(mActivity, requestCode, mongolianLayerType);
                }
            }
        }, list);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled capture or null data matches neither branch, so the images and flags stay as
        // they were.
        if (requestCode == 1000 && resultCode == RESULT_OK && data != null) {
            String imgPath = data.getStringExtra(CameraActivity.KEY_IMAGE_PATH);
            Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
            imgIDCardFront.setImageBitmap(bitmap);
            frontComplete = true;
            // Example: on entry the front result arrives with backgroundComplete false, so the
            // back capture opens next; a later front retake does not reopen it.
            if (!backgroundComplete) {
                cameraPhoto(1001, CameraActivity.MongolianLayerType.ID_CAR);
            }

        } else if (requestCode == 1001 && resultCode == RESULT_OK && data != null) {
            String imgPath = data.getStringExtra(CameraActivity.KEY_IMAGE_PATH);
            Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
            imgIDCardBackground.setImageBitmap(bitmap);
            backgroundComplete = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Deletes the whole CACHE_DIR_OTHER directory, which holds the snapshots saved by the
        // print button.
        DownloadUtils.delFile(new File(AppConstant.CACHE_DIR_OTHER));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only forwards to the base class; camera permission is handled by the PermissionUtils
        // callback in getCamera.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
