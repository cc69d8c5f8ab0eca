/*
 * Represents one student in a late-attendance session: the class, the attendance and leave times,
 * the user who recorded it, the student's transporter list and the chosen transporter id. Gson
 * fills it from the annotated keys, and CREATOR rebuilds it from a Parcel.
 * getCurrentTransporterName turns the chosen id into a display name and falls back to Android
 * string resources when it cannot. Several ids and flags are primitive ints, so a missing JSON key
 * gives 0 rather than null.
 */
package vn.renlerio.kidsonline.parent.data.model.attendance.late;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import vn.renlerio.kidsonline.parent.R;
import vn.renlerio.kidsonline.parent.data.model.attendance.NotableStudent;

public class AttendanceLateStudent extends NotableStudent {

    /**
     * Stored as a primitive int, although the NotableStudent accessors use Integer: getStudentId
     * boxes it and setStudentId unboxes it.
     */
    @Expose
    @SerializedName("student_id")
    private int studentId;

    @Expose
    @SerializedName("student_name")
    private String studentName;

    @Expose
    @SerializedName("student_avatar")
    private String studentAvatar;

    @Expose
    @SerializedName("class_id")
    private int classId;

    @Expose
    @SerializedName("class_name")
    private String className;

    @Expose
    @SerializedName("student_transporters")
    private List<Transporter> studentTransporters = null;

    /**
     * Holds the chosen transporter, which getCurrentTransporterName matches against the ids in
     * studentTransporters. It is 0 when the key is absent.
     */
    @Expose
    @SerializedName("transporter_id")
    private int transporterId;

    @Expose
    @SerializedName("type_attendance")
    private int typeAttendance;

    @Expose
    @SerializedName("time_attendance")
    private Long timeAttendance;

    @Expose
    @SerializedName("time_leave")
    private Long timeLeave;

    @Expose
    @SerializedName("attendance_user")
    private String attendanceUser;

    @Expose
    @SerializedName("note")
    private String note;

    @Expose
    @SerializedName("can_delete")
    private int canDelete;

    @SerializedName("has_attendance_late")
    private Integer hasAttendanceLate;

    @SerializedName("class_late_id")
    private Integer classLateId;

    public AttendanceLateStudent() {
    }

    /**
     * Reads in the order writeToParcel writes, which is not the field declaration order: class
     * first, then student, times, transporter id, note, user, list and flags. Keep the two methods
     * in step.
     */
    protected AttendanceLateStudent(Parcel in) {
        this.classId = in.readInt();
        this.className = in.readString();
        this.studentId = in.readInt();
        this.studentName = in.readString();
        this.studentAvatar = in.readString();
        this.timeLeave = (Long) in.readValue(Long.class.getClassLoader());
        this.typeAttendance = in.readInt();
        this.timeAttendance = (Long) in.readValue(Long.class.getClassLoader());
        this.transporterId = in.readInt();
        this.note = in.readString();
        this.attendanceUser = in.readString();
        // A null transporter list written with writeTypedList comes back null here, not empty.
        this.studentTransporters = in.createTypedArrayList(Transporter.CREATOR);
        this.canDelete = in.readInt();
        this.hasAttendanceLate = (Integer) in.readValue(Integer.class.getClassLoader());
        this.classLateId = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<AttendanceLateStudent> CREATOR = new Parcelable.Creator<AttendanceLateStudent>() {
        @Override
        public AttendanceLateStudent createFromParcel(Parcel source) {
            return new AttendanceLateStudent(source);
        }

        @Override
        public AttendanceLateStudent[] newArray(int size) {
            return new AttendanceLateStudent[size];
        }
    };

    /**
     * Returns true only for exactly 1, so null and 0 both mean no late attendance.
     */
    public boolean hasAttendanceLate() {
        return Integer.valueOf(1).equals(hasAttendanceLate);
    }

    public void setTransporterId(int transporterId) {
        this.transporterId = transporterId;
    }

    /**
     * Has three outcomes. With no transporters at all it returns the "dont_have_transporter"
     * string. Otherwise it returns the name of the first transporter whose non-null id equals
     * transporterId, and failing that the "pick_transporter" string. For example, with
     * transporters whose ids are 5 and 7, a transporterId of 7 returns the second one's name and a
     * transporterId of 0 returns the pick prompt.
     */
    public String getCurrentTransporterName(Context context) {
        if (studentTransporters == null || studentTransporters.size() == 0)
            return context.getString(R.string.dont_have_transporter);

        for (Transporter transporter : studentTransporters) {
            // transporterId is boxed for equals, so an Integer id of 7 matches an int of 7, and
            // null ids are skipped before the call.
            if (transporter.getId() != null && transporter.getId().equals(transporterId))
                return transporter.getName();
        }

        return context.getString(R.string.pick_transporter);
    }

    public void setClassLateId(Integer classLateId) {
        this.classLateId = classLateId;
    }

    public void setTimeLeave(Long timeLeave) {
        this.timeLeave = timeLeave;
    }

    public int getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public Long getTimeLeave() {
        return timeLeave;
    }

    public int getTypeAttendance() {
        return typeAttendance;
    }

    public Long getTimeAttendance() {
        return timeAttendance;
    }

    public int getTransporterId() {
        return transporterId;
    }

    public String getAttendanceUser() {
        return attendanceUser;
    }

    /**
     * May return null, unlike the list getter on AttendanceLate, so callers must check before they
     * iterate.
     */
    public List<Transporter> getStudentTransporters() {
        return studentTransporters;
    }

    public int getCanDelete() {
        return canDelete;
    }

    @Override
    public Integer getStudentId() {
        return studentId;
    }

    /**
     * The argument is unboxed into an int field, so passing null throws a NullPointerException.
     */
    public void setStudentId(Integer studentId) {
        this.studentId = studentId;
    }

    @Override
    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    @Override
    public String getStudentAvatar() {
        return studentAvatar;
    }

    public void setStudentAvatar(String studentAvatar) {
        this.studentAvatar = studentAvatar;
    }

    @Override
    public String getNote() {
        return note;
    }

    @Override
    public void setNote(String note) {
        this.note = note;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Primitive fields use writeInt, nullable Longs and Integers use writeValue so that null is
     * kept, and the transporter list is written as a typed list of Transporter parcels.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.classId);
        dest.writeString(this.className);
        dest.writeInt(this.studentId);
        dest.writeString(this.studentName);
        dest.writeString(this.studentAvatar);
        dest.writeValue(this.timeLeave);
        dest.writeInt(this.typeAttendance);
        dest.writeValue(this.timeAttendance);
        dest.writeInt(this.transporterId);
        dest.writeString(this.note);
        dest.writeString(this.attendanceUser);
        dest.writeTypedList(this.studentTransporters);
        dest.writeInt(this.canDelete);
        dest.writeValue(this.hasAttendanceLate);
        dest.writeValue(this.classLateId);
    }
}
