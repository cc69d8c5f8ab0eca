/*
 * STAND-IN: replaces es.dmoral.toasty.Toasty (Toasty library), which no registry serves. Written
 * from the app's calls only, over android.widget.Toast.
 */
package es.dmoral.toasty;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Short toasts tinted by kind: green success, red error, orange warning, grey normal. Each returns
 * the Toast unshown; the caller calls show().
 */
public class Toasty {

    public static Toast success(Context context, CharSequence message) {
        return make(context, message, Color.parseColor("#388E3C"));
    }

    public static Toast error(Context context, CharSequence message) {
        return make(context, message, Color.parseColor("#D50000"));
    }

    public static Toast warning(Context context, CharSequence message) {
        return make(context, message, Color.parseColor("#FFA900"));
    }

    public static Toast normal(Context context, CharSequence message) {
        return make(context, message, Color.parseColor("#353A3E"));
    }

    /** A plain text toast whose view is replaced by a white label on a rounded tinted background. */
    private static Toast make(Context context, CharSequence message, int tintColor) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        float density = context.getResources().getDisplayMetrics().density;
        TextView label = new TextView(context);
        label.setText(message);
        label.setTextColor(Color.WHITE);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        label.setPadding((int) (24 * density), (int) (12 * density), (int) (24 * density), (int) (12 * density));
        GradientDrawable background = new GradientDrawable();
        background.setColor(tintColor);
        background.setCornerRadius(24 * density);
        label.setBackground(background);
        toast.setView(label);
        return toast;
    }
}
