/*
 * Holds a class id and a time, both final, plus a load type that starts at 1 and optional
 * notification and student ids set afterward.
 */
package vn.renlerio.kidsonline.parent.data.model.post;

import com.google.gson.annotations.SerializedName;

public class PostClassIdTime {

    @SerializedName("load_type")
    private Integer loadType;

    @SerializedName("class_id")
    private final Integer classId;

    @SerializedName("notification_id")
    private Integer notificationId;

    @SerializedName("student_id")
    private Integer studentId;

    @SerializedName("time")
    private final Long time;

    public PostClassIdTime(Integer classId, Long time) {
        this.loadType = 1;
        this.classId = classId;
        this.time = time;
    }

    public void setStudentId(Integer studentId) {
        this.studentId = studentId;
    }

    public void setLoadType(Integer loadType) {
        this.loadType = loadType;
    }

    public void setNotificationId(int notificationId) {
        this.notificationId = notificationId;
    }

    /**
     * Call only after setNotificationId: the field starts null, and unboxing it to int here would
     * throw NullPointerException.
     */
    public int getNotificationId() {
        return notificationId;
    }
}
