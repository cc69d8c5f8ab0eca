/*
 * Sends a list of class ids under "array_class_id" together with a final time. Its load type
 * starts at 0 rather than the 1 used by the single-class form. setLoadType and setStudentId adjust
 * the rest.
 */
package vn.renlerio.kidsonline.parent.data.model.post;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PostClassIdsTime {

    @SerializedName("load_type")
    private Integer loadType;

    @SerializedName("array_class_id")
    private final List<Integer> classIds;

    @SerializedName("student_id")
    private Integer studentId;

    @SerializedName("time")
    private final Long time;

    public PostClassIdsTime(List<Integer> classIds, Long time) {
        this.loadType = 0;
        this.classIds = classIds;
        this.time = time;
    }

    public void setStudentId(Integer studentId) {
        this.studentId = studentId;
    }

    public void setLoadType(Integer loadType) {
        this.loadType = loadType;
    }

}
