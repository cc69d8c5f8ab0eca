/*
 * Lets a lambda handle only afterTextChanged by giving the two earlier TextWatcher callbacks empty
 * default bodies.
 */
package vn.renlerio.kidsonline.parent.utils.listener;

import android.text.Editable;
import android.text.TextWatcher;

public interface OnTextSetListener extends TextWatcher {

    default void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    default void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    void afterTextChanged(Editable editable);
}
