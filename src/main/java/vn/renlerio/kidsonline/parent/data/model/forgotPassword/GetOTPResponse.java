/*
 * Gson-mapped reply to an OTP request carrying the token, its lifetime in seconds, a school list
 * and a retry flag. A caller can store an absolute expiryTime through the Lombok setter, and from
 * then on getExpiry counts down from it instead of returning the raw expiry.
 */
package vn.renlerio.kidsonline.parent.data.model.forgotPassword;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Setter;

public class GetOTPResponse {
    @SerializedName("note_change_password")
    private String noteChangePassword;

    @SerializedName("otp_token")
    private String otpToken;

    @SerializedName("expiry")
    private Integer expiry;

    /**
     * Has no SerializedName and is set through its setter. getExpiry treats it as epoch seconds.
     */
    @Setter
    private Long expiryTime;

    @SerializedName("schools")
    private List<SchoolOTP> schools;

    @SerializedName("call_api_again")
    private Integer callApiAgain;

    public String getNoteChangePassword() {
        return noteChangePassword;
    }

    public Long getExpiryTime() {
        return expiryTime == null ? 0 : expiryTime;
    }

    public String getOtpToken(){
        return otpToken;
    }

    /**
     * With expiryTime 1000 and a clock at 900 seconds this returns 100, and it goes negative once
     * that time has passed. With no expiryTime, a missing expiry gives 0.
     */
    public Integer getExpiry() {
        if (expiryTime != null)
            return (int) (expiryTime - System.currentTimeMillis() / 1000);
        else
            return expiry == null ? 0 : expiry;
    }

    public List<SchoolOTP> getSchools() {
        return schools;
    }

    /**
     * The comparison is on boxed values, so null or any value other than 1 gives false.
     */
    public boolean mustCallApiAgain() {
        return ((Integer) 1).equals(callApiAgain);
    }
}
