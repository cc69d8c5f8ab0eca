package vn.renlerio.kidsonline.parent.ui.attendanceResult;

import vn.renlerio.kidsonline.parent.base.MvpView;

/**
 * View contract for the attendance result screen; it adds nothing beyond MvpView.
 */
public interface AttendanceResultView extends MvpView {
}
