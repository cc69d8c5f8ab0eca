/*
 * Request body reporting transporter attendance. It carries the device, user, school, the student
 * ids, the date and time, and a list of TransporterPost entries. Each setter returns this, so a
 * caller can build the object in one chained expression before Gson serializes it.
 */
package vn.renlerio.kidsonline.parent.data.model.attendance;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AttendanceTransporterPost {
    @SerializedName("device_id")
    private String deviceId;
    @SerializedName("user_id")
    private Integer userId;
    @SerializedName("school_id")
    private Integer schoolId;
    @SerializedName("student_ids")
    private List<Integer> studentIds;
    @SerializedName("date")
    private Long date;
    @SerializedName("time")
    private Long time;
    /**
     * These two have no setter, so every instance sends attendance_type 2 and is_auto_detected 1.
     */
    @SerializedName("attendance_type") private Integer attendanceType = 2;
    @SerializedName("is_auto_detected") private Integer isAutoDetected = 1;
    /**
     * Sent under the key "transporters" despite the field name. The list reference is stored as
     * given, so later changes to it show up in the body.
     */
    @SerializedName("transporters") private List<TransporterPost> transporterStudents;

    public AttendanceTransporterPost setTime(Long time) {
        this.time = time;
        return this;
    }

    public AttendanceTransporterPost setDate(Long date) {
        this.date = date;
        return this;
    }

    public AttendanceTransporterPost setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public AttendanceTransporterPost setUserId(Integer userId) {
        this.userId = userId;
        return this;
    }

    public AttendanceTransporterPost setSchoolId(Integer schoolId) {
        this.schoolId = schoolId;
        return this;
    }

    public AttendanceTransporterPost setStudentIds(List<Integer> studentIds) {
        this.studentIds = studentIds;
        return this;
    }

    public AttendanceTransporterPost setTransporterStudents(List<TransporterPost> transporterStudents) {
        this.transporterStudents = transporterStudents;
        return this;
    }
}
