/*
 * Runs the login screen end to end against the servers started in setUp. clickLogin reaches
 * LoginActivity through MyFragment's login button, sets the agreement box and taps login. Each
 * test then answers the sign-in step, either with a SendAuth response passed to WeChatHost or with
 * an activity result on the isHuawei path. It then reads the LoginBean stored in SharedPrefUtil.
 * tearDown resets the two static switches the Huawei test sets, so that later tests in the same
 * JVM take the default path.
 */
package com.bralevio.print;

import static com.bralevio.stubserver.SignIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;

import androidx.fragment.app.FragmentActivity;

import com.bralevio.new_print.ui.fragment.MyFragment;
import com.bralevio.printer.R;
import com.bralevio.printer.wxapi.WXEntryActivity;
import com.bralevio.stubserver.StubServers;
import com.dalbelia.basemodule.BaseConstants;
import com.dalbelia.basemodule.mode.LoginBean;
import com.dalbelia.basemodule.utils.SharedPrefUtil;
import com.huawei.hms.iap.IapClient;
import com.pay.wx.WeChatHost;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    @Before
    public void setUp() {
        StubServers.start();
    }

    @After
    public void tearDown() {
        BaseConstants.isHuawei = false;
        IapClient.SIGNED_IN_ACCOUNT = null;
    }

    private static void click(LoginActivity activity) {
        // Moving the paused main looper's clock by 2 s, more than the 1 s guard named above, keeps
        // this tap from being swallowed as a repeat of the previous one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        activity.findViewById(R.id.tvBtnLogin).performClick();
        // Runs whatever the tap posted before the caller inspects toasts or started activities.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opened from My. The first tap fetches the config (its replayed tap falls inside the 1 s guard); the user taps again. */
    private static LoginActivity clickLogin(boolean agree) throws InterruptedException {
        FragmentActivity my = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        my.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MyFragment()).commitNow();
        my.findViewById(R.id.login_bt).performClick();
        // The login button only records an intent under Robolectric, so the test builds
        // LoginActivity itself from that same intent.
        Intent open = shadowOf(my).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), open.getComponent().getClassName());
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, open).setup().get();
        ((CheckBox) activity.findViewById(R.id.cbAgree)).setChecked(agree);
        click(activity);
        // Only the agreed path waits for the fetched config to be stored and then taps again,
        // because the first tap's own attempt falls inside the click guard.
        if (agree) {
            await(() -> SharedPrefUtil.getBaseSetInfo().getInfo() != null);
            click(activity);
        }
        return activity;
    }

    /**
     * J16 WeChat: unchecked agreement is refused; WeChat answers "cancelled", so nobody is signed in; on the next
     * tap WeChat answers OK without a code, WeChat's API refuses it and still nobody is signed in.
     */
    @Test
    public void wechatLoginEndsNotSignedIn() throws InterruptedException {
        clickLogin(false);
        // With the box unchecked, the tap ends in this refusal toast and no login starts.
        assertEquals("请先勾选同意《用户协议》和《隐私政策》", ShadowToast.getTextOfLatestToast());
        LoginActivity activity = clickLogin(true);
        SendAuth.Resp cancelled = new SendAuth.Resp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        WeChatHost.answer(WXEntryActivity.class, cancelled);
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
        assertFalse(SharedPrefUtil.getLoginInfo().isLogin());
        // The old failure toast is cleared so that the later await waits for a new toast from the
        // empty-code answer instead of finding this one.
        ShadowToast.reset();
        click(activity);
        SendAuth.Resp noCode = new SendAuth.Resp();
        noCode.errCode = BaseResp.ErrCode.ERR_OK;
        // ERR_OK with an empty code still has to end in failure, because the code traded at the
        // API is empty.
        noCode.code = "";
        WeChatHost.answer(WXEntryActivity.class, noCode);
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
        assertFalse(SharedPrefUtil.getLoginInfo().isLogin());
        // A failed login leaves the screen open; the success tests instead expect isFinishing to
        // be true.
        assertFalse(activity.isFinishing());
    }

    /** J16 WeChat: WeChat answers OK with a code; the app trades it at WeChat's API and signs in with the server (no VIP). */
    @Test
    public void wechatLoginSignsInWithServer() throws InterruptedException {
        LoginActivity activity = clickLogin(true);
        SendAuth.Resp ok = new SendAuth.Resp();
        ok.errCode = BaseResp.ErrCode.ERR_OK;
        ok.code = "wx-code-7";
        WeChatHost.answer(WXEntryActivity.class, ok);
        await(() -> SharedPrefUtil.getLoginInfo().isLogin());
        LoginBean login = SharedPrefUtil.getLoginInfo();
        assertTrue(login.isLogin());
        assertFalse(login.isVip());
        String openId = login.getOpenId();
        // The expected name is the fixed prefix plus the last four characters of the stored
        // openId, so an openId ending in "ab12" gives the prefix followed by "ab12".
        assertEquals("微信用户" + openId.substring(openId.length() - 4), login.getUserName());
        assertTrue(login.getImg().endsWith("store/content/page.png"));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    /** J16 Huawei: the HUAWEI ID the sign-in hands back signs in with the server (a user without VIP). */
    @Test
    public void huaweiLoginSignsInWithServer() throws InterruptedException {
        BaseConstants.isHuawei = true;
        // The account is set before login so that the sign-in result the test answers below has an
        // ID to hand back.
        IapClient.SIGNED_IN_ACCOUNT = "hw-open-9";
        LoginActivity activity = clickLogin(true);
        // The Huawei path starts a sign-in activity for a result; the test waits for that request
        // and answers it with RESULT_OK and an empty intent.
        await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent signIn = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK, new Intent());
        await(() -> SharedPrefUtil.getLoginInfo().isLogin());
        assertTrue(SharedPrefUtil.getLoginInfo().isLogin());
        assertFalse(SharedPrefUtil.getLoginInfo().isVip());
        assertTrue(activity.isFinishing());
    }
}
