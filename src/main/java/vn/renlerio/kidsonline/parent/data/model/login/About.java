/*
 * Realm-stored, Gson-mapped block holding guide text, a support record and a list of information
 * links. Lombok generates getters for all three fields and a setter only for support.
 */
package vn.renlerio.kidsonline.parent.data.model.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import lombok.Getter;
import lombok.Setter;

@Getter
public class About extends RealmObject {
    @SerializedName("guide")
    private String guide;

    @Setter
    @Expose
    @SerializedName("support")
    private Support support;

    @SerializedName("information")
    private RealmList<AboutInformation> informations;
}
