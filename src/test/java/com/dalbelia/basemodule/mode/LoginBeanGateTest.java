/*
 * Checks LoginBean's login and VIP gates on beans parsed from JSON with Gson, switched by the
 * saved "paySwitch" preference and the static BaseConstants.isHuawei channel flag. Both switches
 * are global and outlive a test, so tearDown puts them back to paySwitch on and isHuawei off after
 * each one.
 */
package com.dalbelia.basemodule.mode;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalbelia.basemodule.BaseConstants;
import com.dalbelia.basemodule.utils.SharedPrefUtil;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginBeanGateTest {

    /**
     * Fields missing from the JSON keep Gson's defaults, so "{}" yields a bean with no userId, no
     * account id and no VIP data.
     */
    private static LoginBean user(String json) {
        return new Gson().fromJson(json, LoginBean.class);
    }

    @After
    public void tearDown() {
        // Runs even when an assertion failed, so a test that turned paySwitch off or set the
        // channel flag cannot leak that into the next test.
        SharedPrefUtil.saveBoolean("paySwitch", true);
        BaseConstants.isHuawei = false;
    }

    /** paySwitch off opens every gate; on, login needs a userId plus the build's account id. */
    @Test
    public void gatesFollowPaySwitchAndChannel() {
        LoginBean none = user("{}");
        SharedPrefUtil.saveBoolean("paySwitch", false);
        assertTrue(none.isLogin() && none.isVip() && none.isVip(true) && none.isVip(false));
        SharedPrefUtil.saveBoolean("paySwitch", true);
        assertFalse(none.isLogin() || none.isVip() || none.isVip(true) || none.isVip(false));
        LoginBean wx = user("{\"userId\":5,\"openId\":\"o-1\"}");
        assertTrue(wx.isLogin());
        // The same bean that passed with an openId fails once the flag is set, so the account id
        // that login accepts depends on the channel.
        BaseConstants.isHuawei = true;
        assertFalse(wx.isLogin());
        assertTrue(user("{\"userId\":5,\"huaWeiId\":\"h-1\"}").isLogin());
        // A userId of 0 counts as absent, even with a huaWeiId present.
        assertFalse(user("{\"userId\":0,\"huaWeiId\":\"h-1\"}").isLogin());
    }

    /** vipType names the product: deWatermark = PRINT tab, print = MATERIAL tab. */
    @Test
    public void vipTypeMatchesProduct() {
        LoginBean u = user("{\"userId\":5,\"openId\":\"o\",\"vipState\":1,\"vipType\":\"deWatermark\","
                + "\"vipData\":[{\"vipType\":\"print\",\"vipState\":1}]}");
        assertTrue(u.isVip(true));
        // The "print" entry in vipData, though its vipState is 1, does not open this gate.
        assertFalse(u.isVip(false));
        assertTrue(u.isVip());
        // getVipData(false) finds the "print" entry in the list, while getVipData(true) is null
        // because the list has no deWatermark entry; the top-level vipType does not count for this
        // lookup.
        assertNotNull(u.getVipData(false));
        assertNull(u.getVipData(true));
    }
}
