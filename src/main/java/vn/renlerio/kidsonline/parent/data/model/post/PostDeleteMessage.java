/*
 * Matches the absence payload field for field: an item id fixed at construction, plus an optional
 * student id and reason text.
 */
package vn.renlerio.kidsonline.parent.data.model.post;

import com.google.gson.annotations.SerializedName;

public class PostDeleteMessage {

    @SerializedName("student_id")
    private Integer studentId;

    /**
     * setReason's value is serialized as "note", not "reason".
     */
    @SerializedName("note")
    private String reason;

    @SerializedName("item_id")
    private final Integer absentId;

    public void setStudentId(Integer studentId) {
        this.studentId = studentId;
    }

    public PostDeleteMessage(Integer absentId) {
        this.absentId = absentId;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

}
