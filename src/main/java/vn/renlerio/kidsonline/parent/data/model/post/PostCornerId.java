/*
 * Holds a corner id fixed at construction and an optional category id that stays null unless
 * setCategoryId is called before serialization.
 */
package vn.renlerio.kidsonline.parent.data.model.post;

import com.google.gson.annotations.SerializedName;

public class PostCornerId {

    @SerializedName("category_id")
    private Integer categoryId;

    @SerializedName("corner_id")
    private final Integer cornerId;

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public PostCornerId(Integer cornerId) {
        this.cornerId = cornerId;
    }
}
