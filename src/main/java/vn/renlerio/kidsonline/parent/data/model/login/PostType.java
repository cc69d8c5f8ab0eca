/*
 * Describes one post category with English and Vietnamese labels and with text and background
 * colour strings. Gson reads it from JSON, Realm stores it keyed by the type number, and Android
 * passes it as a Parcelable. getLabel picks the label for the given AppLanguage, and the parcel
 * path writes and reads the five fields in one fixed order.
 */
package vn.renlerio.kidsonline.parent.data.model.login;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import vn.renlerio.kidsonline.parent.utils.language.AppLanguage;

public class PostType extends RealmObject implements Parcelable {

    @PrimaryKey
    @Expose
    @SerializedName("type")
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

    public PostType() {
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getLabelEn() {
        return labelEn;
    }

    public void setLabelEn(String labelEn) {
        this.labelEn = labelEn;
    }

    public String getLabelVi() {
        return labelVi;
    }

    public void setLabelVi(String labelVi) {
        this.labelVi = labelVi;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    /**
     * English is returned only when lang is EN and labelEn is non-empty. Every other case returns
     * labelVi even if it is null, including EN with a blank English label.
     */
    public String getLabel(AppLanguage lang) {
        if (lang.equals(AppLanguage.EN) && !TextUtils.isEmpty(labelEn)) {
            return labelEn;
        }
        return labelVi;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor below; writeValue lets a null type
        // round-trip.
        dest.writeValue(this.type);
        dest.writeString(this.labelEn);
        dest.writeString(this.labelVi);
        dest.writeString(this.textColor);
        dest.writeString(this.backgroundColor);
    }

    protected PostType(Parcel in) {
        this.type = (Integer) in.readValue(Integer.class.getClassLoader());
        this.labelEn = in.readString();
        this.labelVi = in.readString();
        this.textColor = in.readString();
        this.backgroundColor = in.readString();
    }

    public static final Parcelable.Creator<PostType> CREATOR = new Parcelable.Creator<PostType>() {
        @Override
        public PostType createFromParcel(Parcel source) {
            return new PostType(source);
        }

        @Override
        public PostType[] newArray(int size) {
            return new PostType[size];
        }
    };
}
