/*
 * Callback for a tap on a student in the attendance list, given the screen, the tapped student's
 * arrival record and its list position, for updating that row.
 */
package vn.renlerio.kidsonline.parent.ui.attendance;

import vn.renlerio.kidsonline.parent.data.model.attendance.come.AttendanceComeStudent;
import vn.renlerio.kidsonline.parent.ui.studentsAttendance.StudentsAttendanceActivity;

public interface OnStudentAttendanceClickedListener {

    void onStudentClicked(StudentsAttendanceActivity activity, AttendanceComeStudent student, int position);
}
