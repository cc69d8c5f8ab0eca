/*
 * Presenter contract for the date picker that adds nothing to MvpPresenter.
 */
package vn.renlerio.kidsonline.parent.ui.datePickerFragment;

import vn.renlerio.kidsonline.parent.base.MvpPresenter;

public interface IDatePickerPresenter<V extends DatePickerView> extends MvpPresenter<V> {
}
