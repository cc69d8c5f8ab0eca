/*
 * Callbacks the face-training presenter drives: progress counts with the newest face bitmap, limit
 * and completion signals, and a request to save both bitmaps.
 */
package vn.renlerio.kidsonline.parent.ui.studentList.studentDetail.takePhoto;

import android.graphics.Bitmap;

import vn.renlerio.kidsonline.parent.base.MvpView;

public interface FaceTrainingView extends MvpView
{
    void notifyIfNeed(int count, int max);

    void onMaxFaceReached();

    void notifyFaceBitmap(int count, int max, Bitmap bitmap);

    void callSaveFile(Integer id, Bitmap bitmap, Bitmap bitmap1, String name);
    void onDone();
}
