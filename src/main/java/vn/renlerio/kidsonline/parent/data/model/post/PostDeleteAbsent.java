/*
 * Identifies an item by the id given to the constructor, under the "item_id" key, with an optional
 * student id and reason string.
 */
package vn.renlerio.kidsonline.parent.data.model.post;

import com.google.gson.annotations.SerializedName;

public class PostDeleteAbsent {

    @SerializedName("student_id")
    private Integer studentId;

    /**
     * The Java name differs from the JSON key: whatever setReason stores is written as "note".
     */
    @SerializedName("note")
    private String reason;

    @SerializedName("item_id")
    private final Integer absentId;

    public void setStudentId(Integer studentId) {
        this.studentId = studentId;
    }

    public PostDeleteAbsent(Integer absentId) {
        this.absentId = absentId;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
