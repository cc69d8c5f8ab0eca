/*
 * Carries one student's "come" attendance record in the shape that Gson and Parcel expect. An
 * instance can be filled by Gson from the annotated keys, copied from an AttendanceComeStudent by
 * the copying constructor, or rebuilt from a Parcel through CREATOR or readFromParcel. The server
 * sends its flags as Integers, and boolean helpers compare them with 1 or 0, so a missing key
 * becomes a fixed default instead of an error. Both Parcel read paths must take fields in exactly
 * the order writeToParcel writes them.
 */
package vn.renlerio.kidsonline.parent.data.model.attendance.come;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import vn.renlerio.kidsonline.parent.data.model.attendance.NotableStudent;

/**
 * Overriding the NotableStudent accessors lets code that holds this record as a NotableStudent
 * read and write its id, name, avatar and note.
 */
public class AttendanceComeStudentPost extends NotableStudent {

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
     * Holds only the body temperature as a Float, taken out of the source's thermograph object,
     * and stays null when the source has no thermograph.
     */
    @SerializedName("temperature")
    private Float thermograph;

    @SerializedName("note_check_policy")
    private String noteCheckPolicy;

    @SerializedName("time")
    private String time;

    @SerializedName("has_record_attendance")
    private Integer hasRecordAttendance;

    @SerializedName("image")
    private AttendanceImage image;

    @SerializedName("is_auto_created")
    private Integer isAutoCreated;

    @SerializedName("is_auto_detected")
    private Integer isAutoDetected;

    @SerializedName("is_confirmed")
    private Integer isConfirmed;

    @SerializedName("school_code")
    private String schoolCode;

    @SerializedName("can_take_image")
    private Integer canTakePicture;

    @SerializedName("can_delete_image")
    private Integer canDeleteImage;

    /**
     * Copies the fields of an AttendanceComeStudent one at a time, and reference fields such as
     * the image point at the same objects as the source. Changing the AttendanceImage object
     * through one record therefore shows in the other.
     */
    public AttendanceComeStudentPost(AttendanceComeStudent attendanceComeStudent) {
        studentId = attendanceComeStudent.getStudentId();
        studentName = attendanceComeStudent.getStudentName();
        studentAvatar = attendanceComeStudent.getStudentAvatar();
        note = attendanceComeStudent.getNote();
        type = attendanceComeStudent.getType();
        hasAbsentRequest = attendanceComeStudent.getHasAbsentRequest();
        absentRequestNote = attendanceComeStudent.getAbsentRequestNote();
        absentRequestTime = attendanceComeStudent.getAbsentRequestTime();
        noteCheckPolicy = attendanceComeStudent.getNoteCheckPolicy();
        time = attendanceComeStudent.getTime();

        hasRecordAttendance = attendanceComeStudent.getHasRecordAttendance();
        image = attendanceComeStudent.getImage();
        isAutoCreated = attendanceComeStudent.getIsAutoCreated();
        isAutoDetected = attendanceComeStudent.getIsAutoDetected();
        isConfirmed = attendanceComeStudent.getIsConfirmed();
        schoolCode = attendanceComeStudent.getSchoolCode();
        canTakePicture = attendanceComeStudent.getCanTakePicture();
        canDeleteImage = attendanceComeStudent.getCanDeleteImage();

        // The source keeps its thermograph as an object, and only its body temperature is kept
        // here. When the thermograph is absent the field stays null, so a null object is never
        // dereferenced.
        if (attendanceComeStudent.getThermograph() != null) {
            this.thermograph = attendanceComeStudent.getThermograph().getBodyTemperature();
        }

    }

    public Float getThermograph() {
        return thermograph;
    }

    /**
     * Returns true only when the flag is exactly 1, so null or any other value, such as 0 or 2,
     * means the image cannot be deleted.
     */
    public boolean canDeleteImage() {
        return Integer.valueOf(1).equals(canDeleteImage);
    }

    /**
     * The default runs the other way from canDeleteImage: only an explicit 0 blocks taking a
     * picture. A missing flag (null) or any other value returns true.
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
     * Tests strictly against 1, so a null flag reads as not confirmed, while getIsConfirmed
     * returns the raw value, null included.
     */
    public boolean isConfirmed() {
        return Integer.valueOf(1).equals(isConfirmed);
    }

    public boolean isAutoDetected() {
        return Integer.valueOf(1).equals(isAutoDetected);
    }

    public boolean isAutoCreated() {
        return Integer.valueOf(1).equals(isAutoCreated);
    }

    public AttendanceImage getImage() {
        return image;
    }

    public void setImage(AttendanceImage image) {
        this.image = image;
    }

