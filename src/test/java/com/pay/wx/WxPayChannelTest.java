/*
 * Runs a WeChat sign-in and then a WeChat payment through PayApi, answering each with a
 * user-cancel response through WeChatHost. Both listener callbacks append to one list, so the
 * final check covers content and order: the login answer first, then the payment answer. Pay tool
 * registration, PayRegister.init and initWx all run before the PayApi is created.
 */
package com.pay.wx;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.bralevio.printer.wxapi.WXEntryActivity;
import com.bralevio.printer.wxapi.WXPayEntryActivity;
import com.pritavo.pay.PayApi;
import com.pritavo.pay.PayRegister;
import com.pritavo.pay.base.LoginResult;
import com.pritavo.pay.utils.PayResultListener;
import com.pritavo.pay.utils.PayTypeEnum;
import com.pritavo.pay.wx.InitInfoWx;
import com.pritavo.pay.wx.PayOrderInfoWx;
import com.pritavo.pay.wx.PayResultInfoWx;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WxPayChannelTest {

    /** J16/J17 WeChat: a cancelled sign-in reports no login, a cancelled payment reports unpaid for the order. */
    @Test
    public void cancelledAnswersReachTheListener() {
        WxPayToolRegister.registerPayTool();
        PayRegister.init();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // InitInfoWx is passed with its default field values.
        PayRegister.initWx(activity, new InitInfoWx());
        List<Object> results = new ArrayList<>();
        PayApi api = new PayApi(activity, "test", new PayResultListener() {
            @Override
            public void loginResult(LoginResult loginResult) {
                // A null LoginResult is recorded as "no login" and any other as its ID, so the
                // expected list tells a missing login from a real one.
                results.add(loginResult == null ? "no login" : loginResult.getId());
            }

            @Override
            public void wxPayResult(PayResultInfoWx info) {
                // Folds success flag, order ID and message into one string, e.g. "false wx-1 "
                // followed by the cancel message for the cancelled payment.
                results.add(info.isSuccess() + " " + info.getOrderId() + " " + info.getMessage());
            }
        });
        api.login(PayTypeEnum.WX);
        SendAuth.Resp auth = new SendAuth.Resp();
        auth.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // The sign-in reply goes to WXEntryActivity; the payment reply below goes to
        // WXPayEntryActivity.
        WeChatHost.answer(WXEntryActivity.class, auth);

        // Only orderId and prepay_id are set; the expected result echoes orderId "wx-1".
        PayOrderInfoWx order = new PayOrderInfoWx();
        order.orderId = "wx-1";
        order.prepay_id = "prepay-1";
        api.payWx(order);
        PayResp pay = new PayResp();
        pay.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        WeChatHost.answer(WXPayEntryActivity.class, pay);

        // List equality checks order and length, so an extra, missing or reordered callback fails
        // the test.
        assertEquals(List.of("no login", "false wx-1 支付已取消"), results);
    }
}
