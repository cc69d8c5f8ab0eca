/*
 * Gson-bound response holding two lists read from the JSON keys "students" and
 * "cannot_detect_faces". Neither field is initialized, so a list is null when its key is absent.
 * The setters store whatever reference they are given.
 */
package vn.renlerio.kidsonline.parent.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AttendanceResponse {

    @SerializedName("students")
    private List<AttendanceStudent> students;

    @SerializedName("cannot_detect_faces")
    private List<CanNotDetectFace> canNotDetectFaces;

    public List<AttendanceStudent> getStudents() {
        return students;
    }

    public void setStudents(List<AttendanceStudent> students) {
        this.students = students;
    }

    public List<CanNotDetectFace> getCanNotDetectFaces() {
        return canNotDetectFaces;
    }

    public void setCanNotDetectFaces(List<CanNotDetectFace> canNotDetectFaces) {
        this.canNotDetectFaces = canNotDetectFaces;
    }
}
