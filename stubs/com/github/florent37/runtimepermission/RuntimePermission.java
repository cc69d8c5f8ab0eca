/*
 * STAND-IN: replaces com.github.florent37.runtimepermission.RuntimePermission (RuntimePermission
 * library), which no registry serves. Written from the app's calls only, over
 * ContextCompat.checkSelfPermission and the activity's ActivityResultRegistry
 * (RequestMultiplePermissions), which calls ActivityCompat.requestPermissions.
 */
package com.github.florent37.runtimepermission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.github.florent37.runtimepermission.callbacks.AcceptedCallback;
import com.github.florent37.runtimepermission.callbacks.DeniedCallback;
import com.github.florent37.runtimepermission.callbacks.ForeverDeniedCallback;
import com.github.florent37.runtimepermission.callbacks.PermissionListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One permission request on an activity (an AppCompat/ComponentActivity). ask() checks the
 * permissions; the missing ones are requested from the user. When all are granted the accepted
 * callbacks run. Otherwise a refusal that can still be asked again runs the denied callbacks, and
 * only when every refusal is for good ("don't ask again") the forever-denied callbacks run.
 * Listeners given to ask(listener) hear both outcomes. A request can be asked again through its
 * {@link PermissionResult}.
 */
public class RuntimePermission {
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();
    private final List<AcceptedCallback> acceptedCallbacks = new ArrayList<>();
    private final List<DeniedCallback> deniedCallbacks = new ArrayList<>();
    private final List<ForeverDeniedCallback> foreverDeniedCallbacks = new ArrayList<>();
    private final List<PermissionListener> listeners = new ArrayList<>();

    public RuntimePermission(Activity activity) {
        this.activity = activity;
    }

    public static RuntimePermission askPermission(Activity activity, String... permissions) {
        return new RuntimePermission(activity).request(permissions);
    }

    /** Adds permissions to this request. */
    public RuntimePermission request(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public RuntimePermission onAccepted(AcceptedCallback callback) {
        acceptedCallbacks.add(callback);
        return this;
    }

    public RuntimePermission onDenied(DeniedCallback callback) {
        deniedCallbacks.add(callback);
        return this;
    }

    public RuntimePermission onForeverDenied(ForeverDeniedCallback callback) {
        foreverDeniedCallbacks.add(callback);
        return this;
    }

    public void ask(PermissionListener listener) {
        listeners.add(listener);
        ask();
    }

    /** Requests the permissions not granted yet; with none missing the outcome comes at once. */
    public void ask() {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            onRequestDone();
            return;
        }
        // A keyed registration works at any point of the activity's life; it is dropped once the
        // answer has come.
        String key = "RuntimePermission#" + NEXT_KEY.getAndIncrement();
        List<ActivityResultLauncher<String[]>> launcher = new ArrayList<>(1);
        launcher.add(((ComponentActivity) activity).getActivityResultRegistry().register(key,
                new ActivityResultContracts.RequestMultiplePermissions(), grants -> {
                    launcher.get(0).unregister();
                    onRequestDone();
                }));
        launcher.get(0).launch(missing.toArray(new String[0]));
    }

    Activity getActivity() {
        return activity;
    }

    private boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Sorts every asked permission by its state now and calls the matching callbacks. */
    private void onRequestDone() {
        List<String> accepted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        List<String> foreverDenied = new ArrayList<>();
        for (String permission : permissions) {
            if (isGranted(permission)) {
                accepted.add(permission);
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                denied.add(permission);
            } else {
                foreverDenied.add(permission);
            }
        }
        PermissionResult result = new PermissionResult(this, denied, foreverDenied);
        if (denied.isEmpty() && foreverDenied.isEmpty()) {
            for (AcceptedCallback callback : acceptedCallbacks) {
                callback.onAccepted(result);
            }
            for (PermissionListener listener : listeners) {
                listener.onAccepted(result, accepted);
            }
            return;
        }
        if (!denied.isEmpty()) {
            for (DeniedCallback callback : deniedCallbacks) {
                callback.onDenied(result);
            }
        } else {
            for (ForeverDeniedCallback callback : foreverDeniedCallbacks) {
                callback.onForeverDenied(result);
            }
        }
        for (PermissionListener listener : listeners) {
            listener.onDenied(result, denied, foreverDenied);
        }
    }
}
