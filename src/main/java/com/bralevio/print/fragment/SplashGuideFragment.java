/*
 * Runs the splash guide that comes after the intro pager: an optional questionnaire, then a
 * membership purchase page, then a hand-off back to SplashActivity through complete(). Each stage
 * loads its data lazily and re-enters itself once the data arrives: change2ques fetches the
 * questions through qryQues, and change2vip fetches prices through qryVipPrice and, on the Huawei
 * path, qryHwVipPrice. Both pages are inflated from view stubs the first time they are shown.
 * Purchases go to the server to create an order, then to a PayApi payment call. The PayApi
 * listener set up in init receives the payment result and starts a server query for the order.
 * Most failure paths end the guide by calling complete().
 */
package com.bralevio.print.fragment;

import android.app.AlertDialog;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bralevio.new_print.bean.AliPayBean;
import com.bralevio.new_print.bean.NewVipPrice;
import com.bralevio.new_print.bean.SearchOrderBean;
import com.bralevio.new_print.bean.WxPayBean;
import com.bralevio.new_print.http.MyHttpRetrofit;
import com.bralevio.new_print.ui.adapter.VipPriceAdapter;
import com.bralevio.print.LoginActivity;
import com.bralevio.print.SplashActivity;
import com.bralevio.print.adapter.QuesAdapter;
import com.bralevio.print.adapter.VipPrivilegeAdapter;
import com.bralevio.print.bean.BusMessage;
import com.bralevio.print.bean.OrderInfo;
import com.bralevio.print.bean.OrderPayInfo;
import com.bralevio.print.bean.QuesInfo;
import com.bralevio.print.bean.QuesInfoBean;
import com.bralevio.print.bean.VipPrivilege;
import com.bralevio.print.utils.AnimationManager;
import com.bralevio.print.utils.CouponManager;
import com.bralevio.printer.databinding.FragSplashGuideBinding;
import com.bralevio.printer.databinding.FragSplashGuideQuesBinding;
import com.bralevio.printer.databinding.FragSplashGuideVipBinding;
import com.pritavo.pay.PayApi;
import com.pritavo.pay.base.LoginResult;
import com.pritavo.pay.hw.PayOrderInfoHw;
import com.pritavo.pay.hw.PayResultInfoHw;
import com.pritavo.pay.hw.ProductInfoHw;
import com.pritavo.pay.utils.PayResultListener;
import com.pritavo.pay.wx.PayOrderInfoWx;
import com.pritavo.pay.wx.PayResultInfoWx;
import com.pritavo.pay.zfb.PayResultInfoZfb;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.dalbelia.basemodule.BaseConstants;
import com.dalbelia.basemodule.BaseViewBindingFragment;
import com.dalbelia.basemodule.R;
import com.dalbelia.basemodule.mode.LoginBean;
import com.dalbelia.basemodule.mode.PageResult;
import com.dalbelia.basemodule.request.BaseObserver;
import com.dalbelia.basemodule.utils.InternetCheckUtil;
import com.dalbelia.basemodule.utils.LogUtils;
import com.dalbelia.basemodule.utils.SharedPrefUtil;
import com.dalbelia.basemodule.utils.ToastUtil;
import com.dalbelia.basemodule.widget.MessageDialog;
import com.dalbelia.basemodule.widget.OnMultiClickListener;
import com.dalbelia.yhxy.YhxyWebShowActivity;

