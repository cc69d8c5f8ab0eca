/*
 * Presenter contract for the student detail screen: besides attaching a view, it takes the shown
 * student and starts face detection on an image.
 */
package vn.renlerio.kidsonline.parent.ui.studentList.studentDetail;

import android.content.Context;

import vn.renlerio.kidsonline.parent.base.MvpPresenter;
import vn.renlerio.kidsonline.parent.data.model.ImageEntry;
import vn.renlerio.kidsonline.parent.data.model.login.Student;

public interface IStudentDetailPresenter<V extends StudentDetailView> extends MvpPresenter<V> {

    void detectFaceInImage(Context context, ImageEntry imageEntry);

    void onAttach(Student student);
}
