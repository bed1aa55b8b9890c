/*
 * Registers a ZFB payment channel with PayRegister: its listener passes the order string to
 * AliPayUtils.pay on the requesting activity, then wraps the returned code, status and raw result
 * as a PayResultInfoZfb and hands it to the request's result listener.
 */
package com.pay.ali;

import android.util.Log;

import com.pritavo.pay.PayApi;
import com.pritavo.pay.PayRegister;
import com.pritavo.pay.utils.PayCommandListener;
import com.pritavo.pay.utils.PayType;
import com.pritavo.pay.utils.PayTypeEnum;
import com.pritavo.pay.zfb.PayResultInfoZfb;

public class AliPayToolRegister {

    private static void log(String msg) {
        Log.w("AliPayToolRegister", msg);
    }

    /**
     * 注册工具
     */
    public static void registerPayTool() {
        //阿里支付
        PayRegister.registerChannel(PayType.createPayType(PayTypeEnum.ZFB), new PayCommandListener() {
            @Override
            public void payZfb(PayApi payReqInfo, String orderInfo, String orderID) {
                AliPayUtils.pay(payReqInfo.getActivity(), orderInfo, (code, resultStatus, result) -> {
                    // The SDK result carries no order ID, so orderID is taken from the enclosing
                    // call to tie the result to its order.
                    PayResultInfoZfb zfb = new PayResultInfoZfb(code, resultStatus, orderID, result);
                    payReqInfo.getPayResultListener().zfbPayResult(zfb);
                });
            }
        });
    }

}
