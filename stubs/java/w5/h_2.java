/*
 * Stand-in for the runtime-permission helper's result callback under the short name some callers
 * use (see permissions.OnPermissionCallback).
 */
package w5;

import permissions.OnPermissionCallback;

public interface h_2 extends OnPermissionCallback {
}
