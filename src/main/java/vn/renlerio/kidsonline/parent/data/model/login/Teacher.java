/*
 * Holds a teacher's contact and profile details as a Realm object with id as its primary key,
 * filled by Gson from JSON and read and changed through plain getters and setters. The profile
 * list comes from JSON but is marked @Ignore, so Realm does not store it: it lives only on the
 * in-memory instance and is not restored when the teacher is read back from the database.
 */
package vn.renlerio.kidsonline.parent.data.model.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.List;

public class Teacher extends RealmObject {
    @PrimaryKey
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("phone")
    private String phone;
    @SerializedName("description")
    private String description;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("avatar")
    @Expose
    private String avatar;
    @SerializedName("profile")
    @Expose
    @Ignore
    private List<Profile> profile = null;


    /**
     * profile starts as null, so getProfile returns null until JSON or setProfile fills it.
     */
    public Teacher() {
        profile = null;
    }

    public String getPhone() {
        return phone;
    }

    public String getDescription() {
        return description;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public List<Profile> getProfile() {
        return profile;
    }

    public void setProfile(List<Profile> profile) {
        this.profile = profile;
    }

}
