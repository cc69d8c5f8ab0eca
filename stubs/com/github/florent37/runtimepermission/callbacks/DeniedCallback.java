/*
 * STAND-IN: replaces com.github.florent37.runtimepermission.callbacks.DeniedCallback
 * (RuntimePermission library), which no registry serves. Written from the app's calls only.
 */
package com.github.florent37.runtimepermission.callbacks;

import com.github.florent37.runtimepermission.PermissionResult;

/**
 * Called when some asked permissions were refused and can still be asked again.
 */
public interface DeniedCallback {
    void onDenied(PermissionResult result);
}
