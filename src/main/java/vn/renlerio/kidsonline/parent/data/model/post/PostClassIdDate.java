/*
 * Pairs a class id and a date, optionally with a school id and a student id, for a Gson payload
 * whose "attendance_type" is set to 2 by either constructor.
 */
package vn.renlerio.kidsonline.parent.data.model.post;

import com.google.gson.annotations.SerializedName;

public class PostClassIdDate {
    @SerializedName("attendance_type")
    private Integer attendanceType;

    @SerializedName("class_id")
    private Integer classId;


    @SerializedName("school_id")
    private Integer schoolId;

    @SerializedName("student_id")
    private Integer studentId;

    @SerializedName("date")
    private Long date;

    public PostClassIdDate(Integer schoolId, Integer classId, Long date) {
        this.attendanceType = 2;
        this.classId = classId;
        this.schoolId = schoolId;
        this.date = date;
    }

    /**
     * Unlike the three-argument form, leaves schoolId null. studentId stays null in both forms
     * until setStudentId is called.
     */
    public PostClassIdDate(Integer classId, Long date) {
        this.attendanceType = 2;
        this.classId = classId;
        this.date = date;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

}
