/*
 * Runs a Camera2 capture screen that hands a photo to SmartCropActivity. When the
 * FixSizeTextureView's SurfaceTexture becomes available, a preview Surface is built and the camera
 * opened, using the first back-facing lens or else the first listed one; a one-image JPEG
 * ImageReader at that camera's largest JPEG size follows, and both are stored in surfaces before
 * the device arrives. Opening the device leads to
 * createPreviewSession, which picks a preview buffer size matching the view's 9:16 ratio,
 * configures a session over both surfaces and starts a repeating continuous-autofocus preview.
 * Taps send a one-shot autofocus trigger and the capture button sends a still request. The
 * resulting JPEG is written to photoPath by saveImage, and onPhotoSaved passes it on to cropping
 * and finishes the activity.
 */
package com.dalbelia.cameramodule.camera2;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.dalbelia.cameramodule.R;
import com.dalbelia.cameramodule.smartcrop.SmartCropActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import utils.LogUtils;

/**
 * 相机2 调用类
 *
 * 需要处理屏幕方向旋转
 */
public class Camera2Activity extends Activity {

    /**
     * Created without a Looper during field initialisation, so it is bound to the main thread's
     * Looper; every camera, session and ImageReader callback here, including the file writing in
     * saveImage, therefore runs on the UI thread.
     */
    private Handler backgroundHandler = new Handler();

    /**
     * Set once the TextureView reports its texture; createPreviewSession resizes its buffer, so
     * the camera must not be opened before this is set.
     */
    private SurfaceTexture surfaceTexture;

    private String cameraId = null;

    /**
     * Starts null; openCamera uses that null to detect that the back-camera search failed, and
     * createPreviewSession and computeJpegOrientation read it later.
     */
    private CameraCharacteristics characteristics = null;

    /**
     * Assigned in onOpened and closed in onStop; the request builders in createPreviewSession,
     * captureStillPicture and startAutoFocus all read it.
     */
    private CameraDevice cameraDevice = null;

    /**
     * Null until the first session is configured; captureStillPicture and startAutoFocus only log
     * while it is null.
     */
    private CameraCaptureSession captureSession;

    private FixSizeTextureView textureView;

    private Surface previewSurface;

    private ImageReader imageReader;

    private Surface imageSurface;

    /**
     * Raw list passed to createCaptureSession, holding the preview surface then the JPEG surface;
     * every request target must be one of these.
     */
    private List surfaces = new ArrayList<>();

    /**
     * Fallback path used when the app-specific Pictures directory is unavailable; onCreate
     * normally replaces it.
     */
    private String photoPath =
            Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Camera2.jpg";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            // Success needs RESULT_OK and a non-null Intent, whose outPath extra is logged before
            // this screen finishes.
            if (resultCode == RESULT_OK && data != null) {
                Log.w("切图", "地址: " + data.getStringExtra("outPath"));
                finish();
            } else {
                Log.w("切图", "失败了");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_camera2);

        // May be null when shared storage is unavailable, in which case the default photoPath
        // stays in effect.
        File filePhotoRoot = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (filePhotoRoot != null) {
            // The millisecond timestamp is fixed once per activity instance, so every capture in
            // that instance targets the same file, which saveImage deletes and recreates.
            this.photoPath =
                    filePhotoRoot.getAbsolutePath() + File.separator + "PrintScanCache" + (new Date().getTime()) + ".jpg";
        }

        this.textureView = findViewById(R.id.mTextureView);
        textureView.setOnClickListener(this::onTextureViewClick);
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                LogUtils.log("SurfaceTexture 初始化完成 " + width + " : " + height);
                surfaceTexture = surface;
                previewSurface = new Surface(surfaceTexture);

                // The camera is chosen first, so the reader below can take one of its JPEG sizes;
                // onOpened arrives later through backgroundHandler, once the surfaces exist.
                openCamera();
                if (characteristics == null) {
                    return;
                }

                // Sized to the largest JPEG size in the camera's configuration map, and limited to
                // one image, so each Image must be closed before the next capture's image can be
                // acquired.
                Size jpegSize = Collections.max(Arrays.asList(characteristics.get(
                        CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP).getOutputSizes(ImageFormat.JPEG)),
                        (a, b) -> Long.signum((long) a.getWidth() * a.getHeight() - (long) b.getWidth() * b.getHeight()));
                imageReader = ImageReader.newInstance(jpegSize.getWidth(), jpegSize.getHeight(),
                        ImageFormat.JPEG, 1);

                //图片监听
                imageReader.setOnImageAvailableListener(reader -> saveImage(reader), backgroundHandler);
                imageSurface = imageReader.getSurface();

