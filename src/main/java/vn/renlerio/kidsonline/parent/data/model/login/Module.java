/*
 * Describes one module entry that the server sends as JSON, Realm stores keyed by its numeric
 * code, and screens pass as a Parcelable. The nested Type enum maps each known code to a constant
 * and an icon. getType resolves the stored code through that enum, and getName falls back to a
 * localized string chosen by the Type when the server label is empty. Identity, hashing and sort
 * order all rest on the code alone, so two modules with the same code count as the same entry
 * whatever their labels or keys.
 */
package vn.renlerio.kidsonline.parent.data.model.login;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseArray;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import vn.renlerio.kidsonline.parent.R;

public class Module extends RealmObject implements Parcelable, Comparable<Module> {

    @SerializedName("label")
    private String name;
    @SerializedName("key")
    private String key;

    /**
     * Derives the key from the constant name, so PARENT_MEDICINE_NOTE becomes
     * "parent-medicine-note". No name is set, so getName will use the localized fallback.
     */
    public Module(Type type) {
        this.code = type.type;
        this.key = type.toString().replace("_", "-").toLowerCase();
    }

    /**
     * Unlike the Type constructor, this sets only the code and leaves key and name null. Such an
     * instance still equals any stored module with the same code, because equals and hashCode look
     * only at code.
     */
    public static Module of(Type type) {
        Module module = new Module();
        module.code = type.type;
        return module;
    }

    /**
     * Realm primary key and the only input to equals, hashCode and compareTo. It must be non-null
     * for getType and compareTo to work.
     */
    @PrimaryKey
    @SerializedName("module")
    private Integer code;

    /**
     * Nested modules; they are not written to the parcel, so a parcelled copy has none.
     */
    @SerializedName("sub_modules")
    private RealmList<Module> subModules;

    @SerializedName("display_timeline")
    private Integer displayTimeline; // 1: hien thi tab Timeline

    @SerializedName("display_interaction_bottom")
    private Integer displayInteractionBottom; // 1: hien thi tab Interaction

    @SerializedName("display_interaction_function_list")
    private Integer displayInteraction; // 1: hien thi tren man hinh interaction

    /**
     * Resolves the code through Type.valueOf, so a code with no constant, such as 22, yields
     * LOGOUT instead of failing.
     */
    public Type getType() {
        return Type.valueOf(this.code);
    }

