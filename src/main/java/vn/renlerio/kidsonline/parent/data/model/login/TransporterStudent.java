/*
 * Holds one student record linked to a transporter, parsed from JSON by Gson, stored by Realm and
 * passed between Android components as a Parcelable. The Parcel constructor, readFromParcel and
 * writeToParcel share one fixed field order, so a field added to one must be added at the same
 * position in all three. A captured face bitmap is kept only in memory: Realm does not store it
 * and it is not parceled. Face identities live in a RealmList that addFaceIdentity creates on
 * demand, and getCountFaceIdentity reports that list's size.
 */
package vn.renlerio.kidsonline.parent.data.model.login;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.blankj.utilcode.util.CollectionUtils;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;

import java.util.ArrayList;
import java.util.List;

import vn.renlerio.kidsonline.parent.data.model.FaceIdentity;
import vn.renlerio.kidsonline.parent.data.model.enums.Gender;

public class TransporterStudent extends RealmObject implements Parcelable {

    @Ignore
    private Bitmap face;


    @SerializedName("id")
    private Integer id;

    @SerializedName("transporter_id")
    private String transporterId;

    /**
     * Gson fills this from the "name" key, or from "full_name" when the JSON uses that key
     * instead.
     */
    @SerializedName(alternate = {"full_name"}, value = "name")
    private String name;

    @SerializedName("avatar")
    private String avatar;

    @SerializedName("dob")
    private Long dob;

    @SerializedName("gender")
    private Byte gender;

    @SerializedName("face_identities")
    private RealmList<FaceIdentity> faceIdentities;

    @SerializedName("current_identity_index")
    private Integer currentIdentityIndex;

    private boolean exists;

    /**
     * Counter kept apart from the list: addFaceIdentity increments it and the Parcel carries it,
     * but getCountFaceIdentity does not read it.
     */
    @SerializedName("count_face_identity")
    private Integer countFaceIdentity;

    @SerializedName("max_allow_face_identity")
    private Integer maxAllowFaceIdentity;

    @SerializedName("phone")
    private String phone;

    @SerializedName("relationship")
    private String relationship;


    public String getPhone() {
        return phone;
    }

    public String getRelationship() {
        return relationship;
    }

    /**
     * Returns this so calls can be chained, as setCurrentIdentityIndex and setExists also allow.
     */
    public TransporterStudent setFace(Bitmap face) {
        this.face = face;
        return this;
    }

    public TransporterStudent setCurrentIdentityIndex(Integer index) {
        this.currentIdentityIndex = index;
        return this;
    }

    public Bitmap getFace() {
        return face;
    }

    public boolean isExists() {
        return exists;
    }

    public TransporterStudent setExists(boolean exists) {
        this.exists = exists;
        return this;
    }

    public Integer getId() {
        return id;
    }

