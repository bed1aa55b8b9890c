/*
 * Part of the stand-in for the runtime-permission helper library (see PermissionUtils2): runs just
 * before the system request; the default starts it.
 */
package permissions;

import android.app.Activity;

import java.util.List;

public interface PermissionRequestHandler {
    default void launchPermissionRequest(Activity activity, List<String> permissions, PermissionResultListener resultListener) {
        PermissionUtils2.launch(activity, permissions, resultListener);
    }
}
