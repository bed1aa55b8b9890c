/*
 * Part of the stand-in for the runtime-permission helper library (see PermissionUtils2): the
 * request hook of permissionsBuilder().
 */
package permissions;

public interface PermissionRequestLauncher extends PermissionRequestHandler {
}
