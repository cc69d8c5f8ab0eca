package vn.renlerio.kidsonline.parent.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Makes a full-screen or translucent-status-bar activity resize with the soft keyboard, which
 * adjustResize alone does not do there (Android issue 5497). The activity's content is given the
 * height of the part of the window the keyboard leaves visible, and its own height back once the
 * keyboard closes.
 */
public class AndroidBug5497Workaround {

    private final View childOfContent;
    private final FrameLayout.LayoutParams contentParams;
    private int usableHeightPrevious;

    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        childOfContent = content.getChildAt(0);
        childOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
        contentParams = (FrameLayout.LayoutParams) childOfContent.getLayoutParams();
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow == usableHeightPrevious) {
            return;
        }
        int fullHeight = childOfContent.getRootView().getHeight();
        int heightDifference = fullHeight - usableHeightNow;
        if (heightDifference > fullHeight / 4) {
            // More than a quarter of the screen is covered: the keyboard is up.
            contentParams.height = fullHeight - heightDifference;
        } else {
            contentParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        childOfContent.requestLayout();
        usableHeightPrevious = usableHeightNow;
    }

    /**
     * The bottom of the visible window frame. Its top is not subtracted because the content of a
     * translucent-status-bar activity starts at the top of the screen.
     */
    private int computeUsableHeight() {
        Rect r = new Rect();
        childOfContent.getWindowVisibleDisplayFrame(r);
        return r.bottom;
    }
}
