/*
 * Stand-in for the runtime-permission helper under the short names some callers use:
 * p = with, i = permission, j = request, g = isGranted (see permissions.PermissionUtils2).
 */
package w5;

import android.content.Context;

import permissions.PermissionUtils2;

public class m0_2 {
    private final PermissionUtils2 request;

    private m0_2(PermissionUtils2 request) {
        this.request = request;
    }

    public static m0_2 p(Context context) {
        return new m0_2(PermissionUtils2.with(context));
    }

    public m0_2 i(String... permissions) {
        request.permission(permissions);
        return this;
    }

    public void j(h_2 callback) {
        request.request(callback);
    }

    public static boolean g(Context context, String... permissions) {
        return PermissionUtils2.isGranted(context, permissions);
    }
}
