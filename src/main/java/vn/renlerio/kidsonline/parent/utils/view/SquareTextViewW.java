package vn.renlerio.kidsonline.parent.utils.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view that is square by its width: it measures as usual, then takes its measured width as
 * its height too, e.g. a sequence number badge 24 px wide is 24 px high.
 */
public class SquareTextViewW extends AppCompatTextView {

    public SquareTextViewW(Context context) {
        super(context);
    }

    public SquareTextViewW(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareTextViewW(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        setMeasuredDimension(width, width);
    }
}
