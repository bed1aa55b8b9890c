/*
 * Masked document camera of the ID-copy screens. The caller names a layer type (ID card front or
 * back, driving licence, business licence); the screen shows the camera preview under a frame of
 * that document's shape. A capture keeps only the part of the photo inside the frame, saves it as
 * a JPEG in the cache and returns its path under "maskImagePath" with RESULT_OK.
 */
package com.pelmeria.camera.wedget;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalbelia.cameramodule.CameraPreview;
import com.pelmeria.camera.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import utils.CameraUtils;

public class CameraActivity extends Activity {

    /**
     * Extra keys shared with callers: layerType goes in through startForResult, maskImagePath
     * comes back in the result intent.
     */
    public static final String KEY_LAYER_TYPE = "layerType";
    public static final String KEY_IMAGE_PATH = "maskImagePath";

    /**
     * The document a capture frames: its width-to-height ratio and the hint shown above it.
     */
    public enum MongolianLayerType {
        /**
         * 85.6 by 54 mm is the standard ID-1 card size, a ratio of about 1.585, wider than tall.
         */
        IDCARD_POSITIVE(85.6f / 54f, "Place the photo side of the ID card inside the frame"),
        IDCARD_NEGATIVE(85.6f / 54f, "Place the emblem side of the ID card inside the frame"),
        ID_CAR(88f / 60f, "Place the card inside the frame"),
        /**
         * 210 by 297 is A4 portrait, a ratio of about 0.707, so this frame is taller than wide.
         */
        ID_YYZY(210f / 297f, "Place the business licence inside the frame");

        public final float aspect;
        public final String hint;

        MongolianLayerType(float aspect, String hint) {
            this.aspect = aspect;
            this.hint = hint;
        }
    }

    private MongolianLayerType layerType;
    /**
     * Null when no camera could be opened; onPause, onResume and onDestroy all check for that.
     */
    private Camera camera;

    public static void startForResult(Activity activity, int requestCode, MongolianLayerType type) {
        Intent intent = new Intent(activity, CameraActivity.class);
        // Enums are Serializable, so the type travels as a serializable extra and onCreate reads
        // it back the same way.
        intent.putExtra(KEY_LAYER_TYPE, type);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_camera_mask);
        layerType = (MongolianLayerType) getIntent().getSerializableExtra(KEY_LAYER_TYPE);
        // A caller that passes no type gets the ID card photo side.
        if (layerType == null) {
            layerType = MongolianLayerType.IDCARD_POSITIVE;
        }
        ((TextView) findViewById(R.id.tvHint)).setText(layerType.hint);
        findViewById(R.id.imgBtnBack).setOnClickListener(v -> finish());
        // camera is assigned inside the condition. On failure the method returns before the
        // preview or the capture button is set up, leaving only the back button working.
        if (!CameraUtils.checkCameraHardware(this) || (camera = CameraUtils.getCameraInstance(this)) == null) {
            Toast.makeText(this, "Camera not available", Toast.LENGTH_SHORT).show();
            return;
        }
        ((FrameLayout) findViewById(R.id.camera_preview)).addView(new CameraPreview(this, camera));
        // Camera id 0 is the one onPictureTaken reads its sensor orientation from.
        CameraUtils.setCameraDisplayOrientation(this, 0, camera);
        View mask = findViewById(R.id.viewMask);
        // The parent has no size until the first layout pass; posting runs sizeMask after it.
        mask.post(() -> sizeMask(mask));
        findViewById(R.id.btnTakePhoto).setOnClickListener(v -> {
            // Disabled so a second tap cannot call takePicture before this capture's callback has
            // run.
            v.setEnabled(false);
            camera.takePicture(null, null, (data, cam) -> {
                v.setEnabled(true);
                onPictureTaken(data);
            });
        });
    }

    /**
     * Sizes the frame to the layer type's shape, as large as 85% of the screen allows.
     */
    private void sizeMask(View mask) {
        View parent = (View) mask.getParent();
        // The frame is computed from the mask's parent, with the same rule onPictureTaken applies
        // to the photo, so the crop keeps the frame's shape and centre.
        Rect frame = frameIn(parent.getWidth(), parent.getHeight(), layerType.aspect);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mask.getLayoutParams();
        lp.width = frame.width();
        lp.height = frame.height();
        mask.setLayoutParams(lp);
    }

    /**
     * The centred rectangle of the given width-to-height ratio that fills 85% of a width x height
     * area in its tighter direction.
     */
    public static Rect frameIn(int width, int height, float aspect) {
        // Tries 85% of the width first: 1080x1920 with aspect 1.585 gives w 918, h 579, which
        // fits, so the rectangle is (81, 670, 999, 1249).
        int w = Math.round(width * 0.85f);
        int h = Math.round(w / aspect);
        // Too tall, so height limits instead: A4 (0.707) in 4000x3000 gives h 4809 > 2550, so h
        // becomes 2550 and w 1803, at left 1098, top 225.
        if (h > height * 0.85f) {
            h = Math.round(height * 0.85f);
            w = Math.round(h * aspect);
        }
        int left = (width - w) / 2;
        int top = (height - h) / 2;
        return new Rect(left, top, left + w, top + h);
    }

    private void onPictureTaken(byte[] data) {
        // data can be null, or bytes that do not decode; either case shows a toast and restarts
        // the preview, which stops after takePicture.
        Bitmap photo = data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
        if (photo == null) {
            Toast.makeText(this, "Capture failed, please try again", Toast.LENGTH_SHORT).show();
            camera.startPreview();
            return;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(0, info);
        // Turns the JPEG by camera 0's sensor orientation so the photo stands the same way as the
        // portrait preview before cropping.
        if (info.orientation != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(info.orientation);
            photo = Bitmap.createBitmap(photo, 0, 0, photo.getWidth(), photo.getHeight(), matrix, true);
        }
        Rect frame = frameIn(photo.getWidth(), photo.getHeight(), layerType.aspect);
        // frameIn keeps the rectangle at most 85% of each side and centred, so the crop always
        // lies inside the photo.
        Bitmap card = Bitmap.createBitmap(photo, frame.left, frame.top, frame.width(), frame.height());
        // The name carries the layer type and the time in milliseconds, e.g.
        // mask_id_yyzy_<millis>.jpg, so captures do not overwrite each other.
        File out = new File(getCacheDir(), "mask_" + layerType.name().toLowerCase() + "_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            // JPEG at quality 90.
            card.compress(Bitmap.CompressFormat.JPEG, 90, os);
        } catch (IOException e) {
            Toast.makeText(this, "Could not save the photo", Toast.LENGTH_SHORT).show();
            camera.startPreview();
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra(KEY_IMAGE_PATH, out.getAbsolutePath()));
        finish();
    }

    @Override
    protected void onPause() {
        // The preview stops while the screen is hidden.
        super.onPause();
        if (camera != null) {
            camera.stopPreview();
        }
    }

    @Override
    protected void onResume() {
        // onResume also runs right after onCreate.
        super.onResume();
        if (camera != null) {
            camera.startPreview();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (camera != null) {
            // release frees the camera for other apps; nulling it keeps onPause and onResume from
            // using a released camera.
            camera.release();
            camera = null;
        }
    }
}
