/*
 * Drives the launch screen. init fetches the remote configuration and copies its values into
 * shared constants and preferences. On first run it then shows the agreement dialog; otherwise it
 * goes straight to the logo animation, whose end opens MainActivity and finishes this activity. A
 * failed fetch takes the same agreement-or-animation branch after resetting the stored pay switch
 * to true. The static helpers only forward to the given instance, so callbacks and other classes
 * can reach its private state and methods.
 */
package com.bralevio.print;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bralevio.new_print.http.MyHttpRetrofit;
import com.bralevio.new_print.ui.activity.MainActivity;
import com.bralevio.print.dialog.ServerErrorDialog;
import com.bralevio.print.fragment.SplashGuideFragment;
import com.bralevio.print.utils.CouponManager;
import com.bralevio.printer.App;
import com.bralevio.printer.R;
import com.bralevio.printer.databinding.ActSplashBinding;
import com.pritavo.pay.PayRegister;
import com.dalbelia.basemodule.BaseConstants;
import com.dalbelia.basemodule.BaseViewBindingActivity;
import com.dalbelia.basemodule.mode.ConfigBean;
import com.dalbelia.basemodule.request.BaseObserver;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.utils.SharedPrefUtil;

import agreement.AgreementDialog;

public class SplashActivity extends BaseViewBindingActivity<ActSplashBinding> {
    /**
     * Preference key set to true once the user accepts the agreement; while it is true, later
     * launches skip the dialog.
     */
    private static final String KEY_AGREEMENT = "flag";
    /**
     * Set only by a successful config fetch, so it stays null when the fetch fails.
     */
    private ConfigBean.InfoDTO infoDTO = null;

    @Override
    public void init() {
        setStatusBarColor(Color.TRANSPARENT);
        startConfig();
    }


