/*
 * Requests the runtime permissions needed for a Bluetooth thermometer scan, and checks whether GPS
 * and Bluetooth scanning are usable. Both ask methods choose a permission set by OS level and
 * build a request against the current top activity with the RuntimePermission library. They attach
 * the shared denial dialogs through addDeniedHandler and then start the request, so the caller's
 * callback runs only when the library reports the whole set accepted. The check methods only read
 * state and never prompt.
 */
package vn.renlerio.thermometer.utils;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.BLUETOOTH_ADMIN;
import static android.Manifest.permission.BLUETOOTH_CONNECT;
import static android.Manifest.permission.BLUETOOTH_SCAN;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.github.florent37.runtimepermission.RuntimePermission;
import com.github.florent37.runtimepermission.callbacks.AcceptedCallback;

import vn.renlerio.anhtt.R;

public class ThermoPermissionUtils {

    public static void askLocationPermission(AcceptedCallback callback) {
        String[] permissions;
        // Before Android 12, Bluetooth scanning is gated by location, so fine location is paired
        // with BLUETOOTH_ADMIN. From Android 12 on, fine and coarse location are requested
        // together.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            permissions = new String[]{ACCESS_FINE_LOCATION, BLUETOOTH_ADMIN};
        } else {
            permissions = new String[]{ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION};
        }
        // ask() is called on the object addDeniedHandler returns, which is the same request, so
        // the accepted callback and both denial handlers are in place before the prompt starts.
        addDeniedHandler(RuntimePermission.askPermission(ActivityUtils.getTopActivity())
                .request(permissions)
                .onAccepted(callback), permissions, R.string.mess_grant_location_permission_to_scan_ble)
                .ask();
    }

    public static void askBluetoothPermission(AcceptedCallback callback) {
        // Below Android 12 the scan and connect permissions are not granted at runtime, so there
        // is nothing to prompt for and the callback fires at once with a null result.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            callback.onAccepted(null);
            return;
        }
        String[] permissions = new String[]{BLUETOOTH_SCAN, BLUETOOTH_CONNECT};
        addDeniedHandler(RuntimePermission.askPermission(ActivityUtils.getTopActivity())
                .request(permissions)
                .onAccepted(callback), permissions, R.string.mess_grant_ble_permission_to_scan_ble)
                .ask();
    }

    /**
     * Attaches two dialogs that show the same message, messId. An ordinary denial offers to ask
     * again, and a permanent denial offers to open the app's system settings; the negative button
     * only dismisses in both cases.
     */
    static RuntimePermission addDeniedHandler(RuntimePermission permission, String[] permissions, int messId) {
        return permission
                .onDenied((result) -> {
                    AlertDialog dialog = new AlertDialog.Builder(ActivityUtils.getTopActivity())
                            .setMessage(StringUtils.getString(messId))
                            .setPositiveButton(StringUtils.getString(R.string.okay), (d, w) -> {
                                // Re-issues the same request, which comes back to this handler if
                                // the user denies again.
                                result.askAgain();
                            })
                            .setNegativeButton(StringUtils.getString(R.string.no), (d, w) -> {
                                d.dismiss();
                            })
                            .show();
                })
                .onForeverDenied((result) -> {
                    AlertDialog dialog = new AlertDialog.Builder(ActivityUtils.getTopActivity())
                            .setMessage(StringUtils.getString(messId))
                            .setPositiveButton(StringUtils.getString(R.string.go_to_setting), (d, w) -> {
                                // After a permanent denial the system prompt no longer appears, so
                                // the user is sent to settings to grant the permission by hand.
                                result.goToSettings();
                            })
                            .setNegativeButton(StringUtils.getString(R.string.no), (d, w) -> {
                                d.dismiss();
                            })
                            .show();
                });
    }

    /**
     * Returns false when the location service is unavailable. Otherwise it reports only the GPS
     * provider, so location from the network alone counts as off.
     */
    public static boolean checkGPSIsOpen() {
        LocationManager locationManager = (LocationManager) Utils.getApp().getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return false;
        }
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public static boolean haveBluetoothPermission(Context context) {
        if(context == null) {
            return false;
        }

        // Older versions have no runtime Bluetooth permissions to check.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return true;
        }

        // Only the scan permission decides the result on Android 12 and later.
        return PackageManager.PERMISSION_GRANTED == ActivityCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN);
    }
}
