/*
 * Contract the presenter calls: class info and students after a successful fetch, the saved
 * display mode, and student taps passed on by the adapter.
 */
package vn.renlerio.kidsonline.parent.ui.studentList;

import java.util.List;

import vn.renlerio.kidsonline.parent.base.MvpView;
import vn.renlerio.kidsonline.parent.data.model.login.Student;

public interface StudentListView extends MvpView {
    void showClassInfo(vn.renlerio.kidsonline.parent.data.model.login.Class classInfo);

    void showStudents(List<Student> students);

    void onStudentClicked(Student student);

    void setMode(int displayMode);
}
