package com.bralevio.print.ui.idprint;

import static org.junit.Assert.assertEquals;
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
import com.bralevio.print.ShadowPdfDocument;
import com.bralevio.print.ui.other.SeeFileActivity;
import com.bralevio.printer.R;
import com.pelmeria.camera.wedget.CameraActivity;
import com.pelmeria.camera.wedget.CameraActivityTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;

/** J6: ID card, business licence, driving licence and bank card copies from Home: the ID-card camera, the composed image, the file screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {ShadowPdfDocument.class, CameraActivityTest.StillCamera.class})
public class IdCopyJobsTest {

    @Before
    public void phoneWithCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.orientation = 90;
        ShadowCamera.addCameraInfo(0, info);
    }

    /** The copy screen at that position of the template grid. */
    private static Activity template(PrintIDActivity grid, int position, Class<? extends Activity> screen) {
        RecyclerView list = grid.findViewById(R.id.rvID);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return PrintJobs.open(grid, screen);
    }

    /** The ID-card camera the screen opened takes its picture, which goes back to the screen; returns the picture's height. */
    private static int capture(Activity screen) {
        Intent asked = shadowOf(screen).peekNextStartedActivityForResult().intent;
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, asked).setup().get();
        camera.findViewById(com.pelmeria.camera.R.id.btnTakePhoto).performClick();
        PrintJobs.answer(screen, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        return BitmapFactory.decodeFile(shadowOf(camera).getResultIntent().getStringExtra(CameraActivity.KEY_IMAGE_PATH)).getHeight();
    }

    /** Both sides taken, the print button composes them into one picture for the file screen. */
    private static SeeFileActivity composed(Activity screen, int sides) {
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

    @Test
    public void idCardCopyReachesThePrinter() throws Exception {
        com.bralevio.stubprinter.StubPrinter printer = PrintJobs.signedInWithPrinter();
        PrintIDActivity grid = PrintJobs.open(PrintJobs.tapOnHome(R.id.bt_zjdy), PrintIDActivity.class);
        PrintJobs.printWatermarked(composed(template(grid, 0, PrintIDCardActivity.class), 2), printer);
    }

    @Test
    public void licenceAndBankCardCopiesGoToTheFileScreen() {
        PrintIDActivity grid = PrintJobs.open(PrintJobs.tapOnHome(R.id.bt_zjdy), PrintIDActivity.class);
        composed(template(grid, 1, PrintIDYyzzActivity.class), 1);
        composed(template(grid, 2, PrintIDCarActivity.class), 2);
        composed(template(grid, 3, PrintIDBankActivity.class), 2);
        assertEquals(4, grid.<RecyclerView>findViewById(R.id.rvID).getAdapter().getItemCount());
    }
}
