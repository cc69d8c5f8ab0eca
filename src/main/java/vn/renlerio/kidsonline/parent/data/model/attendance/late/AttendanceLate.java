/*
 * Describes one late-attendance session for a class: its ids, name, student totals, whether
 * attendance was already checked, whether it can be edited, and its list of AttendanceLateStudent
 * records. Gson fills it from the annotated keys, CREATOR rebuilds it from a Parcel, and copy
 * overwrites one instance from another. The getters for the class id and the student list return 0
 * and an empty list in place of null. The Integer flags become booleans by comparison with 1 or 0.
 */
package vn.renlerio.kidsonline.parent.data.model.attendance.late;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AttendanceLate implements Parcelable{

    @Expose
    @SerializedName("class_late_id")
    private int classLateId;

    @Expose
    @SerializedName("class_late_name")
    private String classLateName;

    /**
     * The counts and the late-class id are primitive ints, so a key missing from the JSON leaves 0
     * rather than null.
     */
    @Expose
    @SerializedName("total_student")
    private int totalStudent;

    @Expose
    @SerializedName("count_student_attendance")
    private int countStudentAttendance;

    /**
     * Gson reads either "check_attendance" or "check_attendance_late" into this field, and writes
     * the primary name when it serializes.
     */
    @SerializedName(value = "check_attendance", alternate = {"check_attendance_late"})
    private Integer checkAttendance;

    @SerializedName("date")
    private Long date;

    /**
     * The JSON key is "can_edit", and canUpdate() treats a null value as editable.
     */
    @SerializedName("can_edit")
    private Integer canUpdate;

    @SerializedName("students")
    private List<AttendanceLateStudent> attendanceLateStudents = null;

    @SerializedName("class_id")
    private Integer classId;

    public AttendanceLate() {
    }

    /**
     * The read order must mirror writeToParcel: the ints and name, then the check status, the
     * student list, the date, the edit flag and the class id.
     */
    protected AttendanceLate(Parcel in) {
        this.classLateId = in.readInt();
        this.classLateName = in.readString();
        this.totalStudent = in.readInt();
        this.countStudentAttendance = in.readInt();
        this.checkAttendance = (Integer) in.readValue(Integer.class.getClassLoader());
        // When writeTypedList was given a null list, createTypedArrayList returns null, so a null
        // student list comes back as null rather than empty.
        this.attendanceLateStudents = in.createTypedArrayList(AttendanceLateStudent.CREATOR);
        this.date = (Long) in.readValue(Long.class.getClassLoader());
        this.canUpdate = (Integer) in.readValue(Integer.class.getClassLoader());
        this.classId = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<AttendanceLate> CREATOR = new Parcelable.Creator<AttendanceLate>() {
        @Override
        public AttendanceLate createFromParcel(Parcel source) {
            return new AttendanceLate(source);
        }

        @Override
        public AttendanceLate[] newArray(int size) {
            return new AttendanceLate[size];
        }
    };

    /**
     * Makes a shallow copy: the student list is the same List object as the source's, so later
     * changes to that list show in both instances.
     */
    public void copy(AttendanceLate attendanceLate) {
        this.classLateId = attendanceLate.classLateId;
        this.classLateName = attendanceLate.classLateName;
        this.totalStudent = attendanceLate.totalStudent;
        this.countStudentAttendance = attendanceLate.countStudentAttendance;
        this.checkAttendance = attendanceLate.checkAttendance;
        this.attendanceLateStudents = attendanceLate.attendanceLateStudents;
        this.date = attendanceLate.date;
        this.canUpdate = attendanceLate.canUpdate;
        this.classId = attendanceLate.classId;
    }

    /**
     * Applies the same test as isAlreadyAttendance and returns true only when the check status is
     * exactly 1.
     */
    public boolean isAlreadyAssessment() {
        return Integer.valueOf(1).equals(checkAttendance);
    }

    public void setClassId(Integer classId) {
        this.classId = classId;
    }

    public int getClassLateId() {
        return classLateId;
    }

    public void setClassLateId(int classLateId) {
        this.classLateId = classLateId;
    }

    public String getClassLateName() {
        return classLateName;
    }

    public void setClassLateName(String classLateName) {
        this.classLateName = classLateName;
    }

    public int getTotalStudent() {
        return totalStudent;
    }

    public void setTotalStudent(int totalStudent) {
        this.totalStudent = totalStudent;
    }

    public int getCountStudentAttendance() {
        return countStudentAttendance;
    }

    public void setCountStudentAttendance(int countStudentAttendance) {
        this.countStudentAttendance = countStudentAttendance;
    }

    public Long getDate() {
        return date;
    }

    public Integer getCanUpdate() {
        return canUpdate;
    }

    public void setCanUpdate(Integer canUpdate) {
        this.canUpdate = canUpdate;
    }

    /**
     * Returns 0 in place of null, so through this getter a missing class id cannot be told apart
     * from an id of 0.
     */
    public Integer getClassId() {
        if (classId == null)
            return 0;
        return classId;
    }

    public static Creator<AttendanceLate> getCREATOR() {
        return CREATOR;
    }

    /**
     * Only an explicit 0 disables editing, and null or any other value returns true.
     */
    public boolean canUpdate() {
        return !Integer.valueOf(0).equals(canUpdate);
    }

    public boolean isAlreadyAttendance() {
        return Integer.valueOf(1).equals(checkAttendance);
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public Integer getCheckAttendance() {
        return checkAttendance;
    }

    public void setCheckAttendance(Integer checkAttendance) {
        this.checkAttendance = checkAttendance;
    }

    /**
     * When the list is null, this returns a fresh empty list that is never stored, so items added
     * to it are lost. Use setAttendanceLateStudents to attach a list.
     */
    public List<AttendanceLateStudent> getAttendanceLateStudents() {
        if (attendanceLateStudents == null)
            return new ArrayList<>();
        return attendanceLateStudents;
    }

    public void setAttendanceLateStudents(List<AttendanceLateStudent> attendanceLateStudents) {
        this.attendanceLateStudents = attendanceLateStudents;
    }

    /**
     * Counts the stored list directly and gives 0 for null, which matches
     * getAttendanceLateStudents().size().
     */
    public int getCountAttendanceLateStudents() {
        if (attendanceLateStudents != null)
            return attendanceLateStudents.size();
        return 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Primitive ints use writeInt, boxed values use writeValue so that null survives, and the
     * student list is written as typed Parcelables. The Parcel constructor reads them back in this
     * order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.classLateId);
        dest.writeString(this.classLateName);
        dest.writeInt(this.totalStudent);
        dest.writeInt(this.countStudentAttendance);
        dest.writeValue(this.checkAttendance);
        dest.writeTypedList(this.attendanceLateStudents);
        dest.writeValue(this.date);
        dest.writeValue(this.canUpdate);
        dest.writeValue(this.classId);
    }
}
