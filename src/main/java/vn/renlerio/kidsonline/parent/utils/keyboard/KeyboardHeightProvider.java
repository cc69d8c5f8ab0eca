package vn.renlerio.kidsonline.parent.utils.keyboard;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Measures the soft keyboard's height with an invisible popup window that spans the screen height
 * and resizes with the keyboard. Each time its visible height changes, the covered part of the
 * screen is reported to the KeyboardHeightObserver (0 once the keyboard is closed), together with
 * the current orientation.
 */
public class KeyboardHeightProvider extends PopupWindow {

    private final Activity activity;
    private final View popupView;
    private final View parentView;
    private KeyboardHeightObserver observer;
    private int lastKeyboardHeight = -1;

    public KeyboardHeightProvider(Activity activity) {
        super(activity);
        this.activity = activity;
        this.popupView = new View(activity);
        setContentView(popupView);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        // Zero width: the popup takes no room and no touches, yet follows the window height.
        setWidth(0);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        parentView = activity.findViewById(android.R.id.content);
        popupView.getViewTreeObserver().addOnGlobalLayoutListener(this::handleOnGlobalLayout);
    }

    /**
     * Shows the popup once the activity's window can hold it. Calling it again while it is shown
     * does nothing, so it can be called after every layout that may need it.
     */
    public void start() {
        if (!isShowing() && parentView.getWindowToken() != null) {
            setBackgroundDrawable(new ColorDrawable(0));
            showAtLocation(parentView, Gravity.NO_GRAVITY, 0, 0);
        }
    }

    /**
     * Stops reporting and removes the popup; called when the activity is destroyed.
     */
    public void close() {
        this.observer = null;
        dismiss();
    }

    /**
     * Null stops the reports, e.g. while the activity is paused.
     */
    public void setKeyboardHeightObserver(KeyboardHeightObserver observer) {
        this.observer = observer;
    }

    private void handleOnGlobalLayout() {
        Rect rect = new Rect();
        popupView.getWindowVisibleDisplayFrame(rect);
        int screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
        // What the keyboard hides of the screen; the navigation bar can make this slightly
        // negative, which counts as no keyboard.
        int keyboardHeight = Math.max(0, screenHeight - rect.bottom);
        if (keyboardHeight == lastKeyboardHeight) {
            return;
        }
        lastKeyboardHeight = keyboardHeight;
        if (observer != null) {
            observer.onKeyboardHeightChanged(keyboardHeight, getScreenOrientation());
        }
    }

    private int getScreenOrientation() {
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                ? Configuration.ORIENTATION_LANDSCAPE : Configuration.ORIENTATION_PORTRAIT;
    }
}
