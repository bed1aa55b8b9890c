/*
 * Builds the account page, where each row opens its own screen. refreshUserState redraws the
 * header from the stored login info whenever the page resumes or a LoginEvent arrives on the main
 * thread. Logged-in users get their avatar, name and ID, a type badge and, when the paySwitch flag
 * is on, member lines and a VIP image; logged-out users get the login prompt instead. Each refresh
 * also runs a network check that decides whether the phone-service row is shown.
 */
package com.bralevio.new_print.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.bralevio.new_print.event.LoginEvent;
import com.bralevio.new_print.ui.activity.PrintHelpActivity;
import com.bralevio.new_print.ui.activity.PrintRecordActivity;
import com.bralevio.new_print.ui.activity.SetUpActivity;
import com.bralevio.new_print.ui.activity.VipCenterActivity;
import com.bralevio.print.LoginActivity;
import com.bralevio.print.ui.other.YhxyFanKuiDetailActivity;
import com.bralevio.printer.R;
import com.bralevio.printer.databinding.FragmentMyBinding;
import com.m7.imkfsdk.KfHelp;
import com.dalbelia.basemodule.BaseConstants;
import com.dalbelia.basemodule.BaseViewBindingFragment;
import com.dalbelia.basemodule.mode.LoginBean;
import com.dalbelia.basemodule.utils.GlideUtils;
import com.dalbelia.basemodule.utils.InternetCheckUtil;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.utils.SharedPrefUtil;
import com.dalbelia.basemodule.widget.OnMultiClickListener;
import com.dalbelia.yhxy.YhxyAboutActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * "我的"页面
 */
public class MyFragment extends BaseViewBindingFragment<FragmentMyBinding> {

