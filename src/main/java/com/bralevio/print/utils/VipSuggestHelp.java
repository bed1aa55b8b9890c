/*
 * Shows a one-time VIP promotion dialog and runs the whole purchase flow started from it. show()
 * checks the stored login and the "vipSuggest" flag, then qryVip fetches a coupon and a suggested
 * price, creates the PayApi in initSdk and, for the Hw store, fetches product info before
 * showVipSuggest builds the dialog. Tapping the open button goes through login (LoginActivity or
 * payApi.login plus wxLogin), then checkVipCreateOrder and createOrder, which ask the server for
 * an order on one of three channels and hand it to payApi. The PayResultListener callbacks then
 * confirm the payment with the server, save the returned LoginBean and call close(). The fields
 * vipPrice, payApi, vipSuggestDialog and currCouponBean are shared by all these steps, so initSdk
 * must run before any payApi call.
 */
package com.bralevio.print.utils;

import android.app.AlertDialog;
import android.graphics.Paint;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bralevio.new_print.bean.AliPayBean;
import com.bralevio.new_print.bean.CouponBean;
import com.bralevio.new_print.bean.MsgData;
import com.bralevio.new_print.bean.NewVipPrice;
import com.bralevio.new_print.bean.SearchOrderBean;
import com.bralevio.new_print.bean.SuggestVipBean;
import com.bralevio.new_print.bean.WxPayBean;
import com.bralevio.new_print.http.MyHttpRetrofit;
import com.bralevio.new_print.ui.activity.VipCenterActivity;
import com.bralevio.print.LoginActivity;
import com.bralevio.print.adapter.VipPrivilegeAdapter;
import com.bralevio.print.bean.BusMessage;
import com.bralevio.print.bean.OrderInfo;
import com.bralevio.print.bean.OrderPayInfo;
import com.bralevio.print.bean.VipPrivilege;
import com.bralevio.printer.R;
import com.bralevio.printer.databinding.DialogVipSuggestBinding;
import com.pritavo.pay.PayApi;
import com.pritavo.pay.base.LoginResult;
import com.pritavo.pay.hw.PayOrderInfoHw;
import com.pritavo.pay.hw.PayResultInfoHw;
import com.pritavo.pay.hw.ProductInfoHw;
import com.pritavo.pay.utils.PayResultListener;
import com.pritavo.pay.utils.PayTypeEnum;
import com.pritavo.pay.wx.PayOrderInfoWx;
import com.pritavo.pay.wx.PayResultInfoWx;
import com.pritavo.pay.zfb.PayResultInfoZfb;
import com.dalbelia.basemodule.BaseActivity;
import com.dalbelia.basemodule.BaseConstants;
import com.dalbelia.basemodule.BaseDialog;
import com.dalbelia.basemodule.mode.LoginBean;
import com.dalbelia.basemodule.mode.PageResult;
import com.dalbelia.basemodule.request.BaseObserver;
import com.dalbelia.basemodule.utils.InternetCheckUtil;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.utils.LogUtils;
import com.dalbelia.basemodule.utils.SharedPrefUtil;
import com.dalbelia.basemodule.utils.ToastUtil;
import com.dalbelia.basemodule.widget.MessageDialog;
import com.dalbelia.yhxy.YhxyWebShowActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/***
 * 推荐开通VIP
 */
public class VipSuggestHelp {
    /**
     * Suggested price entry, set by qryVip and read by the dialog, by createOrder and by the Hw
     * callbacks; hwVipPriceResult adds its ProductInfoHw.
     */
    NewVipPrice.PriceInfo vipPrice;
    BaseActivity activity;
    /**
     * Created lazily by initSdk and set back to null by close(), so the next initSdk call builds a
     * new instance with a new listener.
     */
    PayApi payApi = null;
    /**
     * Kept so isSuggestDialogShowing and showVipSuggest can see whether a dialog is already on
     * screen, and so close() can dismiss it.
     */
    VipSuggestDialog vipSuggestDialog = null;
    /**
     * Coupon returned by CouponManager.qryCoupon; it is passed to the dialog, which shows the
     * countdown only when the coupon's state is true.
     */
    private CouponBean currCouponBean = null;

