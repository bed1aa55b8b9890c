/*
 * Drives the VIP flow through real activities on the stub servers. The splash screen's started
 * intent builds the main screen, whose suggestion dialog opens the VIP centre, where the coupon
 * dialog is claimed. A first back press shows the retention dialog, and its pay button hides it; a
 * second back press shows it again, and its close finishes the centre. A second main screen built
 * from the same intent shows no suggestion. The two helpers poll for up to 5 s for a showing
 * dialog or a started activity.
 */
package com.bralevio.print.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.bralevio.new_print.ui.activity.MainActivity;
import com.bralevio.new_print.ui.activity.VipCenterActivity;
import com.bralevio.print.SplashActivity;
import com.bralevio.printer.R;
import com.bralevio.stubprinter.StubNetwork;
import com.bralevio.stubserver.StubServers;
import com.dalbelia.basemodule.utils.SharedPrefUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J17 from the start: the one-time VIP suggestion on the main screen, then the VIP centre's coupon and retention dialogs. */
@RunWith(RobolectricTestRunner.class)
public class VipDialogsJobTest {

    private static Dialog shown(Class<? extends Dialog> type) {
        StubNetwork.await(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> type.isInstance(d) && d.isShowing()), 5_000);
        // Gives null when no showing dialog of that type appeared within the wait, which the last
        // assertion relies on.
        return ShadowDialog.getShownDialogs().stream().filter(d -> type.isInstance(d) && d.isShowing()).findFirst().orElse(null);
    }

    private static Intent next(Activity activity) {
        StubNetwork.await(() -> shadowOf(activity).peekNextStartedActivity() != null, 5_000);
        // Taking the intent removes it from the list, so each call waits for a newer start.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void suggestionOnceThenCouponAndRetention() {
        StubServers.start();
        SharedPrefUtil.saveBoolean("flag", true); // a returning user who accepted the agreement: the coupon window is open
        SharedPrefUtil.saveBoolean("type", false);
        SharedPrefUtil.saveBoolean("yd", false);
        CouponManager.getInstance().linkCoupon();
        // The splash screen's started intent is kept and reused to build both main screens.
        Intent start = next(Robolectric.buildActivity(SplashActivity.class).setup().get());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, start).setup().get();

        Dialog suggest = shown(VipSuggestHelp.VipSuggestDialog.class);
        assertTrue(((TextView) suggest.findViewById(R.id.tvPrice)).getText().length() > 0);
        suggest.findViewById(R.id.llMorePrivilege).performClick();
        Intent open = next(main);
        assertEquals(VipCenterActivity.class.getName(), open.getComponent().getClassName());

        VipCenterActivity center = Robolectric.buildActivity(VipCenterActivity.class, open).setup().get();
        Dialog coupon = shown(VipCouponDialog.class);
        assertEquals("5", ((TextView) coupon.findViewById(R.id.tvCoupon)).getText().toString());
        coupon.findViewById(R.id.tvLink).performClick();
        // Tapping the link marks the coupon under coupon_1 in shared preferences.
        assertTrue(SharedPrefUtil.getBoolean("coupon_1", false));
        center.onBackPressed();
        Dialog retain = shown(VipExitDialog.class);
        retain.findViewById(R.id.tvBtnOpenVip).performClick(); // payment starts (WeChat sign-in first) without the dialog over it
        assertFalse(retain.isShowing());
        center.onBackPressed();
        retain = shown(VipExitDialog.class);
        // The back press is held by the dialog: the centre does not finish until the close is
        // tapped.
        assertFalse(center.isFinishing());
        retain.findViewById(R.id.imgClose).performClick();
        assertFalse(retain.isShowing());
        assertTrue(center.isFinishing());

        ShadowDialog.reset(); // the next start shows no suggestion
        Robolectric.buildActivity(MainActivity.class, start).setup();
        assertEquals(null, shown(VipSuggestHelp.VipSuggestDialog.class));
    }
}
