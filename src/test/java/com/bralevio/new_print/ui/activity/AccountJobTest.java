/*
 * Covers signing out and cancelling an account through SetUpActivity. Each test starts from a
 * stored login, clicks the settings buttons, confirms dialogs, and drains the main looper so the
 * click handlers and their callbacks finish before the login in SharedPrefUtil is checked. The
 * cancel test compares user ids across two sign-ins to show the server dropped the account. The
 * VIP test stores a VIP login directly and expects a toast and no dialog.
 */
package com.bralevio.new_print.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;

import com.bralevio.printer.R;
import com.bralevio.stubserver.SignIn;
import com.dalbelia.basemodule.mode.LoginBean;
import com.dalbelia.basemodule.utils.SharedPrefUtil;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountJobTest {

    @Before
    public void signIn() throws InterruptedException {
        // Every test begins with a stored login for the same openId.
        SignIn.wx("wx-open-account");
    }

    /**
     * Presses the positive button of the last shown AlertDialog, then idles the main looper so
     * work posted by the click runs. It throws if no platform AlertDialog was shown.
     */
    private static void confirmLatestDialog() {
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** J22: logging out is local; cancelling the account asks, then the server drops the user. */
    @Test
    public void logOutThenCancelAccount() throws InterruptedException {
        SetUpActivity set = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        set.findViewById(R.id.bt_tc_login).performClick();
        // Sign-out is confirmed through the activity's own logoutDialog field, not the latest
        // shown dialog.
        set.logoutDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(SharedPrefUtil.getLoginInfo().isLogin());

        // Signs in again so cancelling starts from a live account; the id is kept to compare with
        // the one issued after re-registering.
        signIn();
        int userId = SharedPrefUtil.getLoginInfo().getUserId();
        set.findViewById(R.id.bt_login_out).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        confirmLatestDialog();
        // The login is cleared only after the server answers, so the test waits for the flag
        // before asserting.
        SignIn.await(() -> !SharedPrefUtil.getLoginInfo().isLogin());
        assertFalse(SharedPrefUtil.getLoginInfo().isLogin());
        signIn(); // the server no longer knows the account: signing in again makes a new one
        assertTrue(SharedPrefUtil.getLoginInfo().getUserId() != userId);
    }

    /** A VIP can't cancel the account: refused before any dialog or request. */
    @Test
    public void vipCannotCancelAccount() {
        // The hand-built login is marked VIP both at the top level and inside vipData.
        LoginBean vip = new Gson().fromJson("{\"userId\":7,\"openId\":\"o\",\"vipState\":1,\"vipType\":\"print\","
                + "\"vipData\":[{\"vipType\":\"print\",\"vipState\":1}]}", LoginBean.class);
        SharedPrefUtil.saveLoginInfo(vip);
        SetUpActivity set = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        set.findViewById(R.id.bt_login_out).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("会员暂不能注销", ShadowToast.getTextOfLatestToast());
        assertTrue(SharedPrefUtil.getLoginInfo().isLogin());
        // A null latest dialog shows that no confirmation was ever displayed.
        assertEquals(null, ShadowDialog.getLatestDialog());
    }
}
