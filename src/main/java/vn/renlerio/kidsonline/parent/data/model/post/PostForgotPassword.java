/*
 * Combines a tenant code and a username with the same fixed access-token string used for code
 * confirmation. The constructor sets that string, so callers never pass it.
 */
package vn.renlerio.kidsonline.parent.data.model.post;

import com.google.gson.annotations.SerializedName;

public class PostForgotPassword {

    @SerializedName("access_token")
    private String accessToken;

    @SerializedName("tenant_code")
    private final String tenantCode;


    @SerializedName("username")
    private final String username;


    public PostForgotPassword(String tenantCode, String username) {
        this.accessToken = "U0NIT09MT05MSU5FLUFQUA==";
        this.tenantCode = tenantCode;
        this.username = username;
    }
}
