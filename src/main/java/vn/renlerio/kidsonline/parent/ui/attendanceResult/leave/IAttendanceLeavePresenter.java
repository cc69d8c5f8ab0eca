/*
 * Operations the leave-attendance screen asks of its presenter. Each takes the class id and the
 * day as epoch seconds, and deleteAttendanceImage also carries the list position for the later
 * adapter update.
 */
package vn.renlerio.kidsonline.parent.ui.attendanceResult.leave;

import vn.renlerio.kidsonline.parent.base.MvpPresenter;
import vn.renlerio.kidsonline.parent.data.model.attendance.leave.AttendanceLeave;
import vn.renlerio.kidsonline.parent.data.model.attendance.leave.AttendanceLeaveStudent;

public interface IAttendanceLeavePresenter<V extends AttendanceLeaveView> extends MvpPresenter<V> {
    void fetchData(int classId, long time);
    void updateAttendance(AttendanceLeave attendanceLeave, int classId, long time);

    void deleteAttendanceImage(long date, int classId, int position, AttendanceLeaveStudent student);
}
