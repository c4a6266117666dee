// Stand-in for XXPermissions (com.hjq.permissions, not served here): result of a request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** Some or all permissions are granted: these ones; all = every requested one. */
    void onGranted(List<String> permissions, boolean all);

    /** Some permissions are refused: these ones; never = the platform will not ask again. */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
