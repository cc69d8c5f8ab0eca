/*
 * View contract for the date picker, with one callback reporting a changed calendar height.
 */
package vn.renlerio.kidsonline.parent.ui.datePickerFragment;

import vn.renlerio.kidsonline.parent.base.MvpView;

public interface DatePickerView extends MvpView {
     void onCalendarHeightChanged(int height);
}
