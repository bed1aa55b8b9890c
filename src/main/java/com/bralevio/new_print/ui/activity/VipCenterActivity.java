/*
 * Runs the VIP purchase screen: it has two membership tabs, loads the coupon and price tiers, and
 * takes payment through WeChat, Alipay or the Huawei store until the server confirms the order.
 * Prices load as a chain: loadCoupon, then onCouponLoaded, then VipPriceObserver, and on Huawei
 * builds one more store price query that ends in hwVipPriceResult. Every payment outcome comes
 * back through the PayApi listener built in initData. WeChat and Alipay results start a delayed
 * server order query on a Handler, while Huawei results are delivered to the server with their
 * signature. selectedType drives what is shown, currentType decides what is reported, and every
 * exit passes through showExitOrFinish.
 */
package com.bralevio.new_print.ui.activity;

import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.daimajia.androidanimations.library.YoYo;
import com.bralevio.new_print.bean.AliPayBean;
import com.bralevio.new_print.bean.CouponBean;
import com.bralevio.new_print.bean.NewVipPrice;
import com.bralevio.new_print.bean.SearchOrderBean;
import com.bralevio.new_print.bean.WxPayBean;
import com.bralevio.new_print.event.LoginEvent;
import com.bralevio.new_print.http.MyHttpRetrofit;
import com.bralevio.new_print.ui.adapter.VipPriceAdapter;
import com.bralevio.new_print.ui.utils.VipHelpUtil;
import com.bralevio.print.LoginActivity;
import com.bralevio.print.bean.BusMessage;
import com.bralevio.print.bean.OrderInfo;
import com.bralevio.print.bean.OrderPayInfo;
import com.bralevio.print.ui.other.ComplainActivity;
import com.bralevio.print.utils.AnimationManager;
import com.bralevio.print.utils.CouponManager;
import com.bralevio.print.utils.FeedbackUtils;
import com.bralevio.print.utils.VipCouponDialog;
import com.bralevio.print.utils.VipExitDialog;
import com.bralevio.printer.R;
import com.bralevio.printer.databinding.ActivityNewVipBinding;
import com.pritavo.pay.PayApi;
import com.pritavo.pay.PayRegister;
import com.pritavo.pay.base.LoginResult;
import com.pritavo.pay.hw.PayOrderInfoHw;
import com.pritavo.pay.hw.PayResultInfoHw;
import com.pritavo.pay.hw.ProductInfoHw;
import com.pritavo.pay.utils.PayResultListener;
import com.pritavo.pay.utils.PayTypeEnum;
import com.pritavo.pay.wx.PayOrderInfoWx;
import com.pritavo.pay.wx.PayResultInfoWx;
import com.pritavo.pay.zfb.PayResultInfoZfb;
import com.dalbelia.basemodule.BaseConstants;
import com.dalbelia.basemodule.BaseViewBindingActivity;
import com.dalbelia.basemodule.mode.LoginBean;
import com.dalbelia.basemodule.mode.PageResult;
import com.dalbelia.basemodule.request.BaseObserver;
import com.dalbelia.basemodule.utils.GlideUtils;
import com.dalbelia.basemodule.utils.GsonUtils;
import com.dalbelia.basemodule.utils.InternetCheckUtil;
import com.dalbelia.basemodule.utils.KfLinkUtil;
import com.dalbelia.basemodule.utils.LogUtils;
import com.dalbelia.basemodule.utils.SharedPrefUtil;
import com.dalbelia.basemodule.utils.ToastUtil;
import com.dalbelia.basemodule.widget.MessageDialog;
import com.dalbelia.yhxy.YhxyWebShowActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import dialog.PayConfirmDialog;

public class VipCenterActivity extends BaseViewBindingActivity<ActivityNewVipBinding> {

    /**
     * selectedType is the visible tab and drives prices, colors, the coupon and which VIP record
     * is checked. currentType is set from the launch intent and decides which VIP status is
     * reported to resultListener and checked after WeChat login.
     */
    public VipType selectedType;
    public VipType currentType;
    private YoYo.YoYoString complainPulse;

    public VipPriceAdapter priceAdapter;

    /**
     * Turns true only after the server price list has arrived and, on Huawei builds with store
     * goods ids, the store price query has too. Until then refreshPriceList and the exit dialog
     * leave prices alone.
     */
    public boolean pricesLoaded = false;
    /**
     * Toggled by the privilege "more" row. It decides whether the last privilege image of the
     * current tab is shown.
     */
    public boolean privilegeExpanded = false;

    public enum VipType {
        PRINT,    // 去水印
        MATERIAL
    }

    /**
     * Given by the caller of start. It receives whether the user holds the VIP type of currentType
     * when the screen finishes.
     */
    public interface VipResultListener {
        void vipResult(boolean isVip);
    }

    /**
     * Filled by VipPriceObserver with one price group per tab. A tab whose type the server did not
     * send stays absent, and refreshPriceList then only logs.
     */
    public final Map<VipType, NewVipPrice> priceMap = new HashMap<>();
    /**
     * Result of CouponManager.qryCoupon and null until it arrives. Its coupon state is sent with
     * the price request and decides whether the coupon row and coupon dialog appear.
     */
    public CouponBean coupon = null;
    /**
     * Static so it outlives the launching call. Each start overwrites it, and finishWithResult
     * calls it once and then clears it, so a listener replaced before its screen finished is never
     * called.
     */
    public static VipResultListener resultListener;
    /**
     * Created in initData. Every channel's pay result, the WeChat login result and the Huawei
     * price query come back through its listener.
     */
    public PayApi payApi = null;

    /**
     * Channel used for non-Huawei payment: true means WeChat and false means Alipay. Only
     * selectPayChannel changes it.
     */
    public boolean useWxPay = true;

    /**
     * Defaults to PRINT; initView replaces both fields from the intent extra.
     */
    public VipCenterActivity() {
        this.currentType = VipType.PRINT;
        selectedType = currentType;
    }

    public static void start(Context context, VipResultListener vipResultListener) {
        start(context, true, vipResultListener);
    }

