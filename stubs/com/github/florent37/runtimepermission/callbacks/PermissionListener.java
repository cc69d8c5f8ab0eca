/*
 * STAND-IN: replaces com.github.florent37.runtimepermission.callbacks.PermissionListener
 * (RuntimePermission library), which no registry serves. Written from the app's calls only.
 */
package com.github.florent37.runtimepermission.callbacks;

import com.github.florent37.runtimepermission.PermissionResult;

import java.util.List;

/**
 * Both outcomes of one request: onAccepted when every permission is granted, otherwise onDenied
 * with the permissions refused this time and those refused for good.
 */
public interface PermissionListener {
    void onAccepted(PermissionResult permissionResult, List<String> accepted);

    void onDenied(PermissionResult permissionResult, List<String> denied, List<String> foreverDenied);
}
