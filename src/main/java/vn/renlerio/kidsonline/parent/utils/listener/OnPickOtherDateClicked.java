/*
 * Single no-argument callback, so it can be implemented with a lambda.
 */
package vn.renlerio.kidsonline.parent.utils.listener;

public interface OnPickOtherDateClicked {

    void onPickOtherDate();
}
