/*
 * One student's row in a leave-attendance sheet, filled by Gson and extending NotableStudent,
 * whose id, name, avatar and note accessors it overrides. Integer flags become booleans in two
 * ways. canDeleteImage and isConfirmed need exactly 1, while canEdit and canTakePicture are true
 * unless exactly 0, so a missing value allows them. Only id, name, avatar, note and time pass
 * through a Parcel, so transport, late pick-up, image, temperature and confirmation data are
 * dropped. getCurrentTransporterName matches transportId against the transporter list to choose a
 * label.
 */
package vn.renlerio.kidsonline.parent.data.model.attendance.leave;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import vn.renlerio.kidsonline.parent.R;
import vn.renlerio.kidsonline.parent.data.model.attendance.NotableStudent;
import vn.renlerio.kidsonline.parent.data.model.attendance.Thermograph;
import vn.renlerio.kidsonline.parent.data.model.attendance.come.AttendanceImage;
import vn.renlerio.kidsonline.parent.data.model.attendance.late.Transporter;

public class AttendanceLeaveStudent extends NotableStudent {
    public static final Parcelable.Creator<AttendanceLeaveStudent> CREATOR = new Parcelable.Creator<AttendanceLeaveStudent>() {
        @Override
        public AttendanceLeaveStudent createFromParcel(Parcel in) {
            return new AttendanceLeaveStudent(in);
        }

        @Override
        public AttendanceLeaveStudent[] newArray(int size) {
            return new AttendanceLeaveStudent[size];
        }
    };

    @SerializedName("student_id")
    private Integer studentId;
    /**
     * Gson fills this from either "student_name" or the alternate key "name".
     */
    @SerializedName(alternate = "name", value = "student_name")
    private String studentName;
    @SerializedName("student_avatar")
    private String studentAvatar;
    @SerializedName("school_code")
    private String schoolCode;
    @SerializedName("note")
    private String note;
    @SerializedName("time")
    private String time;
    @SerializedName("type")
    private Integer type;
    /**
     * Selects one entry of transporters by id; getCurrentTransporterName resolves it to a name.
     */
    @SerializedName("transport_id")
    private Integer transportId;
    @SerializedName("class_late_id")
    private Integer classLateId;
    @SerializedName("transport_is_guardian")
    private Integer transportIsGuardian;
    @SerializedName("type_attendance_late")
    private Integer hasAttendanceLate;
    @SerializedName("note_late")
    private String noteLate;
    @SerializedName("can_edit")
    private Integer canEdit;
    @SerializedName("student_transporters")
    private List<Transporter> transporters;
    @SerializedName("image")
    private AttendanceImage image;
    @SerializedName("is_confirmed")
    private Integer isConfirmed;
    @SerializedName("can_delete_image")
    private Integer canDeleteImage;
    @SerializedName("can_take_image")
    private Integer canTakePicture;
    @SerializedName("temperature")
    private Thermograph thermograph;
    @SerializedName("is_auto_detected")
    private Integer isAutoDetected;
    @SerializedName("is_auto_created")
    private Integer isAutoCreated;

    public Thermograph getThermograph() {
        return thermograph;
    }

    public void setImage(AttendanceImage image) {
        this.image = image;
    }

    public AttendanceImage getImage() {
        return image;
    }

    public boolean canDeleteImage() {
        // Deleting is allowed only when the value is exactly 1. A null value denies it.
        return Integer.valueOf(1).equals(canDeleteImage);
    }

    public boolean canTakePicture() {
        // Default-allow: null gives true, 0 gives false, and 2 gives true.
        return !Integer.valueOf(0).equals(canTakePicture);
    }

    public void setIsConfirmed(Integer isConfirmed) {
        this.isConfirmed = isConfirmed;
    }

    public Integer getIsConfirmed() {
        return isConfirmed;
    }

    public String getSchoolCode() {
        return schoolCode;
    }

    public boolean isConfirmed() {
        // Only exactly 1 counts as confirmed. The raw value stays available through
        // getIsConfirmed.
        return Integer.valueOf(1).equals(isConfirmed);
    }

    public boolean canEdit() {
        // Same default-allow rule as canTakePicture: editing is blocked only by an explicit 0.
        return !Integer.valueOf(0).equals(canEdit);
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getClassLateId() {
        return classLateId;
    }

    public void setClassLateId(Integer classLateId) {
        this.classLateId = classLateId;
    }

    public Integer getTransportId() {
        return transportId;
    }

    public void setTransportId(Integer transportId) {
        this.transportId = transportId;
    }

    public Integer getTransportIsGuardian() {
        return transportIsGuardian;
    }

    public void setTransportIsGuardian(Integer transportIsGuardian) {
        this.transportIsGuardian = transportIsGuardian;
    }

    public Integer getHasAttendanceLate() {
        return hasAttendanceLate;
    }

    public void setHasAttendanceLate(Integer hasAttendanceLate) {
        this.hasAttendanceLate = hasAttendanceLate;
    }

    public String getNoteLate() {
        return noteLate;
    }

    public void setNoteLate(String noteLate) {
        this.noteLate = noteLate;
    }

    public Integer getCanEdit() {
        return canEdit;
    }

    public void setCanEdit(Integer canEdit) {
        this.canEdit = canEdit;
    }

    public List<Transporter> getTransporters() {
        return transporters;
    }

    public void setTransporters(List<Transporter> transporterList) {
        this.transporters = transporterList;
    }

    public static Parcelable.Creator<AttendanceLeaveStudent> getCREATOR() {
        return CREATOR;
    }

    @Override
    public Integer getStudentId() {
        return studentId;
    }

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

    public String getTime() {
        // A time of "0" is shown as an empty string, while null stays null. For example, "0" gives
        // "" and "07:30" gives "07:30". The raw "0" is still what gets parceled.
        if ("0".equals(time)) {
            return "";
        }
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(studentId);
        dest.writeString(studentName);
        dest.writeString(studentAvatar);
        dest.writeString(note);
        dest.writeString(time);
    }

    public AttendanceLeaveStudent() {
    }

    /**
     * Must read in the same order as writeToParcel. Fields not written stay at their Java
     * defaults, which is null for these boxed and reference types.
     */
    protected AttendanceLeaveStudent(Parcel in) {
        studentId = (Integer) in.readValue(Integer.class.getClassLoader());
        studentName = in.readString();
        studentAvatar = in.readString();
        note = in.readString();
        time = in.readString();
    }

    /**
     * A null or empty list gives the "no transporter" string. Otherwise it returns the name of the
     * first transporter whose id equals transportId. If none match, including when transportId is
     * null, it gives the "pick transporter" prompt. For example, with [{4,"Bus A"}], transportId 4
     * gives "Bus A" and 9 gives the prompt.
     */
    public String getCurrentTransporterName(Context context) {
        if (transporters == null || transporters.size() == 0) {
            return context.getString(R.string.dont_have_transporter);
        }
        for (Transporter transporter : transporters) {
            if (transporter.getId().equals(transportId)) {
                return transporter.getName();
            }
        }
        return context.getString(R.string.pick_transporter);
    }
}
