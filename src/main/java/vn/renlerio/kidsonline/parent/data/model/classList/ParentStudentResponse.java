/*
 * Gson-mapped response holding one student and that student's transporters. It has getters and no
 * setters, so only Gson fills its fields.
 */
package vn.renlerio.kidsonline.parent.data.model.classList;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import vn.renlerio.kidsonline.parent.data.model.login.Student;
import vn.renlerio.kidsonline.parent.data.model.login.TransporterStudent;

public class ParentStudentResponse {

    @SerializedName("student")
    private Student student;

    @SerializedName("transporters")
    private List<TransporterStudent> transporters;

    public Student getStudent() {
        return student;
    }

    public List<TransporterStudent> getTransporters() {
        return transporters;
    }

}
