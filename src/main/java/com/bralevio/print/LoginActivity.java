/*
 * Runs the login screen. Once the user ticks the agreement box and the network check passes, it
 * asks PayApi for a third-party login, sends the returned identity to the server through
 * MyHttpRetrofit, stores the LoginBean and closes. If the saved configuration lacks the wx info
 * needed to start the SDK, it first downloads the full ConfigBean, saves it and replays the login
 * click. Every close goes through exit, which sets the activity result, posts a BusMessage on
 * success and fires the optional static callback once.
 */
package com.bralevio.print;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.Nullable;

import com.hjq.shape.view.ShapeTextView;
import com.bralevio.new_print.http.MyHttpRetrofit;
import com.bralevio.print.bean.BusMessage;
import com.bralevio.printer.R;
import com.pay.wx.WxHelp;
import com.pay.wx.utils.WxInfo;
import com.pritavo.pay.PayApi;
import com.pritavo.pay.PayRegister;
import com.pritavo.pay.base.LoginResult;
import com.pritavo.pay.utils.PayResultListener;
import com.pritavo.pay.utils.PayTypeEnum;
import com.pritavo.pay.wx.InitInfoWx;
import com.dalbelia.basemodule.BaseActivity;
import com.dalbelia.basemodule.BaseConstants;
import com.dalbelia.basemodule.mode.ConfigBean;
import com.dalbelia.basemodule.mode.LoginBean;
import com.dalbelia.basemodule.request.BaseObserver;
import com.dalbelia.basemodule.utils.InternetCheckUtil;
import com.dalbelia.basemodule.utils.SharedPrefUtil;
import com.dalbelia.basemodule.utils.ToastUtil;
import com.dalbelia.basemodule.widget.OnMultiClickListener;
import com.dalbelia.yhxy.YhxyWebShowActivity;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity {

    /**
     * Told once whether login succeeded; backing out reports false.
     */
    public interface ICallback {
        void loginResult(boolean result);
    }

    /**
     * Created by initPayTool at the end of init; click handlers read it through getPayApi when
     * they run.
     */
    private PayApi payApi = null;
    private View tvBtnLogin;

    /**
     * Clears any earlier callback so it cannot fire for this launch.
     */
    public static void start(Context context) {
        iCallback = null;
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    /**
     * Static, so a callback set by start(Context, ICallback) survives until the new activity's
     * init runs. One slot is shared by every instance.
     */
    private static ICallback iCallback;

    public static void start(Context context, ICallback call) {
        iCallback = call;
        Intent intent = new Intent(context, LoginActivity.class);
        // Tells init that the static callback belongs to this launch.
        intent.putExtra("haveCallback", true);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        boolean haveCallback = getIntent().getBooleanExtra("haveCallback", false);
        // An activity started without the flag drops any leftover callback from an earlier start
        // call.
        if (!haveCallback) {
            iCallback = null;
        }
        findViewById(R.id.imgBtnBack).setOnClickListener(v -> {
            exit(false);
        });
        tvBtnLogin = findViewById(R.id.tvBtnLogin);
        View tvYhxy = findViewById(R.id.tvYhxy);
        View tvYszc = findViewById(R.id.tvYszc);
        CheckBox cbAgree = findViewById(R.id.cbAgree);
        tvYhxy.setOnClickListener(v -> YhxyWebShowActivity.launch(mContext, "用户协议", BaseConstants.getYHXY()));
        tvYszc.setOnClickListener(v -> YhxyWebShowActivity.launch(mContext, "隐私政策", BaseConstants.getYSZC()));
        // The box always starts unticked, and nothing below proceeds until the user ticks it.
        cbAgree.setChecked(false);
        ShapeTextView tvLogin = findViewById(R.id.tv_login);
        tvLogin.setText(BaseConstants.isHuawei ? "华为登录" : "微信登录");
        tvBtnLogin.setOnClickListener(new OnMultiClickListener(1000) {
            @Override
            public void onMultiClick(View v) {
                if (cbAgree.isChecked()) {
                    InternetCheckUtil.checkInternet(new InternetCheckUtil.InternetCallback() {
                        @Override
                        public void result(boolean hasNet) {
                            if (hasNet) {
                                ConfigBean baseSetInfo = SharedPrefUtil.getBaseSetInfo();
                                // The SDK can start only when the saved config has wx info.
                                // Otherwise startConfigAll fetches the config and runs this
                                // handler again through performClick.
                                if (baseSetInfo.getInfo() != null && baseSetInfo.getInfo().getWxInfo() != null) {
                                    WxHelp.init(mActivity, callParseWxInfo(LoginActivity.this, baseSetInfo.getInfo().getWxInfo()));
                                    // The agreement flag is saved only once login is actually
                                    // started.
                                    SharedPrefUtil.saveBoolean("isAgreement", true);
                                    showLoadView("正在调起登录");
                                    // isHuawei selects the HW login type, matching the button
                                    // label set above; otherwise WX is used.
                                    if (BaseConstants.isHuawei) {
                                        getPayApi(LoginActivity.this).login(PayTypeEnum.HW);
                                    } else {
                                        getPayApi(LoginActivity.this).login(PayTypeEnum.WX);
                                    }
                                } else {
                                    startConfigAll();
                                }
                            } else {
                                ToastUtil.showToast("无网络，请检查网络");
                            }
                        }
                    });
                } else {
                    ToastUtil.showToast("请先勾选同意《用户协议》和《隐私政策》");
                }
            }
        });
        initPayTool();
    }

    private void initPayTool() {
        // Login results come back here. A null result means the SDK login failed, and the screen
        // stays open.
        payApi = new PayApi(this, "LoginActivity", new PayResultListener() {
            @Override
            public void loginResult(LoginResult result) {
                if (result == null) {
                    ToastUtil.showToast("登录失败");
                    return;
                }
                if (BaseConstants.isHuawei) {
                    callHwLogin(LoginActivity.this, result.getId());
                } else {
                    callWxLogin(LoginActivity.this, result);
                }
            }
        });
    }

    /**
     * On success the activity closes through callExit with true. On failure the loader is hidden
     * and the screen stays open for another try.
     */
    private void hwLogin(String openId) {
        showLoadView("登录中...");
        MyHttpRetrofit.huaweiLogin(openId, new BaseObserver<LoginBean>() {
            @Override
            public void onSuccess(LoginBean info) {
                SharedPrefUtil.saveLoginInfo(info);
                if (info.isVip()) {
                    ToastUtil.showToast("尊敬的VIP会员，欢迎回来");
                } else {
                    ToastUtil.showToast("登录成功");
                }
                callExit(LoginActivity.this, true);
            }

            @Override
            public void onFailure(int code, Throwable e) {
                // The network is checked again so the toast tells a server error, shown as the
                // exception message, apart from lost connectivity.
                InternetCheckUtil.checkInternet(new InternetCheckUtil.InternetCallback() {
                    @Override
                    public void result(boolean hasNet) {
                        if (hasNet) {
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

    /**
     * Copies the five fields of the config's InitInfoWx into the WxInfo type that WxHelp.init
     * takes.
     */
    private WxInfo parse(InitInfoWx wxInfo) {
        WxInfo info = new WxInfo();
        info.setAppId(wxInfo.getAppId());
        info.setAppSecret(wxInfo.getAppSecret());
        info.setKey(wxInfo.getKey());
        info.setMchId(wxInfo.getMchId());
        info.setNotifyUrl(wxInfo.getNotifyUrl());
        return info;
    }

    private void wxLogin(LoginResult result) {
        showLoadView("登录中...");
        MyHttpRetrofit.wxLogin(result, new BaseObserver<LoginBean>() {
            @Override
            public void onSuccess(LoginBean info) {
                SharedPrefUtil.saveLoginInfo(info);
                if (info.isVip()) {
                    ToastUtil.showToast("尊敬的VIP会员，欢迎回来");
                } else {
                    ToastUtil.showToast("登录成功");
                }
                callExit(LoginActivity.this, true);
            }

            @Override
            public void onComplete(boolean t) {
                hideLoadView();
            }

            @Override
            public void onFailure(int code, Throwable e) {
                InternetCheckUtil.checkInternet(new InternetCheckUtil.InternetCallback() {
                    @Override
                    public void result(boolean hasNet) {
                        if (hasNet) {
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

    @Override
    public int getContentView() {
        return R.layout.act_login;
    }

    /**
     * finish runs before the bus post and the callback, so listeners react while the screen is
     * already closing. Clearing iCallback after use ensures it is called at most once.
     */
    private void exit(boolean isLogin) {
        Intent intent = new Intent();
        intent.putExtra("isLogin", isLogin);
        setResult(RESULT_OK, intent);
        finish();
        if (isLogin) {
            EventBus.getDefault().post(new BusMessage(BusMessage.CODE_LOGIN, "登录成功"));
        }
        if (iCallback != null) {
            iCallback.loginResult(isLogin);
            iCallback = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results from screens the pay SDK starts, so PayApi can deliver its login result
        // to the listener in initPayTool.
        PayRegister.onActivityResult(this, requestCode, resultCode, data);
    }


    @Override
    public void onResume() {
        // Hides the loader on returning from the external login screen, also when no result
        // arrives.
        hideLoadView();
        super.onResume();
    }

    /**
     * Stores the config in both AppConstant and SharedPrefUtil and copies its links and contact
     * fields into BaseConstants. It then replays the login click.
     */
    public void startConfigAll() {
        MyHttpRetrofit.getConfigAll(new BaseObserver<ConfigBean>() {
            @Override
            public void onSuccess(ConfigBean obj) {
                AppConstant.setConfigBean(obj);
                SharedPrefUtil.saveBaseSetInfo(obj);
                ConfigBean.InfoDTO info = obj.getInfo();
                ConfigBean.InfoDTO.InfoDTOs infoDTO = info.getInfo();
                BaseConstants.setYSZC(infoDTO.getPrivacyPath());
                BaseConstants.setYHXY(infoDTO.getAgreementPath());
                BaseConstants.setKfTell(infoDTO.getTel());
                BaseConstants.setKfWx(infoDTO.getWeiXin());
                BaseConstants.setHYXY(infoDTO.getVipAgreement());
                BaseConstants.setTripartiteSdkPath(infoDTO.getTripartiteSdkPath());
                BaseConstants.setLogoutNotice(infoDTO.getLogoutNotice());
                BaseConstants.setTBSKEY(infoDTO.getTbsKey());
                BaseConstants.setZDXFXY(infoDTO.getAutoVipAgreement());
                BaseConstants.setPersonalInfoTable(infoDTO.getInformationGathering());
                // A missing value reads as 999. The stored version is replaced only while it is at
                // most 999 and not above the server's. For example, stored 999 with server 1000
                // saves 1000, and after that the check always fails.
                int policyVersion = SharedPrefUtil.getInt("policyVersion", 999);
                if (policyVersion <= 999 && policyVersion <= infoDTO.getPolicyVersion()) {
                    SharedPrefUtil.saveInt("policyVersion", infoDTO.getPolicyVersion());
                }
                // A change in the pay switch logs the user out before the new value is saved. With
                // no stored value the default true is compared, so a first server value of false
                // also logs out.
                boolean paySwitch = SharedPrefUtil.getBoolean("paySwitch", true);
                if (paySwitch != infoDTO.getPaySwitch()) {
                    SharedPrefUtil.outLogin();
                }
                SharedPrefUtil.saveBoolean("paySwitch", infoDTO.getPaySwitch());
                BaseConstants.sUpDataInfo = info.getUpInfo();
                if (info.getWxInfo() != null) {
                    // Registers the wx details with PayRegister before the replayed click needs
                    // them.
                    PayRegister.initWx(mActivity, info.getWxInfo());
                    // Re-runs the click handler, which now finds the saved wx info and starts login;
                    // the agreement and network checks run again.
                    getTvBtnLogin(LoginActivity.this).performClick();
                } else {
                    ToastUtil.showToast("登录失败, 请重试");
                }
            }

            @Override
            public void onComplete(boolean t) {

            }

            @Override
            public void onFailure(int code, Throwable e) {
                ToastUtil.showToast("登录失败, 请重试");
            }
        });
    }

    /**
     * These static forwarders give the anonymous listeners in this class access to its private
     * fields and methods.
     */
    public static PayApi getPayApi(LoginActivity activity) {
        return activity.payApi;
    }

    public static void callWxLogin(LoginActivity activity, LoginResult result) {
        activity.wxLogin(result);
    }

    public static void callHwLogin(LoginActivity activity, String openId) {
        activity.hwLogin(openId);
    }

    public static WxInfo callParseWxInfo(LoginActivity activity, InitInfoWx wxInfo) {
        return activity.parse(wxInfo);
    }

    public static View getTvBtnLogin(LoginActivity activity) {
        return activity.tvBtnLogin;
    }

    public static void callExit(LoginActivity activity, boolean isLogin) {
        activity.exit(isLogin);
    }

}
