/*
 * Walks the user through photographing the front and back of an ID card with a masked camera
 * screen, shows each photo in the card layout, and renders that layout into a JPEG for preview.
 * init opens the front capture at once. A successful front result (request 1000) chains straight
 * into the back capture (1001) while isInputAutoOpen is true, and the first successful back result
 * turns that chaining off. Printing needs both completion flags, and the render directory is
 * deleted when the activity is destroyed.
 */
package com.bralevio.print.ui.idprint;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bralevio.picker.bean.PickerBean;
import com.bralevio.print.AppConstant;
import com.bralevio.print.ui.other.SeeFileActivity;
import com.bralevio.printer.R;
import com.pelmeria.camera.wedget.CameraActivity;
import com.dalbelia.basemodule.BaseActivity;
import com.dalbelia.basemodule.utils.DownloadUtils;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.utils.ToastUtil;

import java.io.File;

public class PrintIDCardActivity extends BaseActivity {

    private static final int MAX_TEXTURE_SIZE = 4096;

    protected ImageView imgIDCardFront, imgIDCardBackground;
    /**
     * While true, a successful front capture immediately opens the back capture. It is cleared
     * after the first successful back capture, so a later retake of the front does not reopen the
     * back camera.
     */
    private boolean isInputAutoOpen = true;
    /**
     * Both flags are set only by successful camera results and never reset, and the print button
     * requires both.
     */
    private boolean frontComplete = false;// 正面完成
    private boolean backgroundComplete = false;// 反面完成


    private Bitmap drawScaledBitmap(Bitmap bitmap) {
        float scale = Math.min(MAX_TEXTURE_SIZE / (float) bitmap.getWidth(), MAX_TEXTURE_SIZE / (float) bitmap.getHeight());
        int newWidth = (int) (bitmap.getWidth() * scale);
        int newHeight = (int) (bitmap.getHeight() * scale);
        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
    }


    @Override
    public int getContentView() {
        return R.layout.act_peint_idcard;
    }

    @Override
    public void init() {
        TextView tvTitle = findViewById(R.id.tvTitle);
        View imgBtnBack = findViewById(R.id.imgBtnBack);
        ImageView imgBtnPrint = findViewById(R.id.imgBtnPrint);
        imgBtnPrint.setVisibility(View.VISIBLE);
        imgBtnBack.setOnClickListener(v -> onBackPressed());
        tvTitle.setText("身份证");

        View llIDCard = findViewById(R.id.llIDCard);

        // Renders the whole llIDCard container, with both photos as shown, into one bitmap, so the
        // printed image matches the on-screen layout.
        imgBtnPrint.setOnClickListener(v -> {
            if (frontComplete && backgroundComplete) {
                Bitmap bitmap = LazyUtils.createBitmapFromView2(llIDCard);
                // The millisecond timestamp gives each render its own file, and all of them stay
                // in the directory until onDestroy removes it.
                String path = AppConstant.CACHE_DIR_OTHER + System.currentTimeMillis() + ".jpg";
                DownloadUtils.saveBitmap(bitmap, path);
                SeeFileActivity.start(mContext, new PickerBean(path));
            } else {
                ToastUtil.showToast("请先拍摄身份证照片");
            }
        });


        imgIDCardFront = findViewById(R.id.imgIDCardFront);
        imgIDCardBackground = findViewById(R.id.imgIDCardBackground);

        // Tapping either image retakes that side. The request code is what onActivityResult uses
        // to pick which ImageView and flag to update.
        imgIDCardFront.setOnClickListener(v -> CameraActivity.startForResult(this, 1000, CameraActivity.MongolianLayerType.IDCARD_POSITIVE));
        imgIDCardBackground.setOnClickListener(v -> CameraActivity.startForResult(this, 1001, CameraActivity.MongolianLayerType.IDCARD_NEGATIVE));

        CameraActivity.startForResult(this, 1000, CameraActivity.MongolianLayerType.IDCARD_POSITIVE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000) {
            // A cancelled capture or a null Intent leaves the image and its flag unchanged.
            if (resultCode == RESULT_OK && data != null) {
                String imagePath = data.getStringExtra(CameraActivity.KEY_IMAGE_PATH);
                Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
                imgIDCardFront.setImageBitmap(bitmap);
                frontComplete = true;
                if (isInputAutoOpen) CameraActivity.startForResult(this, 1001, CameraActivity.MongolianLayerType.IDCARD_NEGATIVE);
            }
        }
        if (requestCode == 1001) {
            if (resultCode == RESULT_OK && data != null) {
                String imagePath = data.getStringExtra(CameraActivity.KEY_IMAGE_PATH);
                Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
                imgIDCardBackground.setImageBitmap(bitmap);
                backgroundComplete = true;
                // Ends the front-to-back chaining once the back has been captured.
                isInputAutoOpen = false;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DownloadUtils.delFile(new File(AppConstant.CACHE_DIR_OTHER));
    }
}
