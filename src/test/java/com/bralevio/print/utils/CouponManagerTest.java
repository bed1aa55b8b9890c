/*
 * Checks CouponManager's time window and its coupon query against the stub servers. The start time
 * stored under "coupon" decides whether the window is open and what the remaining-time clip shows.
 * After linkCoupon, the query reports a coupon through a callback.
 */
package com.bralevio.print.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bralevio.new_print.bean.CouponBean;
import com.bralevio.stubserver.StubServers;
import com.dalbelia.basemodule.utils.SharedPrefUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CouponManagerTest {

    /** The coupon runs 24 h from the first agreement: before and after it no coupon is asked for. */
    @Test
    public void couponWindow() throws InterruptedException {
        StubServers.start();
        long hour = 60 * 60 * 1000L;
        // 25 hours back puts the start an hour past the window, so every field of the clip reads
        // zero.
        SharedPrefUtil.saveLong("coupon", System.currentTimeMillis() - 25 * hour);
        assertFalse(new CouponManager().isValidity());
        assertArrayEquals(new String[]{"00", "00", "00", "000"}, new CouponManager().getResidueValidityClip());
        SharedPrefUtil.saveLong("coupon", System.currentTimeMillis() - hour);
        // One hour back leaves just under 23 hours, so the hours field reads 22.
        assertTrue(new CouponManager().getResidueValidityClip()[0].equals("22"));

        CouponManager.getInstance().linkCoupon();
        Thread.sleep(5);
        CouponBean[] got = new CouponBean[1];
        CouponManager.qryCoupon(cb -> got[0] = cb);
        // Polls up to 100 times at 50 ms each, about 5 s in all, and idles the main looper each
        // time so a callback posted there can run.
        for (int i = 0; i < 100 && got[0] == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(got[0].isCouponState());
    }
}
