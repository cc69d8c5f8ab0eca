/*
 * Medicine entry with a name and a usage guide. It is mapped from JSON by Gson, stored by Realm
 * and passed between components as a Parcel. The two strings are written and read back in the same
 * order.
 */
package vn.renlerio.kidsonline.parent.data.model.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class Medicine extends RealmObject implements Parcelable {

    @SerializedName("name")
    private String name;

    @SerializedName("guide")
    private String guide;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGuide() {
        return guide;
    }

    public void setGuide(String guide) {
        this.guide = guide;
    }

    /**
     * Realm needs a public no-argument constructor to create managed instances.
     */
    public Medicine() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Name is written before guide, and the Parcel constructor must read them in that same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.guide);
    }

    protected Medicine(Parcel in) {
        this.name = in.readString();
        this.guide = in.readString();
    }

    public static final Parcelable.Creator<Medicine> CREATOR = new Parcelable.Creator<Medicine>() {
        @Override
        public Medicine createFromParcel(Parcel source) {
            return new Medicine(source);
        }

        @Override
        public Medicine[] newArray(int size) {
            return new Medicine[size];
        }
    };
}
