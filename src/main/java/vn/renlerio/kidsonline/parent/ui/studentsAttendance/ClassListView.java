/*
 * Callbacks that the attendance screen's presenter and adapters use: the class info, the student
 * list to show, a tapped student and the saved display mode value.
 */
package vn.renlerio.kidsonline.parent.ui.studentsAttendance;

import java.util.List;

import vn.renlerio.kidsonline.parent.base.MvpView;
import vn.renlerio.kidsonline.parent.data.model.attendance.come.AttendanceComeStudent;

public interface ClassListView extends MvpView {
    void showClassInfo(vn.renlerio.kidsonline.parent.data.model.login.Class aClass);

    void showStudents(List<AttendanceComeStudent> students);

    void onStudentClicked(AttendanceComeStudent student);

    public abstract void setMode(int mode);
}
