/*
 * Base of the WeChat entry activities (wxapi.WXEntryActivity / WXPayEntryActivity): WeChat opens
 * them with its answer; the answer is handed to the login or pay callback set before the request,
 * and the activity closes.
 */
package com.pay.wx.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pay.wx.WxHelp;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxPayResultActivity extends Activity implements IWXAPIEventHandler {

    public interface IPayResult {
        void payResult(boolean result, String msg);
    }

    public interface ILoginResult {
        /**
         * @param msg 成功时为授权 code，失败时为提示
         */
        void loginResult(boolean result, String msg);
    }

    /**
     * One static slot per kind of request: setting a new callback replaces any still pending, and
     * onResp clears the slot once it has used it.
     */
    private static IPayResult iPayResult;
    private static ILoginResult iLoginResult;

    /**
     * Must be set before the pay request is sent, because WeChat answers in a new activity
     * instance that can reach the caller only through this static slot.
     */
    public static void setIPayResult(IPayResult payResult) {
        iPayResult = payResult;
    }

    public static void setLoginResult(ILoginResult loginResult) {
        iLoginResult = loginResult;
    }

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WxInfo info = WxHelp.getWxInfo();
        // With no WxInfo registered the app id is null.
        api = WXAPIFactory.createWXAPI(this, info == null ? null : info.getAppId());
        // handleIntent returns false when the intent carries no WeChat answer; the activity then
        // closes at once instead of staying empty on screen.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see the new answer rather than the one the
        // activity was created with.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests coming from WeChat are not handled; the activity just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        WxLogUtils.showLog("onResp type=" + resp.getType() + " errCode=" + resp.errCode);
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            // The slot is read and cleared before the call, so each callback fires at most once
            // and a second answer finds no callback.
            ILoginResult callback = iLoginResult;
            iLoginResult = null;
            if (callback != null) {
                if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                    // On success msg is the authorization code of SendAuth.Resp.
                    callback.loginResult(true, ((SendAuth.Resp) resp).code);
                } else {
                    callback.loginResult(false, message(resp, "登录"));
                }
            }
        } else if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            IPayResult callback = iPayResult;
            iPayResult = null;
            if (callback != null) {
                // Only ERR_OK counts as paid; cancel, deny and other errors all report false with
                // their message.
                callback.payResult(resp.errCode == BaseResp.ErrCode.ERR_OK, message(resp, "支付"));
            }
        }
        // Reached for every answer type, including those neither branch matches, so the entry
        // activity never lingers.
        finish();
    }

    /**
     * Example: what "支付" with ERR_USER_CANCEL gives "支付已取消". The default case appends errStr after
     * a full-width colon only when WeChat supplied one.
     */
    private static String message(BaseResp resp, String what) {
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                return what + "成功";
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                return what + "已取消";
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                return what + "被拒绝";
            default:
                return what + "失败" + (resp.errStr == null ? "" : "：" + resp.errStr);
        }
    }
}
