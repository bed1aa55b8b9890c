/*
 * Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app). The Alipay cashier is not here: every
 * payment ends as the user leaving the cashier unpaid (resultStatus 6001), answered the way the SDK
 * answers (a map with resultStatus, result, memo) after a short delay, on the calling thread.
 * RESULT_STATUS is the answer; nothing in the app changes it (only a test may).
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** 9000 paid, 6001 cancelled by the user */
    public static volatile String RESULT_STATUS = "6001";

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        try {
            Thread.sleep(200);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        String status = RESULT_STATUS;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "9000".equals(status) ? "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\",\"msg\":\"Success\"}}" : "");
        result.put("memo", "9000".equals(status) ? "" : "用户中途取消");
        return result;
    }
}
