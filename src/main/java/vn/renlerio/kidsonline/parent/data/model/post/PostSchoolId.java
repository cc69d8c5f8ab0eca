/*
 * Mutable JSON request body keyed by school; class, date and attendance type are optional and are
 * set after construction.
 */
package vn.renlerio.kidsonline.parent.data.model.post;

import com.google.gson.annotations.SerializedName;

public class PostSchoolId {
    @SerializedName("class_id") private Integer classId;
    @SerializedName("date") private Long date;
    /**
     * Starts at 1, so the attendance_type key is sent even when setAttendanceType is never called.
     */
    @SerializedName("attendance_type") private Integer attendanceType = 1;
    @SerializedName("school_id") private Integer schoolId;

    public PostSchoolId(Integer schoolId) {
        this.schoolId = schoolId;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public void setAttendanceType(Integer attendanceType) {
        this.attendanceType = attendanceType;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }
}
