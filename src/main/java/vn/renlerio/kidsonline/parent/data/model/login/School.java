/*
 * A school record that Gson fills from JSON and Realm stores, keyed by its id. Every public getter
 * and setter goes through the realmGet$/realmSet$ accessors rather than the fields. That way a
 * managed Realm proxy, which overrides those accessors, reads and writes the database instead of
 * the plain fields. Integer flags from the server become booleans here, nullable floats get
 * fallback values, and the day-off list is turned into the weekdays that remain open.
 */
package vn.renlerio.kidsonline.parent.data.model.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.vn_renlerio_kidsonline_parent_data_model_login_SchoolRealmProxyInterface;

import java.util.ArrayList;
import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import vn.renlerio.kidsonline.parent.data.db.realm.RealmInteger;
import vn.renlerio.kidsonline.parent.data.db.realm.RealmString;

public class School extends RealmObject implements vn_renlerio_kidsonline_parent_data_model_login_SchoolRealmProxyInterface {

    /**
     * Realm primary key, so each stored school row is identified by this value.
     */
    @Expose
    @SerializedName("id")
    @PrimaryKey
    private Integer id;
    @Expose
    @SerializedName("name")
    private String schoolName;
    @Expose
    @SerializedName("logo")
    private String logo;
    @Expose
    @SerializedName("cover")
    private String cover;
    @Expose
    @SerializedName("is_locked")
    private Integer isLocked;
    @Expose
    @SerializedName("hotline")
    private RealmList<RealmString> hotline;
    @SerializedName("use_face_attendance")
    private Integer useFaceAttendance;
    @SerializedName("use_face_attendance_leave")
    private Integer useFaceAttendanceLeave;
    @SerializedName("use_attendance_transporter")
    private Integer useAttendanceTransporter;
    @SerializedName("need_confirmation")
    private Integer needConfirmation;
    @SerializedName("classes")
    private RealmList<Class> classes;
    @SerializedName("last_update_config")
    private Long lastUpdateConfig;
    @SerializedName("day_off")
    private RealmList<RealmInteger> dayOffs;
    @SerializedName("use_statistic_attendance_temperature")
    private Integer useStatisticAttendanceTemperature;
    @SerializedName("use_face_recognition")
    private Integer useFaceRecognition;
    @SerializedName("allow_similarity")
    private Float allowSimilarity;
    @SerializedName("allow_number_of_face_recognized")
    private Float allowNumberOfFacesRecognized;

