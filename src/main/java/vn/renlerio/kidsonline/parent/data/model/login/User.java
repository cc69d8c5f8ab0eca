/*
 * Represents the signed-in user's profile as both a Gson-mapped JSON model and a Realm record
 * keyed by id. Fields map to snake_case JSON keys and are reached through plain getters and
 * setters. copy refreshes an existing record from another one without touching its key.
 */
package vn.renlerio.kidsonline.parent.data.model.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import vn.renlerio.kidsonline.parent.data.model.enums.Gender;

public class User extends RealmObject {
    /**
     * Realm primary key: Realm keeps at most one stored User per id value, and copy never changes
     * it.
     */
    @PrimaryKey
    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("avatar")
    @Expose
    private String avatar;

    @SerializedName("cover")
    private String cover;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("first_name")
    @Expose
    private String firstName;

    @SerializedName("last_name")
    @Expose
    private String lastName;

    @SerializedName("middle_name")
    @Expose
    private String middleName;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("phone")
    @Expose
    private String phone;

    /**
     * Stored as a raw integer code; getGender turns it into the enum on each call, while setGender
     * takes the raw code.
     */
    @SerializedName("gender")
    @Expose
    private Integer gender;

    @SerializedName("language")
    @Expose
    private String language;

    @SerializedName("dob")
    @Expose
    private Long dob;

    @SerializedName("address")
    @Expose
    private String address;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    /**
     * Copies every profile field from user except id and avatar, which keep this object's values;
     * copying a user with id 7 into one with id 3 leaves id 3 and its own avatar in place.
     */
    public void copy(User user) {
        this.name = user.name;
        this.firstName = user.firstName;
        this.lastName = user.lastName;
        this.middleName = user.middleName;
        this.email = user.email;
        this.phone = user.phone;
        this.gender = user.gender;
        this.language = user.language;
        this.dob = user.dob;
        this.address = user.address;
        this.cover = user.cover;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Gender getGender() {
        return Gender.valueOf(gender);
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public Long getDob() {
        return dob;
    }

    public void setDob(Long dob) {
        this.dob = dob;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }


}
