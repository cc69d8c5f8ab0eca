/*
 * Immutable JSON request body that carries a single username, set in the constructor.
 */
package vn.renlerio.kidsonline.parent.data.model.post;

import com.google.gson.annotations.SerializedName;

public class PostUsername {
    @SerializedName("username") private final String username;

    public PostUsername(String username) {
        this.username = username;
    }
}
