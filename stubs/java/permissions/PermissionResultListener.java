/*
 * Part of the stand-in for the runtime-permission helper library (XXPermissions style) that the
 * code imports as permissions.*: the result of one request. onGranted gets the granted ones and
 * whether that is all of them; onDenied the refused ones and whether the system will not ask again.
 */
package permissions;

import java.util.List;

public interface PermissionResultListener {
    void onGranted(List<String> permissions, boolean allGranted);

    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
