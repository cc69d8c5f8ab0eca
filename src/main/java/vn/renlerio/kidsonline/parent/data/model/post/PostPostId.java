/*
 * Names a post by the id fixed at construction, with an optional type, student id and notification
 * id set through setters.
 */
package vn.renlerio.kidsonline.parent.data.model.post;

import com.google.gson.annotations.SerializedName;

public class PostPostId {

    @SerializedName("type")
    private Integer itemType;

    @SerializedName("notification_id")
    private Integer notificationId;

    @SerializedName("student_id")
    private Integer studentId;

    @SerializedName("post_id")
    private final Integer postId;

    public void setItemType(Integer itemType) {
        this.itemType = itemType;
    }

    public void setStudentId(Integer studentId) {
        this.studentId = studentId;
    }

    public PostPostId(Integer postId) {
        this.postId = postId;
    }

    public void setNotificationId(int notificationId) {
        this.notificationId = notificationId;
    }

    /**
     * Call only after setNotificationId: the field starts null, and unboxing it to int would throw
     * NullPointerException.
     */
    public int getNotificationId() {
        return notificationId;
    }
}
