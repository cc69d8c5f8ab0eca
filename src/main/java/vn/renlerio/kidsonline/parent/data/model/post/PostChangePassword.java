/*
 * Holds the three values a password change sends. Gson writes them under the snake_case keys, and
 * the class has no getter to read them back.
 */
package vn.renlerio.kidsonline.parent.data.model.post;

import com.google.gson.annotations.SerializedName;

/**
 * Immutable request body for a password change.
 */
public class PostChangePassword {
    @SerializedName("old_password") private final String oldPassword;
    @SerializedName("new_password") private final String newPassword;
    @SerializedName("confirm_password") private final String confirmPassword;

    public PostChangePassword(String oldPassword, String newPassword, String confirmPassword) {
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
        this.confirmPassword = confirmPassword;
    }
}
