/*
 * Static helpers that read display sizes, density and configuration from a Context's resources or
 * window manager, convert dp to pixels, locate a view on screen and close the soft keyboard. They
 * keep no state, so each call reads the current values.
 */
package vn.renlerio.kidsonline.parent.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

/**
 * Screen measures, unit conversion and keyboard helpers.
 */
public final class UIUtil {

    private UIUtil() {
    }

    public static int dpToPx(Context context, float dp) {
        // The cast truncates toward zero: at density 1.5, 3 dp gives 4.5 and returns 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    public static int getScreenWidthInPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeightInPx(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * The whole display, system bars included.
     */
    public static Point getRealScreenSize(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        // Unlike getScreenHeightInPx, getRealMetrics also counts the area under the system bars.
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    public static int getStatusbarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when no such resource exists, so the height then falls back to
        // 0.
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * One column on phones, two from 600 dp of width.
     */
    public static int getNumberOfColumn(Context context) {
        return context.getResources().getConfiguration().screenWidthDp >= 600 ? 2 : 1;
    }

    /**
     * The view's bounds in screen coordinates.
     */
    public static Rect getViewRect(View view) {
        // getLocationOnScreen fills index 0 with x and index 1 with y.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }

    public static void hideKeyboard(Activity activity) {
        if (activity == null) return;
        View view = activity.getCurrentFocus();
        // With nothing focused, the decor view's window token still identifies the window whose
        // keyboard must close.
        if (view == null) view = activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
