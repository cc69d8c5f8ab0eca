package vn.renlerio.kidsonline.parent.utils.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/**
 * A LinearLayout that slides open and closed. setExpanded only records the wanted state; toggle()
 * then animates the layout into that state (height from 0 to its content height, or back to 0 and
 * GONE) and reports the state to the OnToggleListener. Callers therefore set the state first and
 * call toggle() to play the change.
 */
public class ExpandableLinearLayout extends LinearLayout {

    private static final long DURATION = 300;

    /**
     * Receives the state the layout is moving to each time toggle() runs.
     */
    public interface OnToggleListener {
        void onToggle(boolean isExpanded);
    }

    private boolean expanded = true;
    private OnToggleListener onToggleListener;
    private ValueAnimator animator;

    public ExpandableLinearLayout(Context context) {
        super(context);
    }

    public ExpandableLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setOnToggleListener(OnToggleListener onToggleListener) {
        this.onToggleListener = onToggleListener;
    }

    /**
     * Animates to the state last given to setExpanded. Expanding starts from the current height
     * (0 when the layout was GONE); collapsing ends GONE. The height goes back to its layout value
     * when the animation ends, so later content changes resize the layout as usual.
     */
    public void toggle() {
        if (animator != null) {
            animator.cancel();
        }
        final ViewGroup.LayoutParams params = getLayoutParams();
        final int originalHeight = params.height;
        final boolean target = expanded;
        int from = getVisibility() == View.VISIBLE ? getHeight() : 0;
        int to = 0;
        if (target) {
            setVisibility(View.VISIBLE);
            to = measureContentHeight();
        }
        animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(DURATION);
        animator.addUpdateListener(animation -> {
            params.height = (int) animation.getAnimatedValue();
            setLayoutParams(params);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                params.height = originalHeight;
                setLayoutParams(params);
                // A cancelled run is followed by a new one, which decides the visibility.
                if (!cancelled && !target) {
                    setVisibility(View.GONE);
                }
            }
        });
        if (onToggleListener != null) {
            onToggleListener.onToggle(target);
        }
        animator.start();
    }

    /**
     * The height the content wants at the width this layout has, or its parent's width when it
     * has not been laid out yet.
     */
    private int measureContentHeight() {
        int width = getWidth();
        if (width == 0 && getParent() instanceof View) {
            View parent = (View) getParent();
            width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        }
        int widthSpec = width > 0 ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return getMeasuredHeight();
    }
}
