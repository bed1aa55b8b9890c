package com.bralevio.print;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;

import androidx.annotation.NonNull;

import com.bralevio.new_print.http.MyHttpRetrofit;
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

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

/** Shared steps of the print jobs: a signed-in user (no VIP) whose phone has the stand-in printer bound. */
public final class PrintJobs {
    private PrintJobs() {
    }

    /** A signed-in user (no VIP) on the stand-in printer's network, location allowed; no printer bound yet. */
    public static StubPrinter signedIn() {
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

        StubPrinter printer = StubNetwork.connect();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        return printer;
    }

    public static StubPrinter signedInWithPrinter() {
        StubPrinter printer = signedIn();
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
        return printer;
    }

    /** Presses "start print" in the print settings once the printer's options are in, and returns the PDF the printer received. */
    public static String printFromSettings(StubPrinter printer) throws Exception {
        assertTrue(StubNetwork.await(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d instanceof PrintSettingsDialog && d.isShowing() && d.findViewById(R.id.tvStartPrint).isEnabled();
        }, 20_000));
        int before = printer.jobs().size();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvStartPrint).performClick();
        assertTrue(StubNetwork.await(() -> printer.jobs().size() > before && printer.jobs().get(before).file != null, 30_000));
        File file = printer.jobs().get(before).file;
        String sent = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(sent.startsWith("%PDF"));
        return sent;
    }
}
