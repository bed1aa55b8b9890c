/*
 * Runs a legacy-camera capture screen. onCreate checks for hardware, gets a camera, adds a
 * CameraPreview to the camera_preview layout and wires the capture and tap-to-focus listeners. A
 * capture writes the JPEG bytes to a timestamped file in the public Pictures directory and starts
 * SmartCropActivity for a result. A successful crop result finishes this screen. onPause and
 * onResume stop and restart the preview on the same open camera.
 */
package com.dalbelia.cameramodule;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.dalbelia.cameramodule.smartcrop.SmartCropActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

import utils.CameraUtils;

public class CustomizedCameraActivity extends Activity {


    /**
     * Passed unchanged to CameraUtils.setCameraDisplayOrientation; nothing in this class changes
     * it.
     */
    private int orientation = 0;

    /**
     * Stays null when the hardware check fails, which is why onPause and onResume test it before
     * use.
     */
    private Camera camera;

    /**
     * Only logs a timestamp; with the timeStart, timeOnShutter and timeEnd logs it lets the
     * capture delay be read from the log.
     */
    Camera.PictureCallback rawCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            Log.w("timeOnPictureTaken", System.currentTimeMillis() + "");
        }
    };

    //必须要有ShutterCallback
    Camera.ShutterCallback shutterCallback = new Camera.ShutterCallback() {
        @Override
        public void onShutter() {
            Log.w("timeOnShutter", System.currentTimeMillis() + "");
        }
    };

    // Create a Camera.PictureCallback object and write the onPictureTaken callback code.
    // The data parameter passed into the callback method provides the byte array that can be
    // stored on the device memory as a picture. The Camera, which was passed into the
    // onPictureTaken() method, provides the device hardware camera used to take the picture.
    Camera.PictureCallback jpegCallback = new Camera.PictureCallback() {
        public void onPictureTaken(byte[] data, Camera camera) {
            Log.w("timeEnd", System.currentTimeMillis() + "");
            // Save bitmap image to device
            File pictureFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            if (pictureFile == null) {
                Log.d("CameraSimple", "Error creating media file, check storage permissions!");
                return;
            }

            try {
                // The name has second precision, so two captures within the same second write to
                // the same path and the later one replaces the earlier.
                CharSequence currentTime = DateFormat.format("yyyyMMddHHmmss", new Date());
                String fileName = currentTime.toString();

                String mFilePath = pictureFile + File.separator + fileName + ".png";

                FileOutputStream fileOutputStream = new FileOutputStream(mFilePath);

                try {
                    fileOutputStream.write(data);
                } finally {
                    fileOutputStream.close();
                }

                // Swaps the four-character ".png" suffix for "_crop.png", e.g. Pictures/X.png
                // becomes Pictures/X_crop.png, the crop output path.
                String cutFileName = mFilePath.substring(0, mFilePath.length() - 4) + "_crop.png";

                Log.w("filePath", "filePath: " + mFilePath);

                // Request code 100 must match the check in onActivityResult, which finishes this
                // screen once the crop returns.
                SmartCropActivity.startForResult(CustomizedCameraActivity.this, 100, mFilePath, cutFileName);
            } catch (FileNotFoundException e) {
                Log.d("CameraSimple", "File not found: " + e.getMessage());
                CustomizedCameraActivity.this.camera.startPreview();
            } catch (IOException e) {
                Log.d("CameraSimple", "Error accessing file: " + e.getMessage());
                CustomizedCameraActivity.this.camera.startPreview();
            }
        }
    };


    // Create autoFocusCallback object called autoFocusCallback AutoFocusCallback object,
    // which provides a callback method that indicates whether or not the camera autofocused correctly
    Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {
        @Override
        public void onAutoFocus(boolean b, Camera camera) {

        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            // Only RESULT_OK with a non-null Intent counts as success; any other result just logs
            // and leaves the camera screen open.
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
        setContentView(R.layout.act_customized_camera);

        //判断是否有相机
        if (!CameraUtils.checkCameraHardware(this)) {
            // On this branch camera stays null, no preview is added and no click listeners are
            // set.
            Toast.makeText(this, "相机不支持", Toast.LENGTH_SHORT).show();
        } else {
            camera = CameraUtils.getCameraInstance(this);

            //here is the preview layout
            CameraPreview mCameraPreview = new CameraPreview(this, camera);
            FrameLayout mCameraPreviewLayout = (FrameLayout) findViewById(R.id.camera_preview);
            mCameraPreviewLayout.addView(mCameraPreview);

            // set the camera display orientation
            CameraUtils.setCameraDisplayOrientation(this, orientation, camera);

            //here is the take picture button
            FrameLayout cameraButton = (FrameLayout) findViewById(R.id.button_capture);
            cameraButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // get an image from the camera

                    Log.w("timeStart", System.currentTimeMillis() + "");
                    try {
                        Camera.Parameters mCameraParams = camera.getParameters();
                        // Set on every click before takePicture, so the delivered JPEG is rotated 90
                        // degrees, in its pixels or through its EXIF tag depending on the device.
                        mCameraParams.setRotation(90);
                        camera.setParameters(mCameraParams);

                        // Callbacks fire in the order shutter, raw, jpeg; the preview stops once the
                        // picture is taken.
                        camera.takePicture(shutterCallback, rawCallback, jpegCallback);
                    } catch (RuntimeException e) {
                        Log.d("CameraSimple", "takePicture failed: " + e.getMessage());
                    }
                }
            });

            //tap the screen to auto focus
            mCameraPreviewLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping anywhere in the preview layout asks for one autofocus pass; the
                    // result passed to autoFocusCallback is ignored.
                    camera.autoFocus(autoFocusCallback);
                }
            });
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (camera != null) {
            // The camera stays open while paused; only the preview is stopped, and onResume
            // restarts it on the same instance.
            camera.stopPreview();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (camera != null) {
            camera.startPreview();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }
}
