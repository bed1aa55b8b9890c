package com.bralevio.new_print.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.bralevio.new_print.http.MyHttpRetrofit;
import com.bralevio.printer.R;
import com.bralevio.stubserver.StubServers;
import com.dalbelia.basemodule.mode.LoginBean;
import com.dalbelia.basemodule.request.BaseObserver;
import com.dalbelia.basemodule.utils.SharedPrefUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J23: settings sign out on the device, and a non-VIP user cancels the account with the server. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobTest {

    private static void login() throws InterruptedException {
        MyHttpRetrofit.wxLogin("", "Reader", "wx-open-settings", new BaseObserver<LoginBean>() {
            @Override
            public void onSuccess(LoginBean bean) {
                SharedPrefUtil.saveLoginInfo(bean);
            }

            @Override
            public void onFailure(int code, Throwable e) {
            }
        });
        for (int i = 0; i < 150 && !SharedPrefUtil.getLoginInfo().isLogin(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(SharedPrefUtil.getLoginInfo().isLogin());
    }

    @Test
    public void signOutAndCancelAccount() throws InterruptedException {
        StubServers.start();
        login();
        SetUpActivity setUp = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        setUp.findViewById(R.id.bt_tc_login).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(SharedPrefUtil.getLoginInfo().isLogin());

        login();
        new LogoutCallback(setUp).callUserLogout();
        for (int i = 0; i < 150 && SharedPrefUtil.getLoginInfo().isLogin(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(SharedPrefUtil.getLoginInfo().isLogin());
    }
}
