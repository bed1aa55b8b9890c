/*
 * Drives four camera-module screens in one Robolectric test against a faked device. It first gives
 * the device a camera feature, one legacy camera and the CAMERA permission. Then it covers the
 * legacy capture that hands a file to SmartCropActivity, Camera2Activity choosing its still size
 * and sending a capture, the ID-card demo's round trip through the masked CameraActivity, and
 * CropActivity opened on the legacy shot. The file path from the first step is reused by the last,
 * so the order of the steps matters.
 */
package com.dalbelia.cameramodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.media.ImageReader;
import android.os.Looper;
import android.util.Size;
import android.view.TextureView;
import com.dalbelia.cameramodule.camera2.Camera2Activity;
import com.dalbelia.cameramodule.crop.CropActivity;
import com.dalbelia.cameramodule.smartcrop.SmartCropActivity;
import com.dalbelia.basemodule.BaseApplication;
import com.pelmeria.camera.IDCardDemoActivity;
import com.pelmeria.camera.wedget.CameraActivity;
import com.pelmeria.camera.wedget.CameraActivityTest;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.StreamConfigurationMapBuilder;
import org.robolectric.util.ReflectionHelpers;

/**
 * CameraActivityTest.StillCamera is installed as a shadow for every screen in this test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, shadows = CameraActivityTest.StillCamera.class)
public class CameraScreensTest {

    @Test
    public void cameraScreensOpenAndCaptureThroughTheStandIns() {
        Application app = RuntimeEnvironment.getApplication();
        // The camera feature, camera info 0 and the granted permission let the screens open a
        // camera instead of stopping at a missing device or a permission prompt.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);

        // legacy camera: the shot is written and handed to the crop screen
        CustomizedCameraActivity legacy = Robolectric.setupActivity(CustomizedCameraActivity.class);
        legacy.findViewById(R.id.button_capture).performClick();
        // The "filePath" extra of this intent names the written shot and is used again for the
        // crop preview at the end.
        Intent crop = shadowOf(legacy).getNextStartedActivityForResult().intent;
        assertEquals(SmartCropActivity.class.getName(), crop.getComponent().getClassName());
        assertTrue(new File(crop.getStringExtra("filePath")).length() > 0);

        // Camera2: the back lens is opened, the preview session runs and a still request is sent
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        // The back lens gets one preview size in PRIVATE format and two JPEG sizes, 1280x720 and
        // 1920x1080, for the activity to choose from.
        shadowOf(back).set(CameraCharacteristics.LENS_FACING, CameraMetadata.LENS_FACING_BACK);
        shadowOf(back).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(ImageFormat.PRIVATE, new Size(1280, 720))
                .addOutputSize(0x21, new Size(1280, 720)).addOutputSize(0x21, new Size(1920, 1080)).build()); // 0x21: the map's JPEG (BLOB)
        // Registered as id "0", so the camera manager lists this lens to Camera2Activity.
        shadowOf((CameraManager) app.getSystemService(Context.CAMERA_SERVICE)).addCamera("0", back);
        Camera2Activity camera2 = Robolectric.setupActivity(Camera2Activity.class);
        TextureView texture = camera2.findViewById(R.id.mTextureView);
        // The listener is fired by hand with a 720x1280 portrait surface; idling the main looper
        // afterwards runs the open and session callbacks it posts.
        texture.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 720, 1280);
        shadowOf(Looper.getMainLooper()).idle();
        // the still image is taken at a JPEG size the camera lists, not at the view's size
        ImageReader jpeg = ReflectionHelpers.getField(camera2, "imageReader");
        // Of the two listed JPEG sizes, 1920x1080 is picked rather than 1280x720, even though the
        // surface is 720x1280.
        assertEquals(new Size(1920, 1080), new Size(jpeg.getWidth(), jpeg.getHeight()));
        camera2.findViewById(R.id.btnTakePhone).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The capture is confirmed through a message logged under the "Camera2" tag.
        assertTrue(ShadowLog.getLogsForTag("Camera2").stream().anyMatch(l -> l.msg.equals("开始拍照")));

        // ID-card demo: the photo side goes through the masked camera and comes back into its image
        IDCardDemoActivity idCard = Robolectric.setupActivity(IDCardDemoActivity.class);
        idCard.frontImage.performClick();
        // Clicking the front side starts the masked CameraActivity for a result; that intent is
        // used to build the screen.
        Intent masked = shadowOf(idCard).getNextStartedActivityForResult().intent;
        CameraActivity mask = Robolectric.buildActivity(CameraActivity.class, masked).setup().get();
        mask.findViewById(com.pelmeria.camera.R.id.btnTakePhoto).performClick();
        // The masked screen's result code and intent are fed back to the demo as if the screen had
        // returned.
        shadowOf(idCard).receiveResult(masked, shadowOf(mask).getResultCode(), shadowOf(mask).getResultIntent());
        // A drawable on the front image shows that the returned photo was loaded.
        assertNotNull(idCard.frontImage.getDrawable());

        // crop preview screen opens on a picture path
        CropActivity preview = Robolectric.buildActivity(CropActivity.class,
                new Intent().putExtra("filePath", crop.getStringExtra("filePath"))).setup().get();
        // No assertion follows, so this step only checks that completing the crop runs without
        // throwing.
        preview.findViewById(R.id.btnComplete).performClick();
    }
}
