/*
 * Callbacks the face-management presenter drives on its screen beyond the base MvpView ones:
 * showing a student, switching select mode, reporting the selected count, and asking to set an
 * avatar.
 */
package vn.renlerio.kidsonline.parent.ui.studentList.studentDetail.faceManager;

import java.util.List;

import vn.renlerio.kidsonline.parent.base.MvpView;
import vn.renlerio.kidsonline.parent.data.model.FaceIdentity;
import vn.renlerio.kidsonline.parent.data.model.login.Student;

interface FaceManagerView extends MvpView {
    void showStudent(Student student);
    void changeSelectMode(boolean isSelecting);
    void notifyCount(long count, List<FaceIdentity> identities);
    void askForSetAvatar(FaceIdentity identity);
}
