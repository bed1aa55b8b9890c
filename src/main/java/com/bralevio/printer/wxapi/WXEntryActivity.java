package com.bralevio.printer.wxapi;

import com.pay.wx.utils.WxPayResultActivity;

/**
 * 注释：调启微信客户端的入口绑定文件
 */
public class WXEntryActivity extends WxPayResultActivity {
}
