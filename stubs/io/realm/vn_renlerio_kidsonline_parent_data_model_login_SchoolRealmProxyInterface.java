// Stand-in for Realm (io.realm): Realm's native core, librealm-jni.so, cannot load on this JVM.
// Holds only what the app calls, backed by objects kept in memory (see RealmStore).
package io.realm;

/**
 * Field accessors of School, one realmGet$ and one realmSet$ per stored field. RealmList fields are raw.
 */
public interface vn_renlerio_kidsonline_parent_data_model_login_SchoolRealmProxyInterface {
    Float realmGet$allowNumberOfFacesRecognized();
    Float realmGet$allowSimilarity();
    RealmList realmGet$classes();
    String realmGet$cover();
    RealmList realmGet$dayOffs();
    RealmList realmGet$hotline();
    Integer realmGet$id();
    Integer realmGet$isLocked();
    Long realmGet$lastUpdateConfig();
    String realmGet$logo();
    Integer realmGet$needConfirmation();
    String realmGet$schoolName();
    Integer realmGet$useAttendanceTransporter();
    Integer realmGet$useFaceAttendance();
    Integer realmGet$useFaceAttendanceLeave();
    Integer realmGet$useFaceRecognition();
    Integer realmGet$useStatisticAttendanceTemperature();
    void realmSet$allowNumberOfFacesRecognized(Float allowNumberOfFacesRecognized);
    void realmSet$allowSimilarity(Float allowSimilarity);
    void realmSet$classes(RealmList classes);
    void realmSet$cover(String cover);
    void realmSet$dayOffs(RealmList dayOffs);
    void realmSet$hotline(RealmList hotline);
    void realmSet$id(Integer id);
    void realmSet$isLocked(Integer isLocked);
    void realmSet$lastUpdateConfig(Long lastUpdateConfig);
    void realmSet$logo(String logo);
    void realmSet$needConfirmation(Integer needConfirmation);
    void realmSet$schoolName(String schoolName);
    void realmSet$useAttendanceTransporter(Integer useAttendanceTransporter);
    void realmSet$useFaceAttendance(Integer useFaceAttendance);
    void realmSet$useFaceAttendanceLeave(Integer useFaceAttendanceLeave);
    void realmSet$useFaceRecognition(Integer useFaceRecognition);
    void realmSet$useStatisticAttendanceTemperature(Integer useStatisticAttendanceTemperature);
}
