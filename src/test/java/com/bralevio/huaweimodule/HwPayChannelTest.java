/*
 * Drives the payment API's in-app purchase channel through recovery of owned purchases, sign-in
 * and buying. The tests set the client's static signed-in account and owned-purchase map to shape
 * each case, and tearDown clears both because static state outlives a test. Listener callbacks
 * collect into the shared results list, and the main looper is idled so posted callbacks run
 * before the assertions.
 */
package com.bralevio.huaweimodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.huawei.hms.iap.IapClient;
import com.pritavo.pay.PayApi;
import com.pritavo.pay.PayRegister;
import com.pritavo.pay.base.LoginResult;
import com.pritavo.pay.hw.PayOrderInfoHw;
import com.pritavo.pay.hw.PayResultInfoHw;
import com.pritavo.pay.hw.ProductInfoHw;
import com.pritavo.pay.utils.PayResultListener;
import com.pritavo.pay.utils.PayTypeEnum;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HwPayChannelTest {
    private Activity activity;
    /**
     * Holds whatever each test's listener reports, in arrival order.
     */
    private final List<Object> results = new ArrayList<>();

    @Before
    public void setUp() {
        // The channel's tool is registered before PayRegister.init, and a fresh activity hosts
        // each PayApi.
        HwPayToolRegister.registerPayTool();
        PayRegister.init();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        IapClient.SIGNED_IN_ACCOUNT = null;
        IapClient.OWNED.clear();
    }

    /**
     * Builds the purchase data string; purchase(2, "sub") gives {"kind":2,"purchaseToken":"sub"}.
     * It serves both as the owned-map key and as the value the results must carry.
     */
    private static String purchase(int kind, String token) {
        return "{\"kind\":" + kind + ",\"purchaseToken\":\"" + token + "\"}";
    }

    /** J18: no update → all types of owned purchases are collected in order, then each is consumed. */
    @Test
    public void recoveryCollectsAllTypesThenConsumes() {
        IapClient.SIGNED_IN_ACCOUNT = "hw-open-1";
        IapClient.OWNED.put(purchase(2, "sub"), "sig-sub");
        IapClient.OWNED.put(purchase(0, "once"), "sig-once");
        // A one-element array lets the listener call back into the PayApi it is passed to, which a
        // plain local could not do before assignment.
        PayApi[] api = new PayApi[1];
        api[0] = new PayApi(activity, "test", new PayResultListener() {
            @Override
            public void hwCheckUpDate() {
                // null asks for owned purchases of every type.
                api[0].qryWaitSendProduceHw(null);
            }

            @Override
            public void hwWaitSendProductResult(List<PayResultInfoHw> list) {
                results.addAll(list);
                // Sending each purchase consumes it, which empties the owned map checked at the
                // end.
                for (PayResultInfoHw info : list) api[0].sendProduceHw(info);
            }
        });
        api[0].checkUpdateHw();
        shadowOf(Looper.getMainLooper()).idle();

        // Kind 0 is reported before kind 2, although the subscription went into the map first.
        assertEquals(2, results.size());
        PayResultInfoHw first = (PayResultInfoHw) results.get(0);
        assertEquals(purchase(0, "once"), first.getInAppPurchaseData());
        assertEquals("sig-once", first.getInAppPurchaseDataSignature());
        assertEquals(purchase(2, "sub"), ((PayResultInfoHw) results.get(1)).getInAppPurchaseData());
        assertTrue(IapClient.OWNED.isEmpty());
    }

    /** Not signed in: the owned-purchase query fails and reports an empty list. */
    @Test
    public void recoveryWithoutAccountReportsNothing() {
        IapClient.OWNED.put(purchase(0, "once"), "sig");
        new PayApi(activity, "test", new PayResultListener() {
            @Override
            public void hwWaitSendProductResult(List<PayResultInfoHw> list) {
                // Only the list size is kept; with no account the query reports an empty list, so
                // results hold a single 0.
                results.add(list.size());
            }
        }).qryWaitSendProduceHw(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(0), results);
    }

    /** Sign-in answers through onActivityResult: cancelled → null, a signed-in account → its open id. */
    @Test
    public void loginAnswersThroughActivityResult() {
        PayApi api = new PayApi(activity, "test", new PayResultListener() {
            @Override
            public void loginResult(LoginResult loginResult) {
                results.add(loginResult == null ? "none" : loginResult.getId());
            }
        });
        api.login(PayTypeEnum.HW);
        // Each sign-in is answered by passing request code 1111 to PayRegister.onActivityResult;
        // the cancelled one yields a null result, recorded as "none".
        PayRegister.onActivityResult(activity, 1111, Activity.RESULT_CANCELED, null);
        IapClient.SIGNED_IN_ACCOUNT = "hw-open-2";
        api.login(PayTypeEnum.HW);
        PayRegister.onActivityResult(activity, 1111, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("none", "hw-open-2"), results);
    }

    /** A purchase ends unpaid, carrying the server order id; only "product owned" asks for re-delivery. */
    @Test
    public void purchaseEndsUnpaidWithOrderId() {
        ProductInfoHw product = new ProductInfoHw();
        product.setProductId("vip_month");
        PayApi api = new PayApi(activity, "test", new PayResultListener() {
            @Override
            public void hwPayResult(PayResultInfoHw info) {
                results.add(info);
            }
        });
        // One purchase carries a product and one has null; with no account signed in, both end
        // unpaid but keep their order ids.
        api.payHw(new PayOrderInfoHw("VIP", "VIP", "order-7", "1200", product));
        api.payHw(new PayOrderInfoHw("VIP", "VIP", "order-8", "1200", null));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, results.size());
        PayResultInfoHw pms = (PayResultInfoHw) results.get(0);
        assertFalse(pms.isSuccess());
        assertEquals("order-7", pms.getOrderId());
        PayResultInfoHw priced = (PayResultInfoHw) results.get(1);
        assertEquals("order-8", priced.getOrderId());
        // The purchase without a product reports the not-signed-in message and asks for no
        // re-delivery.
        assertEquals(activity.getString(R.string.hw_not_login), priced.getMessage());
        assertFalse(priced.isHasReOrder());
        // A result with code 60051 is expected to ask for re-delivery.
        assertTrue(new PayResultInfoHw(false, 60051, "", "", "").isHasReOrder());
    }
}
