/*
 * Holds an attendance sheet under the same JSON keys as AttendanceCome, except that "students" is
 * filled with AttendanceComeStudentPost items built from AttendanceComeStudent records by
 * setAttendanceComeStudentPosts. Its yes/no getters treat only the value 1 as true. As a
 * Parcelable it writes all eleven fields, including schoolId and the student post list, in a fixed
 * order that the Parcel constructor reads back.
 */
package vn.renlerio.kidsonline.parent.data.model.attendance.come;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import java8.util.stream.StreamSupport;

public class AttendanceComePost implements Parcelable {
    @SerializedName("school_id")
    private Integer schoolId;

    @SerializedName("summary")
    private AttendanceComeSummary attendanceComeSummary = null;


    /**
     * Gson writes this list under the same "students" key that AttendanceCome uses for full
     * student records.
     */
    @SerializedName("students")
    private List<AttendanceComeStudentPost> attendanceComeStudentPosts = null;


    @SerializedName("module_code")
    private Integer moduleCode;
    @SerializedName("title")
    private String title;
    @SerializedName("check_attendance")
    private Integer checkAttendance;

    /**
     * send api*
     */
    @SerializedName("class_id")
    private Integer classId;
    @SerializedName("date")
    private Long date;

    @SerializedName("can_update")
    private Integer canUpdate;
    @SerializedName("attendance_come_note")
    private String attendanceNote;
    @SerializedName("types")
    private List<AttendanceCheckStatus> types;

    public List<AttendanceComeStudentPost> getAttendanceComeStudentPosts() {
        return attendanceComeStudentPosts;
    }


    public void setSchoolId(Integer schoolId) {
        this.schoolId = schoolId;
    }

    public List<AttendanceCheckStatus> getTypes() {
        return types;
    }

    public String getAttendanceNote() {
        return attendanceNote;
    }

    public void setAttendanceNote(String attendanceNote) {
        this.attendanceNote = attendanceNote;
    }

    /**
     * True only when can_update is exactly 1. Null, 0 and other numbers give false.
     */
    public boolean canUpdate() {
        return Integer.valueOf(1).equals(canUpdate);
    }

    /**
     * True only when check_attendance is exactly 1, so a missing value reads as not yet taken.
     */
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


    public AttendanceComeSummary getAttendanceComeSummary() {
        return attendanceComeSummary;
    }

    public void setAttendanceComeSummary(AttendanceComeSummary attendanceComeSummary) {
        this.attendanceComeSummary = attendanceComeSummary;
    }

    /**
     * Maps each AttendanceComeStudent to an AttendanceComeStudentPost in order and stores the
     * result, dropping any previous list. It returns this for chaining, as in new
     * AttendanceComePost().setAttendanceComeStudentPosts(students).
     */
    public AttendanceComePost setAttendanceComeStudentPosts(List<AttendanceComeStudent> attendanceComeStudents) {
        attendanceComeStudentPosts = StreamSupport.stream(attendanceComeStudents).map(AttendanceComeStudentPost::new).toList();
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here differs from AttendanceCome: schoolId and the student posts come after types.
     * The constructor below must read in exactly this order, or each later field would get the
     * wrong value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.moduleCode);
        dest.writeString(this.title);
        dest.writeValue(this.checkAttendance);
        dest.writeParcelable(this.attendanceComeSummary, flags);
        dest.writeValue(this.classId);
        dest.writeValue(this.date);
        dest.writeValue(this.canUpdate);
        dest.writeString(this.attendanceNote);
        dest.writeTypedList(this.types);
        dest.writeValue(this.schoolId);
        // writeList writes each element with writeValue. readArrayList at the end of the
        // constructor rebuilds the elements using the AttendanceComeStudentPost class loader.
        dest.writeList(this.attendanceComeStudentPosts);
    }

    protected AttendanceComePost(Parcel in) {
        this.moduleCode = (Integer) in.readValue(Integer.class.getClassLoader());
        this.title = in.readString();
        this.checkAttendance = (Integer) in.readValue(Integer.class.getClassLoader());
        this.attendanceComeSummary = in.readParcelable(AttendanceComeSummary.class.getClassLoader());
        this.classId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.date = (Long) in.readValue(Long.class.getClassLoader());
        this.canUpdate = (Integer) in.readValue(Integer.class.getClassLoader());
        this.attendanceNote = in.readString();
        this.types = in.createTypedArrayList(AttendanceCheckStatus.CREATOR);
        this.schoolId = (Integer) in.readValue(Integer.class.getClassLoader());
        // Reads the list that writeList wrote last. The class loader lets Parcel find the element
        // class when it rebuilds each item.
        this.attendanceComeStudentPosts = in.readArrayList(AttendanceComeStudentPost.class.getClassLoader());
    }

    public static final Parcelable.Creator<AttendanceComePost> CREATOR = new Parcelable.Creator<AttendanceComePost>() {
        @Override
        public AttendanceComePost createFromParcel(Parcel source) {
            return new AttendanceComePost(source);
        }

        @Override
        public AttendanceComePost[] newArray(int size) {
            return new AttendanceComePost[size];
        }
    };

    /**
     * Leaves every field null until it is set.
     */
    public AttendanceComePost() {
    }
}
