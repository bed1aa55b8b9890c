/*
 * Part of the stand-in for the runtime-permission helper library (see PermissionUtils2): the
 * request hook of with(), taking an OnPermissionCallback; the default starts the system request.
 */
package permissions;

import android.app.Activity;

import java.util.List;

public interface PermissionInterceptor {
    default void launchPermissionRequest(Activity activity, List<String> permissions, OnPermissionCallback callback) {
        PermissionUtils2.launch(activity, permissions, callback);
    }
}
