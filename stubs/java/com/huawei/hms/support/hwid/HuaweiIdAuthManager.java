/*
 * Stand-in for Huawei HMS (account): sign-in. The answer of the sign-in screen is the HUAWEI ID signed in on the
 * device (IapClient.SIGNED_IN_ACCOUNT); with none (the default) sign-in fails as cancelled.
 */
package com.huawei.hms.support.hwid;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.iap.IapClient;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;

public class HuaweiIdAuthManager {
    /** sign-in cancelled */
    private static final int SIGN_IN_CANCELLED = 2012;

    public static HuaweiIdAuthService getService(Activity activity, HuaweiIdAuthParams params) {
        return new HuaweiIdAuthService();
    }

    public static Task<AuthHuaweiId> parseAuthResultFromIntent(Intent data) {
        String account = IapClient.SIGNED_IN_ACCOUNT;
        if (account == null) {
            return Task.failed(new ApiException(new Status(SIGN_IN_CANCELLED, "sign in cancelled", false)));
        }
        return Task.succeeded(new AuthHuaweiId(account));
    }
}
