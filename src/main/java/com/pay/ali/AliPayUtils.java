/*
 * Alipay payment: runs the SDK's PayTask off the main thread and reports its resultStatus on the
 * main thread (9000 = paid).
 */
package com.pay.ali;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

public class AliPayUtils {

    public interface PayCallback {
        void result(boolean success, String resultStatus, String message);
    }

    /**
     * payV2 blocks until the user leaves the payment flow, so it runs on a new thread; its second
     * argument true lets the SDK show its loading UI.
     */
    public static void pay(Activity activity, String orderInfo, PayCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            String status = result.get("resultStatus");
            String memo = result.get("memo");
            // success is true only for "9000"; "8000" and "6004" report false with the "result
            // being confirmed" text.
            main.post(() -> callback.result("9000".equals(status), status, message(status, memo)));
        }).start();
    }

    /**
     * A code not matched above uses the SDK's memo, or a generic "payment failed" text when memo
     * is empty.
     */
    private static String message(String status, String memo) {
        if ("9000".equals(status)) return "支付成功";
        if ("8000".equals(status) || "6004".equals(status)) return "支付结果确认中";
        if ("6001".equals(status)) return "支付已取消";
        if ("6002".equals(status)) return "网络连接出错";
        return TextUtils.isEmpty(memo) ? "支付失败" : memo;
    }
}
