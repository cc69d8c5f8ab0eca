/*
 * Holds one student's row in an attendance sheet as Gson reads it: identity, note, chosen type,
 * absence-request details, temperature reading, check-in image and time, policy note, school code,
 * and a set of Integer flags such as confirmed, auto-detected or auto-created. Each flag is kept
 * raw behind a plain getter and also read through a boolean helper, and most helpers count only
 * the value 1 as true. The id, name, avatar and note accessors that the NotableStudent parent type
 * declares are served from this class's own fields. All nineteen fields are parceled in one order
 * shared by writeToParcel and the Parcel constructor.
 */
package vn.renlerio.kidsonline.parent.data.model.attendance.come;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import vn.renlerio.kidsonline.parent.data.model.attendance.NotableStudent;
import vn.renlerio.kidsonline.parent.data.model.attendance.Thermograph;

public class AttendanceComeStudent extends NotableStudent {

    @SerializedName("student_id")
    private Integer studentId;
    @SerializedName("name")
    private String studentName;
    @SerializedName("avatar")
    private String studentAvatar;
    @SerializedName("note")
    private String note;
    @SerializedName("type")
    private Integer type;
    @SerializedName("has_absent_request")
    private Integer hasAbsentRequest;
    @SerializedName("absent_request_note")
    private String absentRequestNote;
    @SerializedName("absent_request_time")
    private Long absentRequestTime;

    /**
     * Parsed from the "temperature" key and parceled with writeParcelable, so the Thermograph type
     * has to remain Parcelable.
     */
    @SerializedName("temperature")
    private Thermograph thermograph;

    public Thermograph getThermograph() {
        return thermograph;
    }

    public Integer getHasAbsentRequest() {
        return hasAbsentRequest;
    }

    @SerializedName("has_record_attendance")
    private Integer hasRecordAttendance;

    @SerializedName("is_auto_created")
    private Integer isAutoCreated;
    @SerializedName("is_confirmed")
    private Integer isConfirmed;
    @SerializedName("is_auto_detected")
    private Integer isAutoDetected;
    @SerializedName("can_take_image")
    private Integer canTakePicture;
    @SerializedName("can_delete_image")
    private Integer canDeleteImage;
    @SerializedName("image")
    private AttendanceImage image;
    @SerializedName("time")
    private String time;
    @SerializedName("note_check_policy")
    private String noteCheckPolicy;
    @SerializedName("school_code")
    private String schoolCode;

    public Integer getHasRecordAttendance() {
        return hasRecordAttendance;
    }

    public Integer getIsAutoCreated() {
        return isAutoCreated;
    }

    public Integer getIsAutoDetected() {
        return isAutoDetected;
    }

    public Integer getCanTakePicture() {
        return canTakePicture;
    }

    public Integer getCanDeleteImage() {
        return canDeleteImage;
    }

    /**
     * Deleting is allowed only when can_delete_image is exactly 1. Null or 0 gives false.
     */
    public boolean canDeleteImage() {
        return Integer.valueOf(1).equals(canDeleteImage);
    }

    /**
     * Unlike the other flags, this one defaults to allowed: only the exact value 0 blocks it. So
     * null gives true, 0 gives false, and 1 or 2 give true.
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
     * True only when is_confirmed is exactly 1, so setIsConfirmed(null) or setIsConfirmed(0) makes
     * it false.
     */
    public boolean isConfirmed() {
        return Integer.valueOf(1).equals(isConfirmed);
    }

    /**
     * True only when is_auto_detected is exactly 1. A missing value gives false.
     */
    public boolean isAutoDetected() {
        return Integer.valueOf(1).equals(isAutoDetected);
    }

    /**
     * True only when is_auto_created is exactly 1. A missing value gives false.
     */
    public boolean isAutoCreated() {
        return Integer.valueOf(1).equals(isAutoCreated);
    }

    public AttendanceImage getImage() {
        return image;
    }

    public void setImage(AttendanceImage image) {
        this.image = image;
    }

