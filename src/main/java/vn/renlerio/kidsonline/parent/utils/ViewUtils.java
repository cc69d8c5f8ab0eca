/*
 * Small helpers for a view's layout direction and for recolouring view backgrounds in place. Both
 * changeBackgroundColor overloads pass the current background to changeDrawableColor, which
 * chooses the recolouring call by drawable type.
 */
package vn.renlerio.kidsonline.parent.utils;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

import androidx.core.view.ViewCompat;

import com.pr.swalert.toast.ToastUtils;

public class ViewUtils {
    public static boolean isLayoutRtl(View v) {
        return v.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    public static void changeBackgroundColor(View v, int color) {
        changeDrawableColor(v.getBackground(), color);
    }

    public static void changeBackgroundColor(View v, String color) {
        try {
            // A background tint list would override the new drawable colour, so it is cleared
            // first.
            if (ViewCompat.getBackgroundTintList(v) != null) {
                ViewCompat.setBackgroundTintList(v, null);
            }
            changeDrawableColor(v.getBackground(), Color.parseColor(color));
        } catch (Exception e) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse. The
            // exception is logged here and the background keeps its old colour.
            ToastUtils.logException(e);
        }
    }

    public static void changeDrawableColor(Drawable background, int color) {
        if (background != null) {
            // mutate gives this view its own drawable state, so other views that share the same
            // resource drawable are not recoloured too.
            background.mutate();
        }
        // A null background, or any drawable type not listed here, matches no branch and is left
        // unchanged.
        if (background instanceof ShapeDrawable) {
            ((ShapeDrawable) background).getPaint().setColor(color);
        } else if (background instanceof GradientDrawable) {
            ((GradientDrawable) background).setColor(color);
        } else if (background instanceof ColorDrawable) {
            ((ColorDrawable) background).setColor(color);
        } else if (background instanceof StateListDrawable) {
            // A state list gets one overlay colour filter across all of its states rather than a
            // separate colour for each state.
            background.setColorFilter(color, PorterDuff.Mode.OVERLAY);
        }
    }
}
