/*
 * Carries a verification code together with a fixed access-token string that the constructor
 * always sets, so callers supply only the code.
 */
package vn.renlerio.kidsonline.parent.data.model.post;

import com.google.gson.annotations.SerializedName;

public class PostConfirmCode {

    @SerializedName("access_token")
    private String accessToken;

    @SerializedName("code_verification")
    private final String code;


    public PostConfirmCode(String code) {
        this.accessToken = "U0NIT09MT05MSU5FLUFQUA==";
        this.code = code;
    }
}
