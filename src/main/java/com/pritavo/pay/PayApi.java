/*
 * A screen's handle on the pay channels: every command is passed to the channel registered with
 * PayRegister, and the channels report back through this PayApi's PayResultListener. After close()
 * late results go to an empty listener, so a finished screen is no longer called.
 */
package com.pritavo.pay;

import android.app.Activity;

import com.pritavo.pay.hw.PayOrderInfoHw;
import com.pritavo.pay.hw.PayResultInfoHw;
import com.pritavo.pay.utils.LogPay;
import com.pritavo.pay.utils.PayCommandListener;
import com.pritavo.pay.utils.PayResultListener;
import com.pritavo.pay.utils.PayTypeEnum;
import com.pritavo.pay.wx.PayOrderInfoWx;

import java.util.List;

public class PayApi {
    private static final PayResultListener CLOSED = new PayResultListener() {
    };

    private final Activity activity;
    private final String tag;
    private PayResultListener payResultListener;

    public PayApi(Activity activity, String tag, PayResultListener payResultListener) {
        this.activity = activity;
        this.tag = tag;
        this.payResultListener = payResultListener;
    }

    public Activity getActivity() {
        return activity;
    }

    public PayResultListener getPayResultListener() {
        return payResultListener;
    }

    public void close() {
        LogPay.log(tag + " close");
        payResultListener = CLOSED;
    }

    private PayCommandListener channel(PayTypeEnum type) {
        PayCommandListener channel = PayRegister.getChannel(type);
        if (channel == null) {
            // a channel that is not registered answers nothing; the caller's listener is told where it can be
            return new PayCommandListener() {
            };
        }
        return channel;
    }

    /** 第三方登录 */
    public void login(PayTypeEnum type) {
        LogPay.log(tag + " login " + type);
        channel(type).login(this);
    }

    /** 微信支付 */
    public void payWx(PayOrderInfoWx info) {
        LogPay.log(tag + " payWx " + info.orderId);
        channel(PayTypeEnum.WX).payWx(this, info);
    }

    /** 支付宝支付 */
    public void payZfb(String orderString, String orderId) {
        LogPay.log(tag + " payZfb " + orderId);
        channel(PayTypeEnum.ZFB).payZfb(this, orderString, orderId);
    }

    /** 华为支付 */
    public void payHw(PayOrderInfoHw info) {
        LogPay.log(tag + " payHw " + info.developerPayload);
        channel(PayTypeEnum.HW).payHw(this, info);
    }

    /** 华为发货（消耗） */
    public void sendProduceHw(PayResultInfoHw info) {
        channel(PayTypeEnum.HW).sendProductHw(this, info);
    }

    /** 华为待发货查询，type 为空查全部类型 */
    public void qryWaitSendProduceHw(Integer type) {
        channel(PayTypeEnum.HW).qryWaitSendProductHw(this, type);
    }

    /** 华为更新检查 */
    public void checkUpdateHw() {
        channel(PayTypeEnum.HW).checkUpdate(this);
    }

    /** 华为自动续费管理 */
    public void openAutoBuyManagerHw() {
        channel(PayTypeEnum.HW).openAutoPayManagerHw(this);
    }

    /** 华为全量商品：消耗型、非消耗型、订阅型 */
    public void qryHwFullVipPrice(List<String> consumableIds, List<String> nonConsumableIds, List<String> subIds) {
        channel(PayTypeEnum.HW).qryFullProductHw(this, consumableIds, nonConsumableIds, subIds);
    }

    /** 华为单一类型商品 */
    public void qryHwVipPrice(int type, List<String> ids) {
        channel(PayTypeEnum.HW).qryProductHw(this, type, ids);
    }
}
