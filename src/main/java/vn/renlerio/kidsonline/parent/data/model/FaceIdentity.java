/*
 * Describes one face image with its storage paths and AWS collection identifiers. It is filled by
 * Gson from JSON, stored by Realm keyed by id, and moved between Android components as a
 * Parcelable. The Parcel constructor, readFromParcel and writeToParcel must all use the same field
 * order, ending with the selected flag as a byte. Equality and hashing use only id, so two
 * instances with the same id but different paths count as equal in sets and maps.
 */
package vn.renlerio.kidsonline.parent.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Objects;

public class FaceIdentity extends RealmObject implements Parcelable {
    @Expose
    @SerializedName("id")
    @PrimaryKey
    private Integer id;

    @Expose
    @SerializedName("source_type")
    private Integer sourceType;

    @Expose
    @SerializedName("image_path")
    private String imagePath;

    @Expose
    @SerializedName("image_name")
    private String imageName;

    @Expose
    @SerializedName("face_path")
    private String facePath;

    @Expose
    @SerializedName("aws_url")
    private String awsUrl;

    @Expose
    @SerializedName("aws_bucket_name")
    private String awsBucketName;

    @Expose
    @SerializedName("aws_face_collection_name")
    private String awsFaceCollectionName;

    @Expose
    @SerializedName("aws_face_collection_face_id")
    private String awsFaceCollectionFaceId;

    @Expose
    @SerializedName("aws_face_collection_image_id")
    private String awsFaceCollectionImageId;

    @SerializedName("is_feature_image")
    private Integer isFeatureImage;

    @SerializedName("created_at")
    private Long createdAt;

    /**
     * Selection flag for UI use, package-private and reset to false by every constructor. It is
     * carried through parcels but has no serialized name.
     */
    boolean selected = false;

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public Integer getIsFeatureImage() {
        return isFeatureImage;
    }

    public void setIsFeatureImage(Integer isFeatureImage) {
        this.isFeatureImage = isFeatureImage;
    }

    public static Parcelable.Creator<FaceIdentity> getCREATOR() {
        return CREATOR;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. readValue is used for the boxed
     * Integer and Long fields, so a null written with writeValue comes back as null instead of 0.
     */
    protected FaceIdentity(Parcel in) {
        selected = false;
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        sourceType = (Integer) in.readValue(Integer.class.getClassLoader());
        imagePath = in.readString();
        imageName = in.readString();
        facePath = in.readString();
        awsUrl = in.readString();
        awsBucketName = in.readString();
        awsFaceCollectionName = in.readString();
        awsFaceCollectionFaceId = in.readString();
        awsFaceCollectionImageId = in.readString();
        isFeatureImage = (Integer) in.readValue(Integer.class.getClassLoader());
        createdAt = (Long) in.readValue(Long.class.getClassLoader());
        selected = in.readByte() != 0;
    }

    public FaceIdentity() {
        super();
        selected = false;
    }

    /**
     * Builds an identity from a face registration response and stores the response's student id as
     * this record's id, so equality and the Realm key follow that student id. Source type, image
     * name, the AWS collection fields, the feature flag and createdAt stay null.
     */
    public FaceIdentity(RegisterFaceResponse response) {
        super();
        selected = false;
        this.id = response.getStudentId();
        this.imagePath = response.getImage();
        this.facePath = response.getFaceImage();
        this.awsUrl = response.getAwsUrl();
    }

    /**
     * A missing timestamp reads as 0, so callers comparing timestamps get a number rather than a
     * null.
     */
    public Long getCreatedAt() {
        return createdAt == null ? 0L : createdAt;
    }

    /**
     * True only when the stored value is exactly 1; null, 0 or any other number give false.
     * Calling equals on Integer.valueOf(1) avoids unboxing a null.
     */
    public boolean isFeatureImage() {
        return Integer.valueOf(1).equals(this.isFeatureImage);
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public FaceIdentity setCreatedAt(Long createdAt) {
        this.createdAt = createdAt;
        return this;
    }

    public Integer getSourceType() {
        return sourceType;
    }

    public void setSourceType(Integer sourceType) {
        this.sourceType = sourceType;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public void setFacePath(String facePath) {
        this.facePath = facePath;
    }

    public String getAwsUrl() {
        return awsUrl;
    }

    public void setAwsUrl(String awsUrl) {
        this.awsUrl = awsUrl;
    }

    public String getAwsBucketName() {
        return awsBucketName;
    }

    public void setAwsBucketName(String awsBucketName) {
        this.awsBucketName = awsBucketName;
    }

    public String getAwsFaceCollectionName() {
        return awsFaceCollectionName;
    }

    public void setAwsFaceCollectionName(String awsFaceCollectionName) {
        this.awsFaceCollectionName = awsFaceCollectionName;
    }

    public String getAwsFaceCollectionFaceId() {
        return awsFaceCollectionFaceId;
    }

    public void setAwsFaceCollectionFaceId(String awsFaceCollectionFaceId) {
        this.awsFaceCollectionFaceId = awsFaceCollectionFaceId;
    }

    public String getAwsFaceCollectionImageId() {
        return awsFaceCollectionImageId;
    }

    public void setAwsFaceCollectionImageId(String awsFaceCollectionImageId) {
        this.awsFaceCollectionImageId = awsFaceCollectionImageId;
    }

    public String getFacePath() {
        return facePath;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Requires the exact same runtime class, then compares ids with Objects.equals, so two
        // instances with null ids are equal.
        if (obj == null || getClass() != obj.getClass())
            return false;

        FaceIdentity faceIdentity = (FaceIdentity) obj;
        return Objects.equals(id, faceIdentity.id);
    }

    @Override
    public int hashCode() {
        // Hashes id alone to stay consistent with equals.
        return Objects.hash(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Defines the parcel layout that both readers follow: id and sourceType as nullable
        // values, then eight strings from imagePath to awsFaceCollectionImageId, then
        // isFeatureImage and createdAt as nullable values, then selected as one byte (1 or 0).
        dest.writeValue(id);
        dest.writeValue(sourceType);
        dest.writeString(imagePath);
        dest.writeString(imageName);
        dest.writeString(facePath);
        dest.writeString(awsUrl);
        dest.writeString(awsBucketName);
        dest.writeString(awsFaceCollectionName);
        dest.writeString(awsFaceCollectionFaceId);
        dest.writeString(awsFaceCollectionImageId);
        dest.writeValue(isFeatureImage);
        dest.writeValue(createdAt);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    /**
     * Refills this existing instance from a parcel using the same layout as the Parcel
     * constructor. It does not reset selected first, but the final byte overwrites it.
     */
    public void readFromParcel(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        sourceType = (Integer) in.readValue(Integer.class.getClassLoader());
        imagePath = in.readString();
        imageName = in.readString();
        facePath = in.readString();
        awsUrl = in.readString();
        awsBucketName = in.readString();
        awsFaceCollectionName = in.readString();
        awsFaceCollectionFaceId = in.readString();
        awsFaceCollectionImageId = in.readString();
        isFeatureImage = (Integer) in.readValue(Integer.class.getClassLoader());
        createdAt = (Long) in.readValue(Long.class.getClassLoader());
        selected = in.readByte() != 0;
    }

    public static final Parcelable.Creator<FaceIdentity> CREATOR = new Parcelable.Creator<FaceIdentity>() {
        @Override
        public FaceIdentity createFromParcel(Parcel source) {
            return new FaceIdentity(source);
        }

        @Override
        public FaceIdentity[] newArray(int size) {
            return new FaceIdentity[size];
        }
    };
}
