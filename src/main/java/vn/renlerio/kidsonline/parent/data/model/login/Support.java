/*
 * Stores support contact details as a Realm object read from JSON: single strings for chat and
 * social handles, and Realm lists of wrapped strings for phone numbers and emails. Callers read
 * each field through a plain getter, and every field except the first handle also has a setter.
 */
package vn.renlerio.kidsonline.parent.data.model.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

import vn.renlerio.kidsonline.parent.data.db.realm.RealmString;

public class Support extends RealmObject {

    @SerializedName("zalo")
    private String zalo;

    @Expose
    @SerializedName("phone")
    private RealmList<RealmString> phone;

    @Expose
    @SerializedName("email")
    private RealmList<RealmString> email;

    @Expose
    @SerializedName("facebook")
    private String facebook;

    @Expose
    @SerializedName("skype")
    private String skype;

    public String getZalo() {
        return zalo;
    }

    /**
     * Both lists start as null, so their getters return null until JSON or a setter fills them.
     */
    public Support() {
        phone = null;
        email = null;
    }

    public RealmList<RealmString> getPhone() {
        return phone;
    }

    public void setPhone(RealmList<RealmString> phones) {
        this.phone = phones;
    }

    public RealmList<RealmString> getEmail() {
        return email;
    }

    public void setEmail(RealmList<RealmString> emails) {
        this.email = emails;
    }

    public String getFacebook() {
        return facebook;
    }

    public void setFacebook(String facebook) {
        this.facebook = facebook;
    }

    public String getSkype() {
        return skype;
    }

    public void setSkype(String skype) {
        this.skype = skype;
    }
}
