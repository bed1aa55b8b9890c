/*
 * Drives the WeChat SDK payment and login flows from static state that every call shares. init
 * must run first: it stores the app configuration and creates and registers the SDK handle that
 * pay and wxLogin send through, and createSign reads the merchant key from that configuration. A
 * payment either starts from a ready prepay order, or, on the deprecated path, fetches the
 * device's public IP on a worker thread, posts a signed XML order, parses the reply and then
 * continues into the same pay step. Login sends an auth request, swaps the returned code for a
 * token, fetches the profile and reports it through LoginListener. Each payment call replaces the
 * stored activity and callback, and each login call replaces the activity, so only the latest ones
 * are used.
 */
package com.pay.wx;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.pay.wx.utils.WxHttpUtil;
import com.pay.wx.utils.WxInfo;
import com.pay.wx.utils.WxLogUtils;
import com.pay.wx.utils.WxMD5;
import com.pay.wx.utils.WxOrderResult;
import com.pay.wx.utils.WxPayBuild;
import com.pay.wx.utils.WxPayResultActivity;
import com.pay.wx.utils.WxUserInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class WxHelp {

    /**
     * 微信配置信息
     */
    private static WxInfo wxInfo;

    /**
     * 注册微信信息
     *
     * @param initInfo 初始化信息
     */
    public static void init(Context context, WxInfo initInfo) {
        // Must run before the other methods, because the send and signing steps dereference the
        // fields set here and throw NullPointerException without them.
        wxInfo = initInfo;
        iwxapi = WXAPIFactory.createWXAPI(context, null);
        iwxapi.registerApp(wxInfo.getAppId());
    }

    public static WxInfo getWxInfo() {
        return wxInfo;
    }

    /**
     * 支付回调 界面
     */
    private static WxPayResultActivity.IPayResult iPayResult;

    /**
     * 上下文
     */
    private static WeakReference<Activity> weakReference;

    /**
     * 微信api
     */
    private static IWXAPI iwxapi;

    /**
     * 微信支付统一下单(固定地址)
     */
    private static final String PATH_CREATER_ORDER = "https://api.mch.weixin.qq.com/pay/unifiedorder";

    /**
     * 订单状态回调地址
     */
    public static final String NOTIFY_URL = "www.baidu.com";

    /**
     * 发起微信支付
     *
     * @param wxPayBuild 微信支付构造器
     */
    @Deprecated
    public static void wxPay(Activity context, final WxPayBuild wxPayBuild, WxPayResultActivity.IPayResult payResult) {
        // A weak reference does not keep the activity alive during the network round trip; if the
        // activity has been collected when a failure is reported, that failure is not delivered.
        weakReference = new WeakReference<>(context);
        iPayResult = payResult;
        // The IP callback runs on the worker thread started by getPublicIP, so creatorOrder is
        // also started from that thread.
        getPublicIP(new IPublicIP() {

            @Override
            public void resultIp(String ip) {
                // getPublicIP reports an empty string for any failed lookup, so empty means the
                // order cannot be built.
                if (TextUtils.isEmpty(ip)) {
                    WxLogUtils.showLog("网络异常");
                    Activity activity = weakReference.get();
                    if (iPayResult != null && activity != null) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Rechecked inside the Runnable because another call may replace
                                // the static callback before the UI thread runs it.
                                if (iPayResult != null) {
                                    iPayResult.payResult(false, "网络异常");
                                }
                            }
                        });
                    }
                } else {
                    // Set before creatorOrder, which writes this IP into the XML and calls sign()
                    // on the same builder.
                    wxPayBuild.setSpbill_create_ip(ip);
                    //生成签名等信息
                    creatorOrder(wxPayBuild);
                }
            }
        });
    }

    /**
     * 发起微信支付
     *
     * @param wxOrderResult 订单
     */
    public static void wxPay(Activity context, WxOrderResult wxOrderResult, WxPayResultActivity.IPayResult payResult) {
        weakReference = new WeakReference<>(context);
        iPayResult = payResult;
        // The order already holds a prepay ID, so the IP lookup and order creation steps are
        // skipped.
        pay(wxOrderResult);
    }

    /**
     * 生成签名
     */
    public static String createSign(SortedMap<Object, Object> parameters) {
        // Builds the string to sign from the map in its sorted key order as k=v pairs joined by &,
        // appends the merchant key, and returns the upper-cased MD5 result. For {appid=a,
        // noncestr=n, package=} the input is appid=a&noncestr=n&key=K, because the empty value is
        // dropped.
        StringBuffer sb = new StringBuffer();
        for (Map.Entry<Object, Object> entry : parameters.entrySet()) {
            // Keys must be Strings; any other key type throws ClassCastException here.
            String k = (String) entry.getKey();
            Object v = entry.getValue();
            // Null and empty-string values are left out, and any sign or key entry is skipped, so
            // an existing signature is never signed and the key appears only once, at the end.
            if (null != v && !"".equals(v)
                    && !"sign".equals(k) && !"key".equals(k)) {
                sb.append(k + "=" + v + "&");
            }
        }
        // The key goes last, after the sorted parameters, with no trailing &.
        sb.append("key=" + WxHelp.getWxInfo().getKey());
        return WxMD5.MD5Encode(sb.toString(), "UTF-8").toUpperCase();
    }

    /**
     * 转义XML特殊字符
     */
    private static String escapeXml(Object value) {
        // A null value is written into the XML as the literal text null.
        if (value == null) {
            return "null";
        }
        // & is replaced first; doing it after the other two would turn &lt; into &amp;lt;. For
        // example, a<b&c becomes a&lt;b&amp;c.
        return String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /**
     * 创建预支付订单
     *
     * @param wxPayBuild 信息
     */
    private static void creatorOrder(final WxPayBuild wxPayBuild) {
        // The fields appear in ascending name order with sign last; the signature comes from the
        // builder's own sign().
        String xml = "<xml>\n" +
                "<appid>" + escapeXml(wxPayBuild.getAppid()) + "</appid>\n" +
                "<body>" + escapeXml(wxPayBuild.getBody()) + "</body>\n" +
                "<mch_id>" + escapeXml(wxPayBuild.getMch_id()) + "</mch_id>\n" +
                "<nonce_str>" + escapeXml(wxPayBuild.getNonce_str()) + "</nonce_str>\n" +
                "<notify_url>" + escapeXml(wxPayBuild.getNotify_url()) + "</notify_url>\n" +
                "<out_trade_no>" + escapeXml(wxPayBuild.getOut_trade_no()) + "</out_trade_no>\n" +
                "<spbill_create_ip>" + escapeXml(wxPayBuild.getSpbill_create_ip()) + "</spbill_create_ip>\n" +
                "<total_fee>" + escapeXml(wxPayBuild.getTotal_fee()) + "</total_fee>\n" +
                "<trade_type>" + escapeXml(wxPayBuild.getTrade_type()) + "</trade_type>\n" +
                "<sign>" + escapeXml(wxPayBuild.sign()) + "</sign>\n" +
                "</xml>";
        // The reply is XML. On success it is parsed and passed into pay, while a transport failure
        // or a parse error reports a failure to the stored payment callback.
        WxHttpUtil.basePost(PATH_CREATER_ORDER, RequestBody.create(MediaType.parse("application/xml"), xml), new WxHttpUtil.HttpRequestCallback() {
            @Override
            public void success(String result) {
                try {
                    XmlPullParser xmlPullParser = XmlPullParserFactory.newInstance().newPullParser();
                    xmlPullParser.setInput(new StringReader(result));
                    //事件类型
                    int event = xmlPullParser.getEventType();
                    //当前结点的名称
                    String tagName;
                    WxOrderResult wxOrderResult = new WxOrderResult();
                    // Walks the whole reply, copying each recognised element's text into the
                    // matching field and ignoring unknown elements, so a missing element leaves
                    // its field null.
                    while (event != XmlPullParser.END_DOCUMENT) {
                        tagName = xmlPullParser.getName();
                        switch (event) {
                            case XmlPullParser.START_DOCUMENT:
                                break;
                            case XmlPullParser.START_TAG:
                                if ("return_code".equals(tagName)) {
                                    // nextText reads the element's text and leaves the parser on
                                    // its END_TAG, so the next() at the bottom of the loop moves
                                    // past that element.
                                    wxOrderResult.return_code = xmlPullParser.nextText();
                                } else if ("return_msg".equals(tagName)) {
                                    wxOrderResult.return_msg = xmlPullParser.nextText();
                                } else if ("appid".equals(tagName)) {
                                    wxOrderResult.appid = xmlPullParser.nextText();
                                } else if ("mch_id".equals(tagName)) {
                                    wxOrderResult.mch_id = xmlPullParser.nextText();
                                } else if ("nonce_str".equals(tagName)) {
                                    wxOrderResult.nonce_str = xmlPullParser.nextText();
                                } else if ("sign".equals(tagName)) {
                                    wxOrderResult.sign = xmlPullParser.nextText();
                                } else if ("result_code".equals(tagName)) {
                                    wxOrderResult.result_code = xmlPullParser.nextText();
                                } else if ("prepay_id".equals(tagName)) {
                                    wxOrderResult.prepay_id = xmlPullParser.nextText();
                                } else if ("trade_type".equals(tagName)) {
                                    wxOrderResult.trade_type = xmlPullParser.nextText();
                                }
                                break;
                            case XmlPullParser.END_TAG:
                                break;
                        }
                        event = xmlPullParser.next();
                    }
                    // Called even when return_code reports failure; pay then relies on prepay_id
                    // being empty to report the error.
                    pay(wxOrderResult);
                } catch (XmlPullParserException | IOException e) {
                    e.printStackTrace();
                    // Uses the same message that pay uses for a missing prepay ID, so the caller
                    // cannot tell a malformed reply from a refused order.
                    if (iPayResult != null) {
                        iPayResult.payResult(false, "订单繁忙，请重新下单");
                    }
                }
            }

            @Override
            public void fail(String result) {
                // Transport failures get a separate network-busy message; the text in result is
                // not passed on.
                if (iPayResult != null) {
                    iPayResult.payResult(false, "网络繁忙，请重新下单");
                }
            }

            @Override
            public void complete() {

            }
        });

    }

    /**
     * 获取公网ip
     *
     * @param iPublicIP 回调
     */
    public static void getPublicIP(final IPublicIP iPublicIP) {
        // The lookup runs on a new thread, so the callback is invoked on that thread, not on the
        // caller's.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String ip = "";
                HttpURLConnection connection = null;
                InputStream inputStream = null;
                try {
                    URL url = new URL("http://pv.sohu.com/cityjson?ie=utf-8");
                    connection = (HttpURLConnection) url.openConnection();
                    // Any status other than 200 skips reading, and ip stays empty.
                    if (connection.getResponseCode() == 200) {
                        inputStream = connection.getInputStream();
                        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
                        StringBuilder response = new StringBuilder();
                        String line;
                        while ((line = reader.readLine()) != null) {
                            response.append(line).append("\n");
                        }
                        inputStream.close();
                        int start = response.indexOf("{");
                        int end = response.indexOf("}");
                        // With no braces, or with a } before the {, line becomes null and ip stays
                        // empty.
                        line = start >= 0 && end > start ? response.substring(start, end + 1) : null;
                        if (line != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(line);
                                // optString returns an empty string when cip is absent, so a
                                // missing field looks the same as a failed request.
                                ip = jsonObject.optString("cip");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException ignored) {
                        }
                    }
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
                // Also reached after a handled IO or JSON failure, so the callback receives either
                // the IP or an empty string.
                WxLogUtils.showLog("ip====" + ip);
                iPublicIP.resultIp(ip);
            }
        }).start();
    }

    /**
     * 根据预付单发起支付
     *
     * @param r 订单信息
     */
    private static void pay(WxOrderResult r) {
        // An empty prepay ID means no order was created, whether it came from the server reply or
        // from the caller's order, and nothing is sent to the SDK.
        if (TextUtils.isEmpty(r.prepay_id)) {
            Activity activity = weakReference.get();
            // With the activity collected there is no UI thread to post to, so the failure is
            // dropped and the callback never fires.
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (iPayResult != null) {
                        iPayResult.payResult(false, "订单繁忙，请重新下单");
                    }
                }
            });
            return;
        }
        final PayReq req = new PayReq();
        req.appId = r.appid;
        req.partnerId = r.mch_id;
        req.prepayId = r.prepay_id;
        // Fixed package value for app payment; it is also one of the signed fields below.
        req.packageValue = "Sign=WXPay";
        req.nonceStr = r.nonce_str;
        // Seconds since the epoch: a clock of 1700000000123 ms gives 1700000000.
        req.timeStamp = String.valueOf(Calendar.getInstance().getTimeInMillis() / 1000);
        // TreeMap orders the keys as appid, noncestr, package, partnerid, prepayid, timestamp,
        // which is the order createSign joins them in; these are the lower-case signing names, not
        // the PayReq field names.
        TreeMap<Object, Object> treeMap = new TreeMap<>();
        treeMap.put("appid", req.appId);
        treeMap.put("noncestr", req.nonceStr);
        treeMap.put("partnerid", req.partnerId);
        treeMap.put("prepayid", req.prepayId);
        treeMap.put("package", req.packageValue);
        treeMap.put("timestamp", req.timeStamp);
        // Signed over the six fields above, with the merchant key from init.
        req.sign = createSign(treeMap);
        // Registered before sending, so WxPayResultActivity holds the callback before the result
        // can arrive.
        WxPayResultActivity.setIPayResult(iPayResult);
        iwxapi.sendReq(req);
    }

    /**
     * 微信登录
     */
    public static void wxLogin(Activity context, LoginListener iLoginResult) {
        // Only the activity is replaced; the stored payment callback is left as it was.
        weakReference = new WeakReference<>(context);
        // On success msg carries the auth code, which is exchanged for a token; on failure msg is
        // passed straight to the listener as the reason.
        WxPayResultActivity.setLoginResult(new WxPayResultActivity.ILoginResult() {
            @Override
            public void loginResult(boolean result, String msg) {
                if (result) {
                    wxCode2Token(msg, iLoginResult);
                } else {
                    iLoginResult.loginResultFail(msg);
                }
            }
        });
        SendAuth.Req req = new SendAuth.Req();
        //授权读取用户个人信息
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        iwxapi.sendReq(req);
    }

    /**
     * 微信code 获取token
     */
    private static void wxCode2Token(String code, LoginListener iLoginResult) {
        // The base URL can be replaced through the app.wxapi.url system property; otherwise the
        // public API host is used.
        String path = System.getProperty("app.wxapi.url", "https://api.weixin.qq.com/") + "sns/oauth2/access_token?" +
                "appid=" + getWxInfo().getAppId() +
                "&secret=" + getWxInfo().getAppSecret() +
                "&code=" + code +
                "&grant_type=authorization_code";
        WxHttpUtil.baseGet(weakReference.get(), path, new WxHttpUtil.HttpRequestCallback() {

            @Override
            public void success(String result) {
                String token = null;
                String openID = null;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getString throws when a key is missing, so if access_token is absent openid
                    // is never read and stays null, which leads to the failure branch below.
                    token = jsonObject.getString("access_token");
                    openID = jsonObject.getString("openid");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // An empty or null openid covers a JSON error, an error reply without these
                // fields, and a reply with an empty openid.
                if (TextUtils.isEmpty(openID)) {
                    iLoginResult.loginResultFail("登录失败，请重试");
                } else {
                    getUserInfo(openID, token, iLoginResult);
                }
            }

            @Override
            public void fail(String result) {
                iLoginResult.loginResultFail(result);
            }

            @Override
            public void complete() {

            }
        });
    }

    /**
     * 获取微信用户信息
     *
     * @param openID  openID
     * @param iResult 回调
     */
    private static void getUserInfo(final String openID, String token, final LoginListener iResult) {
        // Uses the same overridable base URL as the token request.
        String path = System.getProperty("app.wxapi.url", "https://api.weixin.qq.com/") + "sns/userinfo?" +
                "access_token=" + token +
                "&openid=" + openID;
        WxHttpUtil.baseGet(weakReference.get(), path, new WxHttpUtil.HttpRequestCallback() {

            @Override
            public void success(String result) {
                WxLogUtils.showLog("获取微信用户信息结果：" + result);
                try {
                    JSONObject jsonOb = new JSONObject(result);
                    // openid is set from the token step and replaces any value in the reply, so
                    // the result carries the ID already checked there.
                    jsonOb.put("openid", openID);
                    // Gson maps the reply's field names onto WxUserInfo and skips fields it does
                    // not know.
                    WxUserInfo wxUserInfo = new Gson().fromJson(jsonOb.toString(), WxUserInfo.class);
                    iResult.loginResultSuccess(wxUserInfo);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A profile that cannot be parsed still counts as a successful login, with
                    // only the openid filled in.
                    iResult.loginResultSuccess(new WxUserInfo(openID));
                }
            }

            @Override
            public void fail(String result) {
                // A failed profile request is also reported as success with only the openid,
                // because the token step already produced it.
                iResult.loginResultSuccess(new WxUserInfo(openID));
            }

            @Override
            public void complete() {

            }
        });
    }

    /**
     * 登录结果回调
     */
    public interface LoginListener {
        /**
         * Receives the full profile, or an object holding only the openid when the profile could
         * not be fetched or parsed.
         */
        void loginResultSuccess(WxUserInfo wxUserInfo);

        /**
         * Receives the auth failure reason, the token request's failure text, or a fixed retry
         * message when no openid was returned.
         */
        void loginResultFail(String msg);
    }

    /**
     * 获取公网ip
     */
    public interface IPublicIP {
        /**
         * Receives the public IP, or an empty string when the lookup failed; it is called on the
         * lookup's worker thread.
         */
        void resultIp(String ip);
    }

}
