/*
 * Album category with English and Vietnamese labels plus text and background colour strings. Gson
 * fills it, Realm stores it keyed by its numeric type, and it travels between Android components
 * as a Parcelable. writeToParcel and the Parcel constructor must keep the same field order, and
 * CREATOR rebuilds instances from that stream.
 */
package vn.renlerio.kidsonline.parent.data.model.login;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class AlbumType extends RealmObject implements Parcelable {

    /**
     * The key is a boxed Integer and is written with writeValue, so a null type comes back as null
     * after a parcel round trip.
     */
    @Expose
    @SerializedName("type")
    @PrimaryKey
    private Integer type;

    @Expose
    @SerializedName("label_en")
    private String labelEn;

    @Expose
    @SerializedName("label_vi")
    private String labelVi;

    @Expose
    @SerializedName("text_color")
    private String textColor;

    @Expose
    @SerializedName("background_color")
    private String backgroundColor;

    /**
     * @return The type
     */
    public Integer getType() {
        return type;
    }

    /**
     * @param type The type
     */
    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * @return The labelEn
     */
    public String getLabelEn() {
        return labelEn;
    }

    /**
     * @param labelEn The label_en
     */
    public void setLabelEn(String labelEn) {
        this.labelEn = labelEn;
    }

    /**
     * @return The labelVi
     */
    public String getLabelVi() {
        return labelVi;
    }

    /**
     * @param labelVi The label_vi
     */
    public void setLabelVi(String labelVi) {
        this.labelVi = labelVi;
    }

    /**
     * @return The textColor
     */
    public String getTextColor() {
        return textColor;
    }

    /**
     * @param textColor The text_color
     */
    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    /**
     * @return The backgroundColor
     */
    public String getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * @param backgroundColor The background_color
     */
    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes type, labelEn, labelVi, textColor, backgroundColor in that order, and the Parcel
     * constructor reads in exactly this order. A new field must be added at the same position in
     * both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.type);
        dest.writeString(this.labelEn);
        dest.writeString(this.labelVi);
        dest.writeString(this.textColor);
        dest.writeString(this.backgroundColor);
    }

    /**
     * Public no-argument constructor, which Realm needs to create its own instances.
     */
    public AlbumType() {
    }

    /**
     * Reads the fields back in write order. The cast holds because writeValue stored either an
     * Integer or null.
     */
    protected AlbumType(Parcel in) {
        this.type = (Integer) in.readValue(Integer.class.getClassLoader());
        this.labelEn = in.readString();
        this.labelVi = in.readString();
        this.textColor = in.readString();
        this.backgroundColor = in.readString();
    }

    /**
     * Lets Parcel and Intent extras rebuild AlbumType instances, and newArray supports typed
     * arrays of them.
     */
    public static final Parcelable.Creator<AlbumType> CREATOR = new Parcelable.Creator<AlbumType>() {
        @Override
        public AlbumType createFromParcel(Parcel source) {
            return new AlbumType(source);
        }

        @Override
        public AlbumType[] newArray(int size) {
            return new AlbumType[size];
        }
    };
}
