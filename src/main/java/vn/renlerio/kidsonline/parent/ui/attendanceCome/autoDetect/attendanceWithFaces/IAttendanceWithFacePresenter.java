/*
 * Defines what the face attendance screen asks of its presenter. Detection starts either from an
 * ImageEntry, whose bitmap arrives through a Glide CustomTarget, or from a Bitmap the caller
 * already has. The accept methods take the StudentFound list the user settled on, with an
 * isConfirm flag, and one of them also takes an explicit AttendanceType. A setter receives a
 * Thermograph reading.
 */
package vn.renlerio.kidsonline.parent.ui.attendanceCome.autoDetect.attendanceWithFaces;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.request.target.CustomTarget;

import java.util.List;

import vn.renlerio.kidsonline.parent.base.MvpPresenter;
import vn.renlerio.kidsonline.parent.data.model.ImageEntry;
import vn.renlerio.kidsonline.parent.data.model.attendance.Thermograph;
import vn.renlerio.kidsonline.parent.ui.attendanceCome.AttendanceType;
import vn.renlerio.kidsonline.parent.utils.faceUtils.StudentFound;

public interface IAttendanceWithFacePresenter<V extends AttendanceWithFaceView> extends MvpPresenter<V> {


    void acceptAttendanceResult(Context context, List<StudentFound> studentFounds, boolean isConfirm);

    void acceptAttendanceWithTransporter(Context context, List<StudentFound> studentList, boolean isConfirm);

    void acceptAttendanceResultByType(Context context, List<StudentFound> studentFounds, AttendanceType type, boolean isConfirm);

    void detectFaceInImage(Context context, ImageEntry imageEntry, CustomTarget<Bitmap> processor, boolean manually);

    void detectFaceInImage(Context applicationContext, Bitmap bitmap);

    void setThermograph(Thermograph thermograph);
}
