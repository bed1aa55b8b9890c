package com.bralevio.print;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;

import com.bralevio.picker.bean.PickerBean;
import com.bralevio.print.ui.other.SeeFileActivity;
import com.bralevio.new_print.ui.activity.MainActivity;
import com.bralevio.new_print.ui.fragment.HomeFragment;
import com.bralevio.printer.R;
import com.bralevio.printsupport.KitFixture;
import com.bralevio.stubprinter.StubNetwork;
import com.bralevio.stubprinter.StubPrinter;
import com.bralevio.stubserver.SignIn;
import com.bralevio.ui.PrintSettingsDialog;
import com.dalbelia.basemodule.NewPrintBridge;
import com.dalbelia.basemodule.utils.SharedPrefUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import razerdp.basepopup.BasePopupInitializer;

/** Shared steps of the print jobs: a signed-in user (no VIP) whose phone has the stand-in printer bound. */
public final class PrintJobs {
    private PrintJobs() {
    }

    /** A signed-in user (no VIP) on the stand-in printer's network, location allowed; no printer bound yet. */
    public static StubPrinter signedIn() throws InterruptedException {
        Robolectric.setupContentProvider(BasePopupInitializer.class); // Android runs the manifest's providers at start
        SignIn.wx("wx-open-doc");
        assertTrue(SharedPrefUtil.getLoginInfo().isLogin());

        StubPrinter printer = StubNetwork.connect();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        return printer;
    }

    public static StubPrinter signedInWithPrinter() throws InterruptedException {
        StubPrinter printer = signedIn();
        NewPrintBridge.ensurePrinterKitInit();
        // both of its services (IPP and raw) known, as a user picks it from the list once it has settled
        NewPrintBridge.setSelectedDevice(KitFixture.discover(printer, d -> d.getEndpoints().size() > 1));
        return printer;
    }

    /** Opens the file screen on a local PDF (the bundled test page, as Report.pdf) and lets it settle. */
    public static SeeFileActivity openLocalPdf() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File pdf = new File(app.getFilesDir(), "Report.pdf");
        try (InputStream in = app.getAssets().open("printTest.pdf")) {
            Files.copy(in, pdf.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        Intent intent = new Intent(app, SeeFileActivity.class).putExtra("pickerBean", new PickerBean(pdf));
        SeeFileActivity screen = Robolectric.buildActivity(SeeFileActivity.class, intent).setup().get();
        StubNetwork.await(() -> false, 500);
        return screen;
    }

    /** Presses "start print" in the print settings once the printer's options are in, and returns the PDF the printer received. */
    public static String printFromSettings(StubPrinter printer) throws Exception {
        boolean ready = StubNetwork.await(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d instanceof PrintSettingsDialog && d.isShowing() && d.findViewById(R.id.tvStartPrint).isEnabled();
        }, 40_000);
        assertTrue("print settings ready; latest dialog " + ShadowDialog.getLatestDialog(), ready);
        int before = printer.jobs().size();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvStartPrint).performClick();
        assertTrue(StubNetwork.await(() -> printer.jobs().size() > before && printer.jobs().get(before).file != null, 30_000));
        File file = printer.jobs().get(before).file;
        String sent = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(sent.startsWith("%PDF"));
        return sent;
    }

    /** Home as a returning user reaches it from the start (Splash, then Main's first tab), and a tap on its button. */
    public static MainActivity tapOnHome(int button) {
        SharedPrefUtil.saveBoolean("flag", true);
        SharedPrefUtil.saveBoolean("type", false); // the grade popup and guides were seen
        SharedPrefUtil.saveBoolean("yd", false);
        MainActivity main = open(Robolectric.buildActivity(SplashActivity.class).setup().get(), MainActivity.class);
        main.selectTab(0);
        assertTrue(StubNetwork.await(() -> main.getSupportFragmentManager().findFragmentByTag("f0") != null, 5_000));
        ((HomeFragment) main.getSupportFragmentManager().findFragmentByTag("f0")).requireView().findViewById(button).performClick();
        return main;
    }

    /** Opens the next screen of that type the app asked for, as Android would. */
    public static <T extends Activity> T open(Activity from, Class<T> type) {
        Intent[] next = new Intent[1];
        assertTrue(type.getName(), StubNetwork.await(() -> {
            for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) next[0] = i;
            }
            return next[0] != null;
        }, 10_000));
        return Robolectric.buildActivity(type, next[0]).setup().get();
    }

    /** The screen's print button, then the free print with the watermark, as a non-VIP user does; checks the printed PDF is watermarked. */
    public static void printWatermarked(Activity screen, StubPrinter printer) throws Exception {
        StubNetwork.await(() -> false, 300);
        screen.findViewById(R.id.btn_print).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvResumePrint).performClick();
        String sent = printFromSettings(printer);
        assertTrue("watermark font stamped on the pages", sent.contains("STSong-Light"));
        assertTrue("watermark drawn see-through", sent.contains("/ca 0.2"));
    }

    /** Answers the screen's open request for a result (gallery, camera, crop) with that result. */
    public static void answer(Activity screen, int resultCode, Intent data) {
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull(asked);
        shadowOf(screen).receiveResult(asked.intent, resultCode, data);
        StubNetwork.await(() -> false, 200);
    }

    /** A picture in the app's cache, as a gallery or camera hands it back. */
    public static Uri photo(String name, int color, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }
}
