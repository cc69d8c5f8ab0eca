/*
 * Holds one photo as a Realm record whose primary key is id, filled from JSON through the Gson key
 * names and passed between Android components as a Parcelable. canComment, canEdit and isLiked
 * turn the server's Integer flags into booleans. equals and hashCode depend on id alone. The
 * Parcel constructor must read fields in exactly the order writeToParcel writes them. of builds a
 * minimal photo from a FaceIdentity.
 */
package vn.renlerio.kidsonline.parent.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Photo extends RealmObject implements Parcelable{


    @SerializedName("id")
    @PrimaryKey
    private Integer id;
    @SerializedName("description")
    private String description;
    @SerializedName("path")
    private String path;
    @SerializedName("time")
    private Long time;
    @SerializedName("count_likes")
    private int countLikes;
    @SerializedName("count_comments")
    private int countComments;
    @SerializedName("was_liked")
    private Integer wasLiked;
    @SerializedName("can_edit")
    private Integer canEdit;
    @SerializedName("can_comment")
    private Integer canComment;

    /**
     * Any value other than 0 allows commenting, including a null field; for example, null or 2
     * both give true.
     */
    public boolean canComment() {
        return !Integer.valueOf(0).equals(canComment);
    }

    public int getCountLikes() {
        return countLikes;
    }

    public void setCountLikes(int countLikes) {
        this.countLikes = countLikes;
    }

    public int getCountComments() {
        return countComments;
    }

    public void setCountComments(int countComments) {
        this.countComments = countComments;
    }

    public Integer getLiked() {
        return wasLiked;
    }

    public void setLiked(Integer wasLiked) {
        this.wasLiked = wasLiked;
    }

    public Integer getCanEdit() {
        return canEdit;
    }

    public void setCanEdit(Integer canEdit) {
        this.canEdit = canEdit;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public Photo() {
    }

    /**
     * Same rule as canComment: only an explicit 0 denies editing, so a null canEdit returns true.
     */
    public boolean canEdit() {
        return !Integer.valueOf(0).equals(canEdit);
    }

    /**
     * Only an exact 1 counts as liked; null, 0 or any other value gives false.
     */
    public boolean isLiked() {
        return Integer.valueOf(1).equals(wasLiked);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // A photo without an id equals only itself, so two unsaved photos never compare equal even
        // if every other field matches.
        if (!(obj instanceof Photo) || this.id == null) return false;
        return this.id.equals(((Photo)obj).id);
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0, which stays consistent with equals because id-less photos equal
        // only themselves.
        return id == null ? 0 : id.hashCode();
    }

    /**
     * Reads in the order writeToParcel writes. Boxed fields use readValue so nulls survive, while
     * the two counts use readInt.
     */
    protected Photo(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        description = in.readString();
        path = in.readString();
        time = (Long) in.readValue(Long.class.getClassLoader());
        countLikes = in.readInt();
        countComments = in.readInt();
        wasLiked = (Integer) in.readValue(Integer.class.getClassLoader());
        canEdit = (Integer) in.readValue(Integer.class.getClassLoader());
        canComment = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag, so null ids, times and flags round-trip. Any reordering
        // here must be mirrored in the Parcel constructor.
        dest.writeValue(id);
        dest.writeString(description);
        dest.writeString(path);
        dest.writeValue(time);
        dest.writeInt(countLikes);
        dest.writeInt(countComments);
        dest.writeValue(wasLiked);
        dest.writeValue(canEdit);
        dest.writeValue(canComment);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<Photo> CREATOR = new Parcelable.Creator<Photo>() {
        @Override
        public Photo createFromParcel(Parcel in) {
            return new Photo(in);
        }

        @Override
        public Photo[] newArray(int size) {
            return new Photo[size];
        }
    };

    /**
     * Copies only the path, from getFacePath, and the id. The other fields stay null or 0, so
     * canEdit and canComment report true and isLiked reports false.
     */
    public static Photo of(FaceIdentity identity) {
        Photo photo = new Photo();
        photo.setPath(identity.getFacePath());
        photo.setId(identity.getId());
        return photo;
    }
}
