/*
 * JSON request body for updating a user's profile, or a student's profile once setStudentId is
 * called. The constructor fixes name and gender and sets id, email and phone, and the attach
 * methods and setters add optional fields afterwards. If the Gson instance is built to exclude
 * unexposed fields, only the fields marked @Expose are written.
 */
package vn.renlerio.kidsonline.parent.data.model.post;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import vn.renlerio.kidsonline.parent.data.model.enums.Gender;

public class PostUpdateUserInfo {
    @Expose @SerializedName("id") private Integer id;
    @Expose @SerializedName("email") private String email;
    @Expose @SerializedName("phone") private String phone;
    @Expose @SerializedName("gender") private final Integer gender;
    @Expose @SerializedName("dob") private Long dob;
    @Expose @SerializedName("address") private String address;
    @Expose @SerializedName("avatar") private String avatar;
    @SerializedName("cover") private String cover;
    @SerializedName("another") private String another;
    @SerializedName("description") private String description;
    @SerializedName("name") private final String name;
    @SerializedName("student_id") private Integer studentId;

    public void setAnother(String another) {
        this.another = another;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Switches the body to a student update by clearing id, email and phone. Under Gson's default
     * settings those keys then disappear, and nothing in the class restores them.
     */
    public void setStudentId(Integer studentId) {
        this.studentId = studentId;
        this.id = null;
        this.email = null;
        this.phone = null;
    }

    public PostUpdateUserInfo(Integer id, String name, String email, String phone, Integer gender) {
        this.id = id;
        this.email = email;
        this.phone = phone;
        this.gender = gender;
        this.name = name;
    }

    public Long getDob() {
        return dob;
    }

    public void attachAddress(String address) {
        this.address = address;
    }

    public void attachDob(long dob) {
        this.dob = dob;
    }

    public void attachAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Converts the stored integer code through Gender.valueOf instead of returning the raw value
     * that is sent in the JSON.
     */
    public Gender getGender() {
        return Gender.valueOf(gender.intValue());
    }

    public void attachCover(String cover) {
        this.cover = cover;
    }
}
