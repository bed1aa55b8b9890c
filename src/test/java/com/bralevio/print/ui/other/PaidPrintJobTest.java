/*
 * Opens the VIP gate by paying in test code. An order is created through the app's HTTP client,
 * the stub marks every order paid, and signing in again with the same open id refreshes the saved
 * login info to VIP. The local PDF's VIP print button then sends pages without the watermark font.
 */
package com.bralevio.print.ui.other;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bralevio.new_print.bean.WxPayBean;
import com.bralevio.new_print.http.MyHttpRetrofit;
import com.bralevio.print.PrintJobs;
import com.bralevio.printer.R;
import com.bralevio.stubprinter.StubPrinter;
import com.bralevio.stubserver.PaidOrders;
import com.bralevio.stubserver.SignIn;
import com.dalbelia.basemodule.request.BaseObserver;
import com.dalbelia.basemodule.utils.SharedPrefUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The VIP gate open: test code pays the user's order with the server; signed in again, the print has no watermark. */
@RunWith(RobolectricTestRunner.class)
public class PaidPrintJobTest {

    @Test
    public void paidUserPrintsWithoutWatermark() throws Exception {
        StubPrinter printer = PrintJobs.signedInWithPrinter();
        // The order callback runs later, so a one-element array lets the anonymous observer set a
        // flag the test can poll.
        boolean[] ordered = new boolean[1];
        MyHttpRetrofit.newOrder("1", 6800, new BaseObserver<WxPayBean>() {
            @Override
            public void onSuccess(WxPayBean bean) {
                ordered[0] = true;
            }

            @Override
            public void onFailure(int code, Throwable e) {
            }
        });
        SignIn.await(() -> ordered[0]);
        PaidOrders.payAll();
        // Signing in again with the stored open id is what brings the paid state into the saved
        // login info.
        SignIn.wx(SharedPrefUtil.getLoginInfo().getOpenId());
        SignIn.await(() -> SharedPrefUtil.getLoginInfo().isVip(true));
        assertTrue(SharedPrefUtil.getLoginInfo().isVip(true));

        PrintJobs.openLocalPdf().findViewById(R.id.btn_vip_print).performClick();
        String sent = PrintJobs.printFromSettings(printer);
        // STSong-Light is the font the watermark is stamped in, so its absence means the pages
        // went out unmarked.
        assertFalse("no watermark font", sent.contains("STSong-Light"));
    }
}
