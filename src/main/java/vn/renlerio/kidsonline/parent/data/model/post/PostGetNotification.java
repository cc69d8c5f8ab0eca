/*
 * Holds a load type, a time and two integer lists sent as "is_read" and "is_handled", each changed
 * through its own setter.
 */
package vn.renlerio.kidsonline.parent.data.model.post;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PostGetNotification {
    @SerializedName("load_type")
    private Integer loadType;

    @SerializedName("time")
    private Long time;

    @SerializedName("is_read")
    private List<Integer> isRead;

    @SerializedName("is_handled")
    private List<Integer> isHandled;

    /**
     * Both lists start empty, so callers can add to getIsRead() or getIsHandled() directly without
     * a null check. They can still become null through the setters.
     */
    public PostGetNotification() {
        isRead = new ArrayList<>();
        isHandled = new ArrayList<>();
    }

    public void setLoadType(Integer loadType) {
        this.loadType = loadType;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public List<Integer> getIsRead() {
        return isRead;
    }

    public void setIsRead(List<Integer> isRead) {
        this.isRead = isRead;
    }

    public List<Integer> getIsHandled() {
        return isHandled;
    }

    public void setIsHandled(List<Integer> isHandled) {
        this.isHandled = isHandled;
    }
}
