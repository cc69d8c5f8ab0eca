/*
 * STAND-IN: replaces com.github.florent37.runtimepermission.PermissionResult (RuntimePermission
 * library), which no registry serves. Written from the app's calls only.
 */
package com.github.florent37.runtimepermission;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import java.util.List;

/**
 * Outcome of one ask(): which asked permissions are refused (askable again) or refused for good,
 * with ways to ask again or to open the app's settings screen.
 */
public class PermissionResult {
    private final RuntimePermission runtimePermission;
    private final List<String> denied;
    private final List<String> foreverDenied;

    PermissionResult(RuntimePermission runtimePermission, List<String> denied, List<String> foreverDenied) {
        this.runtimePermission = runtimePermission;
        this.denied = denied;
        this.foreverDenied = foreverDenied;
    }

    public List<String> getDenied() {
        return denied;
    }

    public List<String> getForeverDenied() {
        return foreverDenied;
    }

    /** Runs the same request again, with the same callbacks. */
    public void askAgain() {
        runtimePermission.ask();
    }

    /** Opens this app's details page in the system settings, where permissions can be granted. */
    public void goToSettings() {
        Activity activity = runtimePermission.getActivity();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
