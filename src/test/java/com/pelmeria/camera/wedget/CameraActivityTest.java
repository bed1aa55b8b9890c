/*
 * Drives CameraActivity from the caller's startForResult, through a press of the shutter button,
 * to its result. The camera hardware is replaced by a Robolectric shadow whose takePicture returns
 * a blank 400x300 JPEG. The test declares a camera feature and a camera 0 mounted at 90 degrees,
 * takes the intent the caller launched, builds the camera screen from it, and reads the cropped
 * image back from the file path in the result extras.
 */
package com.pelmeria.camera.wedget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import com.pelmeria.camera.R;
import java.io.ByteArrayOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, shadows = CameraActivityTest.StillCamera.class)
public class CameraActivityTest {

    /** The device: a camera whose shutter delivers one still 400x300 JPEG frame. */
    @Implements(Camera.class)
    public static class StillCamera extends ShadowCamera {
        @Implementation
        protected void takePicture(Camera.ShutterCallback s, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            jpeg.onPictureTaken(out.toByteArray(), null);
        }
    }

    @Test
    public void capturedLicenceComesBackCroppedToItsFrame() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        Camera.CameraInfo info = new Camera.CameraInfo();
        // With orientation 90 the landscape 400x300 frame is turned upright, which is why the
        // expected crop is taller than it is wide.
        info.orientation = 90;
        ShadowCamera.addCameraInfo(0, info);
        Activity caller = Robolectric.setupActivity(Activity.class);
        // Request code 1000 and the ID_YYZY layer type go into the launched intent; CameraActivity
        // is then built from the recorded intent instead of being started for real.
        CameraActivity.startForResult(caller, 1000, CameraActivity.MongolianLayerType.ID_YYZY);
        Intent started = shadowOf(caller).getNextStartedActivityForResult().intent;

        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, started).setup().get();
        camera.findViewById(R.id.btnTakePhoto).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        Bitmap card = BitmapFactory.decodeFile(shadowOf(camera).getResultIntent().getStringExtra("maskImagePath"));
        assertNotNull(card);
        // the 400x300 frame turned upright is 300x400; the portrait licence frame fills 85% of its height
        assertEquals(340, card.getHeight());
        // 240 is 80% of the upright 300 px width, just as 340 is 85% of the 400 px height.
        assertEquals(240, card.getWidth());
    }
}