    /**
     * True only when has_record_attendance is exactly 1. getHasRecordAttendance still exposes the
     * raw value, null included.
     */
    public boolean hasRecordAttendance() {
        return Integer.valueOf(1).equals(hasRecordAttendance);
    }

    public String getTime() {
        return time;
    }

    /**
     * Turns null into "" only on the way out. The field itself stays null and is parceled as null.
     */
    public String getNoteCheckPolicy() {
        return noteCheckPolicy == null ? "" : noteCheckPolicy;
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

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * Exactly 1 gives true, while getHasAbsentRequest returns the raw value, which may be null.
     */
    public boolean hasAbsentRequest() {
        return Integer.valueOf(1).equals(hasAbsentRequest);
    }

    public void setHasAbsentRequest(Integer hasAbsentRequest) {
        this.hasAbsentRequest = hasAbsentRequest;
    }

    public String getAbsentRequestNote() {
        return absentRequestNote;
    }

    public void setAbsentRequestNote(String absentRequestNote) {
        this.absentRequestNote = absentRequestNote;
    }

    public Long getAbsentRequestTime() {
        return absentRequestTime;
    }

    public void setAbsentRequestTime(Long absentRequestTime) {
        this.absentRequestTime = absentRequestTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nineteen values in a fixed order, and the Parcel constructor reads them back in that
     * same order. A new field has to be added at the same spot in both, or every later value
     * shifts.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.studentId);
        dest.writeString(this.studentName);
        dest.writeString(this.studentAvatar);
        dest.writeString(this.note);
        dest.writeValue(this.type);
        dest.writeValue(this.hasAbsentRequest);
        dest.writeString(this.absentRequestNote);
        dest.writeValue(this.absentRequestTime);
        dest.writeValue(this.hasRecordAttendance);
        dest.writeValue(this.isAutoCreated);
        dest.writeValue(this.isConfirmed);
        dest.writeValue(this.isAutoDetected);
        dest.writeValue(this.canTakePicture);
        dest.writeValue(this.canDeleteImage);
        // image goes through writeValue, so the matching readValue in the constructor needs
        // AttendanceImage's class loader to rebuild it.
        dest.writeValue(this.image);
        dest.writeString(this.time);
        dest.writeString(this.noteCheckPolicy);
        dest.writeString(this.schoolCode);
        // The thermograph is written last and pairs with the readParcelable call at the end of the
        // constructor.
        dest.writeParcelable(this.thermograph, flags);
    }

    /**
     * Leaves every field null until a setter or parsing fills it.
     */
    public AttendanceComeStudent() {
    }

    protected AttendanceComeStudent(Parcel in) {
        this.studentId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.studentName = in.readString();
        this.studentAvatar = in.readString();
        this.note = in.readString();
        this.type = (Integer) in.readValue(Integer.class.getClassLoader());
        this.hasAbsentRequest = (Integer) in.readValue(Integer.class.getClassLoader());
        this.absentRequestNote = in.readString();
        this.absentRequestTime = (Long) in.readValue(Long.class.getClassLoader());
        this.hasRecordAttendance = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isAutoCreated = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isConfirmed = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isAutoDetected = (Integer) in.readValue(Integer.class.getClassLoader());
        this.canTakePicture = (Integer) in.readValue(Integer.class.getClassLoader());
        this.canDeleteImage = (Integer) in.readValue(Integer.class.getClassLoader());
        this.image = (AttendanceImage) in.readValue(AttendanceImage.class.getClassLoader());
        this.time = in.readString();
        this.noteCheckPolicy = in.readString();
        this.schoolCode = in.readString();
        // Reads the last value written, so any field added after thermograph in writeToParcel must
        // be read after this line.
        this.thermograph = in.readParcelable(Thermograph.class.getClassLoader());
    }

    public static final Parcelable.Creator<AttendanceComeStudent> CREATOR = new Parcelable.Creator<AttendanceComeStudent>() {
        @Override
        public AttendanceComeStudent createFromParcel(Parcel source) {
            return new AttendanceComeStudent(source);
        }

        @Override
        public AttendanceComeStudent[] newArray(int size) {
            return new AttendanceComeStudent[size];
        }
    };
}
