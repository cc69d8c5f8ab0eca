/*
 * Request body for a password reset, carrying an OTP, the new password and its confirmation under
 * the JSON keys otp, password and confirm_password. Instances are immutable and can only be made
 * through the nested Builder, whose setters chain and whose build copies the builder's current
 * values into a new request. fromPrototype seeds a builder from an existing request so that one
 * field can be changed.
 */
package vn.renlerio.kidsonline.parent.data.model.post;

import com.google.gson.annotations.SerializedName;

public class PostResetPassword {
    @SerializedName("otp") private final String otp;
    @SerializedName("password") private final String password;
    @SerializedName("confirm_password") private final String confirmPassword;

    private PostResetPassword(Builder builder) {
        this.otp = builder.otp;
        this.password = builder.password;
        this.confirmPassword = builder.confirmPassword;
    }

    public static class Builder {
        private String otp;
        private String password;
        private String confirmPassword;

        public Builder() { }

        public Builder otp(String otp) {
            this.otp = otp;
            return this;
        }

        public Builder password(String password) {
            this.password = password;
            return this;
        }

        public Builder confirmPassword(String confirmPassword) {
            this.confirmPassword = confirmPassword;
            return this;
        }

        /**
         * Copies all three fields, so a later setter call on this builder overrides only the field
         * it sets.
         */
        public Builder fromPrototype(PostResetPassword prototype) {
            this.otp = prototype.otp;
            this.password = prototype.password;
            this.confirmPassword = prototype.confirmPassword;
            return this;
        }

        public PostResetPassword build() {
            return new PostResetPassword(this);
        }
    }
}
