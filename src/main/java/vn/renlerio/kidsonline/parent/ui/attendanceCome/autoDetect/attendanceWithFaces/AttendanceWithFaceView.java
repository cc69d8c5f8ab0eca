/*
 * Lists the callbacks the presenter uses to drive the face attendance screen. They cover the
 * outcomes of detection (no face, no matching student, too many faces), prompts to pick or confirm
 * students, which carry the captured bitmap, and notices after an attendance or temperature record
 * succeeds.
 */
package vn.renlerio.kidsonline.parent.ui.attendanceCome.autoDetect.attendanceWithFaces;

import android.graphics.Bitmap;

import java.util.List;
import java.util.Map;

import vn.renlerio.kidsonline.parent.base.MvpView;
import vn.renlerio.kidsonline.parent.ui.attendanceCome.AttendanceType;
import vn.renlerio.kidsonline.parent.utils.faceUtils.StudentFound;

public interface AttendanceWithFaceView extends MvpView {

    void alertNotAttendanceCome(List<StudentFound> studentFounds);

    void welcomeStudents(AttendanceType attendanceType, List<StudentFound> studentFounds, Bitmap image);

    void showConfirmStudents(List<StudentFound> studentFounds, Bitmap image);

    void onNoStudentDetected();

    void syncImageAttendanceSuccess();

    void onNoFaceDetected(Bitmap bitmap);

    /**
     * Each key is one face bitmap, and its value holds the candidate students for that face.
     * SelectStudentDialog shows this map with one row per key.
     */
    void showSelectStudent(Map<Bitmap, List<StudentFound>> studentFoundByFace, Bitmap rawBitmap, boolean isConfirm);

    void showSelectStudentWithTransporter(Map<Bitmap, List<StudentFound>> studentFoundByFace, Bitmap rawBitmap, boolean isConfirm);

    void moreFaceDetected();

    void attendanceTemperatureSuccess();

    void attendanceWithNoTransporter(List<StudentFound> students, Bitmap rawBitmap);

    void selectStudent(Bitmap bitmap);
}
