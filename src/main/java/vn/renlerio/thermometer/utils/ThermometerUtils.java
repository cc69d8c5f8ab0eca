/*
 * Holds temperature helpers for rounding down to a fixed number of decimals, checking fever
 * against the saved threshold, and converting between Celsius and Fahrenheit, plus a launcher for
 * the device manager screen.
 */
package vn.renlerio.thermometer.utils;

import android.content.Intent;

import com.blankj.utilcode.util.Utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

import vn.renlerio.thermometer.ui.deviceManager.DeviceManagerActivity;

public class ThermometerUtils {

    static RoundingMode roundMode = RoundingMode.FLOOR;

    public static float round(float value) {
        return round(value, 1);
    }

    public static float round(float value, int scale) {
        // Float.toString supplies the printed decimal digits rather than the binary expansion.
        // FLOOR then rounds toward negative infinity, so 37.86 becomes 37.8 and -0.15 becomes
        // -0.2.
        return new BigDecimal(Float.toString(value)).setScale(scale, roundMode).floatValue();
    }

    public static boolean isFever(float temp) {
        float feverTemp = ThermoSharedPref.getAlertTemp(Utils.getApp());
        return temp > feverTemp;
    }


    public static void openBleDeviceManager() {
        Intent intent = new Intent(Utils.getApp(), DeviceManagerActivity.class);
        // Required because the screen is started from the application context rather than from an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Utils.getApp().startActivity(intent);
    }

    public static float CtoF(float c) {
        // Example: 37 C gives 9*37/5+32 = 98.6 F.
        return 9f * c / 5f + 32f;
    }

    public static float FtoC(float f) {
        return 5f * (f - 32f) / 9f;
    }
}
