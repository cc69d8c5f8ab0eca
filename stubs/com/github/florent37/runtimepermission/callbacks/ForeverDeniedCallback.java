/*
 * STAND-IN: replaces com.github.florent37.runtimepermission.callbacks.ForeverDeniedCallback
 * (RuntimePermission library), which no registry serves. Written from the app's calls only.
 */
package com.github.florent37.runtimepermission.callbacks;

import com.github.florent37.runtimepermission.PermissionResult;

/**
 * Called when asked permissions were refused for good ("don't ask again"), so only
 * the settings screen can grant them.
 */
public interface ForeverDeniedCallback {
    void onForeverDenied(PermissionResult result);
}
