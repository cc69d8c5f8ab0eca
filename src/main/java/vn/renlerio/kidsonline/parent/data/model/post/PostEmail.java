/*
 * Wraps one email string, fixed at construction, under the "email" key.
 */
package vn.renlerio.kidsonline.parent.data.model.post;

import com.google.gson.annotations.SerializedName;

public class PostEmail {
    @SerializedName("email")
    private final String email;

    public PostEmail(String email) {
        this.email = email;
    }
}
