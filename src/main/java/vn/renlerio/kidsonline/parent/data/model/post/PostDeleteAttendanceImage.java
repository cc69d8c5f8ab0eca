/*
 * Describes one attendance image by school, class, date, attendance type, student and image id.
 * Each value is optional and set through chained builder calls before build(). Nothing here gives
 * the attendance type a default; it stays null unless attendanceType() is called.
 */
package vn.renlerio.kidsonline.parent.data.model.post;

import com.google.gson.annotations.SerializedName;

public class PostDeleteAttendanceImage {
    @SerializedName("school_id")
    private Integer schoolId;

    @SerializedName("class_id")
    private Integer classId;

    @SerializedName("date")
    private Long date;

    @SerializedName("attendance_type")
    private Integer attendanceType;

    @SerializedName("student_id")
    private Integer studentId;

    @SerializedName("image_id")
    private Integer imageId;

    /**
     * Reached only via build(). The builder constructor is private too, so newBuilder() is the
     * single entry point.
     */
    private PostDeleteAttendanceImage(Builder builder) {
        schoolId = builder.schoolId;
        classId = builder.classId;
        date = builder.date;
        attendanceType = builder.attendanceType;
        studentId = builder.studentId;
        imageId = builder.imageId;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Each setter overwrites its field and returns the same builder, so a repeated call keeps only
     * the last value.
     */
    public static final class Builder {
        private Integer schoolId;
        private Integer classId;
        private Long date;
        private Integer attendanceType;
        private Integer studentId;
        private Integer imageId;

        private Builder() {
        }

        public Builder schoolId(Integer val) {
            schoolId = val;
            return this;
        }

        public Builder classId(Integer val) {
            classId = val;
            return this;
        }

        public Builder date(Long val) {
            date = val;
            return this;
        }

        public Builder attendanceType(Integer val) {
            attendanceType = val;
            return this;
        }

        public Builder studentId(Integer val) {
            studentId = val;
            return this;
        }

        public Builder imageId(Integer val) {
            imageId = val;
            return this;
        }

        public PostDeleteAttendanceImage build() {
            return new PostDeleteAttendanceImage(this);
        }
    }
}
