/*
 * Screen callbacks for the face-photo attendance flow: success, no face found, no student matched,
 * and a welcome list paired with the photo. Loading and error handling come from MvpView.
 */
package vn.renlerio.kidsonline.parent.ui.attendanceCome.dontDetect.attendanceWithFaces;

import android.graphics.Bitmap;

import java.util.List;

import vn.renlerio.kidsonline.parent.base.MvpView;
import vn.renlerio.kidsonline.parent.data.model.AttendanceStudent;

public interface AttendanceNotDetectWithFaceView extends MvpView {

    void onAttendanceSuccess();

    void onNoFaceDetected();

    void onNoStudentDetected();

    void welcomeStudents(List<AttendanceStudent> timekeeping, Bitmap mBitmap);

}
