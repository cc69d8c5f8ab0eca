/*
 * Lists image ids together with a type and an owning item id, as an immutable object assembled
 * through its builder.
 */
package vn.renlerio.kidsonline.parent.data.model.post;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PostDeleteImage {
    @SerializedName("ids")
    private final List<Integer> ids;

    @SerializedName("type")
    private final Integer type;

    @SerializedName("item_id")
    private final Integer itemId;

    /**
     * Stores the builder's ids list reference directly. The final field pins the reference but not
     * the contents, so changes to the caller's list after build() still appear when the object is
     * serialized.
     */
    private PostDeleteImage(Builder builder) {
        ids = builder.ids;
        type = builder.type;
        itemId = builder.itemId;
    }

    public static Builder newBuilder() {
        return new Builder();
    }


    public static final class Builder {
        private List<Integer> ids;
        private Integer type;
        private Integer itemId;

        private Builder() {
        }

        public Builder ids(List<Integer> val) {
            ids = val;
            return this;
        }

        public Builder type(Integer val) {
            type = val;
            return this;
        }

        public Builder itemId(Integer val) {
            itemId = val;
            return this;
        }

        public PostDeleteImage build() {
            return new PostDeleteImage(this);
        }
    }
}
