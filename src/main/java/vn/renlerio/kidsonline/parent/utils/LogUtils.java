package vn.renlerio.kidsonline.parent.utils;

import android.util.Log;

import java.util.Arrays;

import vn.renlerio.kidsonline.parent.BuildConfig;

/**
 * Debug and error logging under one tag. Debug lines are written only in debug builds; a
 * Throwable argument is logged with its stack trace.
 */
public final class LogUtils {

    private static final String TAG = "DevLog";

    private LogUtils() {
    }

    public static void d(Object... contents) {
        if (BuildConfig.DEBUG) {
            Log.d(TAG, join(contents));
        }
    }

    public static void e(Object... contents) {
        Throwable throwable = null;
        for (Object content : contents) {
            if (content instanceof Throwable) {
                throwable = (Throwable) content;
            }
        }
        Log.e(TAG, join(contents), throwable);
    }

    private static String join(Object[] contents) {
        if (contents == null) return "null";
        if (contents.length == 1) return String.valueOf(contents[0]);
        return Arrays.toString(contents);
    }
}
