/*
 * Draws a horizontal line under each RecyclerView row except the last, spanning the list's width
 * inside its padding. The drawable is either the app's divider resource or one given by id. The
 * line's height is either the value passed in or the drawable's own height.
 */
package vn.renlerio.thermometer.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ResourceUtils;

import vn.renlerio.anhtt.R;

public class ThermometerDivider extends RecyclerView.ItemDecoration {

    private static final int[] ATTRS = new int[] {
            android.R.attr.listDivider
    };

    private final Drawable divider;
    /**
     * A negative value means no height was given, and onDraw then uses the drawable's intrinsic
     * height.
     */
    private int height = -2;
    private int width = -1;

    public ThermometerDivider(Context context) {
        divider = AppCompatResources.getDrawable(context, R.drawable.thermometer_divider);
    }

    public ThermometerDivider(Context context, int dividerId) {
        divider = AppCompatResources.getDrawable(context, dividerId);
    }

    /**
     * The height set here is used by onDraw. The width is stored, but onDraw always spans the
     * padded width of the list.
     */
    public ThermometerDivider(Context context, int width, int height) {
        divider = ResourceUtils.getDrawable(R.drawable.thermometer_divider);
        divider.setBounds(0, 0, divider.getIntrinsicWidth(), height);
        this.width = width;
        this.height = height;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {

        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        // No divider after the last child
        int childCount = parent.getChildCount();
        // The loop stops at childCount - 2 so nothing is drawn under the last attached child: with
        // three children, lines go under the first two only.
        for (int i = 0; i <= childCount - 2; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The line starts below the child's bottom margin. Its height is the requested
            // height, or the drawable's intrinsic height when none was given.
            int top = child.getBottom() + params.bottomMargin;
            // Example: a child bottom of 200, a margin of 8 and a height of 2 give a line from 208
            // to 210.
            int bottom = top + (height >= 0 ? height : divider.getIntrinsicHeight());

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }
}
