/*
 * Holds one guardian record that Gson fills from JSON, Realm stores keyed by id, and Android
 * passes between components as a Parcelable. The parcel path writes id, name, avatar, relationship
 * and phone in that fixed order, and both the Parcel constructor and readFromParcel read them back
 * in that same order.
 */
package vn.renlerio.kidsonline.parent.data.model.login;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Guardian extends RealmObject implements Parcelable {

    /**
     * Realm primary key, so ids must be unique among stored guardians.
     */
    @SerializedName("id")
    @PrimaryKey
    private Integer id;

    /**
     * Gson accepts either "name" or "full_name" for this field; if one JSON object carries both,
     * the one read last wins.
     */
    @SerializedName(value = "name", alternate = {"full_name"})
    private String name;

    @SerializedName("avatar")
    private String avatar;

    @SerializedName("relationship")
    private String relationship;

    @SerializedName("phone")
    private String phone;

    public Guardian() {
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

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getRelationship() {
        return relationship;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public String getPhone() {
        return phone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used for the boxed id so that a null id survives the round trip; the
        // readers cast it back from readValue.
        dest.writeValue(this.id);
        dest.writeString(this.name);
        dest.writeString(this.avatar);
        dest.writeString(this.relationship);
        dest.writeString(this.phone);
    }

    /**
     * Refills an existing instance rather than building a new one. It must read the fields in
     * exactly the order writeToParcel wrote them, or later strings shift into the wrong fields.
     */
    public void readFromParcel(Parcel source) {
        this.id = (Integer) source.readValue(Integer.class.getClassLoader());
        this.name = source.readString();
        this.avatar = source.readString();
        this.relationship = source.readString();
        this.phone = source.readString();
    }

    protected Guardian(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.name = in.readString();
        this.avatar = in.readString();
        this.relationship = in.readString();
        this.phone = in.readString();
    }

    /**
     * Android rebuilds guardians from parcels through this creator, which calls the protected
     * Parcel constructor.
     */
    public static final Parcelable.Creator<Guardian> CREATOR = new Parcelable.Creator<Guardian>() {
        @Override
        public Guardian createFromParcel(Parcel source) {
            return new Guardian(source);
        }

        @Override
        public Guardian[] newArray(int size) {
            return new Guardian[size];
        }
    };
}
