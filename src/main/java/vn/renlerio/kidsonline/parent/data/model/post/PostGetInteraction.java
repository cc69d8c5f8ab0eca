/*
 * Takes no inputs: the constructor sets both "get_promotion" and "get_cokids" to 1 for every
 * instance.
 */
package vn.renlerio.kidsonline.parent.data.model.post;

import com.google.gson.annotations.SerializedName;

public class PostGetInteraction {

    @SerializedName("get_promotion")
    private Integer getPromotion;

    @SerializedName("get_cokids")
    private Integer getCoKids;

    public PostGetInteraction() {
        this.getPromotion = 1;
        this.getCoKids = 1;
    }
}