    public VipSuggestHelp(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * False both before any dialog has been built and after it has been dismissed.
     */
    public boolean isSuggestDialogShowing() {
        return vipSuggestDialog != null && vipSuggestDialog.isShowing();
    }

    /**
     * Ends the flow: dismisses the dialog, which also stops its countdown, and releases the
     * payment SDK. Every successful purchase path and the "already VIP" branches finish here.
     */
    private void close() {
        if (vipSuggestDialog != null) {
            vipSuggestDialog.dismiss();
        }
        if (payApi != null) {
            payApi.close();
            payApi = null;
        }
    }

    /**
     * Gate in front of createOrder. Members who are perpetual or on auto-renew get a welcome toast
     * and no order. Other current members must confirm a renewal in a dialog. Non-members go
     * straight to the order.
     */
    private void checkVipCreateOrder() {
        if (SharedPrefUtil.getLoginInfo().isVip(true)) {
            LoginBean.VipData vip = SharedPrefUtil.getLoginInfo().getVipData(true);
            // Perpetual takes precedence over auto-buy; both branches end the flow without
            // creating an order.
            if (vip.isPerpetual()) {
                ToastUtil.showToast("尊敬的永久VIP会员，欢迎回来");
                close();
            } else if (vip.isAutoBuy()) {
                ToastUtil.showToast("尊敬的订阅VIP会员，欢迎回来");
                close();
            } else {
                // The message shows the current membership end date so the user can decide whether
                // to extend it before a new order is placed.
                String msg = "您已开通会员，会员到期时间为\n " + vip.getVipEndYmd() + "，是否继续续订？";
                MessageDialog messageDialog = new MessageDialog(activity);
                messageDialog.setTitle("温馨提示")
                        .setMessage(msg)
                        .setLeftBtn("取消", v -> {
                            messageDialog.dismiss();
                            messageDialog.dismiss();
                        })
                        .setRightBtn("确定", v -> {
                            messageDialog.dismiss();
                            createOrder();
                        })
                        .show();
            }
        } else {
            createOrder();
        }
    }

    /**
     * Picks the channel from BaseConstants. The Hw store comes first; otherwise the Wx switch
     * beats the Zfb switch, and if neither switch is on no order request is sent. Each channel's
     * failure handler hides the loading view and toasts either the server error or a no-network
     * message.
     */
    private void createOrder() {
        if (BaseConstants.isHuawei) {
            activity.showLoadView("正在创建订单");
            // The server order is created from the vip id only; the price goes to the Hw SDK in
            // the next step.
            MyHttpRetrofit.huaweiNewOrder(String.valueOf(vipPrice.getVipId()), new BaseObserver<OrderInfo>() {
                @Override
                public void onSuccess(OrderInfo orderInfo) {
                    activity.showLoadView("正在调起支付");
                    // Name and description are both the time label plus "VIP". The id comes from
                    // the server order, the price is in hundredths (12.5 becomes "1250"), and the
                    // product info was stored earlier by hwVipPriceResult.
                    PayOrderInfoHw payOrderInfoHw = new PayOrderInfoHw(
                            vipPrice.getTimeMsg() + "VIP", vipPrice.getTimeMsg() + "VIP",
                            orderInfo.getHwId(), String.valueOf(Math.round(vipPrice.getFloatPrice() * 100)),
                            vipPrice.getProductInfoHw());
                    payApi.payHw(payOrderInfoHw);
                }

                @Override
                public void onFailure(int code, Throwable e) {
                    // Checks connectivity first, so the toast tells a real server error apart from
                    // being offline.
                    InternetCheckUtil.checkInternet(new InternetCheckUtil.InternetCallback() {
                        @Override
                        public void result(boolean inter) {
                            if (inter) {
                                ToastUtil.showToast(e.getMessage());
                            } else {
                                ToastUtil.showToast("无网络，请检查网络");
                            }
                        }
                    });
                    activity.hideLoadView();
                }
            });
        } else {
            // Price in hundredths, so 12.5 becomes 1250; the result is rounded to the nearest
            // hundredth.
            int payPrice = (int) Math.round(vipPrice.getFloatPrice() * 100);
            activity.showLoadView("正在创建订单");
            // Only this channel sends the client-side price along with the vip id.
            if (BaseConstants.payWxSwitch) {
                MyHttpRetrofit.newOrder(String.valueOf(vipPrice.getVipId()), payPrice, new BaseObserver<WxPayBean>() {
                    @Override
                    public void onSuccess(WxPayBean wxPayBean) {
                        activity.showLoadView("正在调起支付");
                        PayOrderInfoWx orderInfo = wxPayBean.getOrderInfo();
                        // Copies the server order id into the SDK order object, so wxPayResult can
                        // report the id that qryWxPayResult later queries.
                        orderInfo.orderId = wxPayBean.getOrderId();
                        payApi.payWx(orderInfo);
                    }

                    @Override
                    public void onFailure(int code, Throwable e) {
                        InternetCheckUtil.checkInternet(new InternetCheckUtil.InternetCallback() {
                            @Override
                            public void result(boolean inter) {
                                if (inter) {
                                    ToastUtil.showToast(e.getMessage());
                                } else {
                                    ToastUtil.showToast("无网络，请检查网络");
                                }
                            }
                        });
                        activity.hideLoadView();
                    }
                });
            } else if (BaseConstants.payZfbSwitch) {
                // This channel sends only the vip id; the server returns a payment string and an
                // order id, which are passed on to payZfb.
                MyHttpRetrofit.aLiPayOrder(vipPrice.getVipId(), new BaseObserver<AliPayBean>() {

                    @Override
                    public void onSuccess(AliPayBean payBean) {
                        // The loading view is hidden and shown again so that its message changes
                        // from order creation to payment launch.
                        activity.hideLoadView();
                        activity.showLoadView("正在调起支付");
                        payApi.payZfb(payBean.getOrderUrl(), payBean.getOrderId());
                    }

                    @Override
                    public void onFailure(int code, Throwable e) {
                        InternetCheckUtil.checkInternet(new InternetCheckUtil.InternetCallback() {
                            @Override
                            public void result(boolean inter) {
                                if (inter) {
                                    ToastUtil.showToast(e.getMessage());
                                } else {
                                    ToastUtil.showToast("无网络，请检查网络");
                                }
                            }
                        });
                        activity.hideLoadView();
                    }
                });
            }
        }
    }

    /**
     * 初始化支付SDK
     */
    private void initSdk() {
        // Built only once while payApi is non-null. Every result of the payment SDK, including
        // login, comes back through this one listener.
        if (payApi == null) {
            payApi = new PayApi(activity, "VipSuggest", new PayResultListener() {
                @Override
                public void loginResult(LoginResult loginResult) {
                    // A null result means the SDK login failed; otherwise the result is exchanged
                    // for an app account in wxLogin, which then goes on to the order.
                    if (loginResult == null) {
                        ToastUtil.showToast("登录失败");
                    } else {
                        wxLogin(loginResult);
                    }
                }

                @Override
                public void wxPayResult(PayResultInfoWx payResultInfoWx) {
                    // On success the server is queried 3000 ms later on the main looper. The
                    // loading view stays up until qryWxPayResult hides it.
                    if (payResultInfoWx.isSuccess()) {
                        Handler handler = new Handler(activity.getMainLooper());
                        handler.postDelayed(() -> {
                            qryWxPayResult(payResultInfoWx.getOrderId());
                        }, 3000);
                    } else {
                        activity.hideLoadView();
                        ToastUtil.showToast(payResultInfoWx.getMessage());
                    }
                }

                @Override
                public void hwVipPriceResult(boolean success, @NonNull List<ProductInfoHw> result, String error) {
                    LogUtils.showLog("查询到首页推荐的华为价格：" + success + "_" + result.size() + "_" + error);
                    // Only the first product is used. On failure or an empty list no dialog
                    // appears at all, because showVipSuggest is skipped.
                    if (success && result.size() > 0) {
                        vipPrice.setProductInfoHw(result.get(0));
                        showVipSuggest();
                    }
                }

                @Override
                public void hwWaitSendProductResult(@NonNull List<PayResultInfoHw> result) {
                    LogUtils.showLog("查询待发货订单数量：" + result.size());
                    // With no pending orders there is nothing to reconcile. Otherwise the whole
                    // list is sent as JSON, and the server answers with a list of booleans in the
                    // same order.
                    if (result.size() == 0) return;
                    String jsonString = com.dalbelia.basemodule.utils.GsonUtils.toJson(result);
                    MyHttpRetrofit.replenishOrder(jsonString, new BaseObserver<PageResult<Boolean>>() {
                        @Override
                        public void onSuccess(PageResult<Boolean> booleanPageResult) {
                            // The answer is used only when its length matches, so index i pairs
                            // server answer i with pending order i. For example, with [true,false]
                            // only the first order gets sendProduceHw.
                            if (booleanPageResult.getList().size() == result.size()) {
                                for (int i = 0; i < booleanPageResult.getList().size(); i++) {
                                    if (booleanPageResult.getList().get(i)) {
                                        PayResultInfoHw payResultInfoHw = result.get(i);
                                        payApi.sendProduceHw(payResultInfoHw);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(int code, Throwable e) {
                        }
                    });

                }

                @Override
                public void hwPayResult(PayResultInfoHw payResultInfoHw) {
                    if (payResultInfoHw.isSuccess()) { //支付成功
                        qryHuaweiPayResult(payResultInfoHw);
                    } else if (payResultInfoHw.isHasReOrder()) {
                        // A payment that failed but may have left an order behind starts a
                        // pending-order query for this product's price type; its answer arrives in
                        // hwWaitSendProductResult.
                        activity.hideLoadView();
                        ToastUtil.showToast(payResultInfoHw.getMessage() + "，请重试");
                        LogUtils.showLog("支付失败，查询下是否有未发货订单");
                        payApi.qryWaitSendProduceHw(vipPrice.getProductInfoHw().getPriceType());
                    } else {
                        activity.hideLoadView();
                        ToastUtil.showToast(payResultInfoHw.getMessage());
                    }
                }

                @Override
                public void zfbPayResult(PayResultInfoZfb payResultInfoWx) {
                    // Same delayed confirmation as the Wx path, but it goes through
                    // qryWxPayResult1 and the aLiPaySearchOrder endpoint.
                    if (payResultInfoWx.isSuccess()) {
                        activity.showLoadView("正在查询支付结果");
                        Handler handler = new Handler(activity.getMainLooper());
                        handler.postDelayed(() -> {
                            qryWxPayResult1(payResultInfoWx.getOrderId());
                        }, 3000);
                    } else {
                        activity.hideLoadView();
                        ToastUtil.showToast(payResultInfoWx.getMessage());
                    }
                }
            });
        }
    }

    /**
     * Sends the order id, the purchase data and its signature to the server. The SDK is told the
     * product was delivered (sendProduceHw) only after the server has accepted the purchase and
     * returned the updated user.
     */
    private void qryHuaweiPayResult(PayResultInfoHw finalPayResultInfoHw) {
        activity.showLoadView("正在查询支付结果");
        MyHttpRetrofit.deliverOrder(finalPayResultInfoHw.getOrderId(),
                finalPayResultInfoHw.getInAppPurchaseData(),
                finalPayResultInfoHw.getInAppPurchaseDataSignature(),
                new BaseObserver<LoginBean>() {
                    @Override
                    public void onSuccess(LoginBean user) {
                        // Saves the updated account before the toast, the SDK delivery call and
                        // close(), so that code reading SharedPrefUtil sees VIP status at once.
                        SharedPrefUtil.saveLoginInfo(user);
                        ToastUtil.showToast("恭喜你成为尊贵的VIP");
                        payApi.sendProduceHw(finalPayResultInfoHw);
                        // Posts a BusMessage with CODE_OPEN_VIP and the success text on the event bus.
                        EventBus.getDefault().post(new BusMessage(BusMessage.CODE_OPEN_VIP, "恭喜你成为尊贵的VIP"));
                        activity.hideLoadView();
                        close();
                    }

                    @Override
                    public void onFailure(int code, Throwable e) {
                        activity.hideLoadView();
                        // With network available the user may retry, which calls this method again
                        // with the same purchase data as many times as they choose; offline only a
                        // toast is shown.
                        InternetCheckUtil.checkInternet(new InternetCheckUtil.InternetCallback() {
                            @Override
                            public void result(boolean inter) {
                                if (inter) {
                                    MessageDialog messageDialog = new MessageDialog(activity);
                                    messageDialog.setTitle("温馨提示")
                                            .setMessage("未查询到支付成功结果，是否刷新重试？\n若您确定已支付，也可稍后重启APP刷新支付结果")
                                            .setLeftBtn("取消", v -> {
                                                messageDialog.dismiss();
                                            })
                                            .setRightBtn("刷新", v -> {
                                                messageDialog.dismiss();
                                                qryHuaweiPayResult(finalPayResultInfoHw);
                                            })
                                            .show();
                                } else {
                                    ToastUtil.showToast("无网络，请检查网络");
                                }
                            }
                        });
                    }
                });
    }

    /**
     * 查询Vip信息
     */
    private void qryVip() {
        // Fetches the coupon first, because the coupon state decides which suggested price the
        // server returns.
        LogUtils.showLog("开始查询首页VIP信息");
        CouponManager.qryCoupon(cb -> {
            currCouponBean = cb;
            // Failures of this query are silently ignored, so no dialog appears.
            MyHttpRetrofit.qrySuggestVIP(cb.isCouponState(), new BaseObserver<SuggestVipBean>() {
                @Override
                public void onSuccess(SuggestVipBean suggestVipBean) {
                    // A false priceState means there is nothing to promote, and the flow stops
                    // without creating the SDK.
                    if (suggestVipBean.isPriceState()) {
                        initSdk();
                        vipPrice = suggestVipBean.getVipPrice();
                        // The Hw store needs product info from the SDK before the dialog can sell
                        // the item. It is fetched only when a goods id is present, and the answer
                        // arrives in hwVipPriceResult, which then shows the dialog.
                        if (BaseConstants.isHuawei && !TextUtils.isEmpty(vipPrice.getHwGoodsId())) {
                            LogUtils.showLog("开始查询首页VIP华为商品信息");
                            payApi.qryHwVipPrice(vipPrice.getGoodsType(), Collections.singletonList(vipPrice.getHwGoodsId()));
                        } else {
                            showVipSuggest();
                        }
                    }
                }

                @Override
                public void onFailure(int code, Throwable e) {

                }
            });
        });
    }

    /**
     * 查询微信支付结果
     */
    private void qryWxPayResult(String orderId) {
        // Asks the server whether the order is paid. A paid order saves the returned user and
        // closes the flow; an unpaid order or a failed request both open the retry dialog.
        MyHttpRetrofit.searchOrder(orderId, new BaseObserver<OrderPayInfo>() {

            @Override
            public void onSuccess(OrderPayInfo result) {
                activity.hideLoadView();
                if (result.isStatus()) {
                    ToastUtil.showToast("恭喜您成为尊贵的VIP");
                    SharedPrefUtil.saveLoginInfo(result.getUsers());
                    close();
                } else {
                    showWxQryPayResultError(orderId);
                }
            }

            @Override
            public void onFailure(int code, Throwable e) {
                activity.hideLoadView();
                showWxQryPayResultError(orderId);
            }
        });
    }

    /**
     * Same logic as qryWxPayResult, but with the aLiPaySearchOrder endpoint and a SearchOrderBean
     * result.
     */
    private void qryWxPayResult1(String orderId) {
        MyHttpRetrofit.aLiPaySearchOrder(orderId, new BaseObserver<SearchOrderBean>() {

            @Override
            public void onSuccess(SearchOrderBean result) {
                activity.hideLoadView();
                if (result.getStatus()) {
                    ToastUtil.showToast("恭喜您成为尊贵的VIP");
                    SharedPrefUtil.saveLoginInfo(result.getUsers());
                    close();
                } else {
                    showWxQryPayResultError(orderId);
                }
            }

            @Override
            public void onFailure(int code, Throwable e) {
                activity.hideLoadView();
                showWxQryPayResultError(orderId);
            }
        });
    }

    /**
     * 显示推荐开通VIP
     */
    private void showVipSuggest() {
        LogUtils.showLog("展示推广会员");
        // Returns early if a dialog is already showing, so a repeated price callback does not
        // stack a second dialog.
        if (vipSuggestDialog != null && vipSuggestDialog.isShowing()) {
            return;
        }
        vipSuggestDialog = new VipSuggestDialog(activity, vipPrice, currCouponBean, new VipSuggestDialogCallback() {

            @Override
            public void openVip(VipSuggestDialog dialog) {
                // Login comes before ordering. The Hw build uses LoginActivity and goes on only on
                // success; other builds start the SDK login, whose answer arrives in the
                // listener's loginResult.
                if (!SharedPrefUtil.getLoginInfo().isLogin()) {
                    if (BaseConstants.isHuawei) {
                        LoginActivity.start(activity, new LoginActivity.ICallback() {
                            @Override
                            public void loginResult(boolean success) {
                                if (success) {
                                    checkVipCreateOrder();
                                }
                            }
                        });
                    } else {
                        activity.showLoadView("正在调起微信账号");
                        payApi.login(PayTypeEnum.WX);
                    }
                } else {
                    checkVipCreateOrder();
                }
            }

            @Override
            public void morePrivilege(VipSuggestDialog dialog) {
                // Closes the promotion before opening the full VIP center.
                dialog.dismiss();
                VipCenterActivity.start(activity, null);
            }

            @Override
            public void close(VipSuggestDialog dialog) {
                dialog.dismiss();
            }
        });
        vipSuggestDialog.show();
    }

    private void showWxQryPayResultError(String orderId) {
        // The dialog cannot be cancelled, so the user must choose. "刷新" runs qryWxPayResult again
        // with the same order id; "取消" only closes the dialog.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("温馨提示")
                .setMessage("未查询到支付成功结果，是否重试？\n若您确定已支付，也可稍后重启APP刷新支付结果")
                .setPositiveButton("刷新", (dialogInterface, which) -> {
                    dialogInterface.dismiss();
                    qryWxPayResult(orderId);
                })
                .setNegativeButton("取消", (dialogInterface, which) -> {
                    dialogInterface.dismiss();

                })
                .setCancelable(false)
                .create();
        dialog.show();
    }

    /**
     * 微信登录
     */
    private void wxLogin(LoginResult mData) {
        // Exchanges the SDK login result for an app account, saves it and continues with
        // checkVipCreateOrder, so the purchase resumes right after login.
        activity.showLoadView("登录中...");
        MyHttpRetrofit.wxLogin(mData, new BaseObserver<LoginBean>() {

            @Override
            public void onSuccess(LoginBean result) {
                activity.hideLoadView();
                SharedPrefUtil.saveLoginInfo(result);
                checkVipCreateOrder();
            }

            @Override
            public void onFailure(int code, Throwable e) {
                InternetCheckUtil.checkInternet(new InternetCheckUtil.InternetCallback() {
                    @Override
                    public void result(boolean inter) {
                        if (inter) {
                            ToastUtil.showToast("登录失败, 请重试");
                        } else {
                            ToastUtil.showToast("无网络，请检查网络");
                        }
                    }
                });
                activity.hideLoadView();
            }
        });
    }

    /**
     * Public entry point. Perpetual and auto-pay members never see the promotion, and for them the
     * flag is set anyway.
     */
    public void show() {
        LoginBean loginBean = SharedPrefUtil.getLoginInfo();
        if (loginBean.isLogin()) {
            LoginBean.VipData vip = loginBean.getVipData(true);
            if (vip != null) {
                // getVipData(true) may return null, so null is treated like a non-member and falls
                // through to the flag check.
                if (vip.isPerpetual() || vip.isVipAndAutoPay()) {
                    SharedPrefUtil.saveBoolean("vipSuggest", true);
                    return;
                }
            }

        }
        // The flag is saved before the query starts, so the promotion is attempted at most once
        // while the flag stays true, even if the query fails or no dialog is shown.
        if (!SharedPrefUtil.getBoolean("vipSuggest", false)) {
            SharedPrefUtil.saveBoolean("vipSuggest", true);
            qryVip();
        }
    }

    /**
     * Promotion dialog that fills its views from one price entry, shows a coupon countdown, and
     * forwards the three button taps to the callback without acting on them itself.
     */
    public static class VipSuggestDialog extends BaseDialog {
        DialogVipSuggestBinding binding;
        NewVipPrice.PriceInfo vipPrice;
        /**
         * Handler and runnable of the coupon countdown; both stay null when there is no active
         * coupon, and release() checks for that.
         */
        private Handler handler = null;
        private Runnable runnable = null;
        /**
         * Keeps the countdown going; it becomes false once the coupon is no longer valid, or when
         * release() runs.
         */
        private boolean enable = true;

        public VipSuggestDialog(@NonNull BaseActivity activity,
                                NewVipPrice.PriceInfo price,
                                CouponBean cb,
                                VipSuggestDialogCallback callback) {
            super(activity);
            vipPrice = price;
            setFull(false);
            View view = LayoutInflater.from(activity).inflate(R.layout.dialog_vip_suggest, null);
            setContentView(view);
            binding = DialogVipSuggestBinding.bind(view);
            // Uses the server head message if one is set; otherwise it builds a title around the
            // time label.
            binding.tvTitle.setText(TextUtils.isEmpty(price.getHeadMsg()) ? "限时特惠“" + price.getTimeMsg() + "”" : price.getHeadMsg());
            // subMsg is parsed as JSON into MsgData, and its title2 is shown; when subMsg is empty
            // a fixed text is used in its place.
            MsgData msgData = com.dalbelia.basemodule.utils.GsonUtils.fromJson(price.getSubMsg(), MsgData.class);
            binding.tvMessage.setText(TextUtils.isEmpty(price.getSubMsg()) ? "各类照片文档无限制查看和打印" : msgData.getTitle2());
            binding.tvVipTime.setText(price.getTimeMsg());
            // The "¥" sign is removed before the text goes to LazyUtils.autoClearPoint, so the
            // layout shows only the number.
            binding.tvPrice.setText(LazyUtils.autoClearPoint(price.getPrice().replace("¥", "")));
            binding.tvVipBottomMsg.setText(price.getBottomMsg());
            binding.tvLeftTop.setText(price.getLeftTopMsg());
            // Auto-renew prices show and link the auto-renewal agreement; other prices use the
            // membership service agreement.
            binding.tvAgreement.setText(price.isAutoBuy() ? "自动续费协议" : "会员服务协议");
            binding.tvAgreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            binding.tvAgreement.setOnClickListener(v -> {
                if (price.isAutoBuy()) {
                    YhxyWebShowActivity.launch(activity, "自动续费协议", BaseConstants.getZDXFXY());
                } else {
                    YhxyWebShowActivity.launch(activity, "会员服务协议", BaseConstants.getHYXY());
                }
            });
            List<VipPrivilege> list = new ArrayList<>();
            list.add(new VipPrivilege(R.drawable.suggest_wjdy, "文件打印"));
            list.add(new VipPrivilege(R.drawable.suggest_zpdy, "照片打印"));
            list.add(new VipPrivilege(R.drawable.suggest_zjdy, "证件打印"));
            list.add(new VipPrivilege(R.drawable.suggest_zpsm, "照片扫描"));
            // Four columns for the four fixed privileges make one row, and vertical scrolling is
            // disabled so the grid does not scroll inside the dialog.
            binding.rvPrivilege.setLayoutManager(new GridLayoutManager(activity, 4) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            binding.rvPrivilege.setAdapter(new VipPrivilegeAdapter(R.layout.item_vip_privilege_suggest, list));
            binding.llMorePrivilege.setOnClickListener(v -> {
                callback.morePrivilege(VipSuggestDialog.this);
            });
            binding.imgClose.setOnClickListener(v -> {
                callback.close(VipSuggestDialog.this);
            });
            binding.tvBtnOpenVip.setOnClickListener(v -> {
                callback.openVip(VipSuggestDialog.this);
            });
            AnimationManager.setOpenVipAnimation(binding.tvBtnOpenVip);
            initCoupon(cb);
        }

        /**
         * Starts the countdown only for a coupon whose state is true; otherwise the countdown row
         * is hidden.
         */
        private void initCoupon(CouponBean cb) {
            if (cb != null && cb.isCouponState()) {
                binding.llCouponTime.setVisibility(View.VISIBLE);
                handler = new Handler();
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        // Reads the remaining validity as three strings for hour, minute and
                        // second, at indexes 0 to 2.
                        String[] validityClip = CouponManager.getInstance().getResidueValidityClip();
                        binding.tvHour.setText(validityClip[0]);
                        binding.tvMinute.setText(validityClip[1]);
                        binding.tvSecond.setText(validityClip[2]);
                        // Re-posts every 500 ms while enable is true. When validity ends, one more
                        // refresh still runs, because enable is read before it is updated; the run
                        // after that sets nothing and stops.
                        if (enable) {
                            enable = CouponManager.getInstance().isValidity();
                            handler.postDelayed(this, 500);
                        }
                    }
                };
                handler.post(runnable);
            } else {
                binding.llCouponTime.setVisibility(View.GONE);
            }
        }

        /**
         * Clears enable and removes the pending callback, so the runnable no longer writes to the
         * views after the dialog is gone.
         */
        private void release() {
            enable = false;
            if (handler != null && runnable != null) {
                handler.removeCallbacks(runnable);
                handler = null;
            }
        }

        /**
         * Every dismiss path, whether a callback or close(), stops the countdown through this
         * override.
         */
        @Override
        public void dismiss() {
            super.dismiss();
            release();
        }

        /**
         * Back presses and outside touches are disabled after showing, so only the close icon or a
         * purchase result dismisses the dialog.
         */
        @Override
        public void show() {
            super.show();
            setCancelable(false);
            setCanceledOnTouchOutside(false);
        }
    }

    /**
     * Actions of the dialog; each receives the dialog, so the implementer decides whether to
     * dismiss it.
     */
    public interface VipSuggestDialogCallback {
        void openVip(VipSuggestDialog dialog);

        void morePrivilege(VipSuggestDialog dialog);

        void close(VipSuggestDialog dialog);
    }
}
