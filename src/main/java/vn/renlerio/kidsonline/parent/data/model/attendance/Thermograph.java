/*
 * One temperature record, with body and environment temperatures, a colour string and an edit
 * flag. It is mapped from JSON by Gson and passed between components as a Parcelable. id and name
 * have no SerializedName, so Gson matches them by field name. Setters return this for chaining.
 * The Parcel constructor and readFromParcel both read in the order writeToParcel writes.
 */
package vn.renlerio.kidsonline.parent.data.model.attendance;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Thermograph implements Parcelable{
    private String id;
    private String name;
    @SerializedName("temperature")
    private Float bodyTemperature;
    @SerializedName("temperature_env")
    private Float environmentTemperature;
    /**
     * Filled from "temperature_color", which is stored in the field named environmentColor.
     */
    @SerializedName("temperature_color")
    private String environmentColor;
    @SerializedName("can_edit")
    private Byte canEdit;

    public String getEnvironmentColor() {
        return environmentColor;
    }

    public Thermograph setEnvironmentColor(String environmentColor) {
        this.environmentColor = environmentColor;
        return this;
    }

    /**
     * Only a byte equal to 1 means editable; null or 0 gives false. This is stricter than
     * Photo.canEdit, where null counts as editable.
     */
    public boolean canEdit() {
        return Byte.valueOf((byte)1).equals(canEdit);
    }

    public Thermograph setCanEdit(Byte canEdit) {
        this.canEdit = canEdit;
        return this;
    }

    public Float getBodyTemperature() {
        return bodyTemperature;
    }

    public Thermograph setBodyTemperature(Float bodyTemperature) {
        this.bodyTemperature = bodyTemperature;
        return this;
    }

    public Float getEnvironmentTemperature() {
        return environmentTemperature;
    }

    public Thermograph setEnvironmentTemperature(Float environmentTemperature) {
        this.environmentTemperature = environmentTemperature;
        return this;
    }

    public String getName() {
        return name;
    }

    public Thermograph setName(String name) {
        this.name = name;
        return this;
    }

    public String getId() {
        return id;
    }

    public Thermograph setId(String id) {
        this.id = id;
        return this;
    }

    public Thermograph() {
    }

    /**
     * Order must match writeToParcel: id, name, body, environment, colour, canEdit. readValue
     * keeps null temperatures and a null flag intact.
     */
    protected Thermograph(Parcel in) {
        id = in.readString();
        name = in.readString();
        bodyTemperature = (Float) in.readValue(Float.class.getClassLoader());
        environmentTemperature = (Float) in.readValue(Float.class.getClassLoader());
        environmentColor = in.readString();
        canEdit = (Byte) in.readValue(Byte.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeValue(bodyTemperature);
        dest.writeValue(environmentTemperature);
        dest.writeString(environmentColor);
        dest.writeValue(canEdit);
    }

    /**
     * Overwrites every field of an existing instance in the same order as the constructor. CREATOR
     * does not call it and builds new instances instead.
     */
    public void readFromParcel(Parcel in) {
        id = in.readString();
        name = in.readString();
        bodyTemperature = (Float) in.readValue(Float.class.getClassLoader());
        environmentTemperature = (Float) in.readValue(Float.class.getClassLoader());
        environmentColor = in.readString();
        canEdit = (Byte) in.readValue(Byte.class.getClassLoader());
    }

    /**
     * Android looks up this static field by name to rebuild Thermograph objects and arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<Thermograph> CREATOR = new Parcelable.Creator<Thermograph>() {
        @Override
        public Thermograph createFromParcel(Parcel in) {
            return new Thermograph(in);
        }

        @Override
        public Thermograph[] newArray(int size) {
            return new Thermograph[size];
        }
    };
}
