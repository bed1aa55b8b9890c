/*
 * Loads a photo from the "filePath" extra, lets the user rotate it and adjust a crop frame in a
 * CropImageView, then writes the crop as PNG to outPath and finishes with outPath in the result.
 * Luban first compresses the photo into outPath's directory. On success the view shows the
 * compressed bitmap; on failure it shows the original, rotated by its EXIF orientation. cropBitmap
 * holds the bitmap being edited and is replaced on each rotation. Saving runs on a worker thread,
 * which hands back to the UI thread to close.
 */
package com.dalbelia.cameramodule.smartcrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dalbelia.basemodule.BaseActivity;
import com.dalbelia.basemodule.utils.DownloadUtils;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.utils.LogUtils;
import com.dalbelia.basemodule.widget.OnMultiClickListener;
import com.dalbelia.cameramodule.R;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import me.pqpo.smartcropperlib.view.CropImageView;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 拍照裁剪
 */
public class SmartCropActivity extends BaseActivity {

    public CropImageView cropImageView;
    public String filePath;
    public String outPath;


    public static void start2(Activity context, String filePath,String outPath) {
        Intent intent = new Intent(context, SmartCropActivity.class);
        intent.putExtra("filePath", filePath);
        intent.putExtra("outPath",outPath);
        context.startActivity(intent);
    }


    /**
     * Takes the same extras as start2, but the caller gets RESULT_OK with outPath under reqCode.
     */
    public static void startForResult(Activity context, int reqCode, String filePath,String outPath) {
        Intent intent = new Intent(context, SmartCropActivity.class);
        intent.putExtra("filePath", filePath);
        intent.putExtra("outPath",outPath);
        context.startActivityForResult(intent,reqCode);
    }



    @Override
    public int getContentView() {
        return R.layout.act_smart_crop;
    }

    public Bitmap resultBitmap = null;

    @Override
    public void init() {
        ImageView imgCrop = findViewById(R.id.imgCrop);
        cropImageView = findViewById(R.id.iv_crop);
        View btnBack = findViewById(R.id.imgBtnBack);
        TextView tvTitle = findViewById(R.id.tvTitle);
        TextView tvRight = findViewById(R.id.tvRight);
        View btnRotateLeft = findViewById(R.id.imgBtnLeftRotate);
        View btnRotaRight = findViewById(R.id.imgBtnRightRotate);

        //初始化文件
        filePath = getIntent().getStringExtra("filePath");
        // An empty or missing path finishes the screen before any listener or compression is set
        // up.
        if (TextUtils.isEmpty(filePath)) {
            Toast.makeText(this, "文件不存在", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        cropImageView.setAutoScanEnable(false);

        btnBack.setOnClickListener(v -> onBackPressed());
        tvTitle.setText("调整边框");
        tvRight.setText("完成");
        tvRight.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                startCropping(v);
            }
        });

        btnRotateLeft.setOnClickListener(new OnMultiClickListener(100) {
            @Override
            public void onMultiClick(View v) {
                //逆时针旋转-90度
                Bitmap tempBitmap = rotateBitmap(cropBitmap, -90);
                // The view is given the rotated copy before the old bitmap is recycled; cropBitmap
                // then points at the copy.
                cropImageView.setImageToCrop(tempBitmap);
                cropBitmap.recycle();
                cropBitmap = tempBitmap;
            }
        });

        btnRotaRight.setOnClickListener(new OnMultiClickListener(100) {
            @Override
            public void onMultiClick(View v) {
                //顺时针旋转90度
                Bitmap tempBitmap = rotateBitmap(cropBitmap, 90);
                cropImageView.setImageToCrop(tempBitmap);
                cropBitmap.recycle();
                cropBitmap = tempBitmap;
            }
        });

        //初始化裁剪的输出路径
        outPath = getIntent().getStringExtra("outPath");
        // For example "/x/img.jpg" becomes "/x/img_crop.jpg": the suffix goes before the last dot,
        // so the extension is kept.
        if(TextUtils.isEmpty(outPath)){
            //原文件路径处理
            int pos = filePath.lastIndexOf(".");
            if (pos < 0) {
                pos = filePath.length();
            }
            outPath = filePath.substring(0,pos)+"_crop"+filePath.substring(pos);
        }

        Luban.with(this).load(filePath)
                .ignoreBy(100).setTargetDir(new File(outPath).getParent())
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        showLoadView();
                    }

                    @Override
                    public void onSuccess(File file) {
                        // The EXIF angle is only logged on this path; the decoded compressed
                        // bitmap goes to the view unrotated.
                        LogUtils.showLog("压缩完成："+file.getAbsolutePath()+"  文件大小为："+ LazyUtils.parseKB(file.length()));
                        //读取这个图片文件
                        cropBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                        //获取旋转角度
                        LogUtils.showLog("选择角度："+readExifRotation(filePath));
                        cropImageView.setImageToCrop(cropBitmap);
                        hideLoadView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        //读取这个图片文件
                        Bitmap image = BitmapFactory.decodeFile(filePath);
                        int angle = readExifRotation(filePath);
                        cropBitmap = rotateBitmap(image, angle);
                        cropImageView.setImageToCrop(cropBitmap);
                        hideLoadView();
                    }
        }).launch();



    }


    /**
     * 裁剪的图片
     */
    public Bitmap cropBitmap;


    /**
     * Maps the EXIF orientation tag to degrees for rotateBitmap; a missing tag, the flipped or
     * transposed orientations and an IOException all give 0.
     */
    public final int readExifRotation(String filePath){
        int angle = 0;
        try {
            ExifInterface exif = new ExifInterface(filePath);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    angle = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    angle = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    angle = 270;
                    break;
                default:
                    angle = 0;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return angle;
    }


    /**
     * Disabling the button blocks repeated taps during the save, and the save runs off the UI
     * thread; onCropFinished re-enables the button.
     */
    public final void startCropping(View view){
        //开始裁剪了，按钮不能点击
        view.setEnabled(false);
        showLoadView();
        new Thread(()->saveCroppedImage(view)).start();

    }

    public final void saveCroppedImage(View view) {
        try {
            // Any exception from here through the write is caught and logged, and then no result
            // is set, so the caller gets RESULT_CANCELED.
            resultBitmap = cropImageView.crop();
            DownloadUtils.initFilePath(outPath, true);

            BufferedOutputStream os = new BufferedOutputStream(new FileOutputStream(new File(outPath)));
            try {
                // PNG is lossless, so the quality of 100 does not change the output.
                resultBitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
                os.flush();
            } finally {
                os.close();
            }
            Intent data = new Intent();
            data.putExtra("outPath",outPath);
            setResult(RESULT_OK,data);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("ImageCrop", "切图有问题");
        }
        //保存完成之后回到主线程
        // Re-enabling the button, hiding the loader and finishing touch the UI, so they are posted
        // to the main thread.
        runOnUiThread(()->{
            onCropFinished(view);
        });
    }

    public final void onCropFinished(View view){


        view.setEnabled(true);
        hideLoadView();
        finish();
    }



    /**
     * Returns the same instance for 0, otherwise a new filtered bitmap rotated by angle; a
     * 1000x600 input at 90 comes back as 600x1000. When a new bitmap is made, the input is
     * recycled, so callers must use only the return value.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int angle) {
        if(angle == 0){
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), matrix, true);

        if(rotatedBitmap==null){
            rotatedBitmap = bitmap;
        }
        if(bitmap!=rotatedBitmap){
            bitmap.recycle();
        }
        return rotatedBitmap;
    }

    /**
     * Closes the screen without setting any result.
     */
    public void toBack(View view) {
        finish();
    }
}
