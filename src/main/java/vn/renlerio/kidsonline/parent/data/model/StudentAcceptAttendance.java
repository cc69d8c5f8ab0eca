/*
 * Request body for confirming a student's attendance, serialized by Gson under snake_case keys.
 */
package vn.renlerio.kidsonline.parent.data.model;

import com.google.gson.annotations.SerializedName;

public class StudentAcceptAttendance {
    @SerializedName("student_id")
    private Integer studentId;
    @SerializedName("note")
    private String note;
    @SerializedName("type")
    private Integer type;
    @SerializedName("is_confirmed")
    private Integer isConfirmed;

    /**
     * Takes only the student id from as; note, type and isConfirmed are stored exactly as passed.
     * A null as throws NullPointerException.
     */
    public static StudentAcceptAttendance copy(AttendanceStudent as, String note, Integer type, Integer isConfirmed) {
        StudentAcceptAttendance accept = new StudentAcceptAttendance();
        accept.studentId = as.getStudentId();
        accept.note = note;
        accept.type = type;
        accept.isConfirmed = isConfirmed;
        return accept;
    }
}