    /**
     * When the instance is a Realm proxy, its object context is injected before any accessor is
     * used; hotline is then cleared through the setter so that a proxy routes the write to Realm.
     */
    public School() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$hotline(null);
    }

    /**
     * Only the exact value 1 enables the feature; null, 0 or any other number gives false.
     */
    public boolean useAttendanceTransporter() {
        return Integer.valueOf(1).equals(realmGet$useAttendanceTransporter());
    }

    /**
     * A missing value falls back to 0f, so callers never unbox null.
     */
    public Float getAllowNumberOfFacesRecognized() {
        return realmGet$allowNumberOfFacesRecognized() == null ? 0f : realmGet$allowNumberOfFacesRecognized();
    }

    /**
     * This flag is inverted compared with the others: only an explicit 0 disables it, so null or 2
     * both give true.
     */
    public boolean useFaceAttendanceLeave() {
        return !Integer.valueOf(0).equals(realmGet$useFaceAttendanceLeave());
    }

    /**
     * With no value from the server the threshold falls back to 95f; a stored value, even 0f, is
     * returned unchanged.
     */
    public Float getAllowSimilarity() {
        return realmGet$allowSimilarity() == null ? 95f : realmGet$allowSimilarity();
    }

    /**
     * True only for 1; null counts as disabled.
     */
    public boolean isUseFaceAttendance() {
        return Integer.valueOf(1).equals(realmGet$useFaceAttendance());
    }

    /**
     * True only for 1; null counts as disabled.
     */
    public boolean isUseFaceRecognition() {
        return Integer.valueOf(1).equals(realmGet$useFaceRecognition());
    }

    /**
     * True only for 1; null counts as disabled.
     */
    public boolean isNeedConfirmation() {
        return Integer.valueOf(1).equals(realmGet$needConfirmation());
    }

    public RealmList<Class> getClasses() {
        return realmGet$classes();
    }

    public Long getLastUpdateConfig() {
        return realmGet$lastUpdateConfig();
    }

    /**
     * Builds the open weekdays on a 1–7 scale by starting from all seven days and removing each
     * day off. Example: stored day offs [0, 6] become [6, 7] after the Sunday mapping, leaving [1,
     * 2, 3, 4, 5].
     */
    public List<Integer> getWeekDays() {
        List<Integer> dayOffs1 = StreamSupport.stream((RealmList<RealmInteger>) realmGet$dayOffs()).map(RealmInteger::getValue).collect(Collectors.toList());
        // day 0 (Sunday) is mapped to 7
        if (dayOffs1.contains(0)) {
            // The cast selects remove(Object), which drops the value 0, instead of remove(int),
            // which would drop whatever sits at index 0. Only the first 0 is removed, so a
            // repeated 0 stays in the list and matches nothing below.
            dayOffs1.remove((Integer) 0);
            dayOffs1.add(7);
        }
        // A fresh mutable list is built on every call, so callers may change the result without
        // affecting stored data.
        List<Integer> weekDays = new ArrayList<>();
        weekDays.add(1);
        weekDays.add(2);
        weekDays.add(3);
        weekDays.add(4);
        weekDays.add(5);
        weekDays.add(6);
        weekDays.add(7);
        for (Integer i : dayOffs1) {
            // Because i is an Integer, this removes by value. Numbers outside 1–7 match nothing
            // and are ignored, and a repeated day is removed only once.
            weekDays.remove(i);
        }
        return weekDays;
    }

    public Integer getId() {
        return realmGet$id();
    }

    public void setId(Integer id) {
        realmSet$id(id);
    }

    public String getSchoolName() {
        return realmGet$schoolName();
    }

    public void setSchoolName(String schoolName) {
        realmSet$schoolName(schoolName);
    }

    public String getLogo() {
        return realmGet$logo();
    }

    public void setLogo(String logo) {
        realmSet$logo(logo);
    }

    public String getCover() {
        return realmGet$cover();
    }

    public void setCover(String cover) {
        realmSet$cover(cover);
    }

    public Integer getIsLocked() {
        return realmGet$isLocked();
    }

    public void setIsLocked(Integer isLocked) {
        realmSet$isLocked(isLocked);
    }

    /**
     * The live RealmList is handed back under the List type; when the object is managed, changes
     * to it go to the stored relation.
     */
    public List<RealmString> getHotline() {
        return realmGet$hotline();
    }

    public void setHotline(RealmList<RealmString> hotline) {
        realmSet$hotline(hotline);
    }

    /**
     * True only for 1; null counts as disabled.
     */
    public boolean useStatisticAttendanceTemperature() {
        return Integer.valueOf(1).equals(realmGet$useStatisticAttendanceTemperature());
    }

    /**
     * From here down the accessors touch the backing fields directly. A managed proxy overrides
     * them to reach Realm, so the getters above should keep calling these rather than the fields.
     */
    @Override
    public Float realmGet$allowNumberOfFacesRecognized() {
        return allowNumberOfFacesRecognized;
    }

    @Override
    public Float realmGet$allowSimilarity() {
        return allowSimilarity;
    }

    @Override
    public RealmList realmGet$classes() {
        return classes;
    }

    @Override
    public String realmGet$cover() {
        return cover;
    }

    /**
     * Raw RealmList of RealmInteger items; getWeekDays casts it to that element type before
     * streaming.
     */
    @Override
    public RealmList realmGet$dayOffs() {
        return dayOffs;
    }

    @Override
    public RealmList realmGet$hotline() {
        return hotline;
    }

    @Override
    public Integer realmGet$id() {
        return id;
    }

    @Override
    public Integer realmGet$isLocked() {
        return isLocked;
    }

    @Override
    public Long realmGet$lastUpdateConfig() {
        return lastUpdateConfig;
    }

    @Override
    public String realmGet$logo() {
        return logo;
    }

    @Override
    public Integer realmGet$needConfirmation() {
        return needConfirmation;
    }

    @Override
    public String realmGet$schoolName() {
        return schoolName;
    }

    @Override
    public Integer realmGet$useAttendanceTransporter() {
        return useAttendanceTransporter;
    }

    @Override
    public Integer realmGet$useFaceAttendance() {
        return useFaceAttendance;
    }

    @Override
    public Integer realmGet$useFaceAttendanceLeave() {
        return useFaceAttendanceLeave;
    }

    @Override
    public Integer realmGet$useFaceRecognition() {
        return useFaceRecognition;
    }

    @Override
    public Integer realmGet$useStatisticAttendanceTemperature() {
        return useStatisticAttendanceTemperature;
    }

    @Override
    public void realmSet$allowNumberOfFacesRecognized(Float allowNumberOfFacesRecognized) {
        this.allowNumberOfFacesRecognized = allowNumberOfFacesRecognized;
    }

    @Override
    public void realmSet$allowSimilarity(Float allowSimilarity) {
        this.allowSimilarity = allowSimilarity;
    }

    @Override
    public void realmSet$classes(RealmList classes) {
        this.classes = classes;
    }

    @Override
    public void realmSet$cover(String cover) {
        this.cover = cover;
    }

    @Override
    public void realmSet$dayOffs(RealmList dayOffs) {
        this.dayOffs = dayOffs;
    }

    /**
     * The constructor calls this setter, which is why an unmanaged School starts with a null
     * hotline.
     */
    @Override
    public void realmSet$hotline(RealmList hotline) {
        this.hotline = hotline;
    }

    @Override
    public void realmSet$id(Integer id) {
        this.id = id;
    }

    @Override
    public void realmSet$isLocked(Integer isLocked) {
        this.isLocked = isLocked;
    }

    @Override
    public void realmSet$lastUpdateConfig(Long lastUpdateConfig) {
        this.lastUpdateConfig = lastUpdateConfig;
    }

    @Override
    public void realmSet$logo(String logo) {
        this.logo = logo;
    }

    @Override
    public void realmSet$needConfirmation(Integer needConfirmation) {
        this.needConfirmation = needConfirmation;
    }

    @Override
    public void realmSet$schoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    @Override
    public void realmSet$useAttendanceTransporter(Integer useAttendanceTransporter) {
        this.useAttendanceTransporter = useAttendanceTransporter;
    }

    @Override
    public void realmSet$useFaceAttendance(Integer useFaceAttendance) {
        this.useFaceAttendance = useFaceAttendance;
    }

    @Override
    public void realmSet$useFaceAttendanceLeave(Integer useFaceAttendanceLeave) {
        this.useFaceAttendanceLeave = useFaceAttendanceLeave;
    }

    @Override
    public void realmSet$useFaceRecognition(Integer useFaceRecognition) {
        this.useFaceRecognition = useFaceRecognition;
    }

    @Override
    public void realmSet$useStatisticAttendanceTemperature(Integer useStatisticAttendanceTemperature) {
        this.useStatisticAttendanceTemperature = useStatisticAttendanceTemperature;
    }
}
