/*
 * Part of the stand-in for the runtime-permission helper library (see PermissionUtils2): the
 * result callback under its other name.
 */
package permissions;

public interface OnPermissionCallback extends PermissionResultListener {
}
