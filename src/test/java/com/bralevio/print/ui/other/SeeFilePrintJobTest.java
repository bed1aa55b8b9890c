package com.bralevio.print.ui.other;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.bralevio.new_print.http.MyHttpRetrofit;
import com.bralevio.picker.bean.PickerBean;
import com.bralevio.printer.R;
import com.bralevio.printsupport.PrinterKit;
import com.bralevio.printsupport.api.callback.DeviceDiscoveryListener;
import com.bralevio.printsupport.domain.model.PrinterDevice;
import com.bralevio.stubprinter.StubNetwork;
import com.bralevio.stubprinter.StubPrinter;
import com.bralevio.stubserver.StubServers;
import com.bralevio.ui.PrintSettingsDialog;
import com.dalbelia.basemodule.NewPrintBridge;
import com.dalbelia.basemodule.mode.LoginBean;
import com.dalbelia.basemodule.request.BaseObserver;
import com.dalbelia.basemodule.utils.SharedPrefUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.atomic.AtomicReference;

/** J2: a signed-in user without VIP prints a local PDF from the file screen; it reaches the printer watermarked. */
@RunWith(RobolectricTestRunner.class)
public class SeeFilePrintJobTest {

    @Test
    public void nonVipPrintsLocalPdfWithWatermark() throws Exception {
        StubServers.start();
        MyHttpRetrofit.wxLogin("", "Reader", "wx-open-doc", new BaseObserver<LoginBean>() {
            @Override
            public void onSuccess(LoginBean bean) {
                SharedPrefUtil.saveLoginInfo(bean);
            }

            @Override
            public void onFailure(int code, Throwable e) {
            }
        });
        assertTrue(StubNetwork.await(() -> SharedPrefUtil.getLoginInfo().isLogin(), 10_000));
        assertTrue(!SharedPrefUtil.getLoginInfo().isVip(true));

        StubPrinter printer = StubNetwork.connect();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        NewPrintBridge.ensurePrinterKitInit();
        AtomicReference<PrinterDevice> found = new AtomicReference<>();
        PrinterKit.getInstance().startScan(new DeviceDiscoveryListener() {
            @Override
            public void onDeviceFound(@NonNull PrinterDevice device) {
                if (printer.host().equals(device.getHost())) found.compareAndSet(null, device);
            }

            @Override
            public void onDeviceRefresh(@NonNull PrinterDevice device) {
                onDeviceFound(device);
            }
        });
        assertTrue(StubNetwork.await(() -> found.get() != null, 20_000));
        PrinterKit.getInstance().stopScan();
        NewPrintBridge.setSelectedDevice(found.get());

        File pdf = new File(app.getFilesDir(), "Report.pdf");
        try (InputStream in = app.getAssets().open("printTest.pdf")) {
            Files.copy(in, pdf.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        Intent intent = new Intent(app, SeeFileActivity.class).putExtra("pickerBean", new PickerBean(pdf));
        SeeFileActivity screen = Robolectric.buildActivity(SeeFileActivity.class, intent).setup().get();
        StubNetwork.await(() -> false, 500);

        screen.findViewById(R.id.btn_print).performClick();
        Dialog watermark = ShadowDialog.getLatestDialog();
        watermark.findViewById(R.id.tvResumePrint).performClick(); // free print, with the watermark
        assertTrue(StubNetwork.await(() -> ShadowDialog.getLatestDialog() instanceof PrintSettingsDialog
                && ShadowDialog.getLatestDialog().findViewById(R.id.tvStartPrint).isEnabled(), 20_000));
        ShadowDialog.getLatestDialog().findViewById(R.id.tvStartPrint).performClick();

        assertTrue(StubNetwork.await(() -> !printer.jobs().isEmpty() && printer.jobs().get(0).file != null, 30_000));
        String sent = new String(Files.readAllBytes(printer.jobs().get(0).file.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(sent.startsWith("%PDF"));
        assertTrue("watermark font stamped on the pages", sent.contains("STSong-Light"));
    }
}
