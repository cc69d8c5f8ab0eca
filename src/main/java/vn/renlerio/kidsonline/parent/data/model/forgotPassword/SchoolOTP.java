package vn.renlerio.kidsonline.parent.data.model.forgotPassword;

import com.google.gson.annotations.SerializedName;

/**
 * One school the username belongs to, offered when the OTP request has to be repeated for a
 * single school. Its token goes in the OTP-Token header of that repeated request.
 */
public class SchoolOTP {
    @SerializedName(value = "school_name", alternate = "name")
    private String schoolName;

    @SerializedName("otp_token")
    private String otpToken;

    public String getSchoolName() {
        return schoolName;
    }

    public String getOtpToken() {
        return otpToken;
    }
}
