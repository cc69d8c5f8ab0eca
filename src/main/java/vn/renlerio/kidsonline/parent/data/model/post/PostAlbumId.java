/*
 * Wraps an album id fixed at construction plus an optional type, which stays null unless
 * setItemType is called; both map to Gson keys.
 */
package vn.renlerio.kidsonline.parent.data.model.post;

import com.google.gson.annotations.SerializedName;

public class PostAlbumId {

    @SerializedName("type")
    private Integer itemType;

    @SerializedName("album_id")
    private final Integer albumId;

    public void setItemType(Integer itemType) {
        this.itemType = itemType;
    }

    public PostAlbumId(Integer albumId) {
        this.albumId = albumId;
    }
}
