/*
 * Registry of the pay channels. Each channel module (WeChat, Alipay, Huawei) registers its
 * PayCommandListener under its PayType at application start; PayApi looks the channel up when a
 * command is issued. Setup and activity results are handed to the channels from here.
 */
package com.pritavo.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.pritavo.pay.utils.LogPay;
import com.pritavo.pay.utils.PayCommandListener;
import com.pritavo.pay.utils.PayType;
import com.pritavo.pay.utils.PayTypeEnum;
import com.pritavo.pay.wx.InitInfoWx;

import java.util.EnumMap;
import java.util.Map;

public class PayRegister {

    private static final Map<PayTypeEnum, PayCommandListener> CHANNELS = new EnumMap<>(PayTypeEnum.class);

    private static boolean initialized;

    /**
     * 注册支付渠道，同一渠道后注册的替换先注册的
     */
    public static synchronized void registerChannel(PayType payType, PayCommandListener listener) {
        CHANNELS.put(payType.getType(), listener);
    }

    /**
     * 渠道注册完成后调用
     */
    public static synchronized void init() {
        initialized = true;
        LogPay.log("pay channels: " + CHANNELS.keySet());
    }

    /**
     * 微信初始化（配置下发后）
     */
    public static void initWx(Context context, InitInfoWx initInfo) {
        PayCommandListener wx = getChannel(PayTypeEnum.WX);
        if (wx != null) {
            wx.initWx(context, initInfo);
        }
    }

    /**
     * 界面结果分发给每个渠道
     */
    public static void onActivityResult(Activity activity, int requestCode, int resultCode, @Nullable Intent data) {
        PayCommandListener[] channels;
        synchronized (PayRegister.class) {
            channels = CHANNELS.values().toArray(new PayCommandListener[0]);
        }
        for (PayCommandListener channel : channels) {
            channel.onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    static synchronized PayCommandListener getChannel(PayTypeEnum type) {
        PayCommandListener listener = CHANNELS.get(type);
        if (listener == null) {
            LogPay.e("pay channel not registered: " + type + (initialized ? "" : " (PayRegister.init not called)"));
        }
        return listener;
    }
}
