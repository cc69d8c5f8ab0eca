/*
 * Extracurricular class entry with an id, a name and the id of the extracurricular it belongs to.
 * Gson fills it, Realm stores it keyed by id, and it travels between components as a Parcelable.
 * There are no setters, so values come only from JSON, Realm or a parcel.
 */
package vn.renlerio.kidsonline.parent.data.model.login;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ExtraClass extends RealmObject implements Parcelable {

    @PrimaryKey
    @SerializedName("id")
    private Integer id;

    @SerializedName("name")
    private String name;

    @SerializedName("extracurricular_id")
    private Integer extraId;

    /**
     * @return The id
     */
    public Integer getId() {
        return id;
    }

    /**
     * @return The name
     */
    public String getName() {
        return name;
    }

    /**
     * @return The extraId
     */
    public Integer getExtraId() {
        return extraId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Both Integers go through writeValue so that nulls survive. The order id, name, extraId must
     * match the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.name);
        dest.writeValue(this.extraId);
    }

    public ExtraClass() {
    }

    /**
     * Reads the fields in write order, and each cast matches the Integer or null that writeValue
     * stored.
     */
    protected ExtraClass(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.name = in.readString();
        this.extraId = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Lets Parcel and Intent extras rebuild ExtraClass instances, and newArray supports typed
     * arrays of them.
     */
    public static final Parcelable.Creator<ExtraClass> CREATOR = new Parcelable.Creator<ExtraClass>() {
        @Override
        public ExtraClass createFromParcel(Parcel source) {
            return new ExtraClass(source);
        }

        @Override
        public ExtraClass[] newArray(int size) {
            return new ExtraClass[size];
        }
    };
}
