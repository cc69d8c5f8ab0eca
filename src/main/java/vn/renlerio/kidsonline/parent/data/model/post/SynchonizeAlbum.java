/*
 * Immutable id and type pair, serialized as a JSON object with the keys id and type;
 * PostShowListPost sends a list of these as synchronize_posts.
 */
package vn.renlerio.kidsonline.parent.data.model.post;

import com.google.gson.annotations.SerializedName;

public class SynchonizeAlbum {
    @SerializedName("id") private final Integer id;
    @SerializedName("type") private final Integer type;

    public SynchonizeAlbum(Integer id, Integer type) {
        this.id = id;
        this.type = type;
    }
}
