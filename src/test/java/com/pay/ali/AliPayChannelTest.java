/*
 * Registers the Alipay pay tool, starts a payment through PayApi from a bare activity and waits
 * for the listener's answer. The cashier is never completed, so the test expects an unpaid result
 * that carries the order ID and the cancel message. The one-element array lets the anonymous
 * listener hand its value back to the test method.
 */
package com.pay.ali;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.pritavo.pay.PayApi;
import com.pritavo.pay.PayRegister;
import com.pritavo.pay.utils.PayResultListener;
import com.pritavo.pay.zfb.PayResultInfoZfb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AliPayChannelTest {

    /** The Alipay cashier is left unpaid: the result names the order and says so. */
    @Test
    public void payEndsCancelled() throws InterruptedException {
        // Tool registration comes before PayRegister.init here, the same order the WeChat test
        // uses.
        AliPayToolRegister.registerPayTool();
        PayRegister.init();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PayResultInfoZfb[] result = new PayResultInfoZfb[1];
        new PayApi(activity, "test", new PayResultListener() {
            @Override
            public void zfbPayResult(PayResultInfoZfb info) {
                result[0] = info;
            }
        }).payZfb("out_trade_no=o1&total_amount=12.0", "o1");
        // Polls at most 50 times, 50 ms apart (about 2.5 s), running queued main-looper work each
        // pass so a result posted to the main thread reaches the listener; if none arrives,
        // result[0] stays null and the first assertion fails with a NullPointerException.
        for (int i = 0; i < 50 && result[0] == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(result[0].isSuccess());
        assertEquals("o1", result[0].getOrderId());
        assertEquals("支付已取消", result[0].getMessage());
    }
}
