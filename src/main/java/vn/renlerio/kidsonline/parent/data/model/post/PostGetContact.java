/*
 * Carries only an "app_type" value, which the no-argument constructor always sets to 0.
 */
package vn.renlerio.kidsonline.parent.data.model.post;

import com.google.gson.annotations.SerializedName;

public class PostGetContact {
    @SerializedName("app_type")
    private Integer appType;

    public PostGetContact() {
        this.appType = 0;
    }

}
