/*
 * Screen for photographing both sides of an ID card and showing the results. Tapping either image
 * asks for camera permission with an explanatory tip. Once permission is granted, it opens
 * CameraActivity for a result, using a request code and overlay type that tell the sides apart:
 * 1000 with IDCARD_POSITIVE for the front, and 1001 with IDCARD_NEGATIVE for the back.
 * onActivityResult matches the code, reads the path returned under maskImagePath and decodes that
 * file into the matching ImageView.
 */
package com.pelmeria.camera;

import android.Manifest;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import com.pelmeria.camera.wedget.CameraActivity;
import com.dalbelia.basemodule.BaseActivity;
import com.dalbelia.basemodule.BaseApplication;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.utils.PermissionUtils;
import com.dalbelia.basemodule.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 身份证照片
 */
public class IDCardDemoActivity extends BaseActivity {

    /**
     * Both views are bound in init, and onActivityResult writes into them, so they must be set
     * before any result arrives.
     */
    public ImageView frontImage, backImage;

    @Override
    public int getContentView() {
        return R.layout.act_id_card;
    }

    @Override
    public void init() {
        // 拍摄 身份证正面照片
        frontImage = findViewById(R.id.imgIDCardFront);
        // 拍摄 身份证反面面照片
        backImage = findViewById(R.id.imgIDCardBackground);
        frontImage.setOnClickListener(view -> {
            // 申请相机权限
            List<PermissionUtils.PermissionTip> list = new ArrayList<>();
            // The tip pairs the camera permission with a title and a message built from the app's
            // name.
            list.add(new PermissionUtils.PermissionTip(Manifest.permission.CAMERA,
                    "相机权限使用说明",
                    LazyUtils.getAppName(BaseApplication.getApp()) + "申请向您获取相机权限，需要使用相机拍摄照片用于打印"));
            PermissionUtils.requestPermission(mActivity, new PermissionUtils.PermissionCallback() {
                @Override
                public void callback(boolean granted) {
                    if (granted) {
                        // Request code 1000 is what onActivityResult checks to route the photo
                        // into the front image.
                        CameraActivity.startForResult(mActivity, 1000, CameraActivity.MongolianLayerType.IDCARD_POSITIVE);
                    } else {
                        ToastUtil.showToast("权限不足，无法进行拍照");
                    }

                }
            }, list);


        });
        backImage.setOnClickListener(view -> {
            // 申请相机权限
            List<PermissionUtils.PermissionTip> list = new ArrayList<>();
            list.add(new PermissionUtils.PermissionTip(Manifest.permission.CAMERA,
                    "相机权限使用说明",
                    LazyUtils.getAppName(BaseApplication.getApp()) + "申请向您获取相机权限，需要使用相机拍摄照片用于打印"));
            PermissionUtils.requestPermission(mActivity, new PermissionUtils.PermissionCallback() {
                @Override
                public void callback(boolean granted) {
                    if (granted) {
                        // Request code 1001 routes the returned photo into the back image;
                        // changing either code means changing the matching check in
                        // onActivityResult too.
                        CameraActivity.startForResult(mActivity, 1001, CameraActivity.MongolianLayerType.IDCARD_NEGATIVE);
                    } else {
                        ToastUtil.showToast("权限不足，无法进行拍照");
                    }

                }
            }, list);


        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks run independently, and a cancelled capture or null data leaves the image
        // unchanged.
        if (requestCode == 1000 && resultCode == RESULT_OK && data != null) {
            String maskImagePath = data.getStringExtra(CameraActivity.KEY_IMAGE_PATH);
            // If the file cannot be decoded, decodeFile returns null and setImageBitmap(null)
            // clears the view.
            frontImage.setImageBitmap(BitmapFactory.decodeFile(maskImagePath));
        }
        if (requestCode == 1001 && resultCode == RESULT_OK && data != null) {
            String maskImagePath = data.getStringExtra(CameraActivity.KEY_IMAGE_PATH);
            backImage.setImageBitmap(BitmapFactory.decodeFile(maskImagePath));
        }
    }

}
