package vn.renlerio.kidsonline.parent.ui.attendanceResult;

import vn.renlerio.kidsonline.parent.base.MvpPresenter;

/**
 * Presenter contract for the attendance result screen: fetchData loads the results for the given
 * class id.
 */
public interface IAttendanceResultPresenter<V extends AttendanceResultView> extends MvpPresenter<V> {
    void fetchData(int classId);
}
