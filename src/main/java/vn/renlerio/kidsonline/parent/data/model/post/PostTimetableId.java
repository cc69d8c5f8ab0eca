/*
 * JSON request body identifying a timetable, which is fixed at construction, plus an optional
 * student id and notification id that are set afterwards.
 */
package vn.renlerio.kidsonline.parent.data.model.post;

import com.google.gson.annotations.SerializedName;

public class PostTimetableId {
    @SerializedName("timetable_id") private final Integer timetableId;
    @SerializedName("student_id") private Integer studentId;
    @SerializedName("notification_id") private Integer notificationId;

    public void setStudentId(Integer studentId) {
        this.studentId = studentId;
    }

    public PostTimetableId(Integer timetableId) {
        this.timetableId = timetableId;
    }

    public int getNotificationId() {
        return notificationId;
    }

    /**
     * The int argument is boxed into the Integer field, so once this has been called the
     * notification_id key is always present.
     */
    public void setNotificationId(int notificationId) {
        this.notificationId = notificationId;
    }
}