                // Both surfaces go into the session, because a request may only target surfaces
                // the session was created with.
                surfaces.add(previewSurface);
                surfaces.add(imageSurface);
            }

            /**
             * 保存图片
             * @param reader
             */
            private void saveImage(ImageReader reader) {
                Image image = reader.acquireLatestImage();
                // For a JPEG reader, plane 0 holds the whole compressed file, so its buffer is
                // written out as it is.
                ByteBuffer buffer = image.getPlanes()[0].getBuffer();
                try {
                    LogUtils.log("拍照保存地址：" + photoPath);
                    File photoFile = new File(photoPath);
                    // An existing file with this name comes from an earlier capture in the same
                    // instance and is replaced.
                    if (photoFile.exists()) {
                        LogUtils.log("文件已存在,删除：" + photoFile.delete());
                    }
                    LogUtils.log("新建文件：" + photoFile.createNewFile());
                    try (FileOutputStream fos = new FileOutputStream(photoFile)) {
                        FileChannel outputChannel = fos.getChannel();
                        outputChannel.write(buffer);
                        outputChannel.close();
                    }

                    // The crop screen is started and this activity finished before the Image is
                    // closed in the finally block.
                    Camera2Activity.this.onPhotoSaved(photoPath);
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    image.close();
                }
            }

            /**
             * SurfaceTexture 宽高改变的回调
             * @param surface
             * @param width
             * @param height
             */
            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                LogUtils.log("SurfaceTexture onSurfaceTextureSizeChanged " + width + " : " + height);
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Returning true lets the TextureView release the SurfaceTexture.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {

            }
        });


        findViewById(R.id.imgBtnBack).setOnClickListener(this::onBackClick);
        findViewById(R.id.btnTakePhone).setOnClickListener(this::onTakePhotoClick);

    }

    @Override
    protected void onStop() {
        super.onStop();
        if (captureSession != null) {
            try {
                // Stops the repeating preview before the device is closed; closing the device also
                // ends its session.
                captureSession.stopRepeating();
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
        }
        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
        }
        captureSession = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (imageReader != null) {
            imageReader.close();
        }
        if (previewSurface != null) {
            previewSurface.release();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reopens the camera after onStop closed it, reusing the texture, surfaces and ImageReader
        // built earlier.
        openCamera();
    }

    /**
     * 点击屏幕即自动对焦
     * @param view
     */
    private void onTextureViewClick(View view) {
        startAutoFocus();
    }

    /**
     * 返回
     * @param view
     */
    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * 拍照
     * @param view
     */
    private void onTakePhotoClick(View view) {
        captureStillPicture();
    }


    /**
     * 开启预览
     */
    private void createPreviewSession() {
        StreamConfigurationMap map = characteristics.get(
                CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        if (map != null) {
            Size mSize;
            Size[] sizes = map.getOutputSizes(SurfaceTexture.class);
            for (Size size : sizes) {
                LogUtils.log("size --> " + size.getWidth() + " : " + size.getHeight());
            }

            // whScale is 9/16 = 0.5625; camera output sizes are listed landscape, so each size's
            // height/width is compared against it below.
            float whScale = textureView.getWhScale(); // 9/16 , w/h

            LogUtils.log("mTextureView size --> " + textureView.getWidth() + " : " + textureView.getHeight());

            mSize = new Size(0, 0);
            // Keeps the matching-ratio size that fits inside the rotated view and whose height is
            // closest to the view width, with ties going to the later option. E.g. for a 1080x1920
            // view, 1920x1080 gives |1080-1080| = 0 and wins over 1280x720 with 360. If no size
            // matches, mSize stays 0x0.
            for (Size option : sizes) {
                float osw = ((float) option.getHeight() / (float) option.getWidth());
                // Exact float equality: a size counts only if height/width gives the same float as
                // 9f/16f, as 1080/1920 and 720/1280 do.
                if (osw == whScale) { // 相同比例
                    if (option.getWidth() <= textureView.getHeight() && option.getHeight() <= textureView.getWidth()) {
                        LogUtils.log("找到相同比例的Size --> " + option.getWidth() + " : " + option.getHeight());

                        if (Math.abs(option.getHeight() - textureView.getWidth()) <= Math.abs(
                                mSize.getHeight() - textureView.getWidth())) {

                            LogUtils.log("宽度更接近 --> " + option.getWidth() + " : " + option.getHeight());
                            mSize = option;

                        }
                    }
                }
            }

            LogUtils.log("mSize --> " + mSize.getWidth() + " : " + mSize.getHeight());
            // The camera renders preview frames at this size into the texture, so it has to be set
            // before the session is created.
            surfaceTexture.setDefaultBufferSize(mSize.getWidth(), mSize.getHeight());

            // 创建Capture Session
            try {
                LogUtils.log("创建 CaptureSession");
                // Session state callbacks arrive on backgroundHandler, and captureSession is
                // assigned only in onConfigured.
                cameraDevice.createCaptureSession(surfaces, new CameraCaptureSession.StateCallback() {
                    @Override
                    public void onConfigured(CameraCaptureSession session) {
                        try {
                            // 会话创建完成，启动预览
                            captureSession = session;

                            LogUtils.log("创建预览 RepeatingRequest");

                            // 创建预览请求
                            CaptureRequest.Builder requestBuilder = cameraDevice.createCaptureRequest(
                                    CameraDevice.TEMPLATE_PREVIEW);
                            // Only the preview surface is targeted, so the ImageReader receives
                            // images solely from still captures.
                            requestBuilder.addTarget(previewSurface);
                            // 开启自动对焦
                            requestBuilder.set(CaptureRequest.CONTROL_AF_MODE,
                                    CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
                            // 设置连续获取预览数据
                            session.setRepeatingRequest(
                                    requestBuilder.build(), new CameraCaptureSession.CaptureCallback() {

                                    }, backgroundHandler);

                        } catch (CameraAccessException e) {
                            e.printStackTrace();
                        }
                    }


                    @Override
                    public void onConfigureFailed(CameraCaptureSession session) {
                    }
                }, backgroundHandler);

            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 打开指定相机
     */
    private void openCamera() {

        CameraManager cm = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
        if (cm != null) {
            try {
                // 获取可用相机列表
                String[] cameraIdList = cm.getCameraIdList();

                // An empty list ends here with a toast, and no camera is opened.
                if (cameraIdList.length == 0) {
                    LogUtils.log("没有检测到摄像头");
                    Toast.makeText(this, "没有检测到摄像头", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    for (String id : cameraIdList) {
                        //CameraManager.getCameraCharacteristics() 获取相机特性
                        //CameraCharacteristics.LENS_FACING 获取相机朝向
                        //CameraMetadata.LENS_FACING_FRONT 如果为LENS_FACING_FRONT，则是前置摄像头
                        //CameraMetadata.LENS_FACING_BACK 如果为LENS_FACING_BACK，则是后置摄像头
                        //CameraMetadata.LENS_FACING_EXTERNAL 如果为LENS_FACING_EXTERNAL，则是外部摄像头
                        CameraCharacteristics cs = cm.getCameraCharacteristics(id);
                        Integer facing = cs.get(CameraCharacteristics.LENS_FACING);
                        // 这里选用后摄，如果后摄不支持，则选用Index为0的Camera
                        LogUtils.log("遍历所有相机：" + id + " -- 类型（前置0，后置1）：" + facing);
                        // Picks the first back-facing lens and stops searching; a camera reporting
                        // no facing value is skipped.
                        if (facing != null && facing == CameraMetadata.LENS_FACING_BACK) {
                            cameraId = id;
                            characteristics = cs;
                            break;
                        }
                    }
                    // Falls back to the first listed id when the loop found no back camera. On a
                    // later call from onRestart, characteristics is already set, so this branch is
                    // skipped and the earlier choice is kept.
                    if (characteristics == null) {
                        LogUtils.log("没有后置摄像头，自动选择第一个摄像头");
                        cameraId = cameraIdList[0];
                        characteristics = cm.getCameraCharacteristics(cameraId);
                    }
                }

                // The permission is only checked here, never requested; without it the camera is
                // not opened and no preview appears.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    LogUtils.log("打开相机");
                    cm.openCamera(cameraId, new CameraDevice.StateCallback() {
                        @Override
                        public void onOpened(CameraDevice device) {
                            // Stores the device before createPreviewSession, which builds its
                            // requests from cameraDevice.
                            cameraDevice = device;
                            // 创建预览
                            createPreviewSession();
                        }

                        @Override
                        public void onDisconnected(CameraDevice camera) {
                            // The disconnect and error callbacks close the device and drop the
                            // stored references.
                            LogUtils.log("相机 onDisconnected");
                            camera.close();
                            if (cameraDevice == camera) {
                                cameraDevice = null;
                                captureSession = null;
                            }
                        }

                        @Override
                        public void onError(CameraDevice camera, int error) {
                            LogUtils.log("相机 onError");
                            camera.close();
                            if (cameraDevice == camera) {
                                cameraDevice = null;
                                captureSession = null;
                            }
                        }

                        @Override
                        public void onClosed(CameraDevice camera) {
                            super.onClosed(camera);
                            LogUtils.log("相机 onClosed");

                        }
                    }, backgroundHandler);
                } else {
                    LogUtils.log("权限不足");
                }
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 拍照 并保存
     */
    public void captureStillPicture() {
        if (captureSession != null) {
            try {
                // Still-capture template targeting both surfaces; the JPEG reaching imageSurface
                // triggers saveImage through the ImageReader listener.
                CaptureRequest.Builder requestBuilder =
                        cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
                requestBuilder.addTarget(previewSurface);
                requestBuilder.addTarget(imageSurface);

                // 根据设备方向计算设置照片的方向
                requestBuilder.set(CaptureRequest.JPEG_ORIENTATION,
                        computeJpegOrientation(characteristics, 0));
                //拍照
                CaptureRequest captureRequest = requestBuilder.build();
                // A single capture that runs alongside the repeating preview; the callbacks below
                // only log.
                captureSession.capture(captureRequest, new CameraCaptureSession.CaptureCallback() {

                    @Override
                    public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request,
                                                   TotalCaptureResult result) {
                        super.onCaptureCompleted(session, request, result);
                        LogUtils.log("拍照  完成");
                    }

                    @Override
                    public void onCaptureFailed(CameraCaptureSession session, CaptureRequest request,
                                                CaptureFailure failure) {
                        super.onCaptureFailed(session, request, failure);
                        LogUtils.log("拍照  失败 ");
                    }

                    @Override
                    public void onCaptureStarted(CameraCaptureSession session, CaptureRequest request, long timestamp,
                                                 long frameNumber) {
                        super.onCaptureStarted(session, request, timestamp, frameNumber);
                        LogUtils.log("拍照  开始");
                    }
                }, backgroundHandler);

                LogUtils.log("开始拍照");

            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
        } else {
            LogUtils.log("mCameraCaptureSession 尚未初始化完成");
        }
    }

    /**
     * 根据 CameraCharacteristics 获取正确的JPEG方向
     *
     * @param c                  相机特征
     * @param deviceOrientation 拍照时设备的顺时针旋转角度，如果是竖屏使用时，传入 0
     * @return 可以用于 JPEG_ORIENTATION 的值
     */
    public int computeJpegOrientation(CameraCharacteristics c, int deviceOrientation) {
        // Subtracts the device rotation from the sensor's mounting angle. The only caller passes
        // 0, so the result equals the sensor orientation, e.g. 90 for a sensor mounted at 90, and
        // it is 0 if the characteristic is missing.
        Integer sensorOrientation = c.get(CameraCharacteristics.SENSOR_ORIENTATION);
        int result = 0;
        if (sensorOrientation != null) {
            LogUtils.log("传感器角度：" + sensorOrientation);
            result = (sensorOrientation - deviceOrientation);
        }
        return result;
    }

    private void onPhotoSaved(String photoPath) {
        LogUtils.log("拍照完成：" + photoPath);
        // Replaces the four-character ".jpg" suffix, e.g. PrintScanCacheN.jpg becomes
        // PrintScanCacheN_crop.png.
        String mOutPath = photoPath.substring(0, photoPath.length() - 4) + "_crop.png";
        // The crop screen is started through start2, and this activity finishes at once instead of
        // waiting for a result.
        SmartCropActivity.start2(this, photoPath, mOutPath);
        finish();
    }

    /**
     * 触发自动对焦
     */
    public void startAutoFocus() {
        if (captureSession != null) {
            try {
                // A one-shot preview request carrying AF_TRIGGER_START; the repeating
                // continuous-autofocus preview keeps running alongside it.
                CaptureRequest.Builder requestBuilder =
                        cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
                requestBuilder.addTarget(previewSurface);

                requestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER,
                        CameraMetadata.CONTROL_AF_TRIGGER_START);

                CaptureRequest captureRequest = requestBuilder.build();
                captureSession.capture(captureRequest, new CameraCaptureSession.CaptureCallback() {
                    @Override
                    public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request,
                                                   TotalCaptureResult result) {
                        super.onCaptureCompleted(session, request, result);
                        LogUtils.log("自动对焦  完成");
                    }

                    @Override
                    public void onCaptureFailed(CameraCaptureSession session, CaptureRequest request,
                                                CaptureFailure failure) {
                        super.onCaptureFailed(session, request, failure);
                        LogUtils.log("自动对焦  失败");
                    }

                    @Override
                    public void onCaptureStarted(CameraCaptureSession session, CaptureRequest request, long timestamp,
                                                 long frameNumber) {
                        super.onCaptureStarted(session, request, timestamp, frameNumber);
                        LogUtils.log("自动对焦  开始");
                    }
                }, backgroundHandler);

                LogUtils.log("自动对焦");

            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
        } else {
            LogUtils.log("mCameraCaptureSession 尚未初始化完成");
        }
    }
}