import com.chad.library.adapter.base.animation.SlideInRightAnimation;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SplashGuideFragment extends BaseViewBindingFragment<FragSplashGuideBinding> {
    /**
     * Bound to the questionnaire view stub in change2ques; its selection callback enables the next
     * button.
     */
    private QuesAdapter quesAdapter;
    /**
     * Holds the price tiers shown on the membership page; createOrder reads the selected tier back
     * from it.
     */
    private VipPriceAdapter vipPriceAdapter;
    /**
     * Null until the questionnaire stub is inflated; nextQues dereferences it, so nextQues must
     * only run after change2ques has bound it.
     */
    private FragSplashGuideQuesBinding quesBinding;
    /**
     * Null until change2vip inflates the membership stub; the payment callbacks post their delayed
     * queries through its views.
     */
    private FragSplashGuideVipBinding vipBinding;
    /**
     * Created once in init; its listener is the single entry point for price lookups, payment
     * results and third-party login results.
     */
    private PayApi payApi;
    /**
     * Null means the questions have not been fetched yet, and change2ques then requests them; an
     * empty list means there is nothing to ask, so the guide moves straight to the membership
     * stage.
     */
    private List<QuesInfo> quesInfoList = null;
    /**
     * Index of the question on screen; change2ques sets it to -1 so the first nextQues call shows
     * item 0.
     */
    private int quesIndex = 0;

    @Override
    public void init(View view) {
        super.init(view);
        // Skipping from the first page ends the whole guide, without the questionnaire or the
        // membership page.
        binding.tvSkip.setOnClickListener(v -> complete());
        binding.tvNext.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Disabling the button keeps a second tap from starting another fetch or inflating
                // the view stub twice. qryQues re-enables it only on failure.
                v.setEnabled(false);
                change2ques();
            }
        });
        // The listener callbacks run after PayApi work that this fragment started: qryHwVipPrice,
        // the pay calls in createOrder, and third-party login. They continue the flow that started
        // that work.
        payApi = new PayApi(mActivity, "GuideVipPrice", new PayResultListener() {
            @Override
            public void hwVipPriceResult(boolean isOk, List<ProductInfoHw> products, String message) {
                hideLoadView();
                if (isOk) {
                    // Attaches each platform product to every price entry whose Huawei goods id
                    // equals the product id; entries without a match keep no product info.
                    for (NewVipPrice.PriceInfo info : priceWaitList) {
                        for (ProductInfoHw infoHw : products) {
                            if (infoHw.getProductId().equals(info.getHwGoodsId())) {
                                info.setProductInfoHw(infoHw);
                            }
                        }
                    }
                    // priceList is only published once product info has been attached, so
                    // re-entering change2vip now inflates the page instead of querying again.
                    priceList = priceWaitList;
                    change2vip();
                } else {
                    // A failed price lookup leaves the guide rather than showing a page without
                    // products.
                    complete();
                }
            }

            @Override
            public void hwPayResult(PayResultInfoHw payResult) {
                // A successful payment is still confirmed with the server, which also returns the
                // updated login info; a failed one only shows the message.
                if (payResult.isSuccess()) {
                    qryHuaweiPayResult(payResult);
                } else {
                    hideLoadView();
                    ToastUtil.showToast(payResult.getMessage());
                }
            }

            @Override
            public void wxPayResult(PayResultInfoWx payResult) {
                if (payResult.isSuccess()) {
                    showLoadView("正在查询支付结果");
                    // Waits 3000 ms before asking the server, giving the order time to be settled;
                    // the view is only used as a handler for the delayed task.
                    vipBinding.tvNext.postDelayed(() -> {
                        qryWxPayResult(payResult.getOrderId());
                    }, 3000);
                } else {
                    hideLoadView();
                    ToastUtil.showToast(payResult.getMessage());
                }
            }

            /**
             * 支付宝支付回调
             */
            @Override
            public void zfbPayResult(PayResultInfoZfb payResult) {
                if (payResult.isSuccess()) {
                    showLoadView("正在查询支付结果");
                    vipBinding.tvNext.postDelayed(() -> {
                        // Same delayed confirmation as the branch above, but through the order
                        // query in qryWxPayResult1.
                        qryWxPayResult1(payResult.getOrderId());
                    }, 3000);
                } else {
                    hideLoadView();
                    ToastUtil.showToast(payResult.getMessage());
                }
            }

            @Override
            public void loginResult(LoginResult data) {
                // A null result is treated as a failed login; otherwise the login data is sent to
                // the server by wxLogin, which then resumes the purchase.
                if (data == null) {
                    ToastUtil.showToast("登录失败");
                } else {
                    wxLogin(data);
                }
            }
        });
    }

    /**
     * Called at every exit point of the guide. It hides any loading view first, so no spinner is
     * left over; it only advances the host when that host is SplashActivity.
     */
    public void complete() {
        hideLoadView();
        if (getActivity() instanceof SplashActivity) {
            ((SplashActivity) getActivity()).pagerComplete();
        }
    }

    /**
     * 切换到问卷调查
     */  
    private void change2ques() {
        LogUtils.showLog("切换到问卷调查");
        // First call: fetch the questions with auto-advance on, and qryQues calls back into this
        // method once the list is set.
        if (quesInfoList == null) {
            qryQues(true);
        } else {
            // Hides the intro controls whether the questionnaire or the membership page comes
            // next.
            binding.llFunction.setVisibility(View.GONE);
            if (quesInfoList.size() == 0) {
                change2vip();
            } else {
                // inflate() replaces the stub, so this branch must run only once; the disabled
                // next button in init keeps it from being re-entered.
                quesBinding = FragSplashGuideQuesBinding.bind(binding.viewStubQuestionnaire.inflate());
                // Choosing an answer enables the next button and paints it with a gradient,
                // undoing the grey that nextQues sets for every new question.
                quesAdapter = new QuesAdapter(new ArrayList<>(), index -> {
                    quesBinding.tvNext.setEnabled(true);
                    quesBinding.tvNext.getShapeDrawableBuilder().setSolidGradientColors(Color.parseColor("#DD8FCC"), Color.parseColor("#9C6EFA")).intoBackground();
                });
                quesAdapter.setAdapterAnimation(new SlideInRightAnimation());
                quesBinding.rvAnswer.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                quesBinding.rvAnswer.setAdapter(quesAdapter);
                quesBinding.tvNext.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        // Next only acts when an answer is selected; the answer is submitted
                        // without waiting for the response, and the next question is shown at
                        // once.
                        if (quesAdapter.getSelectItem() != null) {
                            submitQuesAnswer(quesAdapter.getSelectItem());
                            nextQues();
                        }
                    }
                });
                // Skip moves on without submitting anything; nextQues only makes it visible for
                // questions whose skip state is set.
                quesBinding.tvSkip.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        nextQues();
                    }
                });
                // Starting at -1 lets nextQues do its increment first, so the first question shown
                // is index 0.
                quesIndex = -1;
                nextQues();
            }
        }
    }

    private void nextQues() {
        // The index is advanced before the bounds check. For three questions the calls show 0, 1
        // and 2, and the fourth call reaches 3, which is past the end and leaves the
        // questionnaire.
        quesIndex++;
        LogUtils.showLog("展示问卷：" + quesIndex);
        if (quesInfoList.size() <= quesIndex) {
            // Past the last question, the guide ends here when payments are switched off;
            // otherwise change2vip runs, and it checks the same switch again.
            if (!SharedPrefUtil.getBoolean("paySwitch")) {
                complete();
                return;
            }
            change2vip();
        } else {
            QuesInfo quesInfo = quesInfoList.get(quesIndex);
            quesBinding.tvTitle.setText(quesInfo.getTitle());
            // Each question starts with a grey next button; the adapter's selection callback turns
            // it back to the gradient.
            quesBinding.tvNext.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#B7B7B7")).intoBackground();
            quesBinding.tvSkip.setVisibility(quesInfo.isSkipState() ? View.VISIBLE : View.INVISIBLE);
            // The previous answer is cleared before the new list is set, so the next button cannot
            // act on an answer from the last question.
            quesAdapter.resetSelect();
            quesAdapter.setList(quesInfo.getAnswerList());
        }
    }

    /**
     * Null until prices are loaded; change2vip uses null to decide between querying and showing
     * the page.
     */
    private List<NewVipPrice.PriceInfo> priceList = null;
    /**
     * Holds the server prices while the Huawei product lookup runs; hwVipPriceResult fills in
     * product info and moves them into priceList.
     */
    private List<NewVipPrice.PriceInfo> priceWaitList = null;

    private void qryQues(boolean isAutoNext) {
        LogUtils.showLog("查询问卷内容：autoNext = " + isAutoNext);
        showLoadView();
        MyHttpRetrofit.qryQuestionnaire(new BaseObserver<QuesInfoBean>() {
            @Override
            public void onSuccess(QuesInfoBean data) {
                hideLoadView();
                // Stored even when empty; change2ques then treats an empty list as nothing to ask.
                quesInfoList = data.getQuesInfoList();

                // Only an auto-advancing call re-enters change2ques; without it the list is just
                // cached for a later call.
                if (isAutoNext) {
                    change2ques();
                }
            }

            @Override
            public void onFailure(int status, Throwable errorMessage) {
                hideLoadView();
                // The binding may already be gone by the time the request fails, so the intro
                // controls are only restored when it still exists.
                if (binding != null) {
                    binding.tvSkip.setVisibility(View.VISIBLE);
                    binding.tvNext.setEnabled(true);
                }
                // A failed questionnaire fetch does not stop the guide; it goes on to the
                // membership stage.
                if (isAutoNext) {
                    change2vip();
                }
            }
        });
    }

    private void change2vip() {
        // With payments switched off, or on the Huawei build, the guide ends here and no
        // membership page is shown.
        if (!SharedPrefUtil.getBoolean("paySwitch")) {
            complete();
            return;
        }
        if (BaseConstants.isHuawei) {
            complete();
            return;
        }
        // First call triggers the price query; qryVipPrice or the Huawei price callback sets
        // priceList and calls this method again.
        if (priceList == null) {
            qryVipPrice();
            return;
        }
        // Hides the questionnaire before the membership stub is inflated in the same place in the
        // flow.
        binding.viewStubQuestionnaire.setVisibility(View.GONE);
        vipBinding = FragSplashGuideVipBinding.bind(binding.viewStubVip.inflate());

        List<Integer> datas = new ArrayList<>();
        datas.add(com.bralevio.printer.R.drawable.spalsh_vip_banner1);
        datas.add(com.bralevio.printer.R.drawable.spalsh_vip_banner2);
        datas.add(com.bralevio.printer.R.drawable.spalsh_vip_banner3);
        vipBinding.banner.setAdapter(new BannerImageAdapter<Integer>(datas) {
                                         @Override
                                         public void onBindView(BannerImageHolder holder, Integer data, int position, int size) {
                                             holder.imageView.setImageResource(data);
                                         }
                                     }
        );
        // The three banner images rotate automatically, one every 3000 ms.
        vipBinding.banner.setLoopTime(3000);
        vipBinding.banner.isAutoLoop(true);
        List<VipPrivilege> privileges = new ArrayList<>();
        privileges.add(new VipPrivilege(com.bralevio.printer.R.drawable.hy_wjdy, "文件打印"));
        privileges.add(new VipPrivilege(com.bralevio.printer.R.drawable.hy_zpdy, "照片打印"));
        privileges.add(new VipPrivilege(com.bralevio.printer.R.drawable.hy_zpsm, "照片扫描"));
        privileges.add(new VipPrivilege(com.bralevio.printer.R.drawable.hy_zjdy, "证件打印"));
        privileges.add(new VipPrivilege(com.bralevio.printer.R.drawable.hy_wnlj, "万能连接"));
        privileges.add(new VipPrivilege(com.bralevio.printer.R.drawable.hy_mbdy, "模板打印"));
        privileges.add(new VipPrivilege(com.bralevio.printer.R.drawable.hy_znfy, "智能复印"));
        privileges.add(new VipPrivilege(com.bralevio.printer.R.drawable.hy_mggg, "免除广告"));
        // Eight privileges in four columns make two rows; vertical scrolling is turned off so the
        // grid does not scroll on its own.
        vipBinding.rvPrivilege.setLayoutManager(new GridLayoutManager(mContext, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        vipBinding.rvPrivilege.setAdapter(new VipPrivilegeAdapter(privileges));
        vipBinding.rvVipPrice.setLayoutManager(new GridLayoutManager(mContext, 3));
        vipPriceAdapter = new VipPriceAdapter(info -> {

        });
        vipPriceAdapter.setPrimaryStyle(false);
        vipPriceAdapter.setList(priceList);

        vipBinding.rvVipPrice.setAdapter(vipPriceAdapter);
        initVipAgreementType();
        vipBinding.imgClose.setOnClickListener(view -> {
            complete();
        });
        // Buying needs the agreement box checked first, and then a logged-in user; a login started
        // here resumes the purchase only when it succeeds.
        vipBinding.tvNext.setOnClickListener(view -> {
            if (!vipBinding.checkVipAgreement.isChecked()) {
                ToastUtil.showToast("请您勾选同意相关协议");
                return;
            }
            if (!SharedPrefUtil.getLoginInfo().isLogin()) {
                LoginActivity.start(mContext, new LoginActivity.ICallback() {
                    @Override
                    public void loginResult(boolean isLogin) {
                        if (isLogin) {
                            checkVipCreateOrder();
                        }
                    }
                });
            } else {
                checkVipCreateOrder();
            }
        });
        AnimationManager.setOpenVipAnimation(vipBinding.tvNext);
    }

    /**
     * 购买VIP提醒
     */  
    private void checkVipCreateOrder() {
        // Checks the stored login for an active membership before creating an order, so current
        // members are not charged again by mistake.
        if (SharedPrefUtil.getLoginInfo().isVip(true)) {
            LoginBean.VipData vipData = SharedPrefUtil.getLoginInfo().getVipData(true);
            // Permanent and auto-renewing members get a welcome message and leave the guide
            // without any order.
            if (vipData.isPerpetual()) {
                ToastUtil.showToast("尊敬的永久VIP会员，欢迎回来");
                complete();
                return;
            }
            if (vipData.isAutoBuy()) {
                ToastUtil.showToast("尊敬的订阅VIP会员，欢迎回来");
                complete();
                return;
            }
            // Other members see their end date and choose: cancel ends the guide, confirm goes on
            // to createOrder.
            String message = "您已开通会员，会员到期时间为\n " + vipData.getVipEndYmd() + "，是否继续续订？";
            MessageDialog dialog = new MessageDialog(mContext);
            dialog.setTitle("温馨提示").setMessage(message).setLeftBtn("取消", v -> {
                dialog.dismiss();
                complete();
            }).setRightBtn("确定", v -> {
                dialog.dismiss();
                createOrder();
            }).show();
        } else {
            createOrder();
        }
    }

    private void createOrder() {
        // Nothing happens until the price adapter has a selected tier.
        NewVipPrice.PriceInfo priceInfo = vipPriceAdapter.getSelectedItem();
        if (priceInfo == null) {
            return;
        }
        // The Huawei path creates a server order first; the order's Huawei id and the product info
        // attached in hwVipPriceResult are then passed to the payment call.
        if (BaseConstants.isHuawei) {
            showLoadView("正在创建订单");
            MyHttpRetrofit.huaweiNewOrder(String.valueOf(priceInfo.getVipId()), new BaseObserver<OrderInfo>() {
                @Override
                public void onSuccess(OrderInfo data) {
                    //创建好订单之后，调起华为支付
                    showLoadView("正在调起支付");
                    //需要传递给华为的数据
                    PayOrderInfoHw payOrderInfoHw = new PayOrderInfoHw(
                            priceInfo.getTimeMsg() + "VIP",
                            priceInfo.getTimeMsg() + "VIP",
                            data.getHwId(),
                            String.valueOf(Math.round(priceInfo.getFloatPrice() * 100)),
                            priceInfo.getProductInfoHw()
                    );
                    // The amount is sent in cents as a string, for example a price of 12.5 becomes
                    // "1250"; it is rounded to the nearest cent.
                    payApi.payHw(payOrderInfoHw);
                }

                @Override
                public void onFailure(int status, Throwable e) {
                    // The network check runs asynchronously; the loading view below is hidden
                    // right away, and the toast appears when the check reports back.
                    InternetCheckUtil.checkInternet(new InternetCheckUtil.InternetCallback() {
                        @Override
                        public void result(boolean isConnectedNet) {
                            if (isConnectedNet) {
                                ToastUtil.showToast(e.getMessage());
                            } else {
                                ToastUtil.showToast("无网络，请检查网络");
                            }
                        }
                    });
                    hideLoadView();
                }
            });
        } else {
            // Price in cents for the order request, rounded to the nearest cent, so 12.5 becomes 1250.
            int price = (int) Math.round(priceInfo.getFloatPrice() * 100);
            showLoadView("正在创建订单");
            // When both switches are on, the WeChat order is created and Alipay is not used.
            if (BaseConstants.payWxSwitch) {
                MyHttpRetrofit.newOrder(String.valueOf(priceInfo.getVipId()), price, new BaseObserver<WxPayBean>() {
                    @Override
                    public void onSuccess(WxPayBean data) {
                        showLoadView("正在调起支付");
                        PayOrderInfoWx payOrderInfoWx = data.getOrderInfo();
                        // The server order id is copied into the payment info, so wxPayResult can
                        // read it back from the result and query that order.
                        payOrderInfoWx.orderId = data.getOrderId();
                        payApi.payWx(payOrderInfoWx);
                    }

                    @Override
                    public void onFailure(int status, Throwable e) {
                        InternetCheckUtil.checkInternet(new InternetCheckUtil.InternetCallback() {
                            @Override
                            public void result(boolean isConnectedNet) {
                                if (isConnectedNet) {
                                    ToastUtil.showToast(e.getMessage());
                                } else {
                                    ToastUtil.showToast("无网络，请检查网络");
                                }
                            }
                        });
                        hideLoadView();
                    }
                });
            } else if (BaseConstants.payZfbSwitch) {
                MyHttpRetrofit.aLiPayOrder(priceInfo.getVipId(), new BaseObserver<AliPayBean>() {
                    @Override
                    public void onSuccess(AliPayBean data) {
                        // The Alipay call receives the order URL and id; its result comes back
                        // through zfbPayResult, which queries that id.
                        payApi.payZfb(data.getOrderUrl(), data.getOrderId());
                        hideLoadView();
                    }

                    @Override
                    public void onFailure(int status, Throwable e) {
                        ToastUtil.showToast(e.getMessage());
                        hideLoadView();
                    }
                });
            }
        }
    }

    /**
     * 初始化vip协议
     */
    private void initVipAgreementType() {
        // One color is shared by both link spans; it is read from the base module's resources.
        int vipColorPriceSelect2 = getResources().getColor(R.color.vipColorPriceSelect2);
        String vipText;
        if (BaseConstants.isHuawei) {
            vipText = "开通前请阅读" + "会员服务协议" + "、" + "自动续费协议";
        } else {
            vipText = "开通前请阅读" + "会员服务协议";
        }
        SpannableString ss = new SpannableString(vipText);
        // The prefix 开通前请阅读 is six characters, so the span covers 6 to 12, the six characters of
        // 会员服务协议; the fixed +6 depends on that length.
        int xtySpan = vipText.indexOf("会员服务协议");

        ss.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(vipColorPriceSelect2);
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(@NonNull View widget) {
                YhxyWebShowActivity.launch(mContext, "会员服务协议", BaseConstants.getHYXY());
            }
        }, xtySpan, xtySpan + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (BaseConstants.isHuawei) {
            // In the Huawei text, the second agreement starts after the separator at 12, so its
            // span is 13 to 19.
            int zdxfSpan = vipText.indexOf("自动续费协议");
            ss.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(vipColorPriceSelect2);
                    ds.setUnderlineText(true);
                }

                @Override
                public void onClick(@NonNull View widget) {
                    YhxyWebShowActivity.launch(mContext, "自动续费协议", BaseConstants.getZDXFXY());

                }
            }, zdxfSpan, zdxfSpan + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Without LinkMovementMethod, taps on the clickable spans would not reach their onClick
        // handlers.
        vipBinding.tvVipAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        vipBinding.tvVipAgreement.setText(ss);
    }

    /**
     * 查询vip价格
     */  
    private void qryVipPrice() {
        showLoadView();

        // The coupon state is queried first, and the price request reflects whether a coupon
        // applies.
        CouponManager.qryCoupon(coupon -> {
            MyHttpRetrofit.getVipPrice(coupon.isCouponState(), new BaseObserver<PageResult<NewVipPrice>>() {
                @Override
                public void onSuccess(PageResult<NewVipPrice> data) {
                    String key = "deWatermark";
                    for (NewVipPrice vipData : data.getList()) {
                        // A group is used when its price type is a substring of the key, and only
                        // the first such group is taken.
                        if (key.contains(vipData.getPriceType())) {
                            List<NewVipPrice.PriceInfo> priceInfoList = vipData.getData();
                            if (BaseConstants.isHuawei) {
                                qryHwVipPrice(priceInfoList);
                            } else {
                                hideLoadView();
                                priceList = priceInfoList;
                                change2vip();
                            }
                            // The return keeps the loop from reaching complete() once a group has
                            // been handled.
                            return;
                        }
                    }
                    // No matching price group, or a failed request, ends the guide without a
                    // membership page.
                    complete();
                }

                @Override
                public void onFailure(int status, Throwable e) {
                    complete();
                }
            });
        });
    }

    /**
     * 查询华为VIP价格
     */  
    private void qryHwVipPrice(List<NewVipPrice.PriceInfo> priceList) {
        // Kept so hwVipPriceResult can attach product info to these same entries when the platform
        // answers.
        this.priceWaitList = priceList;
        List<String> yearList = new ArrayList<>();
        List<String> monthList = new ArrayList<>();
        List<String> onceList = new ArrayList<>();
        for (NewVipPrice.PriceInfo info : priceList) {
            if (!TextUtils.isEmpty(info.getHwGoodsId())) {
                // Entries without a Huawei goods id are left out; goods types 0, 1 and 2 go to the
                // year, month and once lists, and any other type is ignored.
                if (info.getGoodsType() == 0) {
                    yearList.add(info.getHwGoodsId());
                } else if (info.getGoodsType() == 1) {
                    monthList.add(info.getHwGoodsId());
                } else if (info.getGoodsType() == 2) {
                    onceList.add(info.getHwGoodsId());
                }
            }
        }
        // If no entry has a goods id, there is nothing to look up, and the prices are shown as
        // they are.
        if (yearList.size() > 0 || monthList.size() > 0 || onceList.size() > 0) {
            payApi.qryHwFullVipPrice(yearList, monthList, onceList);
        } else {
            hideLoadView();
            this.priceList = priceList;
            change2vip();
        }
    }

    /**
     * 华为查询支付结果
     */  
    private void qryHuaweiPayResult(PayResultInfoHw payResult) {
        showLoadView("正在查询支付结果");
        // The server checks the purchase data and its signature, and returns the updated login
        // info on success.
        MyHttpRetrofit.deliverOrder(payResult.getOrderId(), payResult.getInAppPurchaseData(), payResult.getInAppPurchaseDataSignature(), new BaseObserver<LoginBean>() {
            @Override
            public void onSuccess(LoginBean data) {
                // The new login info is saved before the product is sent to the platform, so the
                // local member state is already updated by the time the guide ends.
                SharedPrefUtil.saveLoginInfo(data);
                ToastUtil.showToast("恭喜你成为尊贵的VIP");
                //将商品发送到华为方
                payApi.sendProduceHw(payResult);
                EventBus.getDefault().post(new BusMessage(BusMessage.CODE_OPEN_VIP, "恭喜你成为尊贵的VIP"));
                hideLoadView();
                complete();
            }

            @Override
            public void onFailure(int status, Throwable e) {
                hideLoadView();
                // With a connection, the user may retry the same payment result as often as
                // needed; without one, only a toast is shown.
                InternetCheckUtil.checkInternet(new InternetCheckUtil.InternetCallback() {
                    @Override
                    public void result(boolean isConnectedNet) {
                        if (isConnectedNet) {
                            MessageDialog dialog = new MessageDialog(mContext);
                            dialog.setTitle("温馨提示").setMessage("未查询到支付成功结果，是否刷新重试？\n" +
                                    "若您确定已支付，也可稍后重启APP刷新支付结果").setLeftBtn("取消", v -> {
                                dialog.dismiss();
                            }).setRightBtn("刷新", v -> {
                                dialog.dismiss();
                                // Retrying calls this method again with the unchanged payment
                                // result.
                                qryHuaweiPayResult(payResult);
                            }).show();
                        } else {
                            ToastUtil.showToast("无网络，请检查网络");
                        }
                    }
                });
            }
        });
    }

    /**
     * 查询微信支付结果
     */  
    private void qryWxPayResult(String orderNo) {
        // Called after the 3000 ms delay set in wxPayResult; the loading view shown there is
        // hidden when the answer arrives.
        MyHttpRetrofit.searchOrder(orderNo, new BaseObserver<OrderPayInfo>() {
            @Override
            public void onSuccess(OrderPayInfo data) {
                hideLoadView();
                // A false status is handled like a failed request: both lead to the retry dialog.
                if (data.isStatus()) {
                    ToastUtil.showToast("恭喜您成为尊贵的VIP");
                    SharedPrefUtil.saveLoginInfo(data.getUsers());
                    complete();
                } else {
                    showWxQryPayResultError(orderNo);
                }
            }

            @Override
            public void onFailure(int status, Throwable e) {
                hideLoadView();
                showWxQryPayResultError(orderNo);
            }
        });
    }

    /**
     * 支付结果查询失败，提示重试
     */
    private void showWxQryPayResultError(String orderNo) {
        // The dialog cannot be cancelled by tapping outside it or pressing back, so the user has
        // to choose refresh or cancel; cancel leaves the user on the membership page.
        new AlertDialog.Builder(mContext)
                .setTitle("温馨提示")
                .setMessage("未查询到支付成功结果，是否重试？\n" +
                        "若您确定已支付，也可稍后重启APP刷新支付结果")
                .setPositiveButton("刷新", (di, i) -> {
                    di.dismiss();
                    qryWxPayResult(orderNo);
                })
                .setNegativeButton("取消", (di, i) -> {
                    di.dismiss();
                })
                .setCancelable(false)
                .show();
    }/*查询支付宝支付结果*/  
 private void qryWxPayResult1(String orderNo) {
        // Same result handling as qryWxPayResult, with the same retry dialog when the status is
        // false or the request fails.
        MyHttpRetrofit.aLiPaySearchOrder(orderNo, new BaseObserver<SearchOrderBean>() {
            @Override
            public void onSuccess(SearchOrderBean searchOrderBean) {
                hideLoadView();
                if (searchOrderBean.getStatus()) {
                    ToastUtil.showToast("恭喜您成为尊贵的VIP");
                    SharedPrefUtil.saveLoginInfo(searchOrderBean.getUsers());
                    complete();
                } else {
                    showWxQryPayResultError(orderNo);
                }
            }

            @Override
            public void onFailure(int status, Throwable e) {
                hideLoadView();
                showWxQryPayResultError(orderNo);
            }
        });
    }/*问卷调查提交答案*/  
 private void submitQuesAnswer(QuesInfo.QuesAnswer answer) {
        // Both callbacks are empty, so the questionnaire moves on whether or not the answer
        // reaches the server.
        MyHttpRetrofit.submitQuesAnswer(answer, new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object data) {

            }

            @Override
            public void onFailure(int status, Throwable e) {

            }
        });
    }/*微信登录*/  
 private void wxLogin(LoginResult data) {
        showLoadView("登录中...");
        // Reached from the PayApi login callback; the returned login info is saved, then the
        // purchase check is run again as the logged-in user.
        MyHttpRetrofit.wxLogin(data, new BaseObserver<LoginBean>() {
            @Override
            public void onSuccess(LoginBean data) {
                hideLoadView();
                SharedPrefUtil.saveLoginInfo(data);

                checkVipCreateOrder();
            }

            @Override
            public void onFailure(int status, Throwable e) {
                // As in createOrder, the toast waits for the network check, but the loading view
                // is hidden right away.
                InternetCheckUtil.checkInternet(new InternetCheckUtil.InternetCallback() {
                    @Override
                    public void result(boolean isConnectedNet) {
                        if (isConnectedNet) {
                            ToastUtil.showToast(e.getMessage());
                        } else {
                            ToastUtil.showToast("无网络，请检查网络");
                        }
                    }
                });
                hideLoadView();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears any loading view left over when the user returns from another screen, such as
        // login or an external payment app.
        hideLoadView();
    }
}
