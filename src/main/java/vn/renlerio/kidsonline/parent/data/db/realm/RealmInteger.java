/*
 * Wraps a single Integer as a Realm object so lists of numbers can be stored, and lets it travel
 * in Parcels and through Gson as a value field.
 */
package vn.renlerio.kidsonline.parent.data.db.realm;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class RealmInteger extends RealmObject implements Parcelable {

    @SerializedName("value")
    private Integer value;

    public RealmInteger() {
    }

    public RealmInteger(Integer value) {
        this.value = value;
    }


    @Override
    public boolean equals(Object obj) {
        // Two wrappers are equal when their values are equal; any other object falls back to the
        // inherited equals.
        if (obj instanceof RealmInteger) {
            RealmInteger r = (RealmInteger) obj;
            return r.getValue().equals(getValue());
        }
        return super.equals(obj);
    }


    public Integer getValue() {
        return value;
    }

    public void setValue(Integer value) {
        this.value = value;
    }

    //region Parcelable
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags the type, so a null value survives the round trip read back by the
        // Parcel constructor below.
        dest.writeValue(this.value);
    }

    protected RealmInteger(Parcel in) {
        this.value = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Rebuilds wrappers from Parcels for Android's Parcelable machinery.
     */
    public static final Parcelable.Creator<RealmInteger> CREATOR = new Parcelable.Creator<RealmInteger>() {
        @Override
        public RealmInteger createFromParcel(Parcel source) {
            return new RealmInteger(source);
        }

        @Override
        public RealmInteger[] newArray(int size) {
            return new RealmInteger[size];
        }
    };
    //endregion
}
