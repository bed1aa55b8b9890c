/*
 * Part of the stand-in for the runtime-permission helper library (see PermissionUtils2): told,
 * after the user comes back from the settings screen, whether the permissions are now granted.
 */
package permissions;

public interface SimplePermissionListener {
    void onGranted();

    void onDenied();
}
