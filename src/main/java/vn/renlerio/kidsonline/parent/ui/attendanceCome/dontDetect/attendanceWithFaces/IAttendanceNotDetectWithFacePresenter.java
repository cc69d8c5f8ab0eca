/*
 * Presenter contract for the screen: detectFaceInImage loads the photo at the image's path, starts
 * the attendance upload, and passes the loaded bitmap on to the caller's detectTarget.
 */
package vn.renlerio.kidsonline.parent.ui.attendanceCome.dontDetect.attendanceWithFaces;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.request.target.CustomTarget;

import vn.renlerio.kidsonline.parent.base.MvpPresenter;
import vn.renlerio.kidsonline.parent.data.model.ImageEntry;

public interface IAttendanceNotDetectWithFacePresenter<V extends AttendanceNotDetectWithFaceView> extends MvpPresenter<V> {

    void detectFaceInImage(final Context context, ImageEntry image, CustomTarget<Bitmap> detectTarget);

}
