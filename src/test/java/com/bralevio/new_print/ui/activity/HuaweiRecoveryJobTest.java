/*
 * Sets up a Huawei build with two purchases owned in the store: one tied to a paid server order,
 * one to an order that doesn't exist. It then launches SplashActivity and MainActivity and waits
 * for start-up to consume purchases, expecting only the one the server accepts to leave
 * IapClient.OWNED. Static fields on BaseConstants and IapClient carry the build flag, the
 * signed-in account and the owned purchases between the app and the test. Last, the VIP centre's
 * right-hand button must start the store's intent.
 */
package com.bralevio.new_print.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.bralevio.new_print.http.MyHttpRetrofit;
import com.bralevio.print.SplashActivity;
import com.bralevio.print.bean.OrderInfo;
import com.bralevio.printer.R;
import com.bralevio.stubprinter.StubNetwork;
import com.bralevio.stubserver.PaidOrders;
import com.bralevio.stubserver.SignIn;
import com.dalbelia.basemodule.BaseConstants;
import com.dalbelia.basemodule.request.BaseObserver;
import com.dalbelia.basemodule.utils.SharedPrefUtil;
import com.huawei.hms.iap.IapClient;
import com.huawei.hms.iap.entity.StartIapActivityResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J18 on a Huawei build: owned purchases are replenished with the server at the main screen's start; the VIP centre opens auto-renew management. */
@RunWith(RobolectricTestRunner.class)
public class HuaweiRecoveryJobTest {

    /**
     * Peeks first so the intent is taken only once one exists, waiting up to 5 seconds; returns
     * null if nothing starts.
     */
    private static Intent next(Activity activity) {
        StubNetwork.await(() -> shadowOf(activity).peekNextStartedActivity() != null, 5_000);
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Builds the purchase JSON with kind 0, the token, and the order id in developerPayload. The
     * values are inserted without escaping, so they must not contain quotes.
     */
    private static String purchase(String token, String orderId) {
        return "{\"kind\":0,\"purchaseToken\":\"" + token + "\",\"developerPayload\":\"" + orderId + "\"}";
    }

    @Test
    public void paidPurchaseConsumedAtStartThenAutoRenewManagement() throws InterruptedException {
        BaseConstants.isHuawei = true;
        IapClient.SIGNED_IN_ACCOUNT = "hw-open-recover";
        SignIn.huawei(IapClient.SIGNED_IN_ACCOUNT);
        String[] order = new String[1];
        // Creates a server order through the app's own helper; the callback gives its hw id
        // asynchronously, so the test waits for it.
        MyHttpRetrofit.huaweiNewOrder("1", new BaseObserver<OrderInfo>() {
            @Override
            public void onSuccess(OrderInfo info) {
                order[0] = info.getHwId();
            }

            @Override
            public void onFailure(int code, Throwable e) {
            }
        });
        SignIn.await(() -> order[0] != null);
        PaidOrders.payAll(); // paid in the store, but the app stopped before delivery: both purchases still owned
        IapClient.OWNED.put(purchase("paid", order[0]), "sig-paid");
        // This purchase names an order the server doesn't have, so it is expected to stay owned.
        IapClient.OWNED.put(purchase("unknown", "no-such-order"), "sig-unknown");

        SharedPrefUtil.saveBoolean("flag", true);
        SharedPrefUtil.saveBoolean("type", false);
        SharedPrefUtil.saveBoolean("yd", false);
        Intent start = next(Robolectric.buildActivity(SplashActivity.class).setup().get());
        Robolectric.buildActivity(MainActivity.class, start).setup();
        // Start-up work runs in the background, and the wait ends once at least one purchase has
        // been consumed.
        StubNetwork.await(() -> IapClient.OWNED.size() < 2, 5_000);
        assertEquals("only the purchase the server delivered is consumed",
                purchase("unknown", "no-such-order"), String.join("", IapClient.OWNED.keySet()));

        VipCenterActivity center = Robolectric.buildActivity(VipCenterActivity.class).setup().get();
        assertEquals(View.VISIBLE, center.findViewById(R.id.imgRight).getVisibility());
        center.findViewById(R.id.imgRight).performClick();
        Intent store = next(center);
        assertEquals(StartIapActivityResult.ACTION, store.getAction());
        // The intent must carry a type extra of 2; the default of 0 would mean the extra was
        // missing.
        assertEquals(2, store.getIntExtra("type", 0));
    }
}
