/*
 * Each answered request calls one of these, and onDenied lists the permissions still not granted.
 */
package com.ixvevel.module_base.utils.permission;

import java.util.List;

/**
 * The answer to PermissionManager.requestPermission.
 */
public interface PermissionRequestListener {
    void onGranted();

    void onDenied(List<String> deniedPermissions);
}