    @Override
    public void initView() {
        // The guard stops a repeat call from registering this instance twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        binding.btSet.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                startActivity(new Intent(mContext, SetUpActivity.class));
            }
        });
        binding.btFk.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                YhxyFanKuiDetailActivity.start(mContext);
            }
        });
        binding.btRecord.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                startActivity(new Intent(mContext, PrintRecordActivity.class));
            }
        });
        binding.btGywm.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                YhxyAboutActivity.start(mContext);
            }
        });
        binding.loginBt.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                LoginActivity.start(mContext);
            }
        });
        binding.btDhkf.setOnClickListener(this::onCallServiceClick);
        binding.btKf.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Customer service needs a login. When the user is logged out, the login screen
                // opens first, and openKefu runs only if that login succeeds, posted 100 ms later
                // on the tapped view instead of running directly in the callback.
                if (!SharedPrefUtil.getLoginInfo().isLogin()) {
                    LoginActivity.start(getContext(), success -> {
                        if (success) {
                            view.postDelayed(() -> openKefu(), 100);
                        }
                    });
                } else {
                    openKefu();
                }
            }
        });
        binding.ivVip.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                VipCenterActivity.start(getContext(), null);
            }
        });
        binding.btHelp.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                startActivity(new Intent(getContext(), PrintHelpActivity.class));
            }
        });
    }

    private void openKefu() {
        // goLogin is left empty, and the message option opens the same feedback screen as the
        // feedback row.
        KfHelp.openKeFu(mActivity, new KfHelp.ICallback() {
            @Override
            public void goLogin() {

            }

            @Override
            public void openLiuYan() {
                YhxyFanKuiDetailActivity.start(mContext);
            }
        });
    }

    private void onCallServiceClick(View view) {
        // Dials the service number from BaseConstants; refreshUserState hides this row when the
        // number is empty or there is no network.
        LazyUtils.cell(mContext, BaseConstants.getKfTell());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        refreshUserState();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing here keeps the header in step with any login or membership changes made while
        // the page was hidden.
        refreshUserState();
    }

    public final void refreshUserState() {
        if (SharedPrefUtil.getLoginInfo().isLogin()) {
            // The header is rewritten only while the button still shows the login prompt, so the
            // avatar, name and ID load once per switch from logged out to logged in, not on every
            // resume.
            if ("登录/注册".equals(binding.loginBt.getText().toString())) {
                // With no stored image URL, the bundled default avatar is used instead.
                if (TextUtils.isEmpty(SharedPrefUtil.getLoginInfo().getImg())) {
                    GlideUtils.loadCircleBitmap(getContext(), R.mipmap.mrtx, binding.txIv);
                } else {
                    GlideUtils.loadCircleBitmap(getContext(), SharedPrefUtil.getLoginInfo().getImg(), binding.txIv);
                }
                binding.loginBt.setText(SharedPrefUtil.getLoginInfo().getUserName());
                binding.loginName.setVisibility(View.VISIBLE);
                binding.loginName.setText("ID: " + SharedPrefUtil.getLoginInfo().getUserAlia());
            }
            binding.tvType.setVisibility(View.VISIBLE);
            binding.loginDescribeTv.startWithList(Collections.singletonList(" "));
            // When paySwitch is off, the member lines and the VIP image are hidden, and the badge
            // is made visible without its text or fill being set here.
            if (!SharedPrefUtil.getBoolean("paySwitch")) {
                binding.loginDescribeTv.setVisibility(View.GONE);
                binding.ivVip.setVisibility(View.GONE);
            } else {
                binding.ivVip.setVisibility(View.VISIBLE);
                if (SharedPrefUtil.getLoginInfo().isVip()) {
                    binding.loginDescribeTv.setVisibility(View.VISIBLE);
                    List<String> list = new ArrayList<>();

                    //主要是去水印
                    boolean perpetual = false;
                    LoginBean.VipData mainVip = SharedPrefUtil.getLoginInfo().getVipData(true);
                    if (mainVip != null) {
                        if (mainVip.isPerpetual()) {
                            list.add("去水印会员到期时间：永久会员");
                            perpetual = true;
                        } else {
                            // A timed membership shows its end date as returned by getVipEndYmd.
                            list.add("去水印会员到期时间：" + mainVip.getVipEndYmd());
                        }
                    }
                    //print相关的
                    LoginBean.VipData userVip = SharedPrefUtil.getLoginInfo().getVipData(true);
                    if (userVip != null) {
                        if (userVip.isPerpetual()) {
                            list.add("打印素材会员到期时间：永久会员");
                        } else {
                            list.add("打印素材会员到期时间：" + userVip.getVipEndYmd());
                        }
                    }
                    // Flipping is stopped before the lines are replaced, and the other branches do
                    // the same.
                    binding.loginDescribeTv.stopFlipping();
                    binding.loginDescribeTv.startWithList(list);

                    binding.tvType.getShapeDrawableBuilder()
                            .setSolidColor(Color.parseColor("#8757F2"))
                            .intoBackground();
                    binding.tvType.setText("VIP会员");
                    binding.ivVip.setVisibility(View.VISIBLE);
                    GlideUtils.load(getContext(), perpetual ? R.mipmap.vip2 : R.mipmap.vip_renew, binding.ivVip);
                } else {
                    // A logged-in user without membership gets a single prompt line, a grey badge
                    // labelled as an ordinary user, and the vip image.
                    binding.loginDescribeTv.setVisibility(View.VISIBLE);
                    binding.loginDescribeTv.stopFlipping();
                    binding.loginDescribeTv.startWithList(Collections.singletonList("开通会员立享VIP权益"));
                    binding.tvType.getShapeDrawableBuilder()
                            .setSolidColor(Color.parseColor("#CCCCCC"))
                            .intoBackground();
                    binding.tvType.setText("普通用户");
                    binding.ivVip.setVisibility(View.VISIBLE);
                    GlideUtils.load(getContext(), R.mipmap.vip, binding.ivVip);
                }
            }
            // The login button is disabled while logged in, so tapping the name does not reopen
            // the login screen; the logged-out branch enables it again.
            binding.loginBt.setEnabled(false);
        } else {
            // When logged out, the page shows the default avatar and sets the login prompt text
            // that the check above compares against. It also hides the ID line and the badge.
            GlideUtils.load(getContext(), R.mipmap.mrtx, binding.txIv);
            binding.loginBt.setText("登录/注册");
            binding.loginName.setVisibility(View.GONE);
            binding.loginDescribeTv.setVisibility(View.VISIBLE);
            binding.loginDescribeTv.stopFlipping();
            binding.loginDescribeTv.startWithList(Collections.singletonList("您还未登录，请先登录"));
            GlideUtils.load(getContext(), R.mipmap.vip, binding.ivVip);
            binding.tvType.setVisibility(View.GONE);
            binding.loginBt.setEnabled(true);
            // In this branch paySwitch defaults to true, so the VIP image shows unless the flag
            // was stored as false.
            if (SharedPrefUtil.getBoolean("paySwitch", true)) {
                binding.ivVip.setVisibility(View.VISIBLE);
                binding.ivVip.setImageResource(R.mipmap.vip);
            } else {
                binding.ivVip.setVisibility(View.GONE);
            }
        }

        // The phone-service row and its divider show only when the check reports a connection and
        // a service number is set; in every other case both are hidden.
        InternetCheckUtil.checkInternet(new InternetCheckUtil.InternetCallback() {
            @Override
            public void result(boolean b) {
                if (b) {
                    if (!TextUtils.isEmpty(BaseConstants.getKfTell())) {
                        binding.btDhkf.setVisibility(View.VISIBLE);
                        binding.viewLine1.setVisibility(View.VISIBLE);
                    } else {
                        binding.btDhkf.setVisibility(View.GONE);
                        binding.viewLine1.setVisibility(View.GONE);
                    }
                } else {
                    binding.btDhkf.setVisibility(View.GONE);
                    binding.viewLine1.setVisibility(View.GONE);
                }
            }
        });
    }
}
