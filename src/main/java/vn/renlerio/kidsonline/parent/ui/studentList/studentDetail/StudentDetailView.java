/*
 * Callbacks through which the presenter reports face registration success or a no-face or
 * multi-face detection result.
 */
package vn.renlerio.kidsonline.parent.ui.studentList.studentDetail;

import vn.renlerio.kidsonline.parent.base.MvpView;
import vn.renlerio.kidsonline.parent.data.model.RegisterFaceResponse;

public interface StudentDetailView extends MvpView {

    void onFaceRegistered(RegisterFaceResponse body);

    void onNoFaceDetected();

    void onMoreThanOneFaceDetected();

}