    public String getTransporterId() {
        return transporterId;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public Long getDob() {
        return dob;
    }

    /**
     * Converts the stored byte code to the Gender enum through Gender.valueOf on every call.
     */
    public Gender getGender() {
        return Gender.valueOf(gender);
    }

    public RealmList<FaceIdentity> getFaceIdentities() {
        return faceIdentities;
    }

    public Integer getCurrentIdentityIndex() {
        return currentIdentityIndex;
    }

    /**
     * Computes the count from the list itself, so with faces A and B it returns 2 whatever
     * countFaceIdentity holds.
     */
    public Integer getCountFaceIdentity() {
        return CollectionUtils.size(faceIdentities);
    }

    public Integer getMaxAllowFaceIdentity() {
        return maxAllowFaceIdentity;
    }

    public TransporterStudent() {
        this.exists = false;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; the face list is rebuilt into a
     * fresh RealmList, which stays empty when the Parcel holds a null list.
     */
    protected TransporterStudent(Parcel in) {
        exists = false;
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.transporterId = in.readString();
        this.name = in.readString();
        this.avatar = in.readString();
        this.dob = (Long) in.readValue(Long.class.getClassLoader());
        this.gender = (Byte) in.readValue(Byte.class.getClassLoader());
        this.faceIdentities = new RealmList<>();
        List<FaceIdentity> identities = in.createTypedArrayList(FaceIdentity.CREATOR);
        if (identities != null) {
            this.faceIdentities.addAll(identities);
        }
        this.currentIdentityIndex = (Integer) in.readValue(Integer.class.getClassLoader());
        this.countFaceIdentity = (Integer) in.readValue(Integer.class.getClassLoader());
        this.maxAllowFaceIdentity = (Integer) in.readValue(Integer.class.getClassLoader());
        // A non-zero byte means true, matching the 1 or 0 that writeToParcel writes.
        this.exists = in.readByte() != 0;
        this.phone = in.readString();
        this.relationship = in.readString();
    }

    public static final Creator<TransporterStudent> CREATOR = new Creator<TransporterStudent>() {
        @Override
        public TransporterStudent createFromParcel(Parcel in) {
            return new TransporterStudent(in);
        }

        @Override
        public TransporterStudent[] newArray(int size) {
            return new TransporterStudent[size];
        }
    };

    public static Creator<TransporterStudent> getCREATOR() {
        return CREATOR;
    }

    /**
     * Compares the given string with transporterId, not with the numeric id; a null argument
     * returns false without comparing.
     */
    public boolean equalWithId(String otherId) {
        if (otherId == null) return false;
        return transporterId.equals(otherId);
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nullable boxed values go through writeValue, which records their type so readValue can
        // restore null; this order must stay aligned with both readers.
        dest.writeValue(id);
        dest.writeString(transporterId);
        dest.writeString(name);
        dest.writeString(avatar);
        dest.writeValue(dob);
        dest.writeValue(gender);
        dest.writeTypedList(faceIdentities);
        dest.writeValue(currentIdentityIndex);
        dest.writeValue(countFaceIdentity);
        dest.writeValue(maxAllowFaceIdentity);
        dest.writeByte((byte) (exists ? 1 : 0));
        dest.writeString(phone);
        dest.writeString(relationship);
    }

    /**
     * Overwrites every parceled field of an existing instance in the same order as the Parcel
     * constructor; face is left as it was.
     */
    public void readFromParcel(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.transporterId = in.readString();
        this.name = in.readString();
        this.avatar = in.readString();
        this.dob = (Long) in.readValue(Long.class.getClassLoader());
        this.gender = (Byte) in.readValue(Byte.class.getClassLoader());
        this.faceIdentities = new RealmList<>();
        List<FaceIdentity> identities = in.createTypedArrayList(FaceIdentity.CREATOR);
        if (identities != null) {
            this.faceIdentities.addAll(identities);
        }
        this.currentIdentityIndex = (Integer) in.readValue(Integer.class.getClassLoader());
        this.countFaceIdentity = (Integer) in.readValue(Integer.class.getClassLoader());
        this.maxAllowFaceIdentity = (Integer) in.readValue(Integer.class.getClassLoader());
        this.exists = in.readByte() != 0;
        this.phone = in.readString();
        this.relationship = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean hasFaceIdentities() {
        return CollectionUtils.isNotEmpty(faceIdentities);
    }

    /**
     * With five faces this returns the subList view of the first three, so later changes to
     * faceIdentities show through it; with two faces it returns a new ArrayList copy; with a null
     * list it returns an empty list.
     */
    public List<FaceIdentity> get3FirstFaces() {
        if (faceIdentities == null) return new ArrayList<>();
        return faceIdentities.size() >= 3 ? faceIdentities.subList(0, 3) : new ArrayList<>(faceIdentities);
    }

    /**
     * Creates the list on first use, then appends and bumps countFaceIdentity, treating a null
     * counter as zero so the first add sets it to 1.
     */
    public void addFaceIdentity(FaceIdentity faceIdentity) {
        if (faceIdentities == null) {
            faceIdentities = new RealmList<>();
        }
        faceIdentities.add(faceIdentity);

        if (countFaceIdentity == null)
            countFaceIdentity = 1;
        else
            countFaceIdentity += 1;
    }
}
