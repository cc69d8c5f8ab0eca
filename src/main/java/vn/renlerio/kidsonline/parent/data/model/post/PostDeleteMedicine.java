/*
 * Targets one item by the id given to the constructor, with an optional type, student id and text
 * set afterward.
 */
package vn.renlerio.kidsonline.parent.data.model.post;

import com.google.gson.annotations.SerializedName;

public class PostDeleteMedicine {

    @SerializedName("student_id")
    private Integer studentId;

    /**
     * Despite the Java name, the value from setReason is written under the "symptom" key.
     */
    @SerializedName("symptom")
    private String reason;

    @SerializedName("type")
    private Integer type;

    @SerializedName("item_id")
    private final Integer itemId;

    public void setType(Integer type) {
        this.type = type;
    }

    public void setStudentId(Integer studentId) {
        this.studentId = studentId;
    }

    public PostDeleteMedicine(Integer itemId) {
        this.itemId = itemId;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
