package vn.renlerio.kidsonline.parent.data.model.attendance.late;

import com.google.gson.annotations.SerializedName;

/**
 * A class that keeps children picked up late, one of the choices for a student's leave.
 */
public class ClassLate {
    @SerializedName(value = "class_id", alternate = "id")
    private Integer classId;

    @SerializedName(value = "class_name", alternate = "name")
    private String className;

    public Integer getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }
}
