/*
 * Feedback on one medicine note: a date, whether the medicine was used, and a comment. It is
 * stored by Realm, mapped from JSON by Gson and parcelled field by field in a fixed order.
 */
package vn.renlerio.kidsonline.parent.data.model.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class MedicineNoteFeedback extends RealmObject implements Parcelable {
    /**
     * A primitive long, so a missing JSON key leaves 0.
     */
    @SerializedName("date")
    private long date;

    @SerializedName("is_used")
    private Integer isUsed;

    @SerializedName("comment")
    private String comment;

    /**
     * True only for exactly 1; null or 0 means not used.
     */
    public boolean isUsed() {
        return Integer.valueOf(1).equals(isUsed);
    }

    public long getDate() {
        return date;
    }

    /**
     * Takes a boxed Long, so passing null throws a NullPointerException when it is unboxed into
     * the primitive field.
     */
    public void setDate(Long date) {
        this.date = date;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public MedicineNoteFeedback() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeValue keeps a null isUsed distinct from 0. The order date, isUsed, comment must match
     * the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.date);
        dest.writeValue(this.isUsed);
        dest.writeString(this.comment);
    }

    protected MedicineNoteFeedback(Parcel in) {
        this.date = in.readLong();
        this.isUsed = (Integer) in.readValue(Integer.class.getClassLoader());
        this.comment = in.readString();
    }

    public static final Parcelable.Creator<MedicineNoteFeedback> CREATOR = new Parcelable.Creator<MedicineNoteFeedback>() {
        @Override
        public MedicineNoteFeedback createFromParcel(Parcel source) {
            return new MedicineNoteFeedback(source);
        }

        @Override
        public MedicineNoteFeedback[] newArray(int size) {
            return new MedicineNoteFeedback[size];
        }
    };
}
