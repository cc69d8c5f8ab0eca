/*
 * Describes a transporter entry (name, avatar, note, mobile phone, guardian and type codes), which
 * Gson fills and Parcelable moves between components. The id accepts three JSON key spellings. An
 * extra additional text field travels through Parcels but has no SerializedName mapping.
 * hasAccount reads the guardian flag as a boolean.
 */
package vn.renlerio.kidsonline.parent.data.model.attendance.late;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.realm.annotations.Ignore;

public class Transporter implements Parcelable {

    /**
     * Gson fills the id from whichever of "id", "transport_id" or "transporter_id" the payload
     * contains, and it writes "id" when it serializes.
     */
    @SerializedName(value = "id", alternate = {"transport_id", "transporter_id"})
    private Integer id;

    @SerializedName("name")
    private String name;

    @SerializedName("avatar")
    private String avatar;

    @SerializedName("note")
    private String note;

    @SerializedName("mobile_phone")
    private String mobilePhone;

    @SerializedName("is_guardian")
    private Integer isGuardian;

    @SerializedName("type")
    private Integer type;

    @SerializedName("transporter_type")
    private Integer transporterType;

    public void setId(Integer id) {
        this.id = id;
    }

    public void setTransporterType(Integer transporterType) {
        this.transporterType = transporterType;
    }


    /**
     * Realm's Ignore annotation keeps Realm from persisting this field, and it travels in the
     * Parcel after the id.
     */
    @Ignore
    private String additional;

    public void setAdditional(String additional) {
        this.additional = additional;
    }

    public String getAdditional() {
        return additional;
    }


    public Integer getId() {
        return id;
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

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public Integer getIsGuardian() {
        return isGuardian;
    }

    public void setIsGuardian(Integer isGuardian) {
        this.isGuardian = isGuardian;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Transporter() {
    }

    /**
     * Returns true only when isGuardian is exactly 1, so null or 0 returns false.
     */
    public boolean hasAccount() {
        return Integer.valueOf(1).equals(isGuardian);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel constructor below reads the values back in this same order, from name to
     * additional.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.avatar);
        dest.writeString(this.note);
        dest.writeString(this.mobilePhone);
        dest.writeValue(this.isGuardian);
        dest.writeValue(this.type);
        dest.writeValue(this.id);
        dest.writeString(this.additional);
    }

    protected Transporter(Parcel in) {
        this.name = in.readString();
        this.avatar = in.readString();
        this.note = in.readString();
        this.mobilePhone = in.readString();
        this.isGuardian = (Integer) in.readValue(Integer.class.getClassLoader());
        this.type = (Integer) in.readValue(Integer.class.getClassLoader());
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.additional = in.readString();
    }

    public static final Parcelable.Creator<Transporter> CREATOR = new Parcelable.Creator<Transporter>() {
        @Override
        public Transporter createFromParcel(Parcel source) {
            return new Transporter(source);
        }

        @Override
        public Transporter[] newArray(int size) {
            return new Transporter[size];
        }
    };
}
