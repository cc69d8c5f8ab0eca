/*
 * Callback for when a student is tapped on the student list screen, given that activity and the
 * student.
 */
package vn.renlerio.kidsonline.parent.ui.attendance;

import vn.renlerio.kidsonline.parent.data.model.login.Student;
import vn.renlerio.kidsonline.parent.ui.studentList.StudentListActivity;

public interface OnStudentClickedListener {

    void onStudentClicked(StudentListActivity activity, Student student);
}
