/*
 * Immutable JSON request body pairing a user id with a device id, both set once in the constructor
 * and sent as user_id and device_id.
 */
package vn.renlerio.kidsonline.parent.data.model.post;

import com.google.gson.annotations.SerializedName;

public class PostUserIdDeviceId {
    @SerializedName("user_id") private final Integer userId;
    @SerializedName("device_id") private final String deviceId;

    public PostUserIdDeviceId(Integer userId, String deviceId) {
        this.userId = userId;
        this.deviceId = deviceId;
    }
}
