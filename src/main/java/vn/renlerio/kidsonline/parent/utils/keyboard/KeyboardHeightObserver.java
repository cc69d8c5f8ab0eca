/*
 * Callback interface that receives a keyboard size together with an orientation value.
 */
package vn.renlerio.kidsonline.parent.utils.keyboard;

public interface KeyboardHeightObserver {
    void onKeyboardHeightChanged(int keyboardSize, int orientation);
}
