/*
 * Realm-stored login result holding the token, user, version, school, about block and AWS keys,
 * which Gson maps from JSON and Lombok exposes through getters. FieldCanUpdate maps numeric codes
 * to editable profile fields through a SparseArray filled when the enum loads.
 */
package vn.renlerio.kidsonline.parent.data.model.login;

import android.util.SparseArray;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;

@Getter
public class DataLogin extends RealmObject {
    public enum FieldCanUpdate {
        FIRST_NAME(1),
        LAST_NAME(2),
        GENDER(3),
        EMAIL(4),
        PHONE(5),
        DATE_OF_BIRTH(6),
        ADDRESS(7),
        AVATAR(8);

        private int rollType;

        FieldCanUpdate(int rollType) {
            this.rollType = rollType;
        }

        private static final SparseArray<FieldCanUpdate> map = new SparseArray<>();

        static {
            for (FieldCanUpdate rollType : values()) {
                map.put(rollType.rollType, rollType);
            }
        }

        /**
         * Returns null for codes outside 1 to 8, unlike Gender.valueOf, which falls back to a
         * default.
         */
        public static FieldCanUpdate valueOf(int rollType) {
            return map.get(rollType);
        }
    }

    /**
     * Has no JSON mapping and no getter. It is set only through its setter and serves as the Realm
     * primary key.
     */
    @Getter(AccessLevel.NONE)
    @Setter
    @PrimaryKey
    private
    int key;

    @Setter
    @Expose
    @SerializedName("token")
    private String token;

    @Setter
    @Expose
    @SerializedName("user")
    private User user;

    @Setter
    @Expose
    @SerializedName("version")
    private Integer version;

    @SerializedName("aws_access_key")
    private String awsAccessKey;

    @SerializedName("aws_secret_key")
    private String awsSecretKey;

    @SerializedName("school")
    private School school;

    @SerializedName("about")
    private About about;

}
