/*
 * Wraps a single String as a Realm object so lists of strings can be stored, and lets it travel in
 * Parcels and through Gson as a value field.
 */
package vn.renlerio.kidsonline.parent.data.db.realm;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class RealmString extends RealmObject implements Parcelable {

    @SerializedName("value")
    private String value;

    public RealmString() {
    }

    public RealmString(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    //region Parcelable
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString keeps null, which readString in the Parcel constructor returns as null.
        dest.writeString(this.value);
    }

    protected RealmString(Parcel in) {
        this.value = in.readString();
    }

    /**
     * Rebuilds wrappers from Parcels for Android's Parcelable machinery.
     */
    public static final Parcelable.Creator<RealmString> CREATOR = new Parcelable.Creator<RealmString>() {
        @Override
        public RealmString createFromParcel(Parcel source) {
            return new RealmString(source);
        }

        @Override
        public RealmString[] newArray(int size) {
            return new RealmString[size];
        }
    };
    //endregion
}
