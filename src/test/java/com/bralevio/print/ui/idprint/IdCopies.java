package com.bralevio.print.ui.idprint;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;

import androidx.recyclerview.widget.RecyclerView;

import com.bralevio.picker.bean.PickerBean;
import com.bralevio.print.PrintJobs;
import com.bralevio.print.ui.other.SeeFileActivity;
import com.bralevio.printer.R;
import com.pelmeria.camera.wedget.CameraActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

/** Shared steps of the ID copies (J6). Tests using them run with CameraActivityTest.StillCamera as the camera. */
final class IdCopies {
    private IdCopies() {
    }

    /** A phone with a camera (the stand-in still camera), camera use allowed. */
    static void phoneWithCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.orientation = 90;
        ShadowCamera.addCameraInfo(0, info);
    }

    /** The copy screen at that position of the template grid. */
    static Activity template(PrintIDActivity grid, int position, Class<? extends Activity> screen) {
        RecyclerView list = grid.findViewById(R.id.rvID);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return PrintJobs.open(grid, screen);
    }

    /** The ID-card camera the screen opened takes its picture, which goes back to the screen; returns the picture's height. */
    static int capture(Activity screen) {
        Intent asked = shadowOf(screen).peekNextStartedActivityForResult().intent;
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, asked).setup().get();
        camera.findViewById(com.pelmeria.camera.R.id.btnTakePhoto).performClick();
        PrintJobs.answer(screen, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        return BitmapFactory.decodeFile(shadowOf(camera).getResultIntent().getStringExtra(CameraActivity.KEY_IMAGE_PATH)).getHeight();
    }

    /** Both sides taken, the print button composes them into one picture for the file screen. */
    static SeeFileActivity composed(Activity screen, int sides) {
        int height = 0;
        for (int i = 0; i < sides; i++) height += capture(screen);
        screen.findViewById(R.id.imgBtnPrint).performClick();
        SeeFileActivity file = PrintJobs.open(screen, SeeFileActivity.class);
        PickerBean bean = file.getIntent().getParcelableExtra("pickerBean");
        Bitmap picture = BitmapFactory.decodeFile(bean.getFilePath());
        assertNotNull(picture);
        assertTrue(picture.getHeight() >= height); // the sides one above the other
        return file;
    }
}
