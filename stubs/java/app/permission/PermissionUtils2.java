/*
 * Stand-in for the runtime-permission helper's check as imported from app.permission (see
 * permissions.PermissionUtils2).
 */
package app.permission;

import android.content.Context;

public class PermissionUtils2 {
    public static boolean isGranted(Context context, String... perms) {
        return permissions.PermissionUtils2.isGranted(context, perms);
    }
}
