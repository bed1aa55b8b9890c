/*
 * Takes one masked camera photo of a business licence, shows it in an inflated layout, and turns
 * that layout into a JPEG to print. init opens the camera at once with request 1000, and a
 * successful result fills the image and sets frontComplete, which the print button requires. VIP
 * users have the JPEG sent straight to PrinterHelp2 and others get a preview. The cache directory
 * is removed on destroy.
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
import com.dalbelia.basemodule.utils.DownloadUtils;
import com.dalbelia.basemodule.utils.SharedPrefUtil;
import com.dalbelia.basemodule.utils.ToastUtil;

import java.io.File;

public class PrintIDYyzzActivity extends BaseActivity {
    /**
     * Single place that starts the masked capture. The code passed in comes back to
     * onActivityResult, where only 1000 is handled.
     */
    private void cameraPhoto(int code, CameraActivity.MongolianLayerType layerType) {
        CameraActivity.startForResult(this, code, layerType);
    }

    protected ImageView imgIDCardFront;

    @Override
    public int getContentView() {
        return R.layout.act_peint_id;
    }

    private boolean frontComplete = false;// 正面完成

    @Override
    public void init() {
        TextView tvTitle = findViewById(R.id.tvTitle);
        ImageView imgBtnPrint = findViewById(R.id.imgBtnPrint);
        imgBtnPrint.setVisibility(View.VISIBLE);
        findViewById(R.id.imgBtnBack).setOnClickListener(v -> onBackPressed());
        tvTitle.setText("营业执照");

        LinearLayout llParent = findViewById(R.id.llParent);
        // With a non-null root, inflate attaches the layout to llParent and returns llParent
        // itself, so view is the whole parent container and imgID is looked up inside it.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_id_yyzz, llParent);

        imgIDCardFront = view.findViewById(R.id.imgID);

        imgIDCardFront.setOnClickListener(v -> cameraPhoto(1000, CameraActivity.MongolianLayerType.ID_YYZY));

        imgBtnPrint.setOnClickListener(v -> {
            if (!frontComplete) {
                ToastUtil.showToast("请先拍摄营业执照");
                return;
            }
            // The drawing cache must be enabled to obtain a bitmap of view. The bitmap is saved
            // before the cache is disabled, since disabling it drops the cached bitmap.
            view.setDrawingCacheEnabled(true);
            Bitmap bitmap = view.getDrawingCache();
            String saveFilePath = AppConstant.CACHE_DIR_OTHER + "Yyzz_" + System.currentTimeMillis() + ".jpg";
            DownloadUtils.saveBitmap(bitmap, saveFilePath);
            view.setDrawingCacheEnabled(false);
            // VIP members print directly, and everyone else is sent to the preview screen.
            if (SharedPrefUtil.getLoginInfo().isVip(true)) {
                PrinterHelp2.printFile(this, saveFilePath, null);
            } else {
                SeeFileActivity.start(this, new PickerBean(saveFilePath));
            }
        });
        cameraPhoto(1000, CameraActivity.MongolianLayerType.ID_YYZY);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000) {
            if (resultCode == RESULT_OK && data != null) {
                String imagePath = data.getStringExtra(CameraActivity.KEY_IMAGE_PATH);
                Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
                imgIDCardFront.setImageBitmap(bitmap);
                frontComplete = true;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DownloadUtils.delFile(new File(AppConstant.CACHE_DIR_OTHER));
    }
}
