/* Stand-in for Huawei HMS (account): builds sign-in parameters. */
package com.huawei.hms.support.hwid.request;

/**
 * Carries only the ID-token flag, unlike the HMS helper, which also sets further sign-in scopes.
 */
public class HuaweiIdAuthParamsHelper {
    private boolean idToken;

    public HuaweiIdAuthParamsHelper(HuaweiIdAuthParams params) {
        idToken = params.idToken;
    }

    public HuaweiIdAuthParamsHelper setIdToken() {
        idToken = true;
        return this;
    }

    public HuaweiIdAuthParams createParams() {
        return new HuaweiIdAuthParams(idToken);
    }
}
