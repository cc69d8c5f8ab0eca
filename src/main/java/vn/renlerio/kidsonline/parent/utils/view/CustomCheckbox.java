package vn.renlerio.kidsonline.parent.utils.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * A check box that can be made to work like a radio button: when it is not uncheckable, a tap on
 * a checked box leaves it checked. Code can still uncheck it through setChecked(false).
 */
public class CustomCheckbox extends AppCompatCheckBox {

    /**
     * True by default, so the box toggles like any check box until told otherwise.
     */
    private boolean uncheckable = true;

    public CustomCheckbox(Context context) {
        super(context);
    }

    public CustomCheckbox(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomCheckbox(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setUncheckable(boolean uncheckable) {
        this.uncheckable = uncheckable;
    }

    @Override
    public void toggle() {
        // A click reaches toggle(); a checked box that must stay checked ignores it.
        if (isChecked() && !uncheckable) {
            return;
        }
        super.toggle();
    }
}