    /**
     * isSy true opens the PRINT tab and false opens MATERIAL. The flag travels as the "isPrint"
     * extra, which initView reads with a default of true.
     */
    public static void start(Context context, boolean isSy, VipResultListener vipResultListener) {
        resultListener = vipResultListener;
        Intent intent = new Intent(context, VipCenterActivity.class);
        intent.putExtra("isPrint", isSy);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        // This listener is the single return point for every payment channel; the tag string is
        // passed through as is.
        payApi = new PayApi(this, "NewVipActivity", new PayResultListener() {
            @Override
            public void loginResult(LoginResult loginResult) {
                // A null result means the WeChat authorization produced nothing. Otherwise wxLogin
                // signs in on the server and, for a non-VIP, continues to payment.
                if (loginResult == null) {
                    ToastUtil.showToast("登录失败");
                } else {
                    wxLogin(loginResult);
                }
            }

            @Override
            public void wxPayResult(PayResultInfoWx payResultInfoWx) {
                // A WeChat success is only the client's report. VIP is granted after the server
                // query that scheduleOrderQuery runs 3 seconds later with this order id.
                if (payResultInfoWx.isSuccess()) {
                    scheduleOrderQuery(payResultInfoWx.getOrderId());
                } else {
                    hideLoadView();
                    ToastUtil.showToast(payResultInfoWx.getMessage());
                }
            }

            @Override
            public void hwPayResult(PayResultInfoHw payResultInfoHw) {
                // A Huawei success must still be delivered to the server with the purchase data
                // and signature before VIP is saved.
                if (payResultInfoHw.isSuccess()) {
                    deliverHwOrder(payResultInfoHw);
                } else {
                    hideLoadView();
                    ToastUtil.showToast(payResultInfoHw.getMessage());
                }
            }

            @Override
            public void zfbPayResult(PayResultInfoZfb payResultInfoZfb) {
                // Alipay uses its own handler and query endpoint rather than scheduleOrderQuery.
                // The load view is made non-cancelable so it cannot be dismissed during the
                // 3-second wait.
                if (payResultInfoZfb.isSuccess()) {
                    showLoadView("正在查询支付结果");
                    getLoadView().setCanceledOnTouchOutside(false);
                    getLoadView().setCancelable(false);

                    Message message = new Message();
                    message.obj = payResultInfoZfb.getOrderId();
                    // message.obj carries the order id, and aliPayHandler casts it back to String.
                    aliPayHandler.sendMessageDelayed(message, 3000);
                } else {
                    hideLoadView();
                    ToastUtil.showToast(payResultInfoZfb.getMessage());
                }
            }

            // This is the last step of price loading on Huawei builds. It is reached only when
            // VipPriceObserver asked the store for prices.
            @Override
            public void hwVipPriceResult(boolean status, List infos, String msg) {
                hideLoadView();
                if (status) {
                    // Store products are indexed by product id, so each server price item can look
                    // up its product by its Huawei goods id.
                    Map<String, ProductInfoHw> map = new HashMap<>();
                    for (Object obj : infos) {
                        ProductInfoHw hw = (ProductInfoHw) obj;
                        map.put(hw.getProductId(), hw);
                        LogUtils.showLog("查询华为价格结果：" + GsonUtils.toJson(hw));
                        if (hw.getOfferUsedStatus() == 0)
                            LogUtils.showLog("查询到优惠信息：" + hw.getProductId() + " -> " + hw.getSubSpecialPrice());
                    }

                    // Each price item with a goods id gets its store product attached. A goods id
                    // the store did not return maps to null, which payHuawei later refuses with a
                    // toast and a reload.
                    for (NewVipPrice newVipPrice : priceMap.values()) {
                        for (NewVipPrice.PriceInfo priceInfo : newVipPrice.getData()) {
                            if (!TextUtils.isEmpty(priceInfo.getHwGoodsId())) {
                                priceInfo.setProductInfoHw(map.get(priceInfo.getHwGoodsId()));
                            }
                        }
                    }
                    // On Huawei builds with goods ids, this is the only place pricesLoaded becomes
                    // true.
                    pricesLoaded = true;
                    refreshPriceList();
                } else {
                    // On failure pricesLoaded stays false, so the price list is never filled.
                    ToastUtil.showToast(msg);
                }
            }
        });
        initHelpViews();
        loadCoupon();
    }


