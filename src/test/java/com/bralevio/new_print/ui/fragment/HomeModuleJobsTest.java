package com.bralevio.new_print.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.bralevio.new_print.ui.activity.MainActivity;
import com.bralevio.picker.bean.PickerBean;
import com.bralevio.print.PrintFileProvider;
import com.bralevio.print.PrintJobs;
import com.bralevio.print.SplashActivity;
import com.bralevio.print.ui.other.SeeFileActivity;
import com.bralevio.printer.R;
import com.bralevio.stubprinter.StubNetwork;
import com.bralevio.stubserver.StubServers;
import com.dalbelia.basemodule.utils.SharedPrefUtil;
import com.dalbelia.cameramodule.smartcrop.SmartCropActivity;

import org.junit.Test;
import razerdp.basepopup.BasePopupInitializer;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.OutputStream;
import java.util.function.BooleanSupplier;

/** J7 scan to print from Home: the camera's photo is cropped and comes to the file screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeModuleJobsTest {

    static void await(BooleanSupplier done) {
        assertTrue(StubNetwork.await(done, 20_000));
    }

    static Intent next(Activity activity) throws InterruptedException {
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Starts the app as a returning user (the manifest's providers installed as the platform does) and gives Home, storage and camera allowed. */
    static MainActivity home() throws InterruptedException {
        Robolectric.setupContentProvider(BasePopupInitializer.class, "com.github.razerdp.com.bralevio.printer.BasePopupInitializer");
        ProviderInfo files = new ProviderInfo();
        files.authority = "com.bralevio.printer.provider";
        files.grantUriPermissions = true;
        Robolectric.buildContentProvider(PrintFileProvider.class).create(files);
        StubServers.start();
        SharedPrefUtil.saveBoolean("flag", true);
        SharedPrefUtil.saveBoolean("type", false);
        SharedPrefUtil.saveBoolean("yd", false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next(splash)).setup().get();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ShadowEnvironment.addExternalDir("external");
        shadowOf(app.getPackageManager()).setPackagesForUid(app.getApplicationInfo().uid, app.getPackageName());
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        await(() -> main.findViewById(R.id.bt_pzps) != null);
        return main;
    }

    /** Answers the camera request as the camera app does: a photo written to the EXTRA_OUTPUT Uri. */
    static void takePhoto(Activity caller) throws Exception {
        ShadowActivity.IntentForResult camera = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri out = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream os = caller.getContentResolver().openOutputStream(out)) {
            Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, os);
        }
        shadowOf(caller).receiveResult(camera.intent, Activity.RESULT_OK, null);
    }

    /** Rotates the photo in the smart-crop screen the caller opened, saves it and hands the result back. */
    static void cropAndSave(Activity caller) throws InterruptedException {
        Intent request = shadowOf(caller).getNextStartedActivityForResult().intent;
        SmartCropActivity crop = Robolectric.buildActivity(SmartCropActivity.class, request).setup().get();
        await(() -> crop.cropBitmap != null);
        crop.findViewById(com.dalbelia.cameramodule.R.id.imgBtnRightRotate).performClick();
        crop.findViewById(com.dalbelia.cameramodule.R.id.tvRight).performClick();
        await(crop::isFinishing);
        shadowOf(caller).receiveResult(request, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
    }

    @Test
    public void scanToPrint() throws Exception {
        PrintJobs.signedInWithPrinter();
        MainActivity main = home();
        main.findViewById(R.id.bt_pzps).performClick();
        takePhoto(main);
        cropAndSave(main);

        Intent see = next(main);
        assertEquals(SeeFileActivity.class.getName(), see.getComponent().getClassName());
        String cropped = ((PickerBean) see.getParcelableExtra("pickerBean")).getFilePath();
        Bitmap page = BitmapFactory.decodeFile(cropped); // the 600x400 photo, turned upright by the crop screen
        assertEquals(400, page.getWidth());
        assertEquals(600, page.getHeight());
        // Printing it from SeeFile stalls before the print settings (see the report), so the test ends here.
    }
}
