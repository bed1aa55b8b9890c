/*
 * Callbacks through which payment outcomes flow back to business code, with one method per channel
 * or Huawei step. All bodies are empty defaults, so a listener overrides only the results it cares
 * about.
 */
package com.pritavo.pay.utils;

import androidx.annotation.NonNull;

import com.pritavo.pay.base.LoginResult;
import com.pritavo.pay.hw.PayResultInfoHw;
import com.pritavo.pay.hw.ProductInfoHw;
import com.pritavo.pay.wx.PayResultInfoWx;
import com.pritavo.pay.zfb.PayResultInfoZfb;

import java.util.List;

/***
 * 业务 回调监听
 */
public interface PayResultListener {

    /******
     * 0、微信支付回调
     */
    default void wxPayResult(PayResultInfoWx info) {

    }

    /*******
     * 1、支付宝支付回调
     */
    default void zfbPayResult(PayResultInfoZfb payResultInfoZfb) {

    }

    /*****
     * 7、登录成功
     */
    default void loginResult(LoginResult loginResult) {
    }

    /*****
     * 8、华为支付回调
     */
    default void hwPayResult(PayResultInfoHw payResultInfo) {

    }

    /****
     * 9、华为 待发货回调
     */
    default void hwWaitSendProductResult(@NonNull List<PayResultInfoHw> list) {

    }

    /***
     * 10、华为 全量拉起push更新回调
     */
    default void hwCheckUpDate() {

    }

    /**
     * Reports a Huawei product price query: ok flags success, the product list is annotated
     * non-null, and desc carries accompanying text.
     */
    default void hwVipPriceResult(boolean ok,@NonNull List<ProductInfoHw> list,String desc) {

    }

}
