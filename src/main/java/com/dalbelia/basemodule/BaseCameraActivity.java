/*
 * Shows a camera preview on a subclass-supplied TextureView and captures JPEG stills to a file.
 * onCreate attaches the texture listener and requests the camera permission. Two flags record
 * surface readiness and the permission grant, and whichever event arrives second opens the camera.
 * openCamera's onOpened callback runs openPreview, which sizes the buffers, creates the
 * ImageReader and the capture session, and starts a repeating autofocus preview. takePhone,
 * setFlash and openFocus all send requests through that session, so it must be configured before
 * they run; onStop stops the preview and closes the device, and onRestart reopens it.
 */
package com.dalbelia.basemodule;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import android.media.ExifInterface;
import android.media.ImageReader;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.dalbelia.basemodule.utils.DownloadUtils;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.utils.LogUtils;
import com.dalbelia.basemodule.utils.PermissionUtils;
import com.dalbelia.basemodule.utils.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("Registered")
public abstract class BaseCameraActivity extends BaseActivity {
    /**
     * Built in the constructor, so it is bound to the looper of the thread that constructs the
     * activity. Every device, session, capture and image callback below is delivered on it.
     */
    Handler mHandler;
    private String backCameraId = null;
    /**
     * Characteristics of the camera openCamera picked. openPreview reads its stream configuration
     * map and takePhone reads its sensor orientation, so both depend on openCamera having set it.
     */
    private CameraCharacteristics mCameraCharacteristics = null;
    private CameraDevice cameraDevice = null;
    /**
     * Stays null until the session's onConfigured runs. takePhone, openFocus and setFlash check
     * for null first.
     */
    private CameraCaptureSession mCameraCaptureSession;

    private TextureView mTextureView;
    /**
     * Becomes true once the TextureView surface exists. Together with permissionComplete it
     * decides which of the two callbacks opens the camera.
     */
    private boolean initComplete = false;
    private SurfaceTexture mSurfaceTexture;

    /**
     * Becomes true when the permission callback reports a grant; it is never reset to false.
     */
    private boolean permissionComplete = false;
    private Surface previewSurface;

    /**
     * Default file for every capture. Each new photo overwrites the same file unless setOutPath
     * changes it before the image is delivered.
     */
    private String outPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Camera" + File.separator + "Camera2.png";

    /**
     * JPEG reader sized like the preview buffer; its surface is the second output declared when
     * the capture session is created.
     */
    private ImageReader imageReader;
    private Surface takePhoneSurface;

    /**
     * The Handler is created here, before onCreate, so the fields that need it are ready when the
     * camera callbacks are registered.
     */
    public BaseCameraActivity() {
        mHandler = new Handler();
    }

    /**
     * Called from initCamera right after super.onCreate, so it must already return a non-null view
     * at that point.
     */
    public abstract TextureView getTextureView();

    /**
     * Receives outPath after a still has been saved and, if needed, rotated. It runs on the
     * mHandler thread.
     */
    public abstract void takePhoneCallback(String imagePath);

