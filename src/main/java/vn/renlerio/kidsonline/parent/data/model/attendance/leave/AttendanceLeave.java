/*
 * Holds one class's leave-attendance sheet for a date, filled by Gson from the JSON keys on each
 * field, with its students, late pick-up classes and flags. Integer flags are read as booleans by
 * comparing with 1, so null, 0 or any other value means false. It can travel in a Parcel, but only
 * some fields are written. schoolId, classLates, useTransport, usePickUpLate and checkClass come
 * back null after unparceling, so the derived getters then report false or empty.
 */
package vn.renlerio.kidsonline.parent.data.model.attendance.leave;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import vn.renlerio.kidsonline.parent.data.model.attendance.late.ClassLate;

public class AttendanceLeave implements Parcelable {
    public static final Creator<AttendanceLeave> CREATOR = new Creator<AttendanceLeave>() {
        @Override
        public AttendanceLeave createFromParcel(Parcel in) {
            return new AttendanceLeave(in);
        }

        @Override
        public AttendanceLeave[] newArray(int size) {
            return new AttendanceLeave[size];
        }
    };
    @SerializedName("module_code")
    private Integer moduleCode;
    @SerializedName("can_update")
    private boolean canUpdate;
    @SerializedName("time_can_update")
    private String timeCanUpdate;
    @SerializedName("title")
    private String title;
    @SerializedName("check_attendance")
    private Integer checkAttendance;
    @SerializedName(value = "students")
    private List<AttendanceLeaveStudent> attendanceLeaveStudents = null;
    @SerializedName("default_leave_time")
    private String defaultTimeLeave;
    @SerializedName("class_id")
    private Integer classId;
    @SerializedName("date")
    private Long date;
    @SerializedName("school_id")
    private Integer schoolId;
    @SerializedName("class_picks_up_late")
    private List<ClassLate> classLates;
    @SerializedName("is_transport")
    private Integer useTransport;
    @SerializedName("is_pick_up_late")
    private Integer usePickUpLate;
    @SerializedName("check_class")
    private Integer checkClass;

    public AttendanceLeave() {
    }

    /**
     * Reads values in exactly the order writeToParcel writes them. Reordering either side shifts
     * every later value into the wrong field. canUpdate is unboxed from the Boolean that
     * writeValue stored.
     */
    protected AttendanceLeave(Parcel in) {
        moduleCode = (Integer) in.readValue(Integer.class.getClassLoader());
        title = in.readString();
        checkAttendance = (Integer) in.readValue(Integer.class.getClassLoader());
        attendanceLeaveStudents = in.createTypedArrayList(AttendanceLeaveStudent.CREATOR);
        defaultTimeLeave = in.readString();
        classId = (Integer) in.readValue(Integer.class.getClassLoader());
        date = (Long) in.readValue(Long.class.getClassLoader());
        canUpdate = (Boolean) in.readValue(Boolean.class.getClassLoader());
        timeCanUpdate = in.readString();
    }

    public void setSchoolId(Integer schoolId) {
        this.schoolId = schoolId;
    }

    public List<ClassLate> getClassLates() {
        // When the server sent no list, this returns a new empty list each call. Adding to it is
        // not stored on this object.
        return classLates == null ? new ArrayList<>() : classLates;
    }

    public boolean usePickUpLate() {
        // A usePickUpLate of 1 gives true. A value of 0, 2 or null gives false.
        return Integer.valueOf(1).equals(usePickUpLate);
    }

    public boolean useTransport() {
        return Integer.valueOf(1).equals(useTransport);
    }

    public String getTimeCanUpdate() {
        // Falls back to "23:59" when the JSON had no time_can_update. AttendanceLeavePost returns
        // the raw value instead.
        return timeCanUpdate == null ? "23:59" : timeCanUpdate;
    }

    public boolean canUpdate() {
        return canUpdate;
    }

    public boolean isAlreadyAttendance() {
        return Integer.valueOf(1).equals(checkAttendance);
    }

    public void setClassId(Integer classId) {
        this.classId = classId;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public String getTitle() {
        return title;
    }

    public Integer getModuleCode() {
        return moduleCode;
    }

    public Integer getCheckAttendance() {
        return checkAttendance;
    }

    public void setCheckAttendance(Integer checkAttendance) {
        this.checkAttendance = checkAttendance;
    }

    public List<AttendanceLeaveStudent> getAttendanceLeaveStudents() {
        return attendanceLeaveStudents;
    }

    public void setAttendanceLeaveStudents(List<AttendanceLeaveStudent> attendanceLeaveStudents) {
        this.attendanceLeaveStudents = attendanceLeaveStudents;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(moduleCode);
        dest.writeString(title);
        dest.writeValue(checkAttendance);
        // A null student list is written as a marker, and createTypedArrayList turns it back into
        // null rather than an empty list.
        dest.writeTypedList(attendanceLeaveStudents);
        dest.writeString(defaultTimeLeave);
        dest.writeValue(classId);
        dest.writeValue(date);
        dest.writeValue(canUpdate);
        dest.writeString(timeCanUpdate);
    }

    /**
     * Returns the name of the first ClassLate whose class id equals currentClassId, or "" when
     * nothing matches or the list is null or empty. For example, with [{3,"A"},{5,"B"}], id 5
     * gives "B" and id 7 gives "".
     */
    public String getCurrentClassNameIfHave(Integer currentClassId) {
        if (classLates == null || classLates.size() == 0) {
            return "";
        }
        for (ClassLate classLate : classLates) {
            if (classLate.getClassId().equals(currentClassId)) {
                return classLate.getClassName();
            }
        }
        return "";
    }

    public boolean isActiveClass() {
        // Only a check_class of 1 counts as active. A missing value counts as inactive.
        return Integer.valueOf(1).equals(checkClass);
    }
}
