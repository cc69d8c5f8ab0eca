/*
 * Models an attendance sheet as Gson reads it: school and class ids, date, title, flags for
 * whether attendance was taken and whether it may be edited, a note, a summary, the student list
 * and the list of status types. setAttendanceComeStudentPosts turns the students into
 * AttendanceComeStudentPost items, kept in a field that Gson skips. As a Parcelable the sheet
 * carries ten of its fields in one fixed order that writeToParcel and the Parcel constructor
 * share.
 */
package vn.renlerio.kidsonline.parent.data.model.attendance.come;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import java8.util.stream.StreamSupport;

public class AttendanceCome  implements Parcelable {

    @SerializedName("school_id")
    private Integer schoolId;

    @SerializedName("summary")
    private AttendanceComeSummary attendanceComeSummary = null;

    @SerializedName("students")
    private List<AttendanceComeStudent> attendanceComeStudents = null;

    // Kept out of JSON: "students" above is the sheet's key, and a second field under it makes
    // Gson refuse the class. AttendanceComePost sends the students in this form.
    private transient List<AttendanceComeStudentPost> attendanceComeStudentPosts = null;

    public List<AttendanceComeStudentPost> getAttendanceComeStudentPosts() {
        return attendanceComeStudentPosts;
    }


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
     * Editing is allowed only when can_update is exactly 1. Null, 0 or any other number gives
     * false.
     */
    public boolean canUpdate() {
        return Integer.valueOf(1).equals(canUpdate);
    }

    /**
     * True only when check_attendance is exactly 1, so a sheet that arrives without the field
     * counts as not yet taken.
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

    public List<AttendanceComeStudent> getAttendanceComeStudents() {
        return attendanceComeStudents;
    }

    public void setAttendanceComeStudents(List<AttendanceComeStudent> attendanceComeStudents) {
        this.attendanceComeStudents = attendanceComeStudents;
    }

    /**
     * Builds one AttendanceComeStudentPost per student, in list order, through that class's
     * constructor, and replaces any earlier list. An empty input gives an empty list. Returns this
     * so the call can be chained.
     */
    public AttendanceCome setAttendanceComeStudentPosts(List<AttendanceComeStudent> attendanceComeStudents) {
        attendanceComeStudentPosts = StreamSupport.stream(attendanceComeStudents).map(AttendanceComeStudentPost::new).toList();
        return this;
    }

    public AttendanceCome() {}

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes ten values whose order the Parcel constructor mirrors. schoolId and the post list are
     * not written, so a copy rebuilt from the parcel has both set to null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.moduleCode);
        dest.writeString(this.title);
        dest.writeValue(this.checkAttendance);
        dest.writeParcelable(this.attendanceComeSummary, flags);
        // writeTypedList pairs with createTypedArrayList in the constructor, which rebuilds each
        // student through AttendanceComeStudent.CREATOR. The status types at the end are handled
        // the same way.
        dest.writeTypedList(this.attendanceComeStudents);
        dest.writeValue(this.classId);
        dest.writeValue(this.date);
        dest.writeValue(this.canUpdate);
        dest.writeString(this.attendanceNote);
        dest.writeTypedList(this.types);
    }

    protected AttendanceCome(Parcel in) {
        this.moduleCode = (Integer) in.readValue(Integer.class.getClassLoader());
        this.title = in.readString();
        this.checkAttendance = (Integer) in.readValue(Integer.class.getClassLoader());
        // readParcelable needs the summary's class loader so Parcel can find that class's creator
        // when it rebuilds the object.
        this.attendanceComeSummary = in.readParcelable(AttendanceComeSummary.class.getClassLoader());
        this.attendanceComeStudents = in.createTypedArrayList(AttendanceComeStudent.CREATOR);
        this.classId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.date = (Long) in.readValue(Long.class.getClassLoader());
        this.canUpdate = (Integer) in.readValue(Integer.class.getClassLoader());
        this.attendanceNote = in.readString();
        // Reads the last value written, using the AttendanceCheckStatus creator to match the
        // writeTypedList call for types.
        this.types = in.createTypedArrayList(AttendanceCheckStatus.CREATOR);
    }

    public static final Creator<AttendanceCome> CREATOR = new Creator<AttendanceCome>() {
        @Override
        public AttendanceCome createFromParcel(Parcel source) {
            return new AttendanceCome(source);
        }

        @Override
        public AttendanceCome[] newArray(int size) {
            return new AttendanceCome[size];
        }
    };
}