    /**
     * Converts the EXIF orientation tag of a saved file to clockwise degrees. An unreadable file,
     * or a missing tag read as -1, gives 0. Any other value, including normal orientation, falls
     * to ExifInterface.ORIENTATION_UNDEFINED, which is 0, so callers can treat 0 as "no rotation".
     * Example: ORIENTATION_ROTATE_270 returns 270.
     */
    public static int getExifOrientation(String filePath) {
        ExifInterface exif = null;
        try {
            exif = new ExifInterface(filePath);
        } catch (IOException e) {
            LogUtils.showLog("cannot read exif " + e);
        }

        if (exif != null) {
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1);
            if (orientation != -1) {
                switch(orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        return 90;

                    case ExifInterface.ORIENTATION_ROTATE_180:
                        return 180;

                    case ExifInterface.ORIENTATION_ROTATE_270:
                        return 270;

                    default:
                        return ExifInterface.ORIENTATION_UNDEFINED;
                }
            }
        }

        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener is attached before the permission request, so the surface-available event
        // is caught whichever of the two events comes first.
        initCamera();
        //申请权限拍照
        List<PermissionUtils.PermissionTip> permissionTips = new ArrayList<>();
        permissionTips.add(new PermissionUtils.PermissionTip(Manifest.permission.CAMERA, "相机权限使用说明", LazyUtils.getAppName(BaseApplication.getApp()) + "申请向您获取相机权限，需要使用相机拍摄照片"));
        // On a grant the flag is set, and the camera opens now only if the surface already exists;
        // otherwise onSurfaceTextureAvailable opens it later. On denial a toast is shown and the
        // activity finishes.
        PermissionUtils.requestPermission(mActivity, new PermissionUtils.PermissionCallback() {
            @Override
            public void callback(boolean isPermission) {
                if(isPermission) {
                    setPermissionComplete(BaseCameraActivity.this, true);
                    if(isInitComplete(BaseCameraActivity.this)) {
                        callOpenCamera(BaseCameraActivity.this);
                    }
                } else {
                    ToastUtil.showToast("权限不足");
                    finish();
                }
            }
        }, permissionTips);
    }

    /**
     * Fetches the subclass view and registers the surface listener. Nothing is opened here;
     * opening waits for both the surface and the permission.
     */
    private void initCamera() {
        LogUtils.showLog("初始化 摄像头");
        mTextureView = getTextureView();
        mTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
                LogUtils.d("SurfaceTexture 初始化完成 " + width + " : " + height);

                setSurfaceTexture(BaseCameraActivity.this, surfaceTexture);
                // This Surface wraps the texture and serves as the preview target for the session
                // and for every later preview request.
                setPreviewSurface(BaseCameraActivity.this, new Surface(getSurfaceTexture(BaseCameraActivity.this)));
                setInitComplete(BaseCameraActivity.this, true);
                if(isPermissionComplete(BaseCameraActivity.this)) {
                    callOpenCamera(BaseCameraActivity.this);
                }
            }


            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Returning false tells the TextureView not to release the SurfaceTexture itself,
                // leaving that to the app.
                return false;
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                LogUtils.d("SurfaceTexture onSurfaceTextureSizeChanged " + width + " : " + height);
            }

            //预览图的每一帧绘制成功后会进入此方法
            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
    }

    /**
     * Picks the first back-facing camera, or the first listed camera if none faces back, then
     * opens it asynchronously. Success continues in openPreview through onOpened; disconnects and
     * errors are only logged.
     */
    @SuppressLint("MissingPermission")
    private void openCamera() {
        CameraManager manager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
        try {
            if (manager == null) return;
            String[] cameraList = manager.getCameraIdList();
            if (cameraList.length == 0) {
                LogUtils.d("没有检测到摄像头");
                Toast.makeText(this, "没有检测到摄像头", Toast.LENGTH_SHORT).show();
                return;
            }
            for (String cameraId : cameraList) { //遍历所有摄像头
                CameraCharacteristics characteristics = manager.getCameraCharacteristics(cameraId);

                //此处默认打开后置摄像头
                Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
                LogUtils.d("遍历所有相机：" + cameraId + " -- 类型（前置0，后置1）：" + facing);
                if (facing != null && facing == CameraCharacteristics.LENS_FACING_BACK) { //后置摄像头
                    backCameraId = cameraId;
                    mCameraCharacteristics = characteristics;
                    break;
                }
            }
            // Reached when no camera reports LENS_FACING_BACK. The list is known to be non-empty
            // here because of the earlier length check.
            if (mCameraCharacteristics == null) {
                LogUtils.d("没有后置摄像头，自动选择第一个摄像头");
                backCameraId = cameraList[0];
                mCameraCharacteristics = manager.getCameraCharacteristics(backCameraId);
            }

            // The permission is checked again because onRestart calls this directly, without going
            // through the permission callback.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                LogUtils.d("打开相机");
                manager.openCamera(backCameraId, new CameraDevice.StateCallback() {
                    @Override
                    public void onOpened(@NonNull CameraDevice camera) {
                        // The device is stored before openPreview runs, since openPreview builds
                        // the session and the requests from this field.
                        setCameraDevice(BaseCameraActivity.this, camera);
                        callOpenPreview(BaseCameraActivity.this);
                    }

                    @Override
                    public void onDisconnected(@NonNull CameraDevice camera) {
                        LogUtils.d("相机 onDisconnected");
                        camera.close();
                    }

                    @Override
                    public void onError(@NonNull CameraDevice camera, int error) {
                        LogUtils.d("相机 onError");
                        camera.close();
                    }

                    @Override
                    public void onClosed(@NonNull CameraDevice camera) {
                        super.onClosed(camera);
                        LogUtils.d("相机 onClosed");
                    }
                }, mHandler);
            } else {
                LogUtils.d("权限不足");
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends one preview request with AF_TRIGGER_START to start a single autofocus scan; the
     * callbacks only log its progress. If no session is configured yet, it only logs.
     */
    private void openFocus() {

        if (mCameraCaptureSession != null) {
            try {
                CaptureRequest.Builder builder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
                builder.addTarget(previewSurface);

                builder.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_START);
                CaptureRequest captureRequest = builder.build();
                mCameraCaptureSession.capture(captureRequest, new CameraCaptureSession.CaptureCallback() {
                    @Override
                    public void onCaptureStarted(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, long timestamp, long frameNumber) {
                        super.onCaptureStarted(session, request, timestamp, frameNumber);
                        LogUtils.d("自动对焦  开始");
                    }

                    @Override
                    public void onCaptureFailed(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull CaptureFailure failure) {
                        super.onCaptureFailed(session, request, failure);
                        LogUtils.d("自动对焦  失败");
                    }

                    @Override
                    public void onCaptureCompleted(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull TotalCaptureResult result) {
                        super.onCaptureCompleted(session, request, result);
                        LogUtils.d("自动对焦  完成");
                    }
                }, mHandler);
                LogUtils.d("自动对焦");
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
        } else {
            LogUtils.d("mCameraCaptureSession 尚未初始化完成");
        }
    }

    /**
     * Chooses a buffer size by comparing each output size's height-to-width ratio with the view's
     * width-to-height ratio. Only sizes at least 720 pixels tall are considered. The closest ratio
     * wins, and an exact match ends the scan; if no size qualifies, the view's own size is kept.
     * Example: a 1080x1920 view gives 0.5625, and a 1920x1080 output gives 1080/1920 = 0.5625, so
     * that output is chosen and the loop stops.
     */
    private void openPreview() {
        StreamConfigurationMap map = mCameraCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        if (map == null) return;
        android.util.Size[] outputSizes = map.getOutputSizes(SurfaceTexture.class);
        float previewRatio = mTextureView.getWidth() * 1.0f / mTextureView.getHeight();
        LogUtils.showLog("预览View尺寸比例 --> " + mTextureView.getWidth() + " : " + mTextureView.getHeight() + " --> " + previewRatio);
        Size prefectSize = new Size(mTextureView.getWidth(), mTextureView.getHeight());
        // Starting at Float.MAX_VALUE means any qualifying candidate replaces the fallback size,
        // and the closest ratio among them is kept.
        float deltaRatio = Float.MAX_VALUE;
        if (outputSizes.length > 0) {
            for (Size outputSize : outputSizes) {
                if(outputSize.getHeight() >= 720) { //最小默认720P
                    float outRatio = outputSize.getHeight() * 1.0f / outputSize.getWidth();

                    if (Math.abs(outRatio - previewRatio) < Math.abs(deltaRatio - previewRatio)) {
                        prefectSize = new Size(outputSize.getWidth(), outputSize.getHeight());
                        deltaRatio = outRatio;
                    }
                    if (outRatio == previewRatio) {
                        break;
                    }
                    LogUtils.showLog("支持预览尺寸比例 --> " + outputSize.getWidth() + " : " + outputSize.getHeight() + "  --->  " + outRatio);
                }
            }
        }
        // The same size is used for both the preview buffer and the JPEG reader, so stills have
        // the preview's dimensions.
        mSurfaceTexture.setDefaultBufferSize(prefectSize.getWidth(), prefectSize.getHeight()); //设置预览尺寸
        LogUtils.showLog("DefaultBufferSize --> " + prefectSize.getWidth() + " : " + prefectSize.getHeight());
        // A maxImages value of 1 means the reader can hold only one acquired image at a time.
        imageReader = ImageReader.newInstance(prefectSize.getWidth(), prefectSize.getHeight(), ImageFormat.JPEG, 1);
        imageReader.setOnImageAvailableListener(reader -> {
            // Runs for each delivered JPEG. It prepares the target path, saves the image, and then
            // reads the EXIF angle from the saved file.
            DownloadUtils.initFilePath(outPath, true);
            if(DownloadUtils.saveCameraImage(reader, outPath)) {
                int orientation = getExifOrientation(outPath);
                // A non-zero angle means the file is decoded, rotated by that angle and written
                // back to outPath before the callback runs. Otherwise the saved file is passed on
                // as it is.
                if(orientation != 0) {
                    Bitmap bitmap = LazyUtils.rotateBitmapByDegree(BitmapFactory.decodeFile(outPath), orientation);
                    if(takePhoneSave(bitmap)) {
                        takePhoneCallback(outPath);
                    }
                    LogUtils.showLog("矫正照片 --> " + bitmap.getWidth() + ":" + bitmap.getHeight());
                } else {
                    takePhoneCallback(outPath);
                }
            }
        }, mHandler);
        takePhoneSurface = imageReader.getSurface();

        // Both surfaces must be declared at session creation, because a request can only target
        // surfaces that belong to its session.
        List<Surface> surfaceList = new ArrayList<>();
        surfaceList.add(previewSurface);
        surfaceList.add(takePhoneSurface);
        try {
            cameraDevice.createCaptureSession(surfaceList, new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(@NonNull CameraCaptureSession session) {
                    try {
                        LogUtils.showLog("成功创建摄像头的会话通道，设置自动聚焦");
                        setCameraCaptureSession(BaseCameraActivity.this, session);
                        //此方法只需要执行一次，会保持状态，不需要频繁调用浪费性能
                        CaptureRequest.Builder builder = getCameraDevice(BaseCameraActivity.this).createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
                        builder.addTarget(getPreviewSurface(BaseCameraActivity.this)); //设置重复向Surface发送数据
                        builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
                        // This repeating request keeps the preview running with continuous-picture
                        // autofocus. A later setFlash call replaces it with a request that sets a
                        // flash mode but no AF mode.
                        session.setRepeatingRequest(builder.build(), null, mHandler);
                    } catch (CameraAccessException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onConfigureFailed(@NonNull CameraCaptureSession session) {

                }
            }, mHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    private boolean flashStatus = false;

    /**
     * Returns the requested state at once. flashStatus itself changes when a frame with the new
     * mode completes, or is cleared when onStop closes the camera.
     */
    public boolean changeFlash() {
        boolean open = !flashStatus;
        setFlash(open);
        return open;
    }

    /**
     * Replaces the session's repeating preview request with one that sets torch or off. It needs
     * both cameraDevice and the session to exist.
     */
    public void setFlash(final boolean open) {
        if (cameraDevice == null || mCameraCaptureSession == null) return;
        try {
            CaptureRequest.Builder builder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            builder.addTarget(previewSurface); //设置重复向Surface发送数据
            if (open) {
                builder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_TORCH);  //常亮模式，一直开启的闪光灯模式
            } else {
                builder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);  //关闭闪光灯
            }
            mCameraCaptureSession.setRepeatingRequest(builder.build(), new CameraCaptureSession.CaptureCallback() {
                @Override
                public void onCaptureCompleted(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull TotalCaptureResult result) {
                    super.onCaptureCompleted(session, request, result);
                    LogUtils.showLog("闪光灯执行成功：" + open);
                    // This runs on every completed frame of the repeating request, so flashStatus
                    // follows the mode the camera actually applied.
                    setFlashStatus(BaseCameraActivity.this, open);
                }

                @Override
                public void onCaptureFailed(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull CaptureFailure failure) {
                    super.onCaptureFailed(session, request, failure);
                    LogUtils.showLog("闪光灯执行失败" + open);
                }
            }, mHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the sensor orientation minus deviceOrientation, or 0 when the sensor does not report
     * one. Example: a sensor at 90 with deviceOrientation 0 gives 90. takePhone always passes 0,
     * so it gets the raw sensor angle.
     */
    public int getJpegOrientation(@NonNull CameraCharacteristics c, int deviceOrientation) {
        Integer orientation = c.get(CameraCharacteristics.SENSOR_ORIENTATION);
        if (orientation != null) {
            int sensorOrientation = orientation;
            LogUtils.d("传感器角度：" + sensorOrientation);
            return sensorOrientation - deviceOrientation;
        }
        return 0;
    }

    public void setOutPath(String outPath) {
        this.outPath = outPath;
    }

    /**
     * Sends one still-capture request aimed only at the reader surface. The JPEG arrives in the
     * listener set in openPreview, which saves it and calls takePhoneCallback. If no session
     * exists yet, it only logs.
     */
    public void takePhone() {
        if (mCameraCaptureSession != null) {
            try {
                CaptureRequest.Builder builder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
                builder.addTarget(takePhoneSurface);

                builder.set(CaptureRequest.JPEG_ORIENTATION, getJpegOrientation(mCameraCharacteristics, 0));
                builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
                CaptureRequest captureRequest = builder.build();
                mCameraCaptureSession.capture(captureRequest, null, mHandler);
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
        } else {
            LogUtils.d("mCameraCaptureSession 尚未初始化完成");
        }
    }

    /**
     * Always returns true, so after a rotation the reader listener always goes on to call
     * takePhoneCallback.
     */
    public boolean takePhoneSave(Bitmap bitmap) {
        DownloadUtils.saveBitmap(bitmap, outPath);
        return true;
    }

    /**
     * onStop closes the device, so the camera is reopened here; onOpened then runs openPreview,
     * which builds a new reader and a new session.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        openCamera(); //重新启动预览
    }

    @Override
    public void onStop() {
        super.onStop();
        //开启了闪光灯，退出后关闭闪光灯，避免占用相机
        if(flashStatus) {
            setFlash(false);
            flashStatus = false;
        }
        // The repeating request is stopped before the device is closed. Closing the device also
        // ends its capture session.
        if (mCameraCaptureSession != null) { //关闭预览
            try {
                mCameraCaptureSession.stopRepeating();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mCameraCaptureSession = null;
        }
        if (cameraDevice != null) { //关闭相机
            cameraDevice.close();
            cameraDevice = null;
        }
    }

    /**
     * These static accessors let the anonymous callbacks read and write this activity's private
     * fields through an explicit instance. They perform no checks of their own.
     */
    public static CameraDevice getCameraDevice(BaseCameraActivity baseCameraActivity) {
        return baseCameraActivity.cameraDevice;
    }

    public static boolean isInitComplete(BaseCameraActivity baseCameraActivity) {
        return baseCameraActivity.initComplete;
    }

    public static SurfaceTexture getSurfaceTexture(BaseCameraActivity baseCameraActivity) {
        return baseCameraActivity.mSurfaceTexture;
    }

    public static boolean isPermissionComplete(BaseCameraActivity baseCameraActivity) {
        return baseCameraActivity.permissionComplete;
    }

    public static Surface getPreviewSurface(BaseCameraActivity baseCameraActivity) {
        return baseCameraActivity.previewSurface;
    }

    public static void setCameraDevice(BaseCameraActivity baseCameraActivity, CameraDevice cameraDevice) {
        baseCameraActivity.cameraDevice = cameraDevice;
    }

    public static void setFlashStatus(BaseCameraActivity baseCameraActivity, boolean openStatus) {
        baseCameraActivity.flashStatus = openStatus;
    }

    public static void setInitComplete(BaseCameraActivity baseCameraActivity, boolean initComplete) {
        baseCameraActivity.initComplete = initComplete;
    }

    public static void setCameraCaptureSession(BaseCameraActivity baseCameraActivity, CameraCaptureSession cameraCaptureSession) {
        baseCameraActivity.mCameraCaptureSession = cameraCaptureSession;
    }

    public static void setSurfaceTexture(BaseCameraActivity baseCameraActivity, SurfaceTexture surfaceTexture) {
        baseCameraActivity.mSurfaceTexture = surfaceTexture;
    }

    public static void setPermissionComplete(BaseCameraActivity baseCameraActivity, boolean permissionComplete) {
        baseCameraActivity.permissionComplete = permissionComplete;
    }

    public static void setPreviewSurface(BaseCameraActivity baseCameraActivity, Surface previewSurface) {
        baseCameraActivity.previewSurface = previewSurface;
    }

    /**
     * These forwarders let the callbacks reach the private openCamera and openPreview through the
     * activity instance passed in.
     */
    public static void callOpenCamera(BaseCameraActivity baseCameraActivity) {
        baseCameraActivity.openCamera();
    }

    public static void callOpenPreview(BaseCameraActivity baseCameraActivity) {
        baseCameraActivity.openPreview();
    }
}
