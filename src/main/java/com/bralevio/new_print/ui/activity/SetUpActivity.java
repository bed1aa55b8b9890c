/*
 * Builds the settings screen: initView sets the title bar and version text and wires buttons that
 * open web pages or other screens. initData decides whether the login block is visible and wires
 * its two buttons. Signing out is local only: a cached confirmation dialog leads to onLogoutConfirmed, which
 * hides the block and clears the stored login. Account cancellation goes through LogoutCallback,
 * which checks the network, asks for confirmation and sends the request; on success LogoutObserver
 * does the same hiding and clearing. Both paths write to binding.llLogin, so the view binding must
 * still be in use when they finish.
 */
package com.bralevio.new_print.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.bralevio.printer.databinding.ActivitySetupBinding;
import com.dalbelia.basemodule.BaseActivity;
import com.dalbelia.basemodule.BaseConstants;
import com.dalbelia.basemodule.BaseViewBindingActivity;
import com.dalbelia.basemodule.utils.AutoUpDataUtil;
import com.dalbelia.basemodule.utils.InternetCheckUtil;
import com.dalbelia.basemodule.utils.SharedPrefUtil;
import com.dalbelia.basemodule.utils.ToastUtil;
import com.dalbelia.basemodule.widget.OnMultiClickListener;
import com.dalbelia.yhxy.YhxyWebShowActivity;

public class SetUpActivity extends BaseViewBindingActivity<ActivitySetupBinding> {

    // Gives LogoutCallback access to the protected activity reference
    public static BaseActivity activityOf(SetUpActivity activity) {
        return activity.mActivity;
    }

    @Override
    public void initData() {
        // The login block shows only when both the "paySwitch" preference (true when unset) and
        // the stored login state are true. For example, paySwitch false with a logged-in user
        // still hides it.
        if (SharedPrefUtil.getBoolean("paySwitch", true)) {
            if (SharedPrefUtil.getLoginInfo().isLogin()) {
                binding.llLogin.setVisibility(View.VISIBLE);
            } else {
                binding.llLogin.setVisibility(View.GONE);
            }
        } else {
            binding.llLogin.setVisibility(View.GONE);
        }
        // btLoginOut starts account cancellation, and btTcLogin only signs out on the device.
        binding.btLoginOut.setOnClickListener(v -> {
            cancelAccount(v);
        });
        binding.btTcLogin.setOnClickListener(v -> {
            logout(v);
        });
    }
    @Override
    public void initView() {
        setStatusBarColor(Color.WHITE);
        setStatusBarTextColor(true);
        binding.top.tvTitle.setText("设置");
        binding.top.backBt.setOnClickListener(v -> finish());
        binding.tvVersionName.setText("当前版本：v3.9");
        binding.btUpdate.setOnClickListener((v) -> {
            // The update check runs only if BaseConstants.sUpDataInfo is already set; while it is
            // null a tap does nothing and shows no message. The callback ignores its success flag
            // and shows msg either way.
            AutoUpDataUtil.UpDataInfo sUpDataInfo = BaseConstants.sUpDataInfo;
            if (sUpDataInfo != null) {
                AutoUpDataUtil.checkUpData(mActivity, sUpDataInfo, (success, msg) -> {
                    ToastUtil.showToast(msg);
                });
            }
        });
        binding.btYhxy.setOnClickListener(v -> {
            YhxyWebShowActivity.launch(this, "用户协议", BaseConstants.getYHXY());
        });
        binding.btYszc.setOnClickListener(this::openPrivacyPolicy);
        binding.funInformation.setOnClickListener(this::openPersonalInfoList);
        binding.btZx.setOnClickListener(this::openLogoutNotice);
        binding.btSdk.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                YhxyWebShowActivity.launch(mContext, "第三方清单", BaseConstants.getTripartiteSdkPath());
            }
        });
        binding.btPrivacySet.setOnClickListener(this::openPrivacySet);
    }

    private void openPrivacyPolicy(View v) {
        YhxyWebShowActivity.launch(this, "隐私政策", BaseConstants.getYSZC());
    }

    private void openPersonalInfoList(View v) {
        YhxyWebShowActivity.launch(this, "个人信息收集清单", BaseConstants.getPersonalInfoTable());
    }

    private void openLogoutNotice(View v) {
        YhxyWebShowActivity.launch(this, "注销须知", BaseConstants.getLogoutNotice());
    }

    //隐私设置
    private void openPrivacySet(View v) {
        startActivity(new Intent(this, PrivacySetActivity.class));
    }

    /**
     * Built on the first logout call and kept, so later taps show the same dialog instance.
     */
    public AlertDialog logoutDialog;

    public final void logout(View v) {
        if (logoutDialog == null) {
            logoutDialog = new AlertDialog.Builder(this).setTitle("系统提示")
                    .setMessage("是否退出登录")
                    .setPositiveButton("确定", (dialog, which) -> {
                        onLogoutConfirmed(dialog, which);
                    }).setNegativeButton("取消", (dialog, which) -> {
                    }).create();
        }
        logoutDialog.show();
    }

    // Checks the network first, then asks to confirm cancelling the account
    public final void cancelAccount(View v) {
        InternetCheckUtil.checkInternet(new LogoutCallback(this));
    }

    /**
     * Runs from the dialog's positive button; dialog and which are unused. It makes no server
     * call, it only hides the login block and then clears the stored login.
     */
    public final void onLogoutConfirmed(DialogInterface dialog, int which) {
        binding.llLogin.setVisibility(View.GONE);
        SharedPrefUtil.outLogin();//退出登录
    }
}
