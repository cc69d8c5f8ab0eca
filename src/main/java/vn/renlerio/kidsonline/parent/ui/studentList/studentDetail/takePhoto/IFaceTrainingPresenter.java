/*
 * Presenter contract for the face-training screen, adding nothing beyond MvpPresenter.
 */
package vn.renlerio.kidsonline.parent.ui.studentList.studentDetail.takePhoto;

import vn.renlerio.kidsonline.parent.base.MvpPresenter;

public interface IFaceTrainingPresenter<V extends FaceTrainingView> extends MvpPresenter<V>
{

}
