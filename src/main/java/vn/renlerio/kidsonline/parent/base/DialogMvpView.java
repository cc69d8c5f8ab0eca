/*
 * MvpView for dialogs, adding a way to dismiss a dialog by its tag.
 */
package vn.renlerio.kidsonline.parent.base;

public interface DialogMvpView extends MvpView {
	void dismissDialog(String tag);
}
