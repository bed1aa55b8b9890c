/*
 * Drives the VIP purchase screen against stub sign-in, payment and order servers. It checks that a
 * cancelled or unconfirmed payment leaves the user without VIP, and that an order confirmed later
 * grants it. Each test goes through signInAndOpen, which signs in on the channel chosen by
 * BaseConstants.isHuawei, opens the screen and waits for its price list. The tests then press a
 * payment button and submit, and answer the payment SDK through WeChatHost or the IapClient
 * product list. The Huawei test sets static state and restores it in a finally block, since
 * statics outlive a single test in the same JVM.
 */
package com.bralevio.new_print.ui.activity;

import static com.bralevio.stubserver.SignIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.CheckBox;

import com.bralevio.printer.R;
import com.bralevio.printer.wxapi.WXPayEntryActivity;
import com.bralevio.stubserver.PaidOrders;
import com.bralevio.stubserver.SignIn;
import com.dalbelia.basemodule.BaseConstants;
import com.dalbelia.basemodule.utils.SharedPrefUtil;
import com.huawei.hms.iap.IapClient;
import com.huawei.hms.iap.entity.ProductInfo;
import com.pay.wx.WeChatHost;
import com.pritavo.pay.PayRegister;
import com.pritavo.pay.wx.InitInfoWx;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class VipCenterJobTest {

    /**
     * Picks the sign-in by the static BaseConstants.isHuawei flag, so a test that wants the Huawei
     * path must set it before calling. The activity is fully set up before PayRegister.initWx
     * receives it.
     */
    private static VipCenterActivity signInAndOpen() throws InterruptedException {
        if (BaseConstants.isHuawei) {
            SignIn.huawei(IapClient.SIGNED_IN_ACCOUNT);
        } else {
            SignIn.wx("wx-open-vip");
        }
        VipCenterActivity activity = Robolectric.buildActivity(VipCenterActivity.class).setup().get();
        PayRegister.initWx(activity, new InitInfoWx());
        // Returns only after the price adapter holds at least one item; the agreement box is
        // ticked last, as the user would before paying.
        await(() -> activity.priceAdapter.getItemCount() > 0);
        ((CheckBox) activity.findViewById(R.id.checkVipAgreement)).setChecked(true);
        return activity;
    }

    /** J17: prices load; Alipay and WeChat each create an order with the server and end unpaid: no VIP. */
    @Test
    public void purchaseEndsUnpaid() throws InterruptedException {
        VipCenterActivity activity = signInAndOpen();
        assertTrue(activity.priceAdapter.getItemCount() > 0);

        activity.findViewById(R.id.bt_zfb).performClick();
        activity.findViewById(R.id.bt_submit).performClick();
        // The toast appears after the order request returns, so the test waits for it instead of
        // reading it straight after the click.
        await(() -> "支付已取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());

        // Clears the recorded toasts so the WeChat check below cannot pass on the toast left by
        // the first attempt.
        ShadowToast.reset();
        // Advancing the main looper clock by 2 s runs any delayed tasks the first attempt posted
        // before the second attempt starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        activity.findViewById(R.id.bt_wx).performClick();
        activity.findViewById(R.id.bt_submit).performClick();
        await(() -> false); // the order is created with the server and handed to WeChat
        // ERR_USER_CANCEL, delivered through the pay entry activity, must produce the same toast
        // as the first method's cancel.
        PayResp cancelled = new PayResp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        WeChatHost.answer(WXPayEntryActivity.class, cancelled);
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
        assertFalse(SharedPrefUtil.getLoginInfo().isVip());
    }

    /** J17 gate: WeChat reports paid; the order query finds it unpaid (retry offered) until test code marks it paid. */
    @Test
    public void paidOrderOpensGate() throws InterruptedException {
        VipCenterActivity activity = signInAndOpen();
        activity.findViewById(R.id.bt_wx).performClick();
        activity.findViewById(R.id.bt_submit).performClick();
        await(() -> false);
        // A fresh PayResp keeps errCode at 0, which is BaseResp.ErrCode.ERR_OK, so the SDK reports
        // success. The order is still unpaid on the server, and the app shows the dialog awaited
        // below.
        WeChatHost.answer(WXPayEntryActivity.class, new PayResp());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertFalse(SharedPrefUtil.getLoginInfo().isVip());

        // Marks the stub orders paid before pressing the dialog's positive button, so the next
        // query finds this order paid and the login info turns VIP.
        PaidOrders.payAll();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        await(() -> SharedPrefUtil.getLoginInfo().isVip());
        // The two isVip overloads must give opposite answers after this purchase.
        assertTrue(SharedPrefUtil.getLoginInfo().isVip(true));
        assertFalse(SharedPrefUtil.getLoginInfo().isVip(false));
        assertEquals("恭喜您成为尊贵的VIP", ShadowToast.getTextOfLatestToast());
    }

    /** J17 Huawei, MATERIAL tab: its own prices; the agreement dialog, then the order ends unpaid. */
    @Test
    public void huaweiMaterialPurchaseEndsUnpaid() throws InterruptedException {
        // Set before signInAndOpen so it signs in through Huawei with this account; all three
        // statics are restored in the finally block.
        BaseConstants.isHuawei = true;
        IapClient.SIGNED_IN_ACCOUNT = "hw-open-vip";
        // The four year products share one price and vip_month has another; signInAndOpen waits
        // until the list shows at least one of them.
        for (String id : new String[]{"vip_year", "vip_year_coupon", "lib_year", "lib_year_coupon"}) {
            IapClient.PRODUCTS.add(new ProductInfo(id, 0, "98", 98_000_000L));
        }
        IapClient.PRODUCTS.add(new ProductInfo("vip_month", 1, "18", 18_000_000L));
        try {
            VipCenterActivity activity = signInAndOpen();
            // bt_dy switches to the MATERIAL tab; idling the main looper lets the list rebind so
            // the selection reads lib_year.
            activity.findViewById(R.id.bt_dy).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("lib_year", activity.priceAdapter.getSelectedItem().getHwGoodsId());
            activity.findViewById(R.id.bt_submit).performClick();
            // On this path submit first shows the agreement dialog, and tvAgree must be pressed
            // before the purchase goes ahead.
            ShadowDialog.getLatestDialog().findViewById(R.id.tvAgree).performClick();
            await(() -> ShadowToast.getTextOfLatestToast() != null);
            // The purchase fails with this message as a toast, and the login info stays non-VIP.
            assertEquals("60000: cashier not available", ShadowToast.getTextOfLatestToast());
            assertFalse(SharedPrefUtil.getLoginInfo().isVip());
        } finally {
            BaseConstants.isHuawei = false;
            IapClient.SIGNED_IN_ACCOUNT = null;
            IapClient.PRODUCTS.clear();
        }
    }
}
