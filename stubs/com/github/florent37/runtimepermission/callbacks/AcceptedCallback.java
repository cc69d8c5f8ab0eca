/*
 * STAND-IN: replaces com.github.florent37.runtimepermission.callbacks.AcceptedCallback
 * (RuntimePermission library), which no registry serves. Written from the app's calls only.
 */
package com.github.florent37.runtimepermission.callbacks;

import com.github.florent37.runtimepermission.PermissionResult;

/**
 * Called once every asked permission is granted.
 */
public interface AcceptedCallback {
    void onAccepted(PermissionResult result);
}
