/*
 * Holds a school id, a date, a class id and a list of per-student entries under the JSON keys in
 * the Gson annotations. The constructor is private, so instances come only from the nested
 * builder. Callers chain newBuilder(), any setters in any order, then build(). Fields never set
 * stay null.
 */
package vn.renlerio.kidsonline.parent.data.model.post;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import vn.renlerio.kidsonline.parent.data.model.StudentAcceptAttendance;

public class PostAcceptAttendance {
    @SerializedName("school_id")
    private Integer schoolId;

    @SerializedName("date")
    private Long date;

    @SerializedName("class_id")
    private Integer classId;

    @SerializedName("students")
    private List<StudentAcceptAttendance> students;

    /**
     * Copies each builder value by reference, so the students list is the same list the caller
     * passed in, not a copy.
     */
    private PostAcceptAttendance(Builder builder) {
        schoolId = builder.schoolId;
        date = builder.date;
        classId = builder.classId;
        students = builder.students;
    }

    public static Builder newBuilder() {
        return new Builder();
    }


    public static final class Builder {
        private Integer schoolId;
        private Long date;
        private Integer classId;
        private List<StudentAcceptAttendance> students;

        private Builder() {
        }

        public Builder schoolId(Integer val) {
            schoolId = val;
            return this;
        }

        public Builder date(Long val) {
            date = val;
            return this;
        }

        public Builder classId(Integer val) {
            classId = val;
            return this;
        }

        public Builder students(List<StudentAcceptAttendance> val) {
            students = val;
            return this;
        }

        public PostAcceptAttendance build() {
            return new PostAcceptAttendance(this);
        }
    }
}
