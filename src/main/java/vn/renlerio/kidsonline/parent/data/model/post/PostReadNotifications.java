/*
 * Carries notification keys as a list and, when there is exactly one key, also as a single value.
 */
package vn.renlerio.kidsonline.parent.data.model.post;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PostReadNotifications {
    @SerializedName("notification_keys")
    private final List<Integer> notificationKeys;

    @SerializedName("notification_key")
    private Integer notificationKey;

    public PostReadNotifications(List<Integer> notificationKeys) {
        this.notificationKeys = notificationKeys;
        // Fills the single key only for a non-null one-element list: [7] fills both fields, while
        // [7, 8] or null leaves notificationKey null.
        if (notificationKeys != null && notificationKeys.size() == 1)
            this.notificationKey = notificationKeys.get(0);
    }
}
