/*
 * Declares the payment and account commands the business layer can issue: WeChat setup, Alipay and
 * WeChat payment, and the Huawei login, product query, purchase, pending-delivery and delivery
 * steps. Every method has an empty default body, so an implementer overrides only the channels it
 * supports, and a call it does not override does nothing. Every method returns void, so any
 * outcome must reach the caller by another route rather than as a return value. Most commands take
 * the PayApi as their first argument.
 */
package com.pritavo.pay.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.pritavo.pay.PayApi;
import com.pritavo.pay.hw.PayOrderInfoHw;
import com.pritavo.pay.hw.PayResultInfoHw;
import com.pritavo.pay.wx.InitInfoWx;
import com.pritavo.pay.wx.PayOrderInfoWx;

import java.util.List;

/***
 * 业务 调用监听
 */
public interface PayCommandListener {
    /****
     * 0。微信初始化
     */
    default void initWx(Context context, InitInfoWx initInfo) {

    }

    /****
     * 1、支付宝支付
     */
    default void payZfb(PayApi payApi, String orderString, String openId) {
    }

    /****
     * 2、微信支付
     */
    default void payWx(PayApi payApi, PayOrderInfoWx info) {

    }


    /****
     * 5、华为登录
     */
    default void login(PayApi payApi) {

    }

    /**
     * 6、华为全量 产品
     *
     * @param consumableIds 消耗品
     * @param nonSubIds     非消耗品
     * @param subIds        订阅ID
     */
    default void qryFullProductHw(PayApi payApi, List<String> consumableIds, List<String> nonSubIds, List<String> subIds) {

    }

    /**
     * 7、华为支付
     */
    default void payHw(PayApi payApi, PayOrderInfoHw info) {

    }

    /***
     * 8、华为全量请求待发货
     */
    default void qryWaitSendProductHw(PayApi payApi, Integer requestId) {
    }

    /****
     * 9、华为 按 订单号查询待发货
     */
    default void qryProductHw(PayApi payApi, int serId, List<String> list) {

    }

    /***
     * 10、发货
     */
    default void sendProductHw(PayApi payApi, PayResultInfoHw info) {

    }

    /***
     * 11 拉起 华为 校验页面
     */
    default void checkUpdate(PayApi payApi) {

    }

    /**
     * 自动扣款 管理
     */
    default void openAutoPayManagerHw(PayApi payApi) {

    }

    /**
     * Hook for forwarding an activity result to the implementer. Unlike the other commands, it
     * takes the Activity directly rather than a PayApi, and the Intent may be null, as its
     * annotation allows.
     */
    default void onActivityResult(Activity activity, int requestCode, int resultCode, @Nullable Intent data) {

    }
}