    public Module() {
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    /**
     * A non-empty server label always wins; a null or empty label falls back to the Type-based
     * string.
     */
    public String getName(Context context) {
        if (TextUtils.isEmpty(name)) {
            return getSpecialName(context);
        }
        return name;
    }

    private String getSpecialName(Context context) {
        // Several types share one string: both extracurricular registers, both contact types, and
        // both lock-comment types, which use the app name. PARENT_ALBUM has no case and gets ""
        // from default. Unknown codes have already turned into LOGOUT in getType, so they show the
        // logout text.
        switch (getType()) {
            case FEEDBACK:
                return context.getString(R.string.feedback_about_app);
            case ACCOUNT_INFO:
                return context.getString(R.string.account_info);
            case TERM_OF_USE:
                return context.getString(R.string.term_of_use);
            case ABOUT:
                return context.getString(R.string.about);
            case CHANGE_PASSWORD:
                return context.getString(R.string.change_password);
            case SETTING:
                return context.getString(R.string.setting);
            case USER_GUIDE:
                return context.getString(R.string.user_guide);
            case SUPPORT:
                return context.getString(R.string.support);
            case LOGOUT:
                return context.getString(R.string.logout);
            case CHANGE_ACCOUNT:
                return context.getString(R.string.change_account);
            case STUDENT_PROFILE:
                return context.getString(R.string.student_profile);
            case PARENT_POST:
                return context.getString(R.string.post);
            case DAILY_ACTIVITY:
                return context.getString(R.string.daily_activity);
            case CHILD_DIARY:
                return context.getString(R.string.child_diary);
            case PARENT_MEDICINE_NOTE:
                return context.getString(R.string.medidine_note);
            case PARENT_ABSENT_REQUEST:
                return context.getString(R.string.absent_request);
            case HEALTH_HISTORIES:
                return context.getString(R.string.height_weight);
            case DISEASE_HISTORIES:
                return context.getString(R.string.disease_history);
            case GENERAL_HEALTH:
                return context.getString(R.string.general_health);
            case MEAL_REGISTER:
                return context.getString(R.string.meal_register);
            case PICK_OFF:
                return context.getString(R.string.pick_off_register);
            case EXTRACURRICULAR_REGISTER:
                return context.getString(R.string.extra_register);
            case TEACHER_PROFILE:
                return context.getString(R.string.teacher_profile);
            case PARENT_CHAT:
                return context.getString(R.string.chat);
            case CAMERA:
                return context.getString(R.string.camera);
            case MORNING_MESSAGES:
                return context.getString(R.string.message_ticket);
            case KIDSONLINE_CORNER:
                return context.getString(R.string.kidsonline_corner);
            case PARENT_SURVEY:
                return context.getString(R.string.survey);
            case TERM_ASSESSMENT:
                return context.getString(R.string.term_assessment);
            case PARENT_PROMOTIONS:
                return context.getString(R.string.promotion);
            case TUITION_FEE:
                return context.getString(R.string.tuition_fee);
            case ADVANCE_EXTRACURRICULAR_REGISTER:
                return context.getString(R.string.extra_register);
            case PARENT_LOCK_COMMENT_POST:
                return context.getString(R.string.app_name);
            case PARENT_LOCK_COMMENT_ALBUM:
                return context.getString(R.string.app_name);
            case DINING_NOTIFICATION:
                return context.getString(R.string.dining_notification);
            case STUDENT_MESSAGE:
                return context.getString(R.string.student_message);
            case CONTACT_CONNECT_PARENT:
                return context.getString(R.string.contact);
            case CONTACT_SHOW:
                return context.getString(R.string.contact);
            case VIRTUAL_HEALTH:
                return context.getString(R.string.health);
            case VIRTUAL_MESSAGE:
                return context.getString(R.string.message);
            case ATTENDANCE_COME:
                return context.getString(R.string.attendance_come);
            case ATTENDANCE_LEAVE:
                return context.getString(R.string.attendance_leave);
            case ATTENDANCE_TEMPERATURE:
                return context.getString(R.string.attendance_temperature);
            case CLASS_LIST:
                return context.getString(R.string.class_list);
            case HOME:
                return context.getString(R.string.home);
            case ATTENDANCE_RESULT:
                return context.getString(R.string.attendance_result);
            default:
                return "";
        }
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * True only when the flag is exactly 1; null or any other value gives false. Calling equals on
     * the boxed 1 keeps a null field from throwing. A parcelled copy always gives false, because
     * the flag is not carried.
     */
    public boolean isShowAtInteraction() {
        return Integer.valueOf(1).equals(displayInteraction);
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality looks only at code, to match hashCode; name, key and the display flags are
        // ignored. The argument's code must be non-null, since equals is called on it.
        return obj instanceof Module && ((Module) obj).getCode().equals(this.code);
    }

    @Override
    public int hashCode() {
        // Mixes in only the code: for code 5 the hash is 17 * 7 + 5 = 124, and a null code gives
        // 119.
        int hash = 7;
        hash = 17 * hash + (this.code != null ? this.code.hashCode() : 0);
        return hash;
    }


    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only code, name and key travel. The Parcel constructor must read them in this same
        // order; sub-modules and the display flags are dropped.
        dest.writeValue(this.code);
        dest.writeString(this.name);
        dest.writeString(this.key);
    }

    @Override
    public int compareTo(Module another) {
        // Sorts ascending by code, so HOME (-12) comes before STUDENT_PROFILE (0) and the
        // 200-range attendance types come last. Both codes must be non-null.
        return this.code.compareTo(another.code);
    }


    /**
     * Leaves subModules and all three display flags null.
     */
    protected Module(Parcel in) {
        this.code = (Integer) in.readValue(Integer.class.getClassLoader());
        this.name = in.readString();
        this.key = in.readString();
    }

    public static final Parcelable.Creator<Module> CREATOR = new Parcelable.Creator<Module>() {
        @Override
        public Module createFromParcel(Parcel source) {
            return new Module(source);
        }

        @Override
        public Module[] newArray(int size) {
            return new Module[size];
        }
    };

    /**
     * Codes are not contiguous; -6, 22 and 28 have no constant. CLASS_LIST's 203 is declared after
     * 205, which does not matter because lookups go through the code map, not declaration order.
     */
    public enum Type {
        HOME(-12, R.drawable.ic_nav_home),
        FEEDBACK(-11, R.drawable.ic_feedback), // gui gop y
        ACCOUNT_INFO(-10, R.drawable.ic_nav_account_info),
        TERM_OF_USE(-9, R.drawable.logo), // dieu khoan su dung
        ABOUT(-8, R.drawable.ic_about), // ve Kids Online
        CHANGE_PASSWORD(-7, R.drawable.ic_change_password), // doi mat khau

        SETTING(-5, R.drawable.ic_settings), // cai dat
        USER_GUIDE(-4, R.drawable.ic_user_guide), // huong dan su dung
        SUPPORT(-3, R.drawable.ic_mailbox), // ho tro
        LOGOUT(-2, R.drawable.ic_logout), // dang xuat
        CHANGE_ACCOUNT(-1, R.drawable.ic_switch_account), // chuyen tai khoan

        STUDENT_PROFILE(0, R.drawable.ic_student_profile), // ho so be
        PARENT_POST(1, R.drawable.ic_post), // bang tin
        DAILY_ACTIVITY(2, R.drawable.ic_daily_activity), // hoat dong hang ngay
        CHILD_DIARY(3, R.drawable.logo), // nhat ky be

        PARENT_ALBUM(4, R.drawable.ic_album), // album
        PARENT_MEDICINE_NOTE(5, R.drawable.ic_medicine_note), // nhac thuoc

        PARENT_ABSENT_REQUEST(6, R.drawable.ic_absent), // xin nghi hoc

        HEALTH_HISTORIES(7, R.drawable.ic_health),
        DISEASE_HISTORIES(8, R.drawable.ic_health),
        GENERAL_HEALTH(9, R.drawable.ic_health),

        MEAL_REGISTER(10, R.drawable.logo),
        PICK_OFF(11, R.drawable.ic_transport),
        EXTRACURRICULAR_REGISTER(12, R.drawable.ic_register_event),
        TUITION_FEE(13, R.drawable.ic_tuition_fee),

        TEACHER_PROFILE(14, R.drawable.logo),

        PARENT_CHAT(15, R.drawable.logo),

        CAMERA(16, R.drawable.logo),
        MORNING_MESSAGES(17, R.drawable.ic_morning_message),
        KIDSONLINE_CORNER(18, R.drawable.logo),
        PARENT_SURVEY(19, R.drawable.ic_survey),
        TERM_ASSESSMENT(20, R.drawable.ic_term_assessment),
        PARENT_PROMOTIONS(21, R.drawable.logo),

        ADVANCE_EXTRACURRICULAR_REGISTER(23, R.drawable.ic_extracurricular),
        PARENT_LOCK_COMMENT_POST(24, R.drawable.logo),
        PARENT_LOCK_COMMENT_ALBUM(25, R.drawable.logo),
        DINING_NOTIFICATION(26, R.drawable.logo),
        STUDENT_MESSAGE(27, R.drawable.ic_morning_message),
        CONTACT_CONNECT_PARENT(29, R.drawable.logo),
        CONTACT_SHOW(30, R.drawable.logo),

        VIRTUAL_HEALTH(100, R.drawable.ic_health),
        VIRTUAL_MESSAGE(101, R.drawable.ic_morning_message),

        ATTENDANCE_COME(201, R.drawable.ic_camera_attendance_come),
        ATTENDANCE_LEAVE(202, R.drawable.ic_camera_attendance_leave),
        ATTENDANCE_RESULT(204, R.drawable.ic_attendance_result),
        ATTENDANCE_TEMPERATURE(205, R.drawable.ic_camera_attendance_leave),
        CLASS_LIST(203, R.drawable.ic_attendance_class_list);

        private int type;
        private int drawable;

        /**
         * Code-to-constant index, filled once when the enum class loads. Codes must stay unique,
         * since a repeated code would overwrite the earlier entry.
         */
        private static final SparseArray<Type> map = new SparseArray<>();

        static {
            for (Type type : Type.values()) {
                Type.map.put(type.type, type);
            }
        }

        Type(int type, int drawable) {
            this.type = type;
            this.drawable = drawable;
        }

        // unknown codes fall back to LOGOUT
        public static Type valueOf(Integer type) {
            // The Integer is unboxed for the SparseArray lookup, so a null code throws
            // NullPointerException before it can reach the fallback.
            Type result = map.get(type);
            return result == null ? LOGOUT : result;
        }

        /**
         * Drawable resource id for the icon; many types share R.drawable.logo.
         */
        public int getDrawable() {
            return drawable;
        }

        public int getCode() {
            return type;
        }
    }

}