    public boolean hasRecordAttendance() {
        return Integer.valueOf(1).equals(hasRecordAttendance);
    }

    public String getTime() {
        return time;
    }

    /**
     * Never returns null, because a missing policy note becomes the empty string and callers can
     * put it in text without a null check.
     */
    public String getNoteCheckPolicy() {
        if (noteCheckPolicy == null)
            return "";
        return noteCheckPolicy;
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
     * Like the other flag helpers, only the value 1 counts, and the raw Integer has a setter here
     * but no getter.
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

    /**
     * Leaves every field null, so each flag helper gives its null default until the fields are
     * set.
     */
    public AttendanceComeStudentPost() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Boxed numbers go through writeValue, which tags each value with its type and keeps null, and
     * Strings go through writeString. Both reader paths below must read back field for field in
     * this exact order.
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
        dest.writeValue(this.thermograph);
        dest.writeString(this.noteCheckPolicy);
        dest.writeString(this.time);
        dest.writeValue(this.hasRecordAttendance);
        dest.writeValue(this.image);
        dest.writeValue(this.isAutoCreated);
        dest.writeValue(this.isAutoDetected);
        dest.writeValue(this.isConfirmed);
        dest.writeString(this.schoolCode);
        dest.writeValue(this.canTakePicture);
        dest.writeValue(this.canDeleteImage);
    }

    /**
     * Refills an existing instance from a Parcel in the same sequence as the Parcel constructor.
     * Any change to writeToParcel has to be made in both places.
     */
    public void readFromParcel(Parcel source) {
        this.studentId = (Integer) source.readValue(Integer.class.getClassLoader());
        this.studentName = source.readString();
        this.studentAvatar = source.readString();
        this.note = source.readString();
        this.type = (Integer) source.readValue(Integer.class.getClassLoader());
        this.hasAbsentRequest = (Integer) source.readValue(Integer.class.getClassLoader());
        this.absentRequestNote = source.readString();
        this.absentRequestTime = (Long) source.readValue(Long.class.getClassLoader());
        this.thermograph = (Float) source.readValue(Float.class.getClassLoader());
        this.noteCheckPolicy = source.readString();
        this.time = source.readString();
        this.hasRecordAttendance = (Integer) source.readValue(Integer.class.getClassLoader());
        // The image is read with AttendanceImage's class loader so that readValue can resolve the
        // type it wrote.
        this.image = (AttendanceImage) source.readValue(AttendanceImage.class.getClassLoader());
        this.isAutoCreated = (Integer) source.readValue(Integer.class.getClassLoader());
        this.isAutoDetected = (Integer) source.readValue(Integer.class.getClassLoader());
        this.isConfirmed = (Integer) source.readValue(Integer.class.getClassLoader());
        this.schoolCode = source.readString();
        this.canTakePicture = (Integer) source.readValue(Integer.class.getClassLoader());
        this.canDeleteImage = (Integer) source.readValue(Integer.class.getClassLoader());

    }

    protected AttendanceComeStudentPost(Parcel in) {
        this.studentId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.studentName = in.readString();
        this.studentAvatar = in.readString();
        this.note = in.readString();
        this.type = (Integer) in.readValue(Integer.class.getClassLoader());
        this.hasAbsentRequest = (Integer) in.readValue(Integer.class.getClassLoader());
        this.absentRequestNote = in.readString();
        this.absentRequestTime = (Long) in.readValue(Long.class.getClassLoader());
        this.thermograph = (Float) in.readValue(Float.class.getClassLoader());
        this.noteCheckPolicy = in.readString();
        this.time = in.readString();
        this.hasRecordAttendance = (Integer) in.readValue(Integer.class.getClassLoader());
        this.image = (AttendanceImage) in.readValue(AttendanceImage.class.getClassLoader());
        this.isAutoCreated = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isAutoDetected = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isConfirmed = (Integer) in.readValue(Integer.class.getClassLoader());
        this.schoolCode = in.readString();
        this.canTakePicture = (Integer) in.readValue(Integer.class.getClassLoader());
        this.canDeleteImage = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * The framework uses this factory to rebuild instances through the protected Parcel
     * constructor and to allocate typed arrays.
     */
    public static final Parcelable.Creator<AttendanceComeStudentPost> CREATOR = new Parcelable.Creator<AttendanceComeStudentPost>() {
        @Override
        public AttendanceComeStudentPost createFromParcel(Parcel source) {
            return new AttendanceComeStudentPost(source);
        }

        @Override
        public AttendanceComeStudentPost[] newArray(int size) {
            return new AttendanceComeStudentPost[size];
        }
    };
}
