/*
 * Captures the front and back of a bank card, shows both inside an inflated card layout, and saves
 * that layout as a JPEG for printing or preview. init starts the front capture at once. Its result
 * in onActivityResult chains into the back capture while the back is still missing, and tapping
 * either image retakes that side. Request code 1000 always means front and 1001 back, so the
 * launch calls and onActivityResult must agree. The print button needs both sides and snapshots
 * the card view into CACHE_DIR_OTHER. It then prints the file or opens it in SeeFileActivity,
 * depending on the stored login's VIP check. onDestroy clears that directory.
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

public class PrintIDBankActivity extends BaseActivity {

    protected ImageView imgIDCardFront;
    protected ImageView imgIDCardBackground;
    /**
     * Set only by a successful capture result and never cleared, so a cancelled retake keeps the
     * earlier image and state.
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

        tvTitle.setText("银行卡");
        LinearLayout llParent = findViewById(R.id.llParent);

        // With a non-null root, inflate attaches the layout to llParent and returns llParent
        // itself, so cardView and the snapshot cover everything inside llParent.
        View cardView = LayoutInflater.from(this).inflate(R.layout.layout_id_car, llParent);

        imgIDCardFront = cardView.findViewById(R.id.imgIDCardFront);
        imgIDCardBackground = cardView.findViewById(R.id.imgIDCardBackground);

        imgIDCardFront.setOnClickListener(v -> cameraPhoto(1000, CameraActivity.MongolianLayerType.ID_CAR));
        imgIDCardBackground.setOnClickListener(v -> cameraPhoto(1001, CameraActivity.MongolianLayerType.ID_CAR));

        imgBtnPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both sides are required before a snapshot is made.
                if (!frontComplete || !backgroundComplete) {
                    ToastUtil.showToast("请先拍摄银行卡");
                    return;
                }

                // The cache must be enabled before getDrawingCache, and the bitmap saved before it
                // is disabled, because disabling it discards the cached bitmap.
                cardView.setDrawingCacheEnabled(true);
                Bitmap temporaryCache = cardView.getDrawingCache();

                // The millisecond timestamp keeps repeated prints from overwriting each other's
                // file.
                String filePath = AppConstant.CACHE_DIR_OTHER + "car_" + System.currentTimeMillis() + ".jpg";

                DownloadUtils.saveBitmap(temporaryCache, filePath);

                cardView.setDrawingCacheEnabled(false);

                // VIP logins go straight to PrinterHelp2.printFile; other logins get the path
                // wrapped in a PickerBean and opened in SeeFileActivity.
                if (SharedPrefUtil.getLoginInfo().isVip(true)) {
                    PrinterHelp2.printFile(PrintIDBankActivity.this, filePath, null);
                } else {
                    PickerBean bean = new PickerBean(filePath);
                    SeeFileActivity.start(PrintIDBankActivity.this, bean);
                }
            }
        });
        // Starts the front capture as soon as the screen is set up, which begins the
        // front-then-back chain.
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
        // The tip pairs the camera permission with an explanation title and a text that includes
        // the app name, handed to PermissionUtils with the request.
        list.add(new PermissionUtils.PermissionTip(android.Manifest.permission.CAMERA, "相机权限使用说明", LazyUtils.getAppName(BaseApplication.getApp()) + "申请向您获取相机权限，需要使用相机拍摄照片用于打印"));
        PermissionUtils.requestPermission(mActivity, new PermissionUtils.PermissionCallback() {
            @Override
            public void callback(boolean success) {
                if (success) {
                    // Forwards the caller's request code, so the result comes back to
                    // onActivityResult as 1000 or 1001.
                    CameraActivity.startForResult(mActivity, requestCode, mongolianLayerType);
                }
            }
        }, list);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled captures or missing data match neither branch and leave both flags as they
        // were.
        if (requestCode == 1000 && resultCode == RESULT_OK && data != null) {
            String imgPath = data.getStringExtra(CameraActivity.KEY_IMAGE_PATH);
            Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
            imgIDCardFront.setImageBitmap(bitmap);
            frontComplete = true;
            // On the first pass the front result arrives with the back still false, so the back
            // capture follows; retaking the front later skips this.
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
        // Removes the whole CACHE_DIR_OTHER directory, including every snapshot the print button
        // wrote there.
        DownloadUtils.delFile(new File(AppConstant.CACHE_DIR_OTHER));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only forwards to the base class; camera permission results reach this screen through the
        // PermissionUtils callback in getCamera.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
