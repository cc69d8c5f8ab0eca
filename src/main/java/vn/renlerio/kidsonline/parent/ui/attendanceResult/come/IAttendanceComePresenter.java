/*
 * Presenter contract for the attendance screen: it loads data for a class and date, updates a
 * student's status and note, builds the summary from a result response, and deletes an attendance
 * image at a list position.
 */
package vn.renlerio.kidsonline.parent.ui.attendanceResult.come;

import android.content.Context;

import vn.renlerio.kidsonline.parent.base.MvpPresenter;
import vn.renlerio.kidsonline.parent.data.model.attendance.come.AttendanceComeStudent;
import vn.renlerio.kidsonline.parent.data.model.attendanceResult.AttendanceResultResponse;

public interface IAttendanceComePresenter<V extends AttendanceComeView> extends MvpPresenter<V> {
    void fetchData(int classId, long dateTime);
    void updateAttendance(int attendanceStatus, AttendanceResultResponse summary, long studentId, String note);
    void prepareAttendanceSummary(AttendanceResultResponse summary, Context context);
    void deleteAttendanceImage(long attendanceStudentId, int imageID, int position, AttendanceComeStudent student);
}
