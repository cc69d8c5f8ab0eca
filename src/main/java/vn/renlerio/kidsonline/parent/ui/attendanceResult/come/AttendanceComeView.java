/*
 * Callbacks the presenter uses to reach its screen: the loaded result, the summary counts, and a
 * prompt before an arrival image is deleted. AttendanceComeFragment implements them on top of
 * MvpView.
 */
package vn.renlerio.kidsonline.parent.ui.attendanceResult.come;

import java.util.List;

import vn.renlerio.kidsonline.parent.base.MvpView;
import vn.renlerio.kidsonline.parent.data.model.attendance.come.AttendanceComeCount;
import vn.renlerio.kidsonline.parent.data.model.attendance.come.AttendanceComeStudent;
import vn.renlerio.kidsonline.parent.data.model.attendanceResult.AttendanceResultResponse;

public interface AttendanceComeView extends MvpView {
    void showData(AttendanceResultResponse attendanceCome);

    /**
     * The fragment asks yes or no and only then calls the presenter's deleteAttendanceImage.
     */
    void promptDeleteAttendanceImage(int position, AttendanceComeStudent student);

    void showAttendanceSummary(List<AttendanceComeCount> attendanceComeCount);
}
