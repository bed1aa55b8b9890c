package com.bralevio.printer.wxapi;

import com.pay.wx.utils.WxPayResultActivity;

/**
 * 注释：微信支付回调绑定的文件
 */
public class WXPayEntryActivity extends WxPayResultActivity {
}
