/*
 * Lays out a grid of about 70dp cells over the view's size and scatters a random number of faint
 * shapes into random cells through DecorAdapter. A global layout listener records the smallest
 * width and height seen, and it builds the first grid once the view has no children. refresh
 * rebuilds the grid from those bounds. setMaxImage changes the shape count and rebuilds at once.
 */
package vn.renlerio.kidsonline.parent.utils.view.decor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import vn.renlerio.kidsonline.parent.R;
import vn.renlerio.kidsonline.parent.utils.UIUtil;

public class DecorView extends RecyclerView {
    /**
     * -1 means not measured yet, and refresh then falls back to the real screen size.
     */
    int maxWidth = -1;
    int maxHeight = -1;
    private int maxImage;

    final int[] images = new int[]{R.drawable.ic_decor_circle, R.drawable.ic_decor_rectangle, R.drawable.ic_decor_trapezoid, R.drawable.ic_decor_triangle};
    final int[] color = new int[]{R.color.colorPrimary, R.color.colorAccent, R.color.colorSuccess, R.color.decorOrange};

    public DecorView(Context context) {
        super(context);
        init();
    }

    public DecorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DecorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Exceptions thrown while drawing children are caught and dropped, so drawing carries on.
        try {
            super.dispatchDraw(canvas);
        } catch (Exception ignore) {

        }
    }

    private void init() {
        // The field is still 0 during construction, so the default of 15 shapes applies until
        // setMaxImage is called.
        if (maxImage == 0) {
            maxImage = 15;
        }
        getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            // The bounds only shrink, so a later, larger layout keeps the first smaller size.
            if (this.maxWidth < 0 || this.maxWidth > getWidth()) {
                this.maxWidth = getWidth();
            }
            if (this.maxHeight < 0 || this.maxHeight > getHeight()) {
                this.maxHeight = getHeight();
            }
            // Builds only when the view is empty, so the layout pass that the new adapter triggers
            // does not rebuild again.
            if (getChildCount() <= 0) {
                refresh();
            }
        });
    }

    private static int random(int min, int max) {
        if (min >= max) {
            throw new IllegalArgumentException("max must be greater than min");
        }
        Random rand = new Random();
        return rand.nextInt((max - min) + 1) + min;
    }

    public void refresh() {
        if (this.maxWidth < 0 || this.maxHeight < 0) {
            Point size = UIUtil.getRealScreenSize(getContext());
            this.maxWidth = size.x;
            this.maxHeight = size.y;
        }

        int width = this.maxWidth;
        int height = this.maxHeight;
        removeAllViews();
        int maxImage = this.maxImage;
        // The shape count is drawn from a range ending at maxImage. A value of 15 gives random(10,
        // 15), and 3 gives random(2, 3).
        int images = random(maxImage - 5 <= 0 ? maxImage - 1 : maxImage - 5, maxImage);
        float participationWidth = UIUtil.dpToPx(getContext(), 70);
        // Columns are how many 70dp cells fit across. If dpToPx gives 210 on a 1080x1920 bound,
        // that makes 5 columns and 9 rows, so size is 45.
        int rowsSpan = (int) (width / participationWidth);
        rowsSpan = rowsSpan == 0 ? 1 : rowsSpan;
        int size = (int) (height / participationWidth) * rowsSpan;
        size = size < 2 ? 2 : size;
        setLayoutManager(new GridLayoutManager(getContext(), rowsSpan));
        List<Integer> selectedPosition = new ArrayList<>();
        int count = 0;
        // Picks distinct positions until enough are found, with attempts capped at twice the cell
        // count. With size 2 and a count of 10, the loop ends after 4 tries with at most 2
        // positions.
        while (selectedPosition.size() < images && count < size * 2) {
            count++;
            int pos = random(0, size - 1);
            if (!selectedPosition.contains(pos)) {
                selectedPosition.add(pos);
            }
        }
        setAdapter(new DecorAdapter(size, selectedPosition, this.images, this.color));
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
    }

    /**
     * Rebuilds immediately, and the new count feeds the shape-count range in refresh.
     */
    public void setMaxImage(int maxImage) {
        this.maxImage = maxImage;
        refresh();
    }

}
