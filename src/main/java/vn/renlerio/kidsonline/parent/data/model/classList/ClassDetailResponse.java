/*
 * Gson-mapped response that pairs one class record, read from the JSON key "class", with the list
 * of students in it. Plain getters and setters expose both fields, and either field stays null
 * when its key is absent.
 */
package vn.renlerio.kidsonline.parent.data.model.classList;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import vn.renlerio.kidsonline.parent.data.model.login.Student;

public class ClassDetailResponse {

    /**
     * "class" is a Java keyword, so the field has another name and the annotation supplies the
     * key. The type is fully qualified because a bare Class would resolve to java.lang.Class.
     */
    @SerializedName("class")
    private vn.renlerio.kidsonline.parent.data.model.login.Class aClass;

    @SerializedName("students")
    private List<Student> students;

    public vn.renlerio.kidsonline.parent.data.model.login.Class getaClass() {
        return aClass;
    }

    public void setaClass(vn.renlerio.kidsonline.parent.data.model.login.Class aClass) {
        this.aClass = aClass;
    }

    public List<Student> getStudents() {
        return students;
    }

    public void setStudents(List<Student> students) {
        this.students = students;
    }
}
