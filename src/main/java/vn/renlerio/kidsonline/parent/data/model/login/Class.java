/*
 * Class record used by both login data and class responses. Gson accepts id/name/count_student or
 * class_id/class_name/total_student, and Realm stores the record keyed by id. Parcelling carries
 * only id, name and logo, so the three counts are null after a round trip. copy takes every field
 * from another instance.
 */
package vn.renlerio.kidsonline.parent.data.model.login;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Class extends RealmObject implements Parcelable {

    /**
     * The alternate key lets Gson fill id from either "id" or "class_id", whichever the response
     * carries.
     */
    @PrimaryKey
    @SerializedName(value = "id", alternate = "class_id")
    private Integer id;

    @SerializedName(value = "name", alternate = "class_name")
    private String name;

    @SerializedName("logo")
    private String logo;

    @SerializedName(value = "count_student", alternate = "total_student")
    private Integer countStudent;

    @SerializedName("count_student_has_image")
    private Integer countStudentHasImage;

    @SerializedName("count_image")
    private Integer countImage;

    /**
     * Copies all six fields. logo, countStudent and countStudentHasImage are read directly instead
     * of through getters, so a null count stays null rather than turning into 0.
     */
    public void copy(Class aClass) {
        setId(aClass.getId());
        setName(aClass.getName());
        this.logo = aClass.logo;
        this.countStudent = aClass.countStudent;
        setCountImage(aClass.getCountImage());
        setCountStudentHasImage(aClass.countStudentHasImage);
    }

    /**
     * Null becomes 0 so callers can do arithmetic. getCountImage has no such default and can
     * return null.
     */
    public Integer getCountStudentHasImage() {
        return countStudentHasImage == null ? 0 : countStudentHasImage;
    }

    public void setCountStudentHasImage(Integer countStudentHasImage) {
        this.countStudentHasImage = countStudentHasImage;
    }

    public void setCountImage(Integer countImage) {
        this.countImage = countImage;
    }

    public Integer getCountImage() {
        return countImage;
    }

    public Integer getCountStudent() {
        return countStudent == null ? 0 : countStudent;
    }

    public String getLogo() {
        return logo;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes only id, name and logo. The counts are not parcelled and must be reloaded or copied
     * if a receiver needs them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.name);
        dest.writeString(this.logo);
    }

    public Class() {
    }

    /**
     * Reads id, name and logo in the order writeToParcel wrote them.
     */
    protected Class(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.name = in.readString();
        this.logo = in.readString();
    }

    public static final Parcelable.Creator<Class> CREATOR = new Parcelable.Creator<Class>() {
        @Override
        public Class createFromParcel(Parcel source) {
            return new Class(source);
        }

        @Override
        public Class[] newArray(int size) {
            return new Class[size];
        }
    };
}
