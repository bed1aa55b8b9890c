package com.bralevio.stubserver;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bralevio.new_print.http.MyHttpRetrofit;
import com.dalbelia.basemodule.mode.LoginBean;
import com.dalbelia.basemodule.request.BaseObserver;
import com.dalbelia.basemodule.utils.SharedPrefUtil;

import java.util.function.BooleanSupplier;

/** Shared test steps of the account jobs: a WeChat user signed in with the server stand-in. */
public final class SignIn {
    private SignIn() {
    }

    /** Runs the main looper until the condition holds (about 5 s at most). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static final BaseObserver<LoginBean> SAVE = new BaseObserver<LoginBean>() {
        @Override
        public void onSuccess(LoginBean bean) {
            SharedPrefUtil.saveLoginInfo(bean);
        }

        @Override
        public void onFailure(int code, Throwable e) {
        }
    };

    /** Starts the server stand-in and signs in (a new user, without VIP, for a new openId) as the app saves it. */
    public static void wx(String openId) throws InterruptedException {
        StubServers.start();
        MyHttpRetrofit.wxLogin("", "Tester", openId, SAVE);
        await(() -> SharedPrefUtil.getLoginInfo().isLogin());
    }

    /** The same with a HUAWEI ID. */
    public static void huawei(String huaweiId) throws InterruptedException {
        StubServers.start();
        MyHttpRetrofit.huaweiLogin(huaweiId, SAVE);
        await(() -> SharedPrefUtil.getLoginInfo().isLogin());
    }
}
