/*
 * Holds one class's attendance result from the server: the students with their statuses, the
 * status types to choose from, and flags for day off, time entry and image use. Integer flags are
 * read as true only for exactly 1.
 */
package vn.renlerio.kidsonline.parent.data.model.attendanceResult;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import vn.renlerio.kidsonline.parent.data.model.attendance.come.AttendanceCheckStatus;
import vn.renlerio.kidsonline.parent.data.model.attendance.come.AttendanceComeStudent;

public class AttendanceResultResponse {

    @SerializedName("check_attendance")
    private Integer checkAttendance;

    @SerializedName("use_time")
    private Integer useTime;
    @SerializedName("is_day_off")
    private Integer isDayOff;

    @SerializedName("use_image")
    private Integer useImage;
    @SerializedName("default_time")
    private String defaultTime;
    @SerializedName("students")
    private List<AttendanceComeStudent> students;
    @SerializedName("types")
    private List<AttendanceCheckStatus> types;

    @SerializedName("note")
    private String note;
    /**
     * Unlike the Integer flags, this is a primitive boolean read as a JSON true or false; a
     * missing key leaves it false.
     */
    @SerializedName("can_update")
    private boolean canUpdate;

    /**
     * Null and 0 both mean a school day; only 1 marks a day off.
     */
    public boolean isDayOff() {
        return Integer.valueOf(1).equals(isDayOff);
    }

    public void setStudents(List<AttendanceComeStudent> students) {
        this.students = students;
    }

    /**
     * True only when check_attendance is 1, meaning attendance for this class has already been
     * taken.
     */
    public boolean isAlreadyAttendance() {
        return Integer.valueOf(1).equals(checkAttendance);
    }

    public String getNote() {
        return note;
    }

    public boolean useImage() {
        return Integer.valueOf(1).equals(useImage);
    }

    public boolean useTime() {
        return Integer.valueOf(1).equals(useTime);
    }


    public String getDefaultTime() {
        return defaultTime;
    }

    public List<AttendanceComeStudent> getStudents() {
        return students;
    }

    public List<AttendanceCheckStatus> getTypes() {
        return types;
    }

    public boolean canUpdate() {
        return canUpdate;
    }
}
