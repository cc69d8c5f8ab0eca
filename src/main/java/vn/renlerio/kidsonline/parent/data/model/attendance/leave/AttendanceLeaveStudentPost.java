/*
 * Holds one student's pick-up attendance record. It is filled by Gson from the snake_case keys,
 * copied from an AttendanceLeaveStudent, or rebuilt from a Parcel. Integer flags from the server
 * become booleans through null-safe equals against 1 or 0, so each flag's default for null depends
 * on which constant it is compared with. Only student id, name, avatar, note and time cross a
 * Parcel. getCurrentTransporterName resolves transportId against the transporters list to get a
 * display label.
 */
package vn.renlerio.kidsonline.parent.data.model.attendance.leave;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import vn.renlerio.kidsonline.parent.R;
import vn.renlerio.kidsonline.parent.data.model.attendance.NotableStudent;
import vn.renlerio.kidsonline.parent.data.model.attendance.come.AttendanceImage;
import vn.renlerio.kidsonline.parent.data.model.attendance.late.Transporter;

public class AttendanceLeaveStudentPost extends NotableStudent {

    @SerializedName("type")
    private Integer type;
    @SerializedName("is_confirmed")
    private Integer isConfirmed;
    @SerializedName("school_code")
    private String schoolCode;
    @SerializedName("temperature")
    private Float thermograph;
    @SerializedName("time")
    private String time;
    @SerializedName("student_id")
    private Integer studentId;
    /**
     * Gson also accepts the key "name" when reading, but writes the value under "student_name".
     */
    @SerializedName(value = "student_name", alternate = "name")
    private String studentName;
    @SerializedName("student_avatar")
    private String studentAvatar;
    @SerializedName("note")
    private String note;
    @SerializedName("image")
    private AttendanceImage image;
    @SerializedName("is_auto_created")
    private Integer isAutoCreated;
    @SerializedName("is_auto_detected")
    private Integer isAutoDetected;
    @SerializedName("can_take_image")
    private Integer canTakePicture;
    @SerializedName("can_delete_image")
    private Integer canDeleteImage;
    @SerializedName("can_edit")
    private Integer canEdit;
    @SerializedName("transport_id")
    private Integer transportId;
    @SerializedName("transport_is_guardian")
    private Integer transportIsGuardian;
    @SerializedName("type_attendance_late")
    private Integer hasAttendanceLate;
    @SerializedName("class_late_id")
    private Integer classLateId;
    @SerializedName("note_late")
    private String noteLate;
    @SerializedName("student_transporters")
    private List<Transporter> transporters;

    /**
     * Copies what the leave student carries, with who picked the child up and the late class.
     * Permission fields stay null, so canEdit and canTakePicture report true until they are set.
     */
    public AttendanceLeaveStudentPost(AttendanceLeaveStudent student) {
        this.studentId = student.getStudentId();
        this.studentName = student.getStudentName();
        this.studentAvatar = student.getStudentAvatar();
        this.note = student.getNote();
        this.type = student.getType();
        this.time = student.getTime();
        this.image = student.getImage();
        this.isConfirmed = student.getIsConfirmed();
        this.schoolCode = student.getSchoolCode();
        this.transportId = student.getTransportId();
        this.classLateId = student.getClassLateId();
        // The temperature is flattened from the thermograph object to its body temperature; with
        // no thermograph the field stays null and getThermograph returns null.
        if (student.getThermograph() != null) {
            this.thermograph = student.getThermograph().getBodyTemperature();
        }

    }

    public Float getThermograph() {
        return thermograph;
    }

    public void setImage(AttendanceImage image) {
        this.image = image;
    }

    public AttendanceImage getImage() {
        return image;
    }

    /**
     * True only when the server sent exactly 1; null or any other value gives false, the opposite
     * default to canTakePicture.
     */
    public boolean canDeleteImage() {
        return Integer.valueOf(1).equals(canDeleteImage);
    }

    /**
     * Any value other than 0 counts as allowed, so null, 1 or 2 all give true.
     */
    public boolean canTakePicture() {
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

    /**
     * Only exactly 1 counts as confirmed; null and 0 both give false.
     */
    public boolean isConfirmed() {
        return Integer.valueOf(1).equals(isConfirmed);
    }

    /**
     * Only an explicit 0 forbids editing; an object from the no-arg or Parcel constructor has null
     * here and reports true.
     */
    public boolean canEdit() {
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

    public void setTransporters(List<Transporter> transporters) {
        this.transporters = transporters;
    }

    /**
     * Rebuilds objects through the Parcel constructor, so restored copies carry only the five
     * parcelled fields and every other field is null.
     */
    public static final Parcelable.Creator<AttendanceLeaveStudentPost> CREATOR = new Parcelable.Creator<AttendanceLeaveStudentPost>() {
        @Override
        public AttendanceLeaveStudentPost createFromParcel(Parcel source) {
            return new AttendanceLeaveStudentPost(source);
        }

        @Override
        public AttendanceLeaveStudentPost[] newArray(int size) {
            return new AttendanceLeaveStudentPost[size];
        }
    };

    public static Parcelable.Creator<AttendanceLeaveStudentPost> getCREATOR() {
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

    /**
     * The server's "0" means no time and is turned into an empty string; null is returned as null.
     */
    public String getTime() {
        if ("0".equals(time)) {
            return "";
        }
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * The write order must match the read order in the Parcel constructor. writeValue is used for
     * the id so that a null Integer survives the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.studentId);
        dest.writeString(this.studentName);
        dest.writeString(this.studentAvatar);
        dest.writeString(this.note);
        dest.writeString(this.time);
    }

    /**
     * Reads in the same order writeToParcel wrote. Type, confirmation, transport and permission
     * fields are not restored, so canEdit and canTakePicture report true after un-parcelling.
     */
    protected AttendanceLeaveStudentPost(Parcel in) {
        this.studentId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.studentName = in.readString();
        this.studentAvatar = in.readString();
        this.note = in.readString();
        this.time = in.readString();
    }

    /**
     * Leaves every field null; Gson fills them from the JSON keys above.
     */
    public AttendanceLeaveStudentPost() {

    }

    /**
     * Walks transporters and returns the name of the first one whose id equals transportId. With
     * transporters [id 3, id 5] and transportId 5 it returns the second name. If transportId is 7
     * or null, nothing matches and it returns the "pick transporter" string. A null or empty list
     * returns the "don't have transporter" string instead.
     */
    public String getCurrentTransporterName(Context ctx) {
        if (transporters != null && transporters.size() != 0) {
            for (Transporter transporter : transporters) {
                if (transporter.getId().equals(transportId)) {
                    return transporter.getName();
                }
            }
        } else {
            return ctx.getString(R.string.dont_have_transporter);
        }
        return ctx.getString(R.string.pick_transporter);
    }

    /**
     * Zero, because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
