/*
 * Carries an id fixed at construction and written under "ticket_id", with an optional class id,
 * student id and text set by setters.
 */
package vn.renlerio.kidsonline.parent.data.model.post;

import com.google.gson.annotations.SerializedName;

public class PostDeletePickOff {

    @SerializedName("student_id")
    private Integer studentId;

    @SerializedName("class_id")
    private Integer classId;

    /**
     * The reason text travels under the "note" key. getReason returns whatever was last set, or
     * null.
     */
    @SerializedName("note")
    private String reason;

    @SerializedName("ticket_id")
    private final Integer absentId;

    public void setClassId(Integer classId) {
        this.classId = classId;
    }

    public void setStudentId(Integer studentId) {
        this.studentId = studentId;
    }

    public PostDeletePickOff(Integer absentId) {
        this.absentId = absentId;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
