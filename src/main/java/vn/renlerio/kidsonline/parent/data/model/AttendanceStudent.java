/*
 * Holds one student row for attendance, filled either by Gson from JSON or by the of factory from
 * a login Student. Display code reads it through getters that fall back on defaults. getIndex
 * turns a null index into -1, and the name getters prefer or append the alternate name only when
 * it is non-empty.
 */
package vn.renlerio.kidsonline.parent.data.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import vn.renlerio.kidsonline.parent.data.model.login.Student;
import vn.renlerio.kidsonline.parent.data.model.login.TransporterStudent;

public class AttendanceStudent {

    @SerializedName("student_id")
    private Integer studentId;

    @SerializedName("student_name")
    private String studentName;

    /**
     * Stays null unless the instance is built through of, since it has no setter.
     */
    private String transporterName = null;

    /**
     * Gson accepts either the "another" key or the "another_name" key for this field.
     */
    @SerializedName(value = "another", alternate = "another_name")
    private String anotherName;

    @SerializedName("class_id")
    private Integer classId;

    @SerializedName("class_name")
    private String className;

    @SerializedName("confidence")
    private Float confidence;

    @SerializedName("similarity")
    private Float similarity;

    @SerializedName("index")
    private Integer index;

    @SerializedName("attendance_image_path")
    private String attendanceImagePath;

    public String getTransporterName() {
        return transporterName;
    }

    /**
     * Copies identity and class fields from a Student and builds transporterName by joining, with
     * ", ", the names of transporters whose isExists is true, then trimming the result. For
     * example, transporters A (exists), B (not) and C (exists) give "A, C", and none existing
     * gives an empty string. The image path is set to empty rather than left null.
     */
    public static AttendanceStudent of(Student student) {
        AttendanceStudent attendanceStudent = new AttendanceStudent();
        attendanceStudent.studentId = student.getId();
        attendanceStudent.studentName = student.getName();
        attendanceStudent.classId = student.getClassId();
        attendanceStudent.className = student.getClassName();
        attendanceStudent.anotherName = student.getAnother();
        attendanceStudent.attendanceImagePath = "";
        attendanceStudent.index = student.getCurrentIdentityIndex();
        attendanceStudent.transporterName = StreamSupport.stream(student.getTransporters())
                .filter(TransporterStudent::isExists)
                .map(TransporterStudent::getName)
                .collect(Collectors.joining(", "))
                .trim();
        return attendanceStudent;
    }

    /**
     * Returns -1 when no index was provided, so callers always get a non-null value.
     */
    public Integer getIndex() {
        return index == null ? -1 : index;
    }

    public String getAttendanceImagePath() {
        return attendanceImagePath;
    }

    public Integer getStudentId() {
        return studentId;
    }

    public void setStudentId(Integer studentId) {
        this.studentId = studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so either one falls back to studentName.
     */
    public String getShortName() {
        if (!TextUtils.isEmpty(anotherName))
            return anotherName;
        return studentName;
    }

    /**
     * With studentName "An" and anotherName "Bee" this returns "An (Bee)". A null or empty
     * anotherName returns studentName alone.
     */
    public String getStudentNameWithAnother() {
        if (!TextUtils.isEmpty(anotherName))
            return studentName + " (" + anotherName + ")";
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public Integer getClassId() {
        return classId;
    }

    public void setClassId(Integer classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public Float getConfidence() {
        return confidence;
    }

    public void setConfidence(Float confidence) {
        this.confidence = confidence;
    }

    public Float getSimilarity() {
        return similarity;
    }

    public void setSimilarity(Float similarity) {
        this.similarity = similarity;
    }
}
