/*
 * Stand-in for the runtime-permission helper under the short names some callers use:
 * n = startPermissionActivity (the app's permission settings), g = isGranted
 * (see permissions.PermissionUtils2).
 */
package permission;

import android.app.Activity;
import android.content.Context;

import java.util.Arrays;

public class PermissionUtils2 {
    public static void n(Activity activity, String... perms) {
        permissions.PermissionUtils2.startPermissionActivity(activity, Arrays.asList(perms));
    }

    public static boolean g(Context context, String... perms) {
        return permissions.PermissionUtils2.isGranted(context, perms);
    }

    public static boolean isGranted(Context context, String... perms) {
        return g(context, perms);
    }
}