    @Override
    public void initView() {
        setStatusBarColor(Color.TRANSPARENT);
        setStatusBarTextColor(false);
        binding.tvTitle.setText("我的会员");
        binding.imgBtnBack.setOnClickListener((v) -> onBackPressed());
        binding.imgRight.setVisibility(BaseConstants.isHuawei ? View.VISIBLE : View.GONE);
        binding.imgRight.setOnClickListener(v -> payApi.openAutoBuyManagerHw());

        // The adapter calls updatePriceTip with the chosen item each time the selection changes.
        priceAdapter = new VipPriceAdapter(this::updatePriceTip);

        // Only shows a toast; loading continues whether or not there is a connection.
        InternetCheckUtil.checkInternet(new InternetCheckUtil.InternetCallback() {
            @Override
            public void result(boolean connect) {
                if (!connect) ToastUtil.showToast("无网络，请检查网络");
            }
        });

        // Huawei builds pay through the store, so the WeChat/Alipay chooser is hidden.
        if (BaseConstants.isHuawei) {
            binding.zhifuLayout.setVisibility(View.GONE);
        } else {
            binding.zhifuLayout.setVisibility(View.VISIBLE);
        }
        binding.rvPice.setAdapter(priceAdapter);
        binding.rvPice.setLayoutManager(new GridLayoutManager(mContext, 3));

        binding.tvBottomYhxy.setOnClickListener((v) -> YhxyWebShowActivity.launch(mContext, "用户协议", BaseConstants.getYHXY()));
        binding.tvBottomYszc.setOnClickListener(this::openPrivacyPolicy);
        binding.tvBottomZdxfxy.setOnClickListener(this::openAutoRenewAgreement);
        binding.tvBottomZdxfxy.setVisibility(BaseConstants.isHuawei ? View.VISIBLE : View.GONE);

        if (!TextUtils.isEmpty(BaseConstants.getKfTell())) {
            String kfTell = BaseConstants.getKfTell();
            // The text becomes "b." plus the formatted support line plus "每天<work hours>)". Both
            // the phone number and the work-hours part are made clickable below.
            String workHourMsg = "每天" + KfLinkUtil.getKfLinkBean().getWorkTimeMsg() + ")";
            String formatContent = "b." + mContext.getString(R.string.zxyz_content, kfTell) + workHourMsg;
            SpannableString ss = new SpannableString(formatContent);

            // Each call styles the first occurrence of its text within formatContent.
            linkCustomerService(ss, formatContent, kfTell);
            linkCustomerService(ss, formatContent, workHourMsg);
            // The transparent highlight keeps a tap from painting a background. LinkMovementMethod
            // is what lets the ClickableSpans receive taps.
            binding.tvVipKf.setHighlightColor(Color.TRANSPARENT);
            binding.tvVipKf.setMovementMethod(LinkMovementMethod.getInstance());
            binding.tvVipKf.setText(ss);
        } else {
            binding.tvVipKf.setText("请联系APP内在线客服");
        }

        binding.btSy.setOnClickListener(this::selectPrintType);
        binding.btDy.setOnClickListener(this::selectMaterialType);
        binding.tvHuiyuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YhxyWebShowActivity.launch(mContext, "会员服务协议", BaseConstants.getHYXY());
            }
        });
        binding.loginBt.setOnClickListener(this::openLogin);
        // Hidden at first; refreshTypeView shows it once a usable coupon is known.
        binding.llCoupon.setVisibility(View.GONE);
        // Set once here so the link spans that updateAgreementText puts in later respond to taps.
        binding.tvVipAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        binding.btSubmit.setOnClickListener(this::onSubmit);
        AnimationManager.setOpenVipAnimation(binding.btSubmit);

        binding.llPrivilegeMore.setOnClickListener(this::togglePrivilegeExpand);

        // The intent picks the first tab. Both fields are set so the reported type matches the tab
        // that was opened.
        boolean isSy = getIntent().getBooleanExtra("isPrint", true);
        currentType = isSy ? VipType.PRINT : VipType.MATERIAL;
        selectedType = currentType;
        refreshTypeView();
        binding.kefTousu.setOnClickListener(this::openComplain);

        // post waits until after layout, so the width and height used for the pivot are measured
        // values.
        binding.kefTousu.post(this::animateComplainButton);

        if (BaseConstants.payWxSwitch) binding.btWx.setVisibility(View.VISIBLE);
        else binding.btWx.setVisibility(View.GONE);
        if (BaseConstants.payZfbSwitch) binding.btZfb.setVisibility(View.VISIBLE);
        else binding.btZfb.setVisibility(View.GONE);

        // When only one channel is enabled it is preselected. With both or neither enabled,
        // useWxPay keeps its default of true.
        if (BaseConstants.payWxSwitch && !BaseConstants.payZfbSwitch)
            selectPayChannel(true);
        if (!BaseConstants.payWxSwitch && BaseConstants.payZfbSwitch)
            selectPayChannel(false);

        binding.btWx.setOnClickListener(this::selectWxPay);
        binding.btZfb.setOnClickListener(this::selectZfbPay);
    }

    private void togglePrivilegeExpand(View v) {
        privilegeExpanded = !privilegeExpanded;
        updatePrivilegeView();
    }

    private void openComplain(View view) {
        // The complaint screen opens only while getDrag() returns false.
        if (!binding.kefTousu.getDrag()) {
            startActivity(new Intent(mActivity, ComplainActivity.class));
        }
    }

    private void openPrivacyPolicy(View v) {
        YhxyWebShowActivity.launch(mContext, "隐私政策", BaseConstants.getYSZC());
    }

    private void openAutoRenewAgreement(View v) {
        YhxyWebShowActivity.launch(mContext, "自动续费协议", BaseConstants.getZDXFXY());
    }

    /**
     * Switching tabs restyles the screen, swaps the price list and updates the buy button for that
     * VIP type; currentType is left as it was.
     */
    private void selectPrintType(View v) {
        selectedType = VipType.PRINT;
        refreshTypeView();
        refreshPriceList();
        updateVipButton();
    }

    private void selectMaterialType(View v) {
        selectedType = VipType.MATERIAL;
        refreshTypeView();
        refreshPriceList();
        updateVipButton();
    }

    private void openLogin(View v) {
        LoginActivity.start(this);
    }

    private void onSubmit(View v) {
        submitVipOrder();
    }

    /**
     * Colors, underlines and makes clickable the first occurrence of phoneStr. phoneStr must occur
     * in formatContent; otherwise start is -1 and setSpan rejects the range.
     */
    public final void linkCustomerService(SpannableString ss, String formatContent, String phoneStr) {
        int start = formatContent.indexOf(phoneStr);
        int end = start + phoneStr.length();

        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                try {
                    // Any exception from the dial attempt is printed and swallowed, so a tap
                    // cannot crash the screen.
                    FeedbackUtils.call(mContext);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Removes the ClickableSpan underline; the UnderlineSpan added below supplies it
                // together with the red color.
                ds.setUnderlineText(false);
            }
        }, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FA463D")), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ss.setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
    }

    /**
     * The pivot is the view's center, so the scale pulses around its middle. The pulse repeats
     * forever and reverses every 800 ms.
     */
    public final void animateComplainButton() {
        binding.kefTousu.setPivotX(binding.kefTousu.getWidth() / 2f);
        binding.kefTousu.setPivotY(binding.kefTousu.getHeight() / 2f);

        complainPulse = YoYo.with(new PulseAnimator())
                .repeat(YoYo.INFINITE)
                .duration(800)
                .repeatMode(ValueAnimator.REVERSE)
                .playOn(binding.kefTousu);
    }

    public final void selectWxPay(View view) {
        selectPayChannel(true);
    }

    public final void selectZfbPay(View view) {
        selectPayChannel(false);
    }

    /**
     * Also refreshes the agreement text, because auto-renew items change its wording. A discounted
     * item shows the renewal price after the discount period; the adapter's first item shows no
     * tip; any other item invites the user to pick the first item's term. getItem(0) assumes the
     * adapter list is not empty.
     */
    public final void updatePriceTip(NewVipPrice.PriceInfo priceInfo) {
        updateAgreementText();

        if (priceInfo.isHaveDiscounts()) {
            binding.tvPriceTip.setText(priceInfo.getDiscountsTime() + "之后将以" + priceInfo.getOriginalPrice() + "进行续费");
        } else if (priceAdapter.getItem(0).getTimeMsg().equals(priceInfo.getTimeMsg())) {
            binding.tvPriceTip.setText("");
        } else {
            binding.tvPriceTip.setText("选择《" + priceAdapter.getItem(0).getTimeMsg() + "》享超值优惠");
        }
    }

    /**
     * Static, with the DialogInterface.OnClickListener signature, so it can be passed as a method
     * reference.
     */
    public static void dismissAlert(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Non-cancelable. "刷新" retries through onRetryRefresh, which uses the searchOrder path of
     * scheduleOrderQuery for every channel.
     */
    public final void showRetryDialog(String orderId) {
        new AlertDialog.Builder(mContext)
                .setTitle("温馨提示")
                .setMessage("未查询到支付成功结果，是否重试？\n若您确定已支付，也可稍后重启APP刷新支付结果")
                .setPositiveButton("刷新", (dialog, which) -> {
                    onRetryRefresh(orderId, dialog, which);
                })
                .setNegativeButton("取消", VipCenterActivity::dismissAlert)
                .setCancelable(false)
                .show();
    }

    /**
     * Shows the coupon dialog at most once per coupon id per device, only on the PRINT tab, on
     * non-Huawei builds and to non-VIP users. When the dialog is shown the method returns early,
     * and refreshTypeView runs later from markCouponShown; otherwise it runs now.
     */
    public final void checkCouponPrompt() {
        if (selectedType == VipType.PRINT && coupon != null && coupon.getCouponInfo() != null && !BaseConstants.isHuawei) {
            // For example, coupon id 17 gives the preference key "coupon_17".
            String key = "coupon_" + coupon.getCouponInfo().getCouponId();
            if (!SharedPrefUtil.getLoginInfo().isVip(true) && !SharedPrefUtil.getBoolean(key)) {
                new VipCouponDialog(mContext, coupon, () -> {
                    markCouponShown(key);
                }).show();
                return;
            }
        }
        refreshTypeView();
    }

    // ========== 支付宝订单查询 Handler ==========
    public Handler aliPayHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            queryAliPayOrder((String) msg.obj);
        }
    };

    /**
     * The load view is hidden before the request starts. A true status saves the returned user as
     * login info and leaves through showExitOrFinish. A false status or a failed request offers
     * the retry dialog.
     */
    public final void queryAliPayOrder(String orderId) {
        hideLoadView();
        MyHttpRetrofit.aLiPaySearchOrder(orderId, new BaseObserver<SearchOrderBean>() {
            @Override
            public void onSuccess(SearchOrderBean searchOrderBean) {
                if (searchOrderBean.getStatus()) {
                    ToastUtil.showToast("恭喜您成为尊贵的VIP");
                    SharedPrefUtil.saveLoginInfo(searchOrderBean.getUsers());
                    EventBus.getDefault().postSticky(new LoginEvent());
                    showExitOrFinish();
                } else {
                    showRetryDialog(orderId);
                    hideLoadView();
                }
            }

            @Override
            public void onFailure(int i, Throwable throwable) {
                showRetryDialog(orderId);
                hideLoadView();
            }
        });
    }

    /**
     * Main-looper handler used by the WeChat path and by every retry; each message's obj is the
     * order id.
     */
    public Handler orderQueryHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            String orderId = (String) msg.obj;
            MyHttpRetrofit.searchOrder(orderId, new BaseObserver<OrderPayInfo>() {
                @Override
                public void onSuccess(OrderPayInfo searchOrderBean) {
                    if (searchOrderBean.isStatus()) {
                        ToastUtil.showToast("恭喜您成为尊贵的VIP");
                        SharedPrefUtil.saveLoginInfo(searchOrderBean.getUsers());
                        EventBus.getDefault().postSticky(new LoginEvent());
                        showExitOrFinish();
                    } else {
                        showRetryDialog(orderId);
                    }
                }

                // Hides the load view once the request completes.
                @Override
                public void onComplete(boolean b) {
                    hideLoadView();
                }

                @Override
                public void onFailure(int i, Throwable throwable) {
                    showRetryDialog(orderId);
                    hideLoadView();
                }
            });
        }
    };

    /**
     * Handles the positive button: it closes the dialog and starts a new query after another
     * 3-second delay.
     */
    public final void onRetryRefresh(String orderId, DialogInterface dialog, int which) {
        dialog.dismiss();
        scheduleOrderQuery(orderId);
    }

    /**
     * Checks run in this order: agreement checkbox, selected tier, login, existing VIP. If the
     * user is not logged in, this method runs again after a successful login, so every check
     * repeats. For the selected type, a permanent VIP or an active auto-renew subscription is
     * refused, and a timed VIP is asked to confirm renewal.
     */
    public final void submitVipOrder() {
        if (!binding.checkVipAgreement.isChecked()) {
            ToastUtil.showToast("请您勾选同意相关协议");
            return;
        }

        NewVipPrice.PriceInfo selectedItem = priceAdapter.getSelectedItem();
        if (selectedItem == null) {
            ToastUtil.showToast("请先选择VIP时长");
            return;
        }

        if (!SharedPrefUtil.getLoginInfo().isLogin()) {
            LoginActivity.start(mContext, new LoginActivity.ICallback() {
                @Override
                public void loginResult(boolean isLogin) {
                    if (isLogin) {
                        submitVipOrder();
                    }
                }
            });
            return;
        }

        // The boolean given to isVip and getVipData chooses PRINT when true and MATERIAL when
        // false; the whole file uses this convention.
        boolean isVip = selectedType == VipType.PRINT ? SharedPrefUtil.getLoginInfo().isVip(true) : SharedPrefUtil.getLoginInfo().isVip(false);
        if (isVip) {
            LoginBean.VipData vipData = SharedPrefUtil.getLoginInfo().getVipData(selectedType == VipType.PRINT);
            if (vipData != null && vipData.isVip()) {
                if (vipData.isPerpetual()) {
                    ToastUtil.showToast("您已经是永久VIP了");
                } else if (vipData.isAutoBuy()) {
                    ToastUtil.showToast("已订阅，不可重复订阅");
                } else {
                    String content = "您已开通会员，会员到期时间为\n "
                            + vipData.getVipEndYmd() + "，是否继续续订？";
                    MessageDialog dialog = new MessageDialog(mContext);
                    dialog.setTitle("温馨提示")
                            .setMessage(content)
                            .setLeftBtn("取消", view -> dialog.dismiss())
                            .setRightBtn("确定", view -> confirmRenewal(dialog, view))
                            .show();
                }
            } else {
                // isVip was true but the record is missing or not VIP, so payment proceeds
                // directly.
                startPayment();
            }
        } else {
            startPayment();
        }
    }

    /**
     * Creates a server order for the item's vipId and then pays through the store; on failure it
     * only hides the load view. After a login from here, an existing VIP of any type finishes the
     * screen instead of paying.
     */
    public final void createHuaweiOrder(NewVipPrice.PriceInfo priceInfo) {
        if (!SharedPrefUtil.getLoginInfo().isLogin()) {
            LoginActivity.start(this, (isLogin) -> {
                // The callback's flag is ignored; the stored login info is checked again.
                if (SharedPrefUtil.getLoginInfo().isLogin()) {
                    if (SharedPrefUtil.getLoginInfo().isVip()) {
                        ToastUtil.showToast("尊敬的VIP会员，欢迎回来");
                        showExitOrFinish();
                    } else {
                        createHuaweiOrder(priceInfo);
                    }
                }
            });
            return;
        }

        showLoadView("正在创建订单");
        MyHttpRetrofit.huaweiNewOrder(String.valueOf(priceInfo.getVipId()), new BaseObserver<OrderInfo>() {
            @Override
            public void onSuccess(OrderInfo orderInfo) {
                payHuawei(orderInfo, priceInfo);
            }

            @Override
            public void onFailure(int i, Throwable throwable) {
                hideLoadView();
            }
        });
    }


    /**
     * Huawei builds first show a confirmation dialog that carries the item's auto-renew flag.
     * Other builds go straight to WeChat or Alipay.
     */
    public final void startPayment() {
        NewVipPrice.PriceInfo priceInfo = priceAdapter.getSelectedItem();
        if (priceInfo == null) {
            ToastUtil.showToast("请先选择VIP时长");
            return;
        }

        if (BaseConstants.isHuawei) {
            new PayConfirmDialog(mContext, priceInfo.isAutoBuy(), () -> createHuaweiOrder(priceInfo)).show();
        } else {
            startWxOrZfbPay(priceInfo);
        }
    }

    /**
     * A logged-out user always starts WeChat authorization, whatever channel is selected. The
     * purchase resumes through loginResult, then wxLogin, then startPayment.
     */
    public final void startWxOrZfbPay(NewVipPrice.PriceInfo priceInfo) {
        if (!SharedPrefUtil.getLoginInfo().isLogin()) {
            showLoadView("正在调起微信账号");
            payApi.login(PayTypeEnum.WX);
            return;
        }

        // Price in fen, rounded to the nearest fen, so 12.5 becomes 1250.
        int priceFen = Math.round(priceInfo.getFloatPrice() * 100);
        showLoadView("正在创建订单");

        // WeChat: the server creates the order and returns pay parameters. The order id is copied
        // into them so wxPayResult reports it back for scheduleOrderQuery.
        if (useWxPay) {
            MyHttpRetrofit.newOrder(String.valueOf(priceInfo.getVipId()), priceFen, new BaseObserver<WxPayBean>() {
                @Override
                public void onSuccess(WxPayBean bean) {
                    showLoadView("正在调起支付");
                    getLoadView().setCanceledOnTouchOutside(false);
                    getLoadView().setCancelable(false);
                    // Both the order info and the order id are needed; if either is missing the
                    // flow ends here.
                    if (bean.getOrderInfo() == null || bean.getOrderId() == null) {
                        hideLoadView();
                        ToastUtil.showToast("微信订单创建失败");
                        return;
                    }
                    PayOrderInfoWx payOrderInfoWx = bean.getOrderInfo();
                    payOrderInfoWx.orderId = bean.getOrderId();
                    payApi.payWx(payOrderInfoWx);
                }

                @Override
                public void onFailure(int i, Throwable throwable) {
                    hideLoadView();
                }
            });
        } else {
            // Alipay: only the vipId is sent, and the order URL and id go to the SDK, which
            // answers in zfbPayResult. The load view is hidden right after the handoff.
            MyHttpRetrofit.aLiPayOrder(priceInfo.getVipId(), new BaseObserver<AliPayBean>() {
                @Override
                public void onSuccess(AliPayBean bean) {
                    payApi.payZfb(bean.getOrderUrl(), bean.getOrderId());
                    hideLoadView();
                }

                @Override
                public void onFailure(int i, Throwable throwable) {
                    ToastUtil.showToast(throwable.getMessage());
                    hideLoadView();
                }
            });
        }
    }

    /**
     * The retention dialog appears only for a user who is not VIP, once prices are loaded, on
     * non-Huawei builds and when the PRINT group has at least one item. It offers the first PRINT
     * tier with the coupon. Every other case finishes at once. Both the back button and every
     * success path come here.
     */
    public final void showExitOrFinish() {
        if (!SharedPrefUtil.getLoginInfo().isVip() && pricesLoaded && !BaseConstants.isHuawei) {
            NewVipPrice vipPrice = priceMap.get(VipType.PRINT);
            if (vipPrice != null && vipPrice.getData().size() > 0) {
                NewVipPrice.PriceInfo priceInfo = vipPrice.getData().get(0);
                new VipExitDialog(mActivity, priceInfo, coupon, new VipExitDialog.VipExitDialogCallback() {
                    @Override
                    public void close(VipExitDialog dialog) {
                        dialog.dismiss();
                        finishWithResult();
                    }

                    @Override
                    public void openVip(VipExitDialog dialog) {
                        dialog.dismiss();
                        // Switches to the PRINT tab, reloads its list and pays for the adapter's
                        // selected item.
                        selectedType = VipType.PRINT;
                        refreshTypeView();
                        refreshPriceList();
                        startPayment();
                    }
                }).show();
            } else {
                finishWithResult();
            }
        } else {
            finishWithResult();
        }
    }

    /**
     * Finishes first and then reports the VIP status of currentType, the tab the screen was opened
     * with. The listener is cleared so it fires only once.
     */
    public final void finishWithResult() {
        finish();
        if (resultListener != null) {
            resultListener.vipResult(SharedPrefUtil.getLoginInfo().isVip(currentType == VipType.PRINT));
            resultListener = null;
        }
    }

    /**
     * An item with a goods id but no store product is refused, and the whole coupon and price
     * chain is reloaded. Items without a goods id go ahead with a null product.
     */
    public final void payHuawei(OrderInfo orderInfo, NewVipPrice.PriceInfo priceInfo) {
        if (!TextUtils.isEmpty(priceInfo.getHwGoodsId()) && priceInfo.getProductInfoHw() == null) {
            ToastUtil.showToast("商品价格异常，请稍候重试");
            loadCoupon();
            return;
        }

        showLoadView("正在调起支付");
        // The name and the description are both "<timeMsg>VIP". The amount is a fen string, so
        // 30.0 becomes "3000".
        PayOrderInfoHw payOrderInfoHw = new PayOrderInfoHw(
                priceInfo.getTimeMsg() + "VIP",
                priceInfo.getTimeMsg() + "VIP",
                orderInfo.getHwId(),
                String.valueOf(Math.round(priceInfo.getFloatPrice() * 100)),
                priceInfo.getProductInfoHw()
        );
        payApi.payHw(payOrderInfoHw);
    }

    /**
     * Sends the order id, purchase data and signature to the server, which returns the updated
     * login info. sendProduceHw is called only after the server accepts. On failure, a connected
     * device offers to deliver the same result again, and an offline one gets a toast.
     */
    public final void deliverHwOrder(PayResultInfoHw payResultInfoHw) {
        showLoadView("正在查询支付结果");
        MyHttpRetrofit.deliverOrder(payResultInfoHw.getOrderId(),
                payResultInfoHw.getInAppPurchaseData(),
                payResultInfoHw.getInAppPurchaseDataSignature(),
                new BaseObserver<LoginBean>() {
                    @Override
                    public void onSuccess(LoginBean deliverOrderResponse) {
                        SharedPrefUtil.saveLoginInfo(deliverOrderResponse);
                        ToastUtil.showToast("恭喜你成为尊贵的VIP");
                        payApi.sendProduceHw(payResultInfoHw);
                        // Unlike the WeChat and Alipay paths, this one passes a BusMessage with
                        // CODE_OPEN_VIP rather than a LoginEvent.
                        EventBus.getDefault().post(new BusMessage(BusMessage.CODE_OPEN_VIP, "恭喜你成为尊贵的VIP"));
                        showExitOrFinish();
                        hideLoadView();
                    }

                    @Override
                    public void onFailure(int i, Throwable throwable) {
                        hideLoadView();
                        InternetCheckUtil.checkInternet(new InternetCheckUtil.InternetCallback() {
                            @Override
                            public void result(boolean connect) {
                                if (connect) {
                                    MessageDialog dialog = new MessageDialog(mContext);
                                    dialog.setTitle("温馨提示")
                                            .setMessage("未查询到支付成功结果，是否刷新重试？\n若您确定已支付，也可稍后重启APP刷新支付结果")
                                            .setLeftBtn("取消", (v) -> dialog.dismiss())
                                            .setRightBtn("刷新", (v) -> {
                                                dialog.dismiss();
                                                deliverHwOrder(payResultInfoHw);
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
     * Starts the price chain. The load view shown here is hidden by VipPriceObserver or
     * hwVipPriceResult. payHuawei calls this again when a store product is missing.
     */
    public final void loadCoupon() {
        showLoadView();
        CouponManager.qryCoupon(this::onCouponLoaded);
    }

    /**
     * couponBean must not be null, because its state is read at once and passed to the price
     * request.
     */
    public final void onCouponLoaded(CouponBean couponBean) {
        coupon = couponBean;
        MyHttpRetrofit.getVipPrice(couponBean.isCouponState(), new VipPriceObserver(this));
    }

    /**
     * Static nested observer holding an explicit activity reference. It writes priceMap and
     * pricesLoaded on that activity.
     */
    private static class VipPriceObserver extends BaseObserver<PageResult<NewVipPrice>> {
        private final VipCenterActivity activity;

        public VipPriceObserver(VipCenterActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(PageResult pageResult) {
            // price types map onto the two VIP tabs
            for (NewVipPrice vipPrice : (List<NewVipPrice>) pageResult.getList()) {
                // The match tests whether the price type is contained in the literal, not whether
                // it equals it. A later group for the same tab replaces an earlier one.
                if ("deWatermark".contains(vipPrice.getPriceType())) {
                    activity.priceMap.put(VipType.PRINT, vipPrice);
                } else if ("print".contains(vipPrice.getPriceType())) {
                    activity.priceMap.put(VipType.MATERIAL, vipPrice);
                }
            }

            // Goods ids are collected from all items by goodsType: 0, 1 and 2 go to separate
            // lists, and other types are skipped. The early return keeps the load view up and
            // pricesLoaded false until hwVipPriceResult.
            if (BaseConstants.isHuawei) {
                List<String> huaweiVip = new ArrayList<>();
                List<String> huaweiFirstVip = new ArrayList<>();
                List<String> huaweiSubVip = new ArrayList<>();

                for (NewVipPrice vipPrice : (List<NewVipPrice>) pageResult.getList()) {
                    for (NewVipPrice.PriceInfo priceInfo : vipPrice.getData()) {
                        if (!TextUtils.isEmpty(priceInfo.getHwGoodsId())) {
                            if (priceInfo.getGoodsType() == 0) {
                                huaweiVip.add(priceInfo.getHwGoodsId());
                            } else if (priceInfo.getGoodsType() == 1) {
                                huaweiFirstVip.add(priceInfo.getHwGoodsId());
                            } else if (priceInfo.getGoodsType() == 2) {
                                huaweiSubVip.add(priceInfo.getHwGoodsId());
                            }
                        }
                    }
                }

                if (huaweiVip.size() > 0 || huaweiFirstVip.size() > 0 || huaweiSubVip.size() > 0) {
                    activity.payApi.qryHwFullVipPrice(huaweiVip, huaweiFirstVip, huaweiSubVip);
                    return;
                }
            }

            // Reached on non-Huawei builds, or on Huawei builds with no goods ids; price loading
            // ends here.
            activity.pricesLoaded = true;
            activity.hideLoadView();
            activity.refreshPriceList();
        }

        @Override
        public void onFailure(int i, Throwable throwable) {
            // pricesLoaded stays false, so the list stays empty.
            activity.hideLoadView();
        }
    }

    /**
     * Used by wxPayResult and by retries. The first query waits 3000 ms behind a non-cancelable
     * load view.
     */
    public final void scheduleOrderQuery(String orderId) {
        showLoadView("正在查询支付结果");
        getLoadView().setCanceledOnTouchOutside(false);
        getLoadView().setCancelable(false);

        // Message.obtain takes a pooled message. what is set to 0, but the handler never reads it.
        Message message = Message.obtain();
        message.what = 0;
        message.obj = orderId;
        orderQueryHandler.sendMessageDelayed(message, 3000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the pay SDK receives the results of the activities it started.
        PayRegister.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        showExitOrFinish();
    }

    @Override
    public void onResume() {
        // Hides any load view each time the screen resumes, then redraws the login header.
        super.onResume();
        hideLoadView();
        refreshLoginView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (complainPulse != null) complainPulse.stop();
    }

    /**
     * The avatar and name are filled only while the button still shows the logged-out label, so
     * they load once per login and not on every resume. The "paySwitch" preference decides whether
     * the purchase prompt or the VIP status line is shown. Logging out restores the defaults and
     * enables the login button.
     */
    public final void refreshLoginView() {
        if (SharedPrefUtil.getLoginInfo().isLogin()) {
            if ("登录/注册".equals(binding.loginBt.getText().toString())) {
                if (TextUtils.isEmpty(SharedPrefUtil.getLoginInfo().getImg())) {
                    GlideUtils.loadCircleBitmap(this, R.mipmap.mrtx, binding.txIv);
                } else {
                    GlideUtils.loadCircleBitmap(this, SharedPrefUtil.getLoginInfo().getImg(), binding.txIv);
                }
                binding.loginBt.setText(SharedPrefUtil.getLoginInfo().getUserName());
                binding.loginName.setVisibility(View.VISIBLE);
                binding.loginName.setText("ID: " + SharedPrefUtil.getLoginInfo().getUserAlia());
            }

            if (SharedPrefUtil.getBoolean("paySwitch")) {
                if (!SharedPrefUtil.getLoginInfo().isVip()) {
                    binding.loginDescribeTv.setVisibility(View.VISIBLE);
                    binding.loginDescribeTv.setText("开通会员立享VIP权益");
                    binding.btSubmit.setVisibility(View.VISIBLE);
                    binding.btSubmit.setText("立即开通");
                } else {
                    updateVipButton();
                }
            } else {
                binding.loginDescribeTv.setVisibility(View.GONE);
            }
            binding.loginBt.setEnabled(false);
        } else {
            GlideUtils.load(this, R.mipmap.mrtx, binding.txIv);
            binding.loginBt.setText("登录/注册");
            binding.loginName.setVisibility(View.GONE);
            binding.loginDescribeTv.setText("您还未登录，请先登录");
            binding.loginBt.setEnabled(true);
            binding.btSubmit.setVisibility(View.VISIBLE);
            binding.btSubmit.setText("立即开通");
        }
    }

    /**
     * Status line for the selected tab: a permanent VIP hides the buy button, a timed VIP shows
     * the end date and a renew label, and no record shows the open label.
     */
    public final void updateVipButton() {
        String loginDescribe;
        if (selectedType == VipType.PRINT) {
            LoginBean.VipData vipData = SharedPrefUtil.getLoginInfo().getVipData(true);
            if (vipData != null) {
                if (vipData.isPerpetual()) {
                    binding.btSubmit.setVisibility(View.GONE);
                    loginDescribe = "去水印会员到期时间：永久会员";
                } else {
                    loginDescribe = "去水印会员到期时间：" + vipData.getVipEndYmd();
                    binding.btSubmit.setVisibility(View.VISIBLE);
                    binding.btSubmit.setText("立即续费");
                }
            } else {
                loginDescribe = "开通会员立享VIP权益";
                binding.btSubmit.setVisibility(View.VISIBLE);
                binding.btSubmit.setText("立即开通");
            }
        } else {
            LoginBean.VipData vipData = SharedPrefUtil.getLoginInfo().getVipData(false);
            if (vipData != null) {
                if (vipData.isPerpetual()) {
                    binding.btSubmit.setVisibility(View.GONE);
                    loginDescribe = "打印素材会员到期时间：永久会员";
                } else {
                    loginDescribe = "打印素材会员到期时间：" + vipData.getVipEndYmd();
                    binding.btSubmit.setVisibility(View.VISIBLE);
                    binding.btSubmit.setText("立即续费");
                }
            } else {
                loginDescribe = "开通会员立享VIP权益";
                binding.btSubmit.setVisibility(View.VISIBLE);
                binding.btSubmit.setText("立即开通");
            }
        }
        binding.loginDescribeTv.setVisibility(View.VISIBLE);
        binding.loginDescribeTv.setText(loginDescribe);
    }

    /**
     * Called by the coupon dialog. It saves the key so that coupon's dialog never shows again,
     * then runs the refresh that checkCouponPrompt skipped.
     */
    public final void markCouponShown(String key) {
        SharedPrefUtil.saveBoolean(key, true);
        refreshTypeView();
    }

    /**
     * Only records the choice and swaps the check icons; payment reads useWxPay later.
     */
    public final void selectPayChannel(boolean wxSelected) {
        useWxPay = wxSelected;
        if (wxSelected) {
            binding.ivWx.setImageResource(R.mipmap.login_xz);
            binding.ivZfb.setImageResource(R.mipmap.login_wxz);
        } else {
            binding.ivWx.setImageResource(R.mipmap.login_wxz);
            binding.ivZfb.setImageResource(R.mipmap.login_xz);
        }
    }

    /**
     * Exchanges the WeChat authorization for an app login. A VIP of currentType is welcomed and
     * the screen finishes; anyone else continues to startPayment, which completes the flow begun
     * in startWxOrZfbPay.
     */
    public final void wxLogin(LoginResult loginResult) {
        showLoadView("登录中...");
        MyHttpRetrofit.wxLogin(loginResult, new BaseObserver<LoginBean>() {
            @Override
            public void onSuccess(LoginBean loginBean) {
                SharedPrefUtil.saveLoginInfo(loginBean);
                if (loginBean.isVip(currentType == VipType.PRINT)) {
                    ToastUtil.showToast("尊敬的VIP会员，欢迎回来");
                    showExitOrFinish();
                } else {
                    ToastUtil.showToast("登录成功");
                    startPayment();
                }
            }

            @Override
            public void onComplete(boolean b) {
                hideLoadView();
            }

            @Override
            public void onFailure(int code, Throwable e) {
                InternetCheckUtil.checkInternet(new InternetCheckUtil.InternetCallback() {
                    @Override
                    public void result(boolean connect) {
                        if (connect) {
                            ToastUtil.showToast("登录失败, 请重试");
                        } else {
                            ToastUtil.showToast("无网络，请检查网络");
                        }
                    }
                });
                hideLoadView();
            }
        });
    }

    /**
     * Restyles the tab header, button gradient, background, adapter style, checkbox and help box
     * for selectedType. The coupon row is shown only on PRINT, to non-VIP users with an active
     * coupon on non-Huawei builds. Ends by redrawing privileges and agreement text for the new
     * tab.
     */
    public final void refreshTypeView() {
        if (selectedType == VipType.PRINT) {
            if (SharedPrefUtil.getLoginInfo().isVip()) {
                binding.llCoupon.setVisibility(View.GONE);
            } else {
                binding.llCoupon.setVisibility((coupon != null && coupon.isCouponState() && !BaseConstants.isHuawei) ? View.VISIBLE : View.GONE);
            }
            binding.tvSy.setTextColor(Color.parseColor("#222222"));
            binding.tvDy.setTextColor(Color.parseColor("#999999"));
            binding.tvSy.getPaint().setFakeBoldText(true);
            binding.tvDy.getPaint().setFakeBoldText(false);
            binding.vSy.setVisibility(View.VISIBLE);
            binding.vDy.setVisibility(View.GONE);

            binding.btSubmit.getShapeDrawableBuilder()
                    .setSolidGradientColors(Color.parseColor("#F89D8F"), Color.parseColor("#FA463D"))
                    .intoBackground();
            binding.rlVip.setBackgroundColor(Color.parseColor("#FFFFFF"));
            priceAdapter.setPrimaryStyleAndRefresh(true);
            binding.checkVipAgreement.setButtonDrawable(R.drawable.vip_check);
            binding.llVipHelpBoxPrint.setVisibility(View.VISIBLE);
            binding.llVipHelpBoxMaterial.setVisibility(View.GONE);
        } else {
            binding.llCoupon.setVisibility(View.GONE);

            binding.tvDy.setTextColor(Color.parseColor("#222222"));
            binding.tvSy.setTextColor(Color.parseColor("#999999"));
            binding.tvSy.getPaint().setFakeBoldText(false);
            binding.tvDy.getPaint().setFakeBoldText(true);
            binding.vSy.setVisibility(View.GONE);
            binding.vDy.setVisibility(View.VISIBLE);

            binding.btSubmit.getShapeDrawableBuilder()
                    .setSolidGradientColors(Color.parseColor("#E091C9"), Color.parseColor("#996DFC"))
                    .intoBackground();
            binding.rlVip.setBackgroundColor(Color.parseColor("#FBF9FF"));
            binding.checkVipAgreement.setButtonDrawable(R.drawable.vip_check2);
            priceAdapter.setPrimaryStyleAndRefresh(false);
            binding.llVipHelpBoxPrint.setVisibility(View.GONE);
            binding.llVipHelpBoxMaterial.setVisibility(View.VISIBLE);
        }
        updatePrivilegeView();
        updateAgreementText();
    }

    /**
     * PRINT has two images, and the second shows only when expanded. MATERIAL has three, and the
     * third shows only when expanded. The arrow is rotated -90 when expanded and 90 when
     * collapsed.
     */
    public final void updatePrivilegeView() {
        if (selectedType == VipType.PRINT) {
            binding.ivVip1.setImageResource(R.mipmap.qy1);
            binding.ivVip2.setImageResource(R.mipmap.qy2);
            binding.ivVip3.setVisibility(View.GONE);
            if (privilegeExpanded) {
                binding.ivVip2.setVisibility(View.VISIBLE);
            } else {
                binding.ivVip2.setVisibility(View.GONE);
            }
            binding.llPrivilegeMore.setBackgroundColor(Color.WHITE);
        } else {
            binding.ivVip1.setImageResource(R.mipmap.dy_vip1);
            binding.ivVip2.setImageResource(R.mipmap.dy_vip2);
            binding.ivVip2.setVisibility(View.VISIBLE);
            binding.ivVip3.setImageResource(R.mipmap.dy_vip3);
            if (privilegeExpanded) {
                binding.ivVip3.setVisibility(View.VISIBLE);
            } else {
                binding.ivVip3.setVisibility(View.GONE);
            }
            binding.llPrivilegeMore.setBackgroundColor(Color.parseColor("#FBF9FF"));
        }

        if (privilegeExpanded) {
            binding.tvUnfold.setText("收起所有特权");
            binding.imgUnFold.setRotation(-90f);
        } else {
            binding.tvUnfold.setText("展开更多特权");
            binding.imgUnFold.setRotation(90f);
        }
    }

    /**
     * Builds both help lists with three items each, the print one with true and the material one
     * with false. removeAllViews stops repeat calls from adding duplicates.
     */
    public final void initHelpViews() {
        binding.llVipHelp.removeAllViews();
        for (
                View v : VipHelpUtil.createHelpItems(mContext, 3, true)) {
            binding.llVipHelp.addView(v);
        }
        binding.tvBtnVipHelpMore.setOnClickListener(this::openHelpMore);

        binding.llVipHelpMaterial.removeAllViews();
        for (
                View v : VipHelpUtil.createHelpItems(mContext, 3, false)) {
            binding.llVipHelpMaterial.addView(v);
        }
        binding.tvBtnVipHelpMoreMaterial.setOnClickListener(this::openHelpMoreMaterial);
    }

    /**
     * Both help buttons open the same screen without extras.
     */
    public final void openHelpMore(View v) {
        startActivity(new Intent(mContext, VipHelpMoreActivity.class));
    }

    public final void openHelpMoreMaterial(View v) {
        startActivity(new Intent(mContext, VipHelpMoreActivity.class));
    }

    /**
     * Runs the coupon prompt first, which may itself call refreshTypeView. The adapter is given
     * the selectedType group only after prices have loaded; otherwise it keeps its previous list
     * and only a log is written.
     */
    public final void refreshPriceList() {
        checkCouponPrompt();
        NewVipPrice vipPrice = priceMap.get(selectedType);
        if (vipPrice != null && pricesLoaded) {
            priceAdapter.setList(vipPrice.getData());
        } else {
            String msg = vipPrice == null ? "无效VIP数据（华为VIP价格查询失败）" : "无VIP数据";
            LogUtils.showLog(msg);
        }
    }

    /**
     * An auto-renew item gets text linking the auto-renew agreement; any other item links the
     * membership agreement. The link color follows the tab. In both cases the seven-character
     * prefix puts the six-character link at offsets 7 to 13.
     */
    public final void updateAgreementText() {
        boolean autoBuy = priceAdapter.getSelectedItem() != null && priceAdapter.getSelectedItem().isAutoBuy();
        int linkColor = Color.parseColor(selectedType == VipType.PRINT ? "#FA4A40" : "#996DFC");

        if (autoBuy) {
            String prefix = "我已知晓并同意";
            String suffix = "，到期自动续费，可随时取消";
            String fullText = prefix + "自动续费协议" + suffix;
            int linkStart = fullText.indexOf("自动续费协议");
            int linkEnd = linkStart + "自动续费协议".length();

            SpannableString ss = new SpannableString(fullText);
            ss.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(linkColor);
                    ds.setUnderlineText(true);
                }

                @Override
                public void onClick(View v) {
                    YhxyWebShowActivity.launch(mContext, "自动续费协议", BaseConstants.getZDXFXY());
                }
            }, linkStart, linkEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.tvVipAgreement.setText(ss);
        } else {
            String prefix = "我已知晓并同意";
            String linkText = "会员服务协议";
            String fullText = prefix + linkText;
            int linkStart = prefix.length();
            int linkEnd = prefix.length() + linkText.length();

            SpannableString ss = new SpannableString(fullText);
            ss.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(linkColor);
                    ds.setUnderlineText(true);
                }

                @Override
                public void onClick(View v) {
                    YhxyWebShowActivity.launch(mContext, "会员服务协议", BaseConstants.getHYXY());
                }
            }, linkStart, linkEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.tvVipAgreement.setText(ss);
        }
    }

    /**
     * A confirmed renewal goes on as a normal new payment.
     */
    public final void confirmRenewal(MessageDialog dialog, View view) {
        dialog.dismiss();
        startPayment();
    }
}
