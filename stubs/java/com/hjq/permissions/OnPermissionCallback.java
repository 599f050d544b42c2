// Stand-in for XXPermissions' OnPermissionCallback (com.hjq.permissions): which of the asked
// permissions are held and which are not.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean all);

    default void onDenied(List<String> permissions, boolean never) {
    }
}
