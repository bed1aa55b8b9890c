package com.dalbelia.cameramodule.smartcrop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import com.dalbelia.cameramodule.R;
import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;
import com.dalbelia.basemodule.BaseApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SmartCropActivityTest {

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void rotatedCropIsSavedAndReturnedToTheCaller() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "scan.jpg");
        try (FileOutputStream os = new FileOutputStream(photo)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, os);
        }
        String outPath = new File(photo.getParent(), "scan_crop.png").getAbsolutePath();
        Activity caller = Robolectric.setupActivity(Activity.class);
        SmartCropActivity.startForResult(caller, 7, photo.getAbsolutePath(), outPath);
        Intent started = shadowOf(caller).getNextStartedActivityForResult().intent;

        SmartCropActivity crop = Robolectric.buildActivity(SmartCropActivity.class, started).setup().get();
        await(() -> crop.cropBitmap != null);
        crop.findViewById(R.id.imgBtnRightRotate).performClick();
        crop.findViewById(R.id.tvRight).performClick();
        await(crop::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        assertEquals(outPath, shadowOf(crop).getResultIntent().getStringExtra("outPath"));
        Bitmap saved = BitmapFactory.decodeFile(outPath);
        assertNotNull(saved);
        assertEquals(300, saved.getWidth());
        assertEquals(400, saved.getHeight());
    }
}
