/*
 * JSON request body for an image upload, tying an image string to an object given by type and id.
 * The object is fixed at construction, and the image is attached later with setImage.
 */
package vn.renlerio.kidsonline.parent.data.model.post;

import com.google.gson.annotations.SerializedName;

public class PostUploadImage {
    @SerializedName("object_type") private final Integer objectType;
    @SerializedName("object_id") private final Integer objectId;
    @SerializedName("image") private String image;

    public PostUploadImage(Integer objectType, Integer objectId) {
        this.objectType = objectType;
        this.objectId = objectId;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
