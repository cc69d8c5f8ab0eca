package vn.renlerio.kidsonline.parent.utils.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import vn.renlerio.kidsonline.parent.utils.listener.OnTextSetListener;

/**
 * An EditText with a clear button at its end. The button shows only while the field has focus
 * and holds text; touching it empties the field. The layout's drawableEnd is used as the button
 * when it sets one, otherwise the platform's clear icon.
 */
public class ClearableEditText extends AppCompatEditText {

    private Drawable clearDrawable;

    public ClearableEditText(Context context) {
        super(context);
        init();
    }

    public ClearableEditText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearableEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void init() {
        Drawable[] drawables = getCompoundDrawablesRelative();
        clearDrawable = drawables[2] != null ? drawables[2]
                : ContextCompat.getDrawable(getContext(), android.R.drawable.ic_menu_close_clear_cancel);
        if (clearDrawable != null) {
            // A drawable from the layout keeps its bounds; the platform icon is sized to the
            // text height so it does not stretch the field.
            if (clearDrawable.getBounds().isEmpty()) {
                int size = (int) getTextSize();
                clearDrawable.setBounds(0, 0, size, size);
            }
        }
        setClearButtonVisible(false);
        addTextChangedListener((OnTextSetListener) this::onTextSet);
        setOnTouchListener(this::onTouched);
    }

    private void onTextSet(Editable editable) {
        setClearButtonVisible(hasFocus() && editable.length() > 0);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, @Nullable Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        setClearButtonVisible(focused && getText() != null && getText().length() > 0);
    }

    /**
     * A touch released over the end drawable clears the text and is consumed; any other touch goes
     * on to the EditText.
     */
    private boolean onTouched(View v, MotionEvent event) {
        Drawable shown = getCompoundDrawablesRelative()[2];
        if (shown == null || event.getAction() != MotionEvent.ACTION_UP) {
            return false;
        }
        boolean rtl = getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        int buttonWidth = shown.getBounds().width() + getCompoundDrawablePadding() + getPaddingEnd();
        boolean onButton = rtl ? event.getX() <= buttonWidth : event.getX() >= getWidth() - buttonWidth;
        if (!onButton) {
            return false;
        }
        setText("");
        return true;
    }

    private void setClearButtonVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawablesRelative();
        setCompoundDrawablesRelative(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }
}
