/*
 * Realm-stored title and URL pair that Gson fills from JSON and that makes up the entries of
 * About's information list.
 */
package vn.renlerio.kidsonline.parent.data.model.login;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class AboutInformation extends RealmObject {
    /**
     * The title is the Realm primary key, so each title identifies a single row.
     */
    @PrimaryKey
    @SerializedName("title")
    private String title;

    @SerializedName("url")
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
