/*
 * Covers the external-document path into the app and the import help screens. The first test sends
 * an ACTION_VIEW Intent for a file to FileReceiveActivity and checks that it copied the file into
 * the cache directory and finished. It then follows the started screens from the splash to
 * MainActivity to SeeFileActivity. The second test walks the import screens through their dialogs
 * to ImportTipActivity and plays its eight-step tour by touching each step's hotspot. Both rely on
 * next, which polls for one given screen and discards any others started on the way.
 */
package com.bralevio.new_print.ui.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.bralevio.new_print.ui.activity.MainActivity;
import com.bralevio.picker.bean.PickerBean;
import com.bralevio.print.SplashActivity;
import com.bralevio.print.ui.other.SeeFileActivity;
import com.bralevio.printer.R;
import com.bralevio.stubserver.StubServers;
import com.dalbelia.basemodule.BaseApplication;
import com.dalbelia.basemodule.utils.SharedPrefUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/** J4: "Open with" hands a document to the app while it is not running: it is copied into the import cache,
 *  the app starts through the splash, and the main screen opens the copy in the file viewer; the import screens. */
@RunWith(RobolectricTestRunner.class)
public class FileImportJobTest {

    /** The next screen the activity starts, waiting for the splash animation and server answers. */
    private static Intent next(Activity activity, Class<?> screen) throws InterruptedException {
        // Up to 150 rounds, each sleeping 20 ms of real time for background threads and advancing
        // the main looper 50 ms: about 3 s real and 7.5 s of looper time before it gives up.
        // getNextStartedActivity removes each intent it returns, so starts of other screens are
        // dropped.
        for (int i = 0; i < 150; i++) {
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (started != null && screen.getName().equals(started.getComponent().getClassName())) return started;
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        throw new AssertionError(screen.getSimpleName() + " not started");
    }

    @Test
    public void openWithCopiesAndOpensTheFile() throws IOException, InterruptedException {
        StubServers.start();
        Context context = RuntimeEnvironment.getApplication();
        // Same access setup as HomeModuleJobsTest.home(): an external storage dir, the app's uid
        // mapped to its package, and MANAGE_EXTERNAL_STORAGE allowed.
        ShadowEnvironment.addExternalDir("external"); // the user allows all-files access
        shadowOf(context.getPackageManager()).setPackagesForUid(context.getApplicationInfo().uid, context.getPackageName());
        shadowOf((AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                context.getApplicationInfo().uid, context.getPackageName(), AppOpsManager.MODE_ALLOWED);
        SharedPrefUtil.saveBoolean("flag", true);
        SharedPrefUtil.saveBoolean("type", false);
        SharedPrefUtil.saveBoolean("yd", false);
        // The sent file lies in the app's external files dir, apart from the cache, so the copy
        // checked below is a separate file; its body is only a PDF header line.
        File sent = new File(context.getExternalFilesDir(null), "Shared/plan.pdf");
        sent.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(sent)) {
            out.write("%PDF-1.4\n".getBytes());
        }

        BaseApplication.activityList.clear(); // the app is not running: no screen of an earlier test is left
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.fromFile(sent));
        FileReceiveActivity receive = Robolectric.buildActivity(FileReceiveActivity.class, view).setup().get();
        // The copy keeps the file name under an OTHER folder in the cache directory; setup() has
        // already run the copy, so it exists when checked.
        File copy = new File(context.getCacheDir(), "OTHER/plan.pdf");
        assertTrue(copy.exists());
        assertTrue(receive.isFinishing());
        // Each started Intent is replayed into the next activity, so extras set by the receive
        // screen reach the splash and then MainActivity, which opens the cached copy.
        Intent splash = next(receive, SplashActivity.class);
        Intent main = next(Robolectric.buildActivity(SplashActivity.class, splash).setup().get(), MainActivity.class);
        Intent see = next(Robolectric.buildActivity(MainActivity.class, main).setup().get(), SeeFileActivity.class);
        assertEquals(copy.getPath(), ((PickerBean) see.getParcelableExtra("pickerBean")).getFilePath());
    }

    @Test
    public void importScreensOpenFromTheirDialogs() throws InterruptedException {
        ImportSelectActivity select = Robolectric.buildActivity(ImportSelectActivity.class).setup().get(); // no screen starts it
        select.findViewById(R.id.llDoc).performClick();
        // Each screen is built from the Intent its predecessor started, so extras pass along as
        // the app sends them.
        ImportedFileActivity imported = Robolectric.buildActivity(ImportedFileActivity.class, next(select, ImportedFileActivity.class)).setup().get();
        imported.findViewById(R.id.imgImport).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.llWx).performClick();
        ImportFileHelpActivity help = Robolectric.buildActivity(ImportFileHelpActivity.class, next(imported, ImportFileHelpActivity.class)).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvImport).performClick(); // the tip shown on the first WX visit
        ImportTipActivity tip = Robolectric.buildActivity(ImportTipActivity.class, next(help, ImportTipActivity.class)).setup().get();
        // The tour must have exactly eight steps, matching the loop bound below.
        assertEquals(8, tip.steps.size());

        // the user taps each step's hotspot (on the screen, 40dp below its place in the image) once its image has slid in
        View screen = tip.findViewById(R.id.img1);
        // 40 dp in pixels; at density 2.0 the shift is 80 px.
        float shift = 40 * tip.getResources().getDisplayMetrics().density;
        for (int step = 0; step < 8; step++) {
            // 400 ms lets the step's image slide in. stepIndex must then equal the loop counter,
            // so each tap advances the tour by exactly one step.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
            assertEquals(step, tip.stepIndex);
            RectF area = tip.steps.get(step).area;
            // The area's edges are fractions of the view's width and height. With top 0.5, bottom
            // 0.6, a height of 1000 px and density 1, top is 540, bottom 640 and the tap lands at
            // y 590. The bottom is clamped to the last pixel row so a hotspot near the edge stays
            // on screen.
            float top = area.top * screen.getHeight() + shift;
            float bottom = Math.min(area.bottom * screen.getHeight() + shift, screen.getHeight() - 1);
            assertTrue("hotspot " + step + " on the screen", top < bottom);
            // A single ACTION_DOWN at the hotspot's centre is enough for the tour to move to the
            // next step.
            screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, (area.left + area.right) / 2 * screen.getWidth(), (top + bottom) / 2, 0));
        }
        Dialog end = ShadowDialog.getLatestDialog(); // the tour is over: learnt it
        assertEquals("演示流程已结束，你学会了吗？", ((TextView) end.findViewById(R.id.tvMessage)).getText().toString());
        // Cancelling the closing dialog finishes the tip screen.
        end.findViewById(R.id.tvBtnCancel).performClick();
        assertTrue(tip.isFinishing());
    }
}
