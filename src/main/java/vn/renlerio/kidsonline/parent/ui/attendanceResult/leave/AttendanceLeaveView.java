/*
 * Callbacks the presenter uses on the screen: showData renders loaded or updated data, and
 * promptDeleteAttendanceImage asks before an image is deleted.
 */
package vn.renlerio.kidsonline.parent.ui.attendanceResult.leave;

import vn.renlerio.kidsonline.parent.base.MvpView;
import vn.renlerio.kidsonline.parent.data.model.attendance.leave.AttendanceLeave;
import vn.renlerio.kidsonline.parent.data.model.attendance.leave.AttendanceLeaveStudent;

public interface AttendanceLeaveView extends MvpView {
    void showData(AttendanceLeave attendanceLeave);

    void promptDeleteAttendanceImage(int position, AttendanceLeaveStudent student);
}
