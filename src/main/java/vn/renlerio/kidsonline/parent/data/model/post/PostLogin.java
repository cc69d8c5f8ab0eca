/*
 * Collects the login form through setters. Gson writes each field under its snake_case key, and
 * AppApi.getLoginData posts the result to a URL the caller passes.
 */
package vn.renlerio.kidsonline.parent.data.model.post;

import com.google.gson.annotations.SerializedName;

/**
 * Login request body: the account, the device that signs in and the app's version and language.
 */
public class PostLogin {
    /**
     * A field that is never set stays null, and the default Gson settings leave it out of the JSON
     * body.
     */
    @SerializedName("username") private String username;
    @SerializedName("password") private String password;
    @SerializedName("device_id") private String deviceId;
    @SerializedName("device_type") private Integer deviceType;
    @SerializedName("version") private Integer version;
    @SerializedName("language") private String language;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceType(Integer deviceType) {
        this.deviceType = deviceType;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
