/*
 * Presenter for the date picker screen. It adds nothing to BasePresenter and only hands the
 * injected DataManager to it.
 */
package vn.renlerio.kidsonline.parent.ui.datePickerFragment;

import javax.inject.Inject;

import vn.renlerio.kidsonline.parent.base.BasePresenter;
import vn.renlerio.kidsonline.parent.data.DataManager;

public class DatePickerPresenter<V extends DatePickerView>
            extends BasePresenter<V> implements IDatePickerPresenter<V> {

    @Inject
    public DatePickerPresenter(DataManager dataManager) {
        super(dataManager);
    }
}