    /**
     * Exit closes the splash screen. Accept stores the flag, calls linkCoupon and swaps
     * SplashGuideFragment into frameLayout instead of starting the logo animation here.
     */
    private void showAgreementDialog() {
        new AgreementDialog(this).setCallback(new AgreementDialog.Callback() {
            @Override
            public void onClickExit() {
                finish();
            }

            @Override
            public void onClickOk() {
                SharedPrefUtil.saveBoolean(KEY_AGREEMENT, true);
                CouponManager.getInstance().linkCoupon();
                Fragment splashGuideFragment = new SplashGuideFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout, splashGuideFragment).commit();
            }
        }).show();
    }

    public static void showAgreement(SplashActivity splashActivity) {
        splashActivity.showAgreementDialog();
    }

    /**
     * Back press and outside taps are disabled, so the popup closes only through exit or retry,
     * and retry runs the whole config fetch again.
     */
    private void showRetryDialog() {
        ServerErrorDialog serverErrorDialog = new ServerErrorDialog(mContext);
        serverErrorDialog.setCallback(new ServerErrorDialog.ICallback() {
            @Override
            public void onExit() {
                finish();
            }

            @Override
            public void onRetry() {
                restartConfig(SplashActivity.this);
            }
        });
        serverErrorDialog.setBackPressEnable(false);
        serverErrorDialog.setOutSideDismiss(false);
        // The width is 80 percent of the window, so a window 1080 pixels wide gives a popup 864
        // pixels wide.
        serverErrorDialog.setWidth((int) (LazyUtils.getWindowWidthHeight(this).x * 0.8f));
        serverErrorDialog.showPopupWindow();
    }

    private void startConfig() {
        MyHttpRetrofit.getConfigAll(new BaseObserver<ConfigBean>() {
            @Override
            public void onSuccess(ConfigBean bean) {
                // Everything is copied into constants before the agreement-or-animation branch at
                // the end, so the later screens already see the fetched values.
                AppConstant.setConfigBean(bean);
                SharedPrefUtil.saveBaseSetInfo(bean);
                infoDTO = bean.getInfo();

                ConfigBean.InfoDTO.InfoDTOs infoDTOs = infoDTO.getInfo();
                BaseConstants.payZfbSwitch = infoDTOs.isPayZfbSwitch();
                BaseConstants.payWxSwitch = infoDTOs.isPayWxSwitch();
                BaseConstants.setYSZC(infoDTOs.getPrivacyPath());
                BaseConstants.setYHXY(infoDTOs.getAgreementPath());
                BaseConstants.setKfTell(infoDTOs.getTel());
                BaseConstants.setKfWx(infoDTOs.getWeiXin());
                BaseConstants.setHYXY(infoDTOs.getVipAgreement());
                BaseConstants.setTripartiteSdkPath(infoDTOs.getTripartiteSdkPath());
                BaseConstants.setLogoutNotice(infoDTOs.getLogoutNotice());
                BaseConstants.setTBSKEY(infoDTOs.getTbsKey());
                BaseConstants.setZDXFXY(infoDTOs.getAutoVipAgreement());
                BaseConstants.setPersonalInfoTable(infoDTOs.getInformationGathering());

                // A missing value reads as 999, so the server version is saved only when it is at
                // least the stored one. For example, stored 5 and server 7 saves 7. Missing and
                // server 1000 saves 1000. Missing and server 7 saves nothing.
                int policyVersion = SharedPrefUtil.getInt("policyVersion", 999);
                if (policyVersion <= 999) {
                    if (policyVersion <= infoDTOs.getPolicyVersion()) {
                        SharedPrefUtil.saveInt("policyVersion", infoDTOs.getPolicyVersion());
                    }
                }

                // A changed pay switch invalidates the current login
                if (SharedPrefUtil.getBoolean("paySwitch", true) != infoDTOs.getPaySwitch()) {
                    SharedPrefUtil.outLogin();
                }
                // Saved after the comparison, so the next launch compares against this value. On
                // first run the default of true means a server value of false logs the user out.
                SharedPrefUtil.saveBoolean("paySwitch", infoDTOs.getPaySwitch());

                BaseConstants.sUpDataInfo = infoDTO.getUpInfo();

                // The WeChat pay registration runs only when both the info and its WxInfo are
                // present.
                if (getInfoDTO(SplashActivity.this) != null && getInfoDTO(SplashActivity.this).getWxInfo() != null) {
                    PayRegister.initWx(mActivity, getInfoDTO(SplashActivity.this).getWxInfo());
                }
                if (SharedPrefUtil.getBoolean(KEY_AGREEMENT, false)) {
                    pagerComplete();
                } else {
                    showAgreement(SplashActivity.this);
                }
            }

            @Override
            public void onFailure(int errorCode, Throwable e) {
                // Forcing true means the next successful fetch compares the server switch against
                // true.
                SharedPrefUtil.saveBoolean("paySwitch", true);
                if (SharedPrefUtil.getBoolean(KEY_AGREEMENT, false)) {
                    pagerComplete();
                } else {
                    showAgreement(SplashActivity.this);
                }
            }

            @Override
            public void onComplete(boolean isSuccess) {

            }
        });
    }

    /**
     * Attaches an end listener and then plays the logo animation. When the animation reports its end,
     * startMain runs.
     */
    private void startViewAnim() {
        binding.ivLogo.setVisibility(View.VISIBLE);
        binding.ivLogo.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                startMain();
            }
        });
        binding.ivLogo.playAnimation();
    }

    // Back is disabled on the splash screen
    @Override
    public void onBackPressed() {

    }

    public void pagerComplete() {
        // The printer is initialised only here, after the agreement has been accepted. The guide
        // container is hidden so the logo is shown.
        App.getInstance().initPrinter();
        binding.frameLayout.setVisibility(View.GONE);
        startViewAnim();
    }

    public void startMain() {
        startActivity(new Intent(mContext, MainActivity.class));
        // Finishing removes the splash screen, so pressing back in MainActivity does not return to
        // it.
        finish();
    }

    public static void restartConfig(SplashActivity splashActivity) {
        splashActivity.startConfig();
    }

    public static ConfigBean.InfoDTO getInfoDTO(SplashActivity splashActivity) {
        return splashActivity.infoDTO;
    }

    public static void setInfoDTO(SplashActivity splashActivity, ConfigBean.InfoDTO infoDTO) {
        splashActivity.infoDTO = infoDTO;
    }
}
