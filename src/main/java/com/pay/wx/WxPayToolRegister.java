/*
 * Connects the pay framework's WX channel to WxHelp. registerPayTool registers a listener whose
 * init, login and pay commands convert the framework's info objects into WxHelp's types, call
 * WxHelp, and convert the results back for the request's result listener. initWx has to be handled
 * before login or payWx, because WxHelp needs its configuration and SDK handle first.
 */
package com.pay.wx;

import android.content.Context;

import com.pay.wx.utils.WxInfo;
import com.pay.wx.utils.WxOrderResult;
import com.pay.wx.utils.WxUserInfo;
import com.pritavo.pay.PayApi;
import com.pritavo.pay.PayRegister;
import com.pritavo.pay.base.LoginResult;
import com.pritavo.pay.utils.PayCommandListener;
import com.pritavo.pay.utils.PayType;
import com.pritavo.pay.utils.PayTypeEnum;
import com.pritavo.pay.wx.InitInfoWx;
import com.pritavo.pay.wx.PayOrderInfoWx;
import com.pritavo.pay.wx.PayResultInfoWx;

public class WxPayToolRegister {

    /**
     * A null init info yields a WxInfo with no fields set, so WxHelp.init still receives a
     * non-null object.
     */
    private static WxInfo parse(InitInfoWx info) {
        WxInfo wxInfo = new WxInfo();
        if (info != null) {
            wxInfo.setAppId(info.getAppId());
            wxInfo.setAppSecret(info.getAppSecret());
            wxInfo.setKey(info.getKey());
            wxInfo.setMchId(info.getMchId());
            wxInfo.setNotifyUrl(info.getNotifyUrl());
        }
        return wxInfo;
    }

    /**
     * Copies each prepay order field one to one; orderInfo must not be null.
     */
    private static WxOrderResult parse(PayOrderInfoWx orderInfo) {
        WxOrderResult r = new WxOrderResult();
        r.return_code = orderInfo.return_code;
        r.return_msg = orderInfo.return_msg;
        r.result_code = orderInfo.result_code;
        r.appid = orderInfo.appid;
        r.mch_id = orderInfo.mch_id;
        r.nonce_str = orderInfo.nonce_str;
        r.sign = orderInfo.sign;
        r.prepay_id = orderInfo.prepay_id;
        r.trade_type = orderInfo.trade_type;
        return r;
    }

    public static void registerPayTool() {
        //微信支付
        PayRegister.registerChannel(PayType.createPayType(PayTypeEnum.WX), new PayCommandListener() {
            @Override
            public void initWx(Context context, InitInfoWx initInfo) {
                WxHelp.init(context, parse(initInfo));
            }

            @Override
            public void login(PayApi payReqInfo) {
                WxHelp.wxLogin(payReqInfo.getActivity(), new WxHelp.LoginListener() {
                    @Override
                    public void loginResultSuccess(WxUserInfo wxUserInfo) {
                        LoginResult result = new LoginResult(PayTypeEnum.WX, wxUserInfo.getOpenid(), wxUserInfo.getNickname(), wxUserInfo.getHeadimgurl());
                        payReqInfo.getPayResultListener().loginResult(result);
                    }

                    @Override
                    public void loginResultFail(String msg) {
                        // The failure reason is dropped; the framework sees only a null result.
                        payReqInfo.getPayResultListener().loginResult(null);
                    }
                });
            }

            @Override
            public void payWx(PayApi payReqInfo, PayOrderInfoWx wxInfo) {
                WxOrderResult wxOrderResult = parse(wxInfo);
                WxHelp.wxPay(payReqInfo.getActivity(), wxOrderResult, (result, msg) -> {
                    // The order ID comes from the framework's order info, because the payment
                    // callback carries only a flag and a message.
                    PayResultInfoWx resultInfoWx = new PayResultInfoWx(result, wxInfo.orderId, msg);
                    payReqInfo.getPayResultListener().wxPayResult(resultInfoWx);
                });
            }

        });
    }

}
