/*
 * Operations the face screen calls on its presenter: loading a student by id, reporting selection
 * changes, deleting selected faces of a student or a transporter, and setting one face as avatar.
 */
package vn.renlerio.kidsonline.parent.ui.studentList.studentDetail.faceManager;

import java.util.List;

import vn.renlerio.kidsonline.parent.base.MvpPresenter;
import vn.renlerio.kidsonline.parent.data.model.FaceIdentity;
import vn.renlerio.kidsonline.parent.data.model.login.TransporterStudent;

interface IFaceManagerPresenter<V extends FaceManagerView> extends MvpPresenter<V> {

    void fetchData(int studentId);
    void onSelectChange(List<FaceIdentity> selected);
    void deleteImage(int studentId, List<FaceIdentity> identities);
    void deleteImage(TransporterStudent transporterStudent, List<FaceIdentity> identities);
    void setImageAsAvatar(FaceIdentity identity);
}
